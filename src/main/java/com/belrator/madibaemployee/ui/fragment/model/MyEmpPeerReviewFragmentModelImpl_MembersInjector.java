/*
 * Sets the mAPIInterface field of a MyEmpPeerReviewFragmentModelImpl as a Dagger MembersInjector.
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
public final class MyEmpPeerReviewFragmentModelImpl_MembersInjector implements MembersInjector<MyEmpPeerReviewFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public MyEmpPeerReviewFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<MyEmpPeerReviewFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new MyEmpPeerReviewFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(MyEmpPeerReviewFragmentModelImpl instance) {
    // Calls get() once per instance, so whether instances share one APIInterface depends on how
    // the provider is bound.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      MyEmpPeerReviewFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A direct assignment that needs the field visible to this package; null is stored as given.
    instance.mAPIInterface = mAPIInterface;
  }
}
