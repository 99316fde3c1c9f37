/*
 * Dagger members injector that completes an AddProjectFragment2ModelImpl after construction by
 * setting its mAPIInterface field. injectMembers asks the provider for an APIInterface on every
 * call and delegates to the static injectMAPIInterface, which assigns the field directly and can
 * also be called on its own.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment2ModelImpl_MembersInjector implements MembersInjector<AddProjectFragment2ModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddProjectFragment2ModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddProjectFragment2ModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddProjectFragment2ModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment2ModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      AddProjectFragment2ModelImpl instance, APIInterface mAPIInterface) {
    // A null instance fails here with NullPointerException, after the provider has already been
    // asked.
    instance.mAPIInterface = mAPIInterface;
  }
}
