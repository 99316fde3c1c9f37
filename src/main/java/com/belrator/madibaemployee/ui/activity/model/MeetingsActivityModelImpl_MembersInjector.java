/*
 * Gives MeetingsActivityModelImpl its mAPIInterface by keeping a Provider<APIInterface> and, in
 * injectMembers, fetching a value and delegating the field write to the static
 * injectMAPIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingsActivityModelImpl_MembersInjector implements MembersInjector<MeetingsActivityModelImpl> {
  // The only state of the injector, fixed at construction.
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public MeetingsActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<MeetingsActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new MeetingsActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(MeetingsActivityModelImpl instance) {
    // Repeated injection replaces the field with whatever the provider returns on that call.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(MeetingsActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
