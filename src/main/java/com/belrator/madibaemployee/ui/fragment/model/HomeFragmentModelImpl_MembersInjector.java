/*
 * Sets the mAPIInterface field of a HomeFragmentModelImpl as a Dagger MembersInjector. create() or
 * the constructor holds a Provider, and injectMembers() draws one APIInterface from it per
 * instance and writes it with injectMAPIInterface().
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentModelImpl_MembersInjector implements MembersInjector<HomeFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public HomeFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<HomeFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new HomeFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(HomeFragmentModelImpl instance) {
    // Calls get() for each instance, so whether the APIInterface is shared depends on the
    // provider's binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      HomeFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A direct write needing package access to the field; the value is not checked for null.
    instance.mAPIInterface = mAPIInterface;
  }
}
