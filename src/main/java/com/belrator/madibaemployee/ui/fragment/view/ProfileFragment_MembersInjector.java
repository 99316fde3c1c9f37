/*
 * Fills the presenter callback and preference helper of a ProfileFragment, implementing Dagger's
 * MembersInjector. Values are not taken when the injector is built; they come from the stored
 * providers each time injectMembers runs. Static setters do the field writes, so they can also be
 * used without an injector.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  /**
   * Stores the providers without reading them or checking for null, so a null provider only fails
   * later, at the get call in injectMembers.
   */
  public ProfileFragment_MembersInjector(
      Provider<ProfileFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new ProfileFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(ProfileFragment instance) {
    // If this get throws, injectMembers stops before the preference helper is requested, and
    // mPreferenceHelper is left untouched.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(ProfileFragment instance,
      ProfileFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(ProfileFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
