/*
 * Wires the presenter callback and preference helper into a MyEmpGoalsFragment using Dagger's
 * MembersInjector interface. The stored providers are read only when injectMembers runs, not at
 * construction. Each injection therefore takes whatever the providers return at that moment.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEmpGoalsFragment_MembersInjector implements MembersInjector<MyEmpGoalsFragment> {
  private final Provider<MyEmpGoalsFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public MyEmpGoalsFragment_MembersInjector(
      Provider<MyEmpGoalsFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  /**
   * Static factory that builds the same object as the public constructor, taking the providers in
   * the same order: presenter callback, then preference helper.
   */
  public static MembersInjector<MyEmpGoalsFragment> create(
      Provider<MyEmpGoalsFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new MyEmpGoalsFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(MyEmpGoalsFragment instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  /**
   * Assigns whatever is passed, null included, with no check, so callers that hold a ready
   * presenter can use this without a provider.
   */
  public static void injectMPresenterCallback(MyEmpGoalsFragment instance,
      MyEmpGoalsFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(MyEmpGoalsFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
