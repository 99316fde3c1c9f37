/*
 * Fills the mAPIInterface field of a TaskDetailsActivityModelImpl. The single Provider is kept by
 * the constructor or by create, which forwards to it. Each injectMembers call draws a value and
 * routes it through the public static injectMAPIInterface, which also works on its own with any
 * APIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailsActivityModelImpl_MembersInjector implements MembersInjector<TaskDetailsActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public TaskDetailsActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<TaskDetailsActivityModelImpl> create(Provider<APIInterface> mAPIInterfaceProvider) {
    return new TaskDetailsActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(TaskDetailsActivityModelImpl instance) {
    // The provider is queried on every call, so repeated injection replaces the field with the
    // newest result.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(TaskDetailsActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // A plain field assignment, which requires mAPIInterface to be reachable from this package.
    instance.mAPIInterface = mAPIInterface;
  }
}
