/*
 * Gives an AddDocumentActivityModelImpl its APIInterface: the Provider passed to the constructor
 * or create is stored, and each injectMembers call resolves it and hands the result to
 * injectMAPIInterface for a plain field write.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddDocumentActivityModelImpl_MembersInjector implements MembersInjector<AddDocumentActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AddDocumentActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AddDocumentActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AddDocumentActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AddDocumentActivityModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(AddDocumentActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // Needs mAPIInterface to be reachable from this package; a null instance throws
    // NullPointerException here.
    instance.mAPIInterface = mAPIInterface;
  }
}
