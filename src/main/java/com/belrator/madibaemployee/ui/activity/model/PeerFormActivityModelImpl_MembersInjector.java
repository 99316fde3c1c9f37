/*
 * Assigns the APIInterface that PeerFormActivityModelImpl relies on, taking it from a Provider
 * held by the injector and resolved once per injectMembers call.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeerFormActivityModelImpl_MembersInjector implements MembersInjector<PeerFormActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public PeerFormActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<PeerFormActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new PeerFormActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(PeerFormActivityModelImpl instance) {
    // The provider is consulted before the assignment, so a failure in get() leaves the instance
    // untouched.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(PeerFormActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // Callable directly when the value is already available.
    instance.mAPIInterface = mAPIInterface;
  }
}
