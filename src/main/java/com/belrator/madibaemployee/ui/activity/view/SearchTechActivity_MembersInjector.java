/*
 * Populates a SearchTechActivity's preference helper and presenter callback fields under Dagger's
 * MembersInjector interface. One Provider is stored per field. Every injectMembers call takes a
 * value from each provider and passes it to a static setter that assigns the field on the activity
 * directly.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTechActivity_MembersInjector
    implements MembersInjector<SearchTechActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<SearchTechActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public SearchTechActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchTechActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Same as calling the constructor; the providers are not checked, so a null one only fails later
   * inside injectMembers.
   */
  public static MembersInjector<SearchTechActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchTechActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new SearchTechActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(SearchTechActivity instance) {
    // The order is fixed, preference helper then presenter callback. Because get is called on
    // every injection, repeated calls can install new objects unless the bindings are scoped.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      SearchTechActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Assigns the field as given, null included, and needs the activity field to stay visible within
   * this package.
   */
  public static void injectMPresenterCallback(
      SearchTechActivity instance, SearchTechActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
