/*
 * Dagger members injector for AddProjectFragment1ModelImpl: it fills the existing object's
 * mAPIInterface field rather than creating the object. Each injectMembers call fetches an
 * APIInterface from the stored provider and writes it through injectMAPIInterface, a plain field
 * assignment that needs the field visible within this package.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment1ModelImpl_MembersInjector implements MembersInjector<AddProjectFragment1ModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  // Stores the provider; it is queried only when injecting.
  public AddProjectFragment1ModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddProjectFragment1ModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddProjectFragment1ModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment1ModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      AddProjectFragment1ModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
