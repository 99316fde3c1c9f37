/*
 * Sets SearchEmpFormActivityModelImpl.mAPIInterface from a Provider<APIInterface>; creating the
 * injector only records the provider, and every injectMembers call fetches a value and passes it
 * to the static injectMAPIInterface for assignment.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchEmpFormActivityModelImpl_MembersInjector implements MembersInjector<SearchEmpFormActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public SearchEmpFormActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<SearchEmpFormActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new SearchEmpFormActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchEmpFormActivityModelImpl instance) {
    // Nothing but this field is changed, and no value is kept in the injector after the call.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(SearchEmpFormActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // Replaces any earlier value.
    instance.mAPIInterface = mAPIInterface;
  }
}
