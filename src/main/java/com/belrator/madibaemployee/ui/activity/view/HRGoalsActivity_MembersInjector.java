/*
 * Gives an HRGoalsActivity its PreferenceHelper and its HRGoalsActivityContract.PresenterCallback.
 * Two Providers are captured at construction, directly or through create. On every injectMembers
 * call, each provider is queried once and its value is assigned by the corresponding public static
 * method.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HRGoalsActivity_MembersInjector implements MembersInjector<HRGoalsActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<HRGoalsActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public HRGoalsActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<HRGoalsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<HRGoalsActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<HRGoalsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new HRGoalsActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(HRGoalsActivity instance) {
    // The order is helper, then callback. Calling injectMembers again overwrites both fields with
    // new get() results.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(HRGoalsActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // A direct field write; the activity's field has to remain non-private and in this package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(HRGoalsActivity instance,
      HRGoalsActivityContract.PresenterCallback mPresenterCallback) {
    // No null check is made, so a null from the provider or a direct caller is kept.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
