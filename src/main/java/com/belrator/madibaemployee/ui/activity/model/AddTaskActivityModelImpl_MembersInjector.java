/*
 * Populates AddTaskActivityModelImpl.mAPIInterface from a Provider<APIInterface>; create and the
 * constructor only capture the provider, and the lookup happens later, once per injectMembers
 * call.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddTaskActivityModelImpl_MembersInjector implements MembersInjector<AddTaskActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddTaskActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddTaskActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddTaskActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  // Only this single field is touched; any other state of the instance is left as it was.
  @Override
  public void injectMembers(AddTaskActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // The write is unconditional, so calling this after injectMembers replaces the injected value.
  public static void injectMAPIInterface(AddTaskActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
