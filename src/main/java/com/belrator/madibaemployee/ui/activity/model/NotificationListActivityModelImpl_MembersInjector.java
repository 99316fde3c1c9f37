/*
 * Fills NotificationListActivityModelImpl.mAPIInterface with an APIInterface drawn from a stored
 * Provider. Construction via create or the constructor captures the provider only; injectMembers
 * does the lookup and passes the value to injectMAPIInterface, which assigns it.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationListActivityModelImpl_MembersInjector implements MembersInjector<NotificationListActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  // Accepts the provider as given with no null check; a null one fails only when injectMembers
  // calls get().
  public NotificationListActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<NotificationListActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new NotificationListActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(NotificationListActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(NotificationListActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
