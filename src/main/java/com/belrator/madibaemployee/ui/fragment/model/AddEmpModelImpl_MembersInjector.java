/*
 * Dagger members injector that sets the mAPIInterface field of an AddEmpModelImpl already
 * constructed elsewhere. injectMembers takes one APIInterface from the provider per call and
 * passes it to injectMAPIInterface, which assigns the field directly, so the field cannot be
 * private.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEmpModelImpl_MembersInjector implements MembersInjector<AddEmpModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddEmpModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddEmpModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddEmpModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddEmpModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Overwrites any earlier value; callable without an injector instance.
  public static void injectMAPIInterface(
      AddEmpModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
