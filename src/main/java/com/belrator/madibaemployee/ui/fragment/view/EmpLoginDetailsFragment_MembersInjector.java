/*
 * Completes field injection for an EmpLoginDetailsFragment, giving it an
 * EmpLoginDetailsFragmentContract presenter callback and a PreferenceHelper. Construction just
 * keeps the two providers. injectMembers then asks each provider for one value, callback first,
 * and hands that value to the matching static method. Those methods can also be called alone to
 * set one field without a provider.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpLoginDetailsFragment_MembersInjector implements MembersInjector<EmpLoginDetailsFragment> {
  // Consulted on every injection, so its binding decides whether fragments share one callback.
  private final Provider<EmpLoginDetailsFragmentContract.PresenterCallback>
      mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public EmpLoginDetailsFragment_MembersInjector(
      Provider<EmpLoginDetailsFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<EmpLoginDetailsFragment> create(
      Provider<EmpLoginDetailsFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new EmpLoginDetailsFragment_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(EmpLoginDetailsFragment instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      EmpLoginDetailsFragment instance,
      EmpLoginDetailsFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      EmpLoginDetailsFragment instance, PreferenceHelper mPreferenceHelper) {
    // Replaces whatever the field held before, so calling injectMembers again on the same fragment
    // overwrites both fields.
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
