/*
 * Supplies a SearchFilterActivity with its preference helper and presenter callback through
 * Dagger's MembersInjector interface. The injector keeps the two providers it was built with. Each
 * injectMembers call reads one value from every provider and writes it into the activity via the
 * static setters, which can also be called directly with a value.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFilterActivity_MembersInjector
    implements MembersInjector<SearchFilterActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<SearchFilterActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public SearchFilterActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchFilterActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Equivalent to the constructor; nothing is validated, so a null provider leads to a
   * NullPointerException at injection time rather than here.
   */
  public static MembersInjector<SearchFilterActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<SearchFilterActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new SearchFilterActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(SearchFilterActivity instance) {
    // The preference helper is assigned before the presenter callback, and each call fetches new
    // values from the providers; sharing depends only on the provider bindings.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      SearchFilterActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Writes the field directly, storing null as given; the activity field must stay accessible from
   * this package.
   */
  public static void injectMPresenterCallback(
      SearchFilterActivity instance,
      SearchFilterActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
