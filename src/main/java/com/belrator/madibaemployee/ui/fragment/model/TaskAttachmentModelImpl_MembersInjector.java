/*
 * Supplies a TaskAttachmentModelImpl with its APIInterface through Dagger field injection: create
 * or the constructor keeps a provider, and injectMembers pulls one value from it and hands it to
 * injectMAPIInterface, which assigns the field.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskAttachmentModelImpl_MembersInjector implements MembersInjector<TaskAttachmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public TaskAttachmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<TaskAttachmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new TaskAttachmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(TaskAttachmentModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      TaskAttachmentModelImpl instance, APIInterface mAPIInterface) {
    // Assigns directly with no null check, so the field must be visible within this package, and a
    // null argument is stored as is.
    instance.mAPIInterface = mAPIInterface;
  }
}
