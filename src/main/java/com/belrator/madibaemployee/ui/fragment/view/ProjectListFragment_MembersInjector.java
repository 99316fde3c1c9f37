/*
 * Injects a ProjectListFragment's presenter callback and preference helper following Dagger's
 * MembersInjector contract. Two final providers are kept from construction. injectMembers asks
 * each provider for one value per call and passes it to a static setter that assigns the matching
 * field.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectListFragment_MembersInjector implements MembersInjector<ProjectListFragment> {
  /**
   * Queried first in injectMembers, ahead of the preference helper provider.
   */
  private final Provider<ProjectListFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public ProjectListFragment_MembersInjector(
      Provider<ProjectListFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<ProjectListFragment> create(
      Provider<ProjectListFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new ProjectListFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(ProjectListFragment instance) {
    // The two steps are separate statements, so a failure in the preference helper's get still
    // leaves this presenter callback assigned.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(ProjectListFragment instance,
      ProjectListFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  /**
   * A plain assignment, so a later call replaces the previous helper.
   */
  public static void injectMPreferenceHelper(ProjectListFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
