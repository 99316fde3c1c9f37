/*
 * Sets the mAPIInterface field of a MyEmployeeFragmentModelImpl as a Dagger MembersInjector. The
 * Provider is kept by create() or the constructor, and injectMembers() takes one APIInterface from
 * it per instance and passes it to injectMAPIInterface().
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyEmployeeFragmentModelImpl_MembersInjector implements MembersInjector<MyEmployeeFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public MyEmployeeFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<MyEmployeeFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new MyEmployeeFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(MyEmployeeFragmentModelImpl instance) {
    // Calls get() on every injection, so sharing of the APIInterface is decided by the provider's
    // binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      MyEmployeeFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A plain field write from this package, so the field cannot be private; a null argument is
    // stored unchecked.
    instance.mAPIInterface = mAPIInterface;
  }
}
