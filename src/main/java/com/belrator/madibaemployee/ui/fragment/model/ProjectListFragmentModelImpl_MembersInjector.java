/*
 * Sets the mAPIInterface field of a ProjectListFragmentModelImpl as a Dagger MembersInjector.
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
public final class ProjectListFragmentModelImpl_MembersInjector implements MembersInjector<ProjectListFragmentModelImpl> {
  private final Provider<APIInterface> mAPIInterfaceProvider;

  public ProjectListFragmentModelImpl_MembersInjector(Provider<APIInterface> mAPIInterfaceProvider) {
    this.mAPIInterfaceProvider = mAPIInterfaceProvider;
  }

  public static MembersInjector<ProjectListFragmentModelImpl> create(
      Provider<APIInterface> mAPIInterfaceProvider) {
    return new ProjectListFragmentModelImpl_MembersInjector(mAPIInterfaceProvider);
  }

  @Override
  public void injectMembers(ProjectListFragmentModelImpl instance) {
    // Calls get() for each instance, so whether the APIInterface is shared depends on the
    // provider's binding.
    injectMAPIInterface(instance, mAPIInterfaceProvider.get());
  }

  public static void injectMAPIInterface(
      ProjectListFragmentModelImpl instance, APIInterface mAPIInterface) {
    // A plain field write from this package, so the field cannot be private; a null argument is
    // stored unchecked.
    instance.mAPIInterface = mAPIInterface;
  }
}
