/*
 * Injects an APIInterface into ProjectTaskListModelImpl by storing a Provider and, on
 * injectMembers, fetching from it and writing the value into mAPIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectTaskListModelImpl_MembersInjector implements MembersInjector<ProjectTaskListModelImpl> {
  // Final, so the injector keeps the same provider for its lifetime.
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public ProjectTaskListModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<ProjectTaskListModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new ProjectTaskListModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(ProjectTaskListModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Stores the argument as is; null is accepted and a null instance throws NullPointerException.
  public static void injectMAPIInterface(ProjectTaskListModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
