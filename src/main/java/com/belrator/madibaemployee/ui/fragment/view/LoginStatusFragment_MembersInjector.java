/*
 * Fills a LoginStatusFragment's preference helper and presenter callback fields through Dagger's
 * MembersInjector contract. The constructor or create keeps two Provider references, and
 * injectMembers asks each one for a value at call time. Each value goes to the matching static
 * setter, which writes straight into the fragment field. The static setters can also be called on
 * their own with values already in hand, without the providers.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginStatusFragment_MembersInjector implements MembersInjector<LoginStatusFragment> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<LoginStatusFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  public LoginStatusFragment_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<LoginStatusFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<LoginStatusFragment> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<LoginStatusFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    return new LoginStatusFragment_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);}

  @Override
  public void injectMembers(LoginStatusFragment instance) {
    // The preference helper is fetched and assigned before the presenter callback, so if the
    // second get throws, the fragment has only mPreferenceHelper set.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(LoginStatusFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(LoginStatusFragment instance,
      LoginStatusFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
