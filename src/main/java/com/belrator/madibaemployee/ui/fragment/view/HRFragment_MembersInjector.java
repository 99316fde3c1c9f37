/*
 * Sets the PreferenceHelper and HRFragmentContract presenter callback fields of an HRFragment. The
 * providers are captured once at construction. Each injectMembers call fetches a value from the
 * preference provider and then from the callback provider, passing each value to its static
 * setter. Those setters assign with no checks, so a null from a provider ends up in the field.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HRFragment_MembersInjector implements MembersInjector<HRFragment> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  // Yields the HRFragmentContract.PresenterCallback, and is asked once per injection.
  private final Provider<HRFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  public HRFragment_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<HRFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<HRFragment> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<HRFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    return new HRFragment_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(HRFragment instance) {
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      HRFragment instance, PreferenceHelper mPreferenceHelper) {
    // The target field must be reachable from this package for the assignment to compile.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(
      HRFragment instance, HRFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
