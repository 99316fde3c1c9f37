/*
 * Supplies an UpdateDateTimeDialog with its APIInterface by pulling one from the stored Provider
 * and writing it straight into the dialog's mAPIInterface field.
 */
package com.belrator.madibaemployee.dialog;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDateTimeDialog_MembersInjector implements MembersInjector<UpdateDateTimeDialog> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public UpdateDateTimeDialog_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Only wraps the constructor; the provider is not queried until injectMembers runs.
  public static MembersInjector<UpdateDateTimeDialog> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new UpdateDateTimeDialog_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdateDateTimeDialog instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Assigns the field directly with no null check, so a null argument is stored as null.
  public static void injectMAPIInterface(UpdateDateTimeDialog instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
