/*
 * Sets the APIInterface on a LoginActivityModelImpl: a Provider captured by create or the
 * constructor is resolved inside injectMembers, and the value is written to mAPIInterface by the
 * static helper.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivityModelImpl_MembersInjector implements MembersInjector<LoginActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public LoginActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<LoginActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new LoginActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  // Fetch and assignment happen together here; nothing is cached in the injector between calls.
  @Override
  public void injectMembers(LoginActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(LoginActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // Overwrites without checking the previous value.
    instance.mAPIInterface = mAPIInterface;
  }
}
