/*
 * Injects an APIInterface into AddProjectActivityModelImpl by holding a Provider and, when
 * injectMembers is called, fetching from it and assigning the result to the instance's
 * mAPIInterface field.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectActivityModelImpl_MembersInjector implements MembersInjector<AddProjectActivityModelImpl> {
  // Final and set only by the constructor, so one injector always draws from the same provider.
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddProjectActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddProjectActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddProjectActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddProjectActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Usable without a provider, for example to set a substitute APIInterface directly.
  public static void injectMAPIInterface(AddProjectActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
