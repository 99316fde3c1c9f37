/*
 * Fills the mAPIInterface field of a SearchTechActivityModelImpl. The constructor, or the create
 * factory that forwards to it, keeps one Provider. injectMembers takes a value from it and hands
 * that to the static injectMAPIInterface, which callers may also use directly with an APIInterface
 * they already hold.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTechActivityModelImpl_MembersInjector implements MembersInjector<SearchTechActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public SearchTechActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<SearchTechActivityModelImpl> create(Provider<APIInterface> mAPIInterfaceProvider) {
    return new SearchTechActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchTechActivityModelImpl instance) {
    // Each call performs a fresh get(), and the field is simply overwritten, never checked for an
    // earlier value.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(SearchTechActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // The field is written without a setter, so it has to remain non-private and in this package.
    instance.mAPIInterface = mAPIInterface;
  }
}
