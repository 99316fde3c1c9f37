/*
 * Fills the mAPIInterface field of a ChangePasswordDialog with an APIInterface taken from a
 * Provider held since construction; injectMembers does the lookup, while the static
 * injectMAPIInterface only assigns a value the caller already has.
 */
package com.belrator.madibaemployee.dialog;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordDialog_MembersInjector implements MembersInjector<ChangePasswordDialog> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public ChangePasswordDialog_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<ChangePasswordDialog> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new ChangePasswordDialog_MembersInjector(mAPIInterfaceProvider);
  }

  // Calls get() anew on every injection, so injecting twice asks the provider twice and the second
  // result replaces the first.
  @Override
  public void injectMembers(ChangePasswordDialog instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(ChangePasswordDialog instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
