/*
 * Provides SearchFilterActivityModelImpl with its APIInterface: the injector holds a Provider,
 * resolves it each time injectMembers runs and uses injectMAPIInterface to write the result into
 * the mAPIInterface field.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFilterActivityModelImpl_MembersInjector implements MembersInjector<SearchFilterActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public SearchFilterActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  // Wraps the constructor only; the provider is first used in injectMembers.
  public static MembersInjector<SearchFilterActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new SearchFilterActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchFilterActivityModelImpl instance) {
    // A second call fetches again and overwrites the first value.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(SearchFilterActivityModelImpl instance,
      APIInterface mAPIInterface) {
    instance.mAPIInterface = mAPIInterface;
  }
}
