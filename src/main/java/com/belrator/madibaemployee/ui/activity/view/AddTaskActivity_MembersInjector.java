/*
 * Populates an AddTaskActivity with a PreferenceHelper and an
 * AddTaskActivityContract.PresenterCallback. Providers for both are captured at construction,
 * either directly or via the forwarding create factory. Every injectMembers call obtains one value
 * from each provider and assigns it through the public static method matching that field.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskActivity_MembersInjector implements MembersInjector<AddTaskActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<AddTaskActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public AddTaskActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<AddTaskActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<AddTaskActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<AddTaskActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new AddTaskActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(AddTaskActivity instance) {
    // The helper is injected before the callback. If the helper provider throws,
    // mPresenterCallback is not assigned.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(AddTaskActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // The assignment goes straight to the field, so the activity must keep it visible from this
    // package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(AddTaskActivity instance,
      AddTaskActivityContract.PresenterCallback mPresenterCallback) {
    // Nothing here checks for null. Whatever the provider or a direct caller passes in is stored
    // as is.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
