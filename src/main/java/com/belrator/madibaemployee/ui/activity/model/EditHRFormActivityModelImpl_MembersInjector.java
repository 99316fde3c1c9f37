/*
 * Hands EditHRFormActivityModelImpl the APIInterface it uses: a stored Provider is asked for a
 * value within injectMembers, and the static injectMAPIInterface writes that value into the
 * instance field.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditHRFormActivityModelImpl_MembersInjector implements MembersInjector<EditHRFormActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public EditHRFormActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Equivalent to calling the constructor; nothing is fetched or validated at this point, so a
  // null provider fails only later in injectMembers.
  public static MembersInjector<EditHRFormActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new EditHRFormActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(EditHRFormActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(EditHRFormActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
