/*
 * Injects a ProjectDetailsActivity with a preference helper and a presenter callback under
 * Dagger's MembersInjector interface. The providers are captured at construction or through
 * create. On each injectMembers call the injector fetches one value per provider and stores it in
 * the matching activity field by way of the public static setters.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailsActivity_MembersInjector
    implements MembersInjector<ProjectDetailsActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<ProjectDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public ProjectDetailsActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<ProjectDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Factory equivalent to the constructor; it keeps the providers without validating them, so a
   * null provider surfaces as a NullPointerException during injectMembers.
   */
  public static MembersInjector<ProjectDetailsActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<ProjectDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new ProjectDetailsActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsActivity instance) {
    // The preference helper is always written first, then the presenter callback; each call asks
    // both providers anew, so the binding's scope decides whether the instances are shared.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      ProjectDetailsActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Sets the field directly and can be used on its own to supply a callback without a provider;
   * the field must stay visible to this package.
   */
  public static void injectMPresenterCallback(
      ProjectDetailsActivity instance,
      ProjectDetailsActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
