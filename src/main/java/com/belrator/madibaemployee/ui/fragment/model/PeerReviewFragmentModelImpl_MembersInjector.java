/*
 * Sets the mAPIInterface field of a PeerReviewFragmentModelImpl as a Dagger MembersInjector.
 * create() or the constructor keeps a Provider, and injectMembers() takes one APIInterface from it
 * for each instance and stores it through injectMAPIInterface().
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeerReviewFragmentModelImpl_MembersInjector implements MembersInjector<PeerReviewFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public PeerReviewFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<PeerReviewFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new PeerReviewFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(PeerReviewFragmentModelImpl instance) {
    // Calls get() once per instance, so whether instances share one APIInterface depends on how
    // the provider is bound.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      PeerReviewFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A plain field write from this package, so the field cannot be private; a null argument is
    // stored unchecked.
    instance.mAPIInterface = mAPIInterface;
  }
}
