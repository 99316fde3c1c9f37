/*
 * Dagger members injector that supplies AllEmpInfoFragmentModelImpl with its APIInterface after
 * the object is built. injectMembers obtains a value from the provider each time and hands it to
 * injectMAPIInterface, which overwrites the mAPIInterface field with a direct assignment.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllEmpInfoFragmentModelImpl_MembersInjector implements MembersInjector<AllEmpInfoFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public AllEmpInfoFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<AllEmpInfoFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new AllEmpInfoFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(AllEmpInfoFragmentModelImpl instance) {
    // Injecting the same object twice fetches and stores a value twice; the later value wins.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      AllEmpInfoFragmentModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
