/*
 * Sets the mAPIInterface field of a MyTaskListFragmentModelImpl as a Dagger MembersInjector.
 * create() or the constructor holds a Provider, and injectMembers() draws one APIInterface from it
 * per instance and writes it with injectMAPIInterface().
 */
package com.belrator.madibaemployee.ui.fragment.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTaskListFragmentModelImpl_MembersInjector implements MembersInjector<MyTaskListFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public MyTaskListFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<MyTaskListFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new MyTaskListFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(MyTaskListFragmentModelImpl instance) {
    // Calls get() for each instance, so whether the APIInterface is shared depends on the
    // provider's binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      MyTaskListFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A direct assignment that needs the field visible to this package; null is stored as given.
    instance.mAPIInterface = mAPIInterface;
  }
}
