/*
 * Injects the APIInterface field of MainActivityModelImpl. Only the Provider is held; every
 * injectMembers call performs a fresh get() and routes the result through injectMAPIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityModelImpl_MembersInjector implements MembersInjector<MainActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public MainActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Returns the injector typed as the MembersInjector interface; the provider is stored but not
  // queried.
  public static MembersInjector<MainActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new MainActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(MainActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(MainActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // A null instance throws NullPointerException; a null value is simply stored.
    instance.mAPIInterface = mAPIInterface;
  }
}
