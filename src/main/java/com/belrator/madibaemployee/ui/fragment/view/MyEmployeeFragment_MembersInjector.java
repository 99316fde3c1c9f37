/*
 * Injects a preference helper and a presenter callback into an existing MyEmployeeFragment through
 * Dagger's MembersInjector. The two providers are captured once, by the constructor or by create,
 * and kept final. injectMembers reads them on each call and delegates to two static setters that
 * write the fragment's fields.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEmployeeFragment_MembersInjector implements MembersInjector<MyEmployeeFragment> {
  /**
   * Read in injectMembers before the presenter provider, so the preference helper is the first
   * field written.
   */
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<MyEmployeeFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  public MyEmployeeFragment_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<MyEmployeeFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<MyEmployeeFragment> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<MyEmployeeFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    return new MyEmployeeFragment_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);}

  @Override
  public void injectMembers(MyEmployeeFragment instance) {
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(MyEmployeeFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Public and static so code holding a presenter callback can set the field directly, which means
   * the fragment's field cannot be private.
   */
  public static void injectMPresenterCallback(MyEmployeeFragment instance,
      MyEmployeeFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
