/*
 * Sets the PreferenceHelper and EditFormActivityContract.PresenterCallback fields of an
 * EditFormActivity. The constructor keeps a Provider for each, and create only forwards to it.
 * injectMembers asks each provider for a value and routes it through a public static method that
 * assigns the field. Those static methods can also inject a single field on their own.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFormActivity_MembersInjector implements MembersInjector<EditFormActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<EditFormActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public EditFormActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<EditFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<EditFormActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<EditFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new EditFormActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(EditFormActivity instance) {
    // The helper is assigned first, then the callback. An exception from the first get() leaves
    // the callback field unset.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(EditFormActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // The field is written directly, so it must not become private or move out of this package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(EditFormActivity instance,
      EditFormActivityContract.PresenterCallback mPresenterCallback) {
    // No null check is made; the provided value replaces any earlier one.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
