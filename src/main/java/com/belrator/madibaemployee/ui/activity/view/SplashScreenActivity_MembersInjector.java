/*
 * Sets the single preference helper field of a SplashScreenActivity through Dagger's
 * MembersInjector interface. The provider is stored when the injector is built, and each
 * injectMembers call asks it for a value and writes that value straight into the activity's field
 * through the static setter.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new SplashScreenActivity_MembersInjector(mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Queries the provider on every call; a null provider throws a NullPointerException here, not
    // at construction.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPreferenceHelper(
      SplashScreenActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
