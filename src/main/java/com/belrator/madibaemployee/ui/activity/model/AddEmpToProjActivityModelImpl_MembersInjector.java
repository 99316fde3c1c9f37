/*
 * Sets the mAPIInterface field of an AddEmpToProjActivityModelImpl. The Provider is stored once
 * and asked for a value only inside injectMembers, which then delegates the assignment to the
 * static injectMAPIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEmpToProjActivityModelImpl_MembersInjector implements MembersInjector<AddEmpToProjActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddEmpToProjActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddEmpToProjActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddEmpToProjActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddEmpToProjActivityModelImpl instance) {
    // Any existing value in the field is overwritten, and whatever get() returns, null included,
    // is stored unchanged.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(AddEmpToProjActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
