/*
 * Sets the mAPIInterface field of a ProfileFragmentModelImpl as a Dagger MembersInjector. The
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
public final class ProfileFragmentModelImpl_MembersInjector implements MembersInjector<ProfileFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public ProfileFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<ProfileFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new ProfileFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileFragmentModelImpl instance) {
    // Calls get() on every injection, so sharing of the APIInterface is decided by the provider's
    // binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      ProfileFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A direct assignment that needs the field visible to this package; null is stored as given.
    instance.mAPIInterface = mAPIInterface;
  }
}
