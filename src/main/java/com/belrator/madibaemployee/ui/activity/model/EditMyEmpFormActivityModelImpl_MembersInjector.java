/*
 * Injects the mAPIInterface dependency into EditMyEmpFormActivityModelImpl. The constructor keeps
 * a Provider; injectMembers resolves it on each call and passes the result to injectMAPIInterface,
 * which performs the field assignment.
 */
package com.belrator.madibaemployee.ui.activity.model;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditMyEmpFormActivityModelImpl_MembersInjector implements MembersInjector<EditMyEmpFormActivityModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public EditMyEmpFormActivityModelImpl_MembersInjector(
      Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<EditMyEmpFormActivityModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new EditMyEmpFormActivityModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(EditMyEmpFormActivityModelImpl instance) {
    // If get() throws, the exception propagates and the field keeps whatever it held before.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(EditMyEmpFormActivityModelImpl instance,
      APIInterface mAPIInterface) {
    // The field must stay accessible from this package for this assignment to compile.
    instance.mAPIInterface = mAPIInterface;
  }
}
