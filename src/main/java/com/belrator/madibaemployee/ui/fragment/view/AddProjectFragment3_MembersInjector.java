/*
 * Injects an AddProjectFragment3 with an AddProjectFragment3Contract presenter callback and a
 * PreferenceHelper. The injector holds one provider per field. Each injectMembers call pulls a
 * value from both providers, callback first, and assigns them through the static helpers. Those
 * helpers write the fields without checks, so a null value is kept as given.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment3_MembersInjector implements MembersInjector<AddProjectFragment3> {
  private final Provider<AddProjectFragment3Contract.PresenterCallback>
      mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public AddProjectFragment3_MembersInjector(
      Provider<AddProjectFragment3Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  // Works the same as the constructor. The argument order is the callback provider, then the
  // preference provider, and swapping them will not compile because the generic types differ.
  public static MembersInjector<AddProjectFragment3> create(
      Provider<AddProjectFragment3Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new AddProjectFragment3_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment3 instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      AddProjectFragment3 instance,
      AddProjectFragment3Contract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  // The fragment's field must not be private for this direct assignment to compile.
  public static void injectMPreferenceHelper(
      AddProjectFragment3 instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
