/*
 * Fills the mAPIInterface field of a SearchManagerActivityModelImpl. The create factory just
 * forwards to the constructor, which keeps one Provider. Each injectMembers call asks that
 * provider for a value and passes it to the public static injectMAPIInterface.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchManagerActivityModelImpl_MembersInjector implements MembersInjector<SearchManagerActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public SearchManagerActivityModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<SearchManagerActivityModelImpl> create(Provider<APIInterface> mAPIInterfaceProvider) {
    return new SearchManagerActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchManagerActivityModelImpl instance) {
    // get() runs on every call, so injecting the same instance twice overwrites the field with
    // whatever the provider returns the second time.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(SearchManagerActivityModelImpl instance, APIInterface mAPIInterface) {
    // This is a direct field write, so mAPIInterface must stay visible from this package for this
    // line to compile.
    instance.mAPIInterface = mAPIInterface;
  }
}
