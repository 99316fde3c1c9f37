/*
 * Fills the APIInterface field of a TaskActivityModelImpl for Dagger: the provider captured at
 * construction is asked for a value on each injectMembers call, and the static setter writes that
 * value into the model's field.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskActivityModelImpl_MembersInjector implements MembersInjector<TaskActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public TaskActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<TaskActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new TaskActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(TaskActivityModelImpl instance) {
    // get() runs once per call, so the provider's binding decides whether models share one
    // APIInterface or each gets its own.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      TaskActivityModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
