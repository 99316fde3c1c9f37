/*
 * Sets the preference helper and presenter callback fields of a MyTaskListFragment under Dagger's
 * MembersInjector contract. injectMembers first takes a preference helper from its provider, then
 * a presenter callback. Each value is handed to a static setter that performs a plain field
 * assignment.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskListFragment_MembersInjector implements MembersInjector<MyTaskListFragment> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<MyTaskListFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  public MyTaskListFragment_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<MyTaskListFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Gives the same result as calling the constructor. The argument order, preference helper before
   * presenter callback, must match, because the two Provider types differ and a swap will not
   * compile.
   */
  public static MembersInjector<MyTaskListFragment> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<MyTaskListFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    return new MyTaskListFragment_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);}

  @Override
  public void injectMembers(MyTaskListFragment instance) {
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  /**
   * Overwrites any value the fragment already had.
   */
  public static void injectMPreferenceHelper(MyTaskListFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(MyTaskListFragment instance,
      MyTaskListFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
