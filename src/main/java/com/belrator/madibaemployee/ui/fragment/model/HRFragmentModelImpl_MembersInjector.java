/*
 * Sets the mAPIInterface field of an HRFragmentModelImpl as a Dagger MembersInjector. The Provider
 * is kept by create() or the constructor, and injectMembers() takes one APIInterface from it per
 * instance and passes it to injectMAPIInterface().
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HRFragmentModelImpl_MembersInjector implements MembersInjector<HRFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public HRFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<HRFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new HRFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(HRFragmentModelImpl instance) {
    // Calls get() on every injection, so sharing of the APIInterface is decided by the provider's
    // binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      HRFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A direct assignment, so the field stays visible to this package; null is stored as given.
    instance.mAPIInterface = mAPIInterface;
  }
}
