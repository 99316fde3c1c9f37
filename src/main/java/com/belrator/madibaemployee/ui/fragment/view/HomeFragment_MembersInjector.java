/*
 * Gives a HomeFragment its HomeFragmentContract presenter callback and a PreferenceHelper. The
 * constructor and create only store the providers. injectMembers reads the callback provider, then
 * the preference provider, and hands each value to the static method that writes the matching
 * field. Calling one of those methods directly sets its field without touching the other.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new HomeFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Until this runs, the fields keep the fragment's own values, so code that reads them before
    // injection does not see the injected objects.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      HomeFragment instance, HomeFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      HomeFragment instance, PreferenceHelper mPreferenceHelper) {
    // Overwrites any previous helper, with no null check.
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
