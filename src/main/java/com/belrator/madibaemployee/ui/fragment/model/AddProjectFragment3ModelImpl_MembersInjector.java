/*
 * Dagger members injector for AddProjectFragment3ModelImpl. It holds one provider; injectMembers
 * pulls an APIInterface from it and passes it with the target to injectMAPIInterface, which writes
 * mAPIInterface directly, so the target must already exist and the field must not be private.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment3ModelImpl_MembersInjector implements MembersInjector<AddProjectFragment3ModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddProjectFragment3ModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Returns the injector typed as the MembersInjector interface.
  public static MembersInjector<AddProjectFragment3ModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddProjectFragment3ModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment3ModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      AddProjectFragment3ModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
