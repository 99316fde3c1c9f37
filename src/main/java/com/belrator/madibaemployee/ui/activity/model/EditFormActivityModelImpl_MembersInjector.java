/*
 * Assigns an APIInterface to the mAPIInterface field of an EditFormActivityModelImpl, getting it
 * from a Provider captured at construction and resolved each time injectMembers runs.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditFormActivityModelImpl_MembersInjector implements MembersInjector<EditFormActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public EditFormActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<EditFormActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new EditFormActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  // Two calls on the same instance fetch from the provider twice; the later value is the one that
  // remains.
  @Override
  public void injectMembers(EditFormActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(EditFormActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // No checks are made on either argument.
    instance.mAPIInterface = mAPIInterface;
  }
}
