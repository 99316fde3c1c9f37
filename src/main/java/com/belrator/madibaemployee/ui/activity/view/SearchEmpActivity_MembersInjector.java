/*
 * Gives a SearchEmpActivity its preference helper and presenter callback under Dagger's
 * MembersInjector contract. One Provider per field is held from construction. injectMembers pulls
 * a value from each provider and passes it to a static method that assigns the corresponding
 * activity field directly.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEmpActivity_MembersInjector
    implements MembersInjector<SearchEmpActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<SearchEmpActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public SearchEmpActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchEmpActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Same effect as the constructor; the providers are stored unchecked, and a null one fails only
   * when injectMembers calls get.
   */
  public static MembersInjector<SearchEmpActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchEmpActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new SearchEmpActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(SearchEmpActivity instance) {
    // Order is fixed: preference helper, then presenter callback. Both providers are queried on
    // every call, so a repeated injection may replace the fields with different objects unless the
    // bindings are scoped.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      SearchEmpActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * A plain field assignment with no null check, which requires the activity field to remain
   * visible within this package.
   */
  public static void injectMPresenterCallback(
      SearchEmpActivity instance, SearchEmpActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
