/*
 * Fills in two fields of an AddProjectFragment2: the presenter callback typed by
 * AddProjectFragment2Contract and the PreferenceHelper. The providers arrive through create or the
 * constructor and stay fixed. injectMembers calls get() on each and passes the results to the
 * static setters, which overwrite the fragment's fields directly.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment2_MembersInjector implements MembersInjector<AddProjectFragment2> {
  // Provider of the presenter callback. Its binding, not this class, decides whether repeated
  // injections receive one shared callback or new ones.
  private final Provider<AddProjectFragment2Contract.PresenterCallback>
      mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public AddProjectFragment2_MembersInjector(
      Provider<AddProjectFragment2Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<AddProjectFragment2> create(
      Provider<AddProjectFragment2Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new AddProjectFragment2_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment2 instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      AddProjectFragment2 instance,
      AddProjectFragment2Contract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      AddProjectFragment2 instance, PreferenceHelper mPreferenceHelper) {
    // Overwrites any earlier value, so injecting the same fragment twice simply replaces both
    // fields.
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
