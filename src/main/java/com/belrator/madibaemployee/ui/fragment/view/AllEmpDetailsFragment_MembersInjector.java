/*
 * Populates an AllEmpDetailsFragment with a presenter callback and a PreferenceHelper through
 * Dagger. The callback type comes from AllEmpInfoFragmentContract, not from a contract named after
 * this fragment. injectMembers reads both providers once per call and assigns the callback before
 * the preferences, each through its own static helper.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllEmpDetailsFragment_MembersInjector implements MembersInjector<AllEmpDetailsFragment> {
  private final Provider<AllEmpInfoFragmentContract.PresenterCallback> mPresenterCallBackProvider;

  // Yields the PreferenceHelper that is stored in the fragment's mPrefHelperModule field.
  private final Provider<PreferenceHelper> mPrefHelperModuleProvider;

  public AllEmpDetailsFragment_MembersInjector(
      Provider<AllEmpInfoFragmentContract.PresenterCallback> mPresenterCallBackProvider,
      Provider<PreferenceHelper> mPrefHelperModuleProvider) {
    this.mPresenterCallBackProvider = mPresenterCallBackProvider;
    this.mPrefHelperModuleProvider = mPrefHelperModuleProvider;
  }

  public static MembersInjector<AllEmpDetailsFragment> create(
      Provider<AllEmpInfoFragmentContract.PresenterCallback> mPresenterCallBackProvider,
      Provider<PreferenceHelper> mPrefHelperModuleProvider) {
    return new AllEmpDetailsFragment_MembersInjector(
        mPresenterCallBackProvider, mPrefHelperModuleProvider);
  }

  @Override
  public void injectMembers(AllEmpDetailsFragment instance) {
    injectMPresenterCallBack(instance, mPresenterCallBackProvider.get());
    injectMPrefHelperModule(instance, mPrefHelperModuleProvider.get());
  }

  public static void injectMPresenterCallBack(
      AllEmpDetailsFragment instance, AllEmpInfoFragmentContract.PresenterCallback mPresenterCallBack) {
    // A direct assignment with no check, so a null callback is kept and only fails when the
    // fragment calls it.
    instance.mPresenterCallBack = mPresenterCallBack;
  }

  public static void injectMPrefHelperModule(
      AllEmpDetailsFragment instance, PreferenceHelper mPrefHelperModule) {
    instance.mPrefHelperModule = mPrefHelperModule;
  }
}
