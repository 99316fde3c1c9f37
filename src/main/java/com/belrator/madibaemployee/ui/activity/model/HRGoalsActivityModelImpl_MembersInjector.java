/*
 * Provides HRGoalsActivityModelImpl with an APIInterface by reading from the Provider kept in
 * mAPIInterfaceProvider and assigning the result to the instance's mAPIInterface field.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HRGoalsActivityModelImpl_MembersInjector implements MembersInjector<HRGoalsActivityModelImpl> {
  // Read on each injectMembers call and never replaced after construction.
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public HRGoalsActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<HRGoalsActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new HRGoalsActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(HRGoalsActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Static so a caller holding a ready APIInterface can set the field without building an
  // injector.
  public static void injectMAPIInterface(HRGoalsActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
