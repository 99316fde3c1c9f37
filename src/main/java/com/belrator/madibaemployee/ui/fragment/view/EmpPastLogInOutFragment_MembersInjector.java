/*
 * Assigns a presenter callback from EmpPastLogInOutFragmentContract and a PreferenceHelper to an
 * EmpPastLogInOutFragment. The injector keeps one javax.inject Provider per field and does nothing
 * until injectMembers runs. That method reads each provider in turn and passes the result to a
 * public static setter, which writes the fragment's field directly. Between construction and this
 * call, the fields hold only what the fragment itself gave them.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpPastLogInOutFragment_MembersInjector implements MembersInjector<EmpPastLogInOutFragment> {
  private final Provider<EmpPastLogInOutFragmentContract.PresenterCallback>
      mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public EmpPastLogInOutFragment_MembersInjector(
      Provider<EmpPastLogInOutFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<EmpPastLogInOutFragment> create(
      Provider<EmpPastLogInOutFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new EmpPastLogInOutFragment_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(EmpPastLogInOutFragment instance) {
    // Each get() is made anew per call, and this injector caches no value.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      EmpPastLogInOutFragment instance,
      EmpPastLogInOutFragmentContract.PresenterCallback mPresenterCallback) {
    // There is no null check, so whatever is passed is stored.
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      EmpPastLogInOutFragment instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
