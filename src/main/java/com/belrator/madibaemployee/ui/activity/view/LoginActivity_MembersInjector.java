/*
 * Supplies a LoginActivity with a LoginActivityContract.PresenterCallback and a PreferenceHelper.
 * Unlike most injectors in this package, it takes the callback provider as its first argument and
 * injects the callback first. The constructor, or the create factory that forwards to it, stores
 * both Providers. injectMembers fetches each value and assigns it through a public static method.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginActivityContract.PresenterCallback> mPresenterCallbackProvider, Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new LoginActivity_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The callback is set before the preference helper. If the callback provider throws,
    // mPreferenceHelper stays unassigned.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(LoginActivity instance,
      LoginActivityContract.PresenterCallback mPresenterCallback) {
    // The field is written directly, so it must stay reachable from this package.
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(LoginActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // A repeat injection replaces this field too, and a null value is stored as is.
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
