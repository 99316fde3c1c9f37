/*
 * Injects a MeetingsActivity with a MeetingsActivityContract.PresenterCallback and a
 * PreferenceHelper. Its provider order matches LoginActivity's: the callback comes first both in
 * the constructor arguments and in injection. create forwards to the constructor, which keeps both
 * Providers. injectMembers gets one value from each and assigns it through a public static method.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingsActivity_MembersInjector implements MembersInjector<MeetingsActivity> {
  private final Provider<MeetingsActivityContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public MeetingsActivity_MembersInjector(Provider<MeetingsActivityContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<MeetingsActivity> create(Provider<MeetingsActivityContract.PresenterCallback> mPresenterCallbackProvider, Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new MeetingsActivity_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(MeetingsActivity instance) {
    // The callback is assigned before the helper. An exception from the callback provider leaves
    // mPreferenceHelper as it was.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(MeetingsActivity instance,
      MeetingsActivityContract.PresenterCallback mPresenterCallback) {
    // A direct field assignment, so the field must remain visible from this package.
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(MeetingsActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // The field is overwritten on each call, with no check for null.
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
