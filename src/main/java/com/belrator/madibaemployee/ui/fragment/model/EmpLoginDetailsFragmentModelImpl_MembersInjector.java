/*
 * Dagger members injector for EmpLoginDetailsFragmentModelImpl objects that already exist. It
 * keeps an APIInterface provider, and injectMembers resolves it once per call before
 * injectMAPIInterface assigns the result straight to the mAPIInterface field, which therefore must
 * be reachable from this package.
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpLoginDetailsFragmentModelImpl_MembersInjector implements MembersInjector<EmpLoginDetailsFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public EmpLoginDetailsFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<EmpLoginDetailsFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new EmpLoginDetailsFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(EmpLoginDetailsFragmentModelImpl instance) {
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  // Static, so the field can be set with a given APIInterface without an injector or provider.
  public static void injectMAPIInterface(
      EmpLoginDetailsFragmentModelImpl instance, APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
