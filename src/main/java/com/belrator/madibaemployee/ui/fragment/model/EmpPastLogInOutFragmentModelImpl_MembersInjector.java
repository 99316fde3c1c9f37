/*
 * Dagger members injector that sets mAPIInterface on an EmpPastLogInOutFragmentModelImpl after
 * construction. The injector stores only the provider; each injectMembers call gets an
 * APIInterface from it and passes it to injectMAPIInterface, which performs the field assignment.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpPastLogInOutFragmentModelImpl_MembersInjector implements MembersInjector<EmpPastLogInOutFragmentModelImpl> {
  // The only state; shared by all injections this injector performs.
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public EmpPastLogInOutFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<EmpPastLogInOutFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    // Same as the constructor, returned as the interface type.
    return new EmpPastLogInOutFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(EmpPastLogInOutFragmentModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      EmpPastLogInOutFragmentModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
