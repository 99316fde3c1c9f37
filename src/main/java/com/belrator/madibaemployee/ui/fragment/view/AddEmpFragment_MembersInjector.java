/*
 * Sets the presenter callback and PreferenceHelper fields of an AddEmpFragment via Dagger. The two
 * providers are kept from construction. injectMembers asks each provider for a value and passes it
 * to the matching static helper, presenter first, then preferences. Until injectMembers runs, both
 * fields keep whatever value the fragment gave them.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEmpFragment_MembersInjector implements MembersInjector<AddEmpFragment> {
  // Yields the AddEmpContract.PresenterCallback, and is read once per injectMembers call.
  private final Provider<AddEmpContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public AddEmpFragment_MembersInjector(
      Provider<AddEmpContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<AddEmpFragment> create(
      Provider<AddEmpContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new AddEmpFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddEmpFragment instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      AddEmpFragment instance, AddEmpContract.PresenterCallback mPresenterCallback) {
    // A plain field write with no check, so a null callback is stored as given and surfaces only
    // when the fragment uses it.
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      AddEmpFragment instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
