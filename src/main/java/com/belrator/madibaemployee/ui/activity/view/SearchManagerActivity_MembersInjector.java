/*
 * Assigns the preference helper and presenter callback of a SearchManagerActivity, following
 * Dagger's MembersInjector contract. Providers captured at construction are asked for values each
 * time injectMembers runs. The resulting objects are stored in the activity's fields by the static
 * setters, which are also usable on their own.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchManagerActivity_MembersInjector
    implements MembersInjector<SearchManagerActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<SearchManagerActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public SearchManagerActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchManagerActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Returns a fresh injector over the given providers, exactly as the constructor would; a null
   * provider is noticed only when injectMembers calls get.
   */
  public static MembersInjector<SearchManagerActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchManagerActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new SearchManagerActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(SearchManagerActivity instance) {
    // Sets the preference helper first and the presenter callback second; each call queries the
    // providers again, so scope decides whether the activity receives a shared instance.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      SearchManagerActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Direct field write with no checks, so the activity field must remain visible to this package.
   */
  public static void injectMPresenterCallback(
      SearchManagerActivity instance,
      SearchManagerActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
