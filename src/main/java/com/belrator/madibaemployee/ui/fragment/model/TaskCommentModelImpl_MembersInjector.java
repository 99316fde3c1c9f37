/*
 * Injects the APIInterface dependency into a TaskCommentModelImpl: the stored provider is read in
 * injectMembers, and the static helper writes the result straight into the model's field; callers
 * can also use that helper to set the field by hand.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskCommentModelImpl_MembersInjector implements MembersInjector<TaskCommentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public TaskCommentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<TaskCommentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new TaskCommentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(TaskCommentModelImpl instance) {
    // A fresh get() call is made on every injection, and nothing is cached here.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      TaskCommentModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
