/*
 * Populates the mAPIInterface field of ProjectDetailsActivityModelImpl. The Provider captured at
 * construction is resolved inside injectMembers, and the static injectMAPIInterface performs the
 * write, which can also be invoked on its own with any APIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectDetailsActivityModelImpl_MembersInjector implements MembersInjector<ProjectDetailsActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public ProjectDetailsActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Same as the constructor; no lookup happens yet.
  public static MembersInjector<ProjectDetailsActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new ProjectDetailsActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsActivityModelImpl instance) {
    // Each call overwrites the field, leaving the last fetched value in place.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(ProjectDetailsActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
