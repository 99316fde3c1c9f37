/*
 * Injects an AddEmpToProjActivity with its PreferenceHelper and its
 * AddEmpToProjActivityContract.PresenterCallback. Two Providers are held from construction,
 * whether that happens through create or through the constructor. On each injectMembers call,
 * every provider is asked once for a value. Each value then goes through a public static method
 * that assigns the corresponding activity field.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmpToProjActivity_MembersInjector implements MembersInjector<AddEmpToProjActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<AddEmpToProjActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public AddEmpToProjActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<AddEmpToProjActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<AddEmpToProjActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<AddEmpToProjActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new AddEmpToProjActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(AddEmpToProjActivity instance) {
    // The order is preference helper first, then presenter callback. A failure in the first get()
    // stops before the second field is touched.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(AddEmpToProjActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // Both fields are written directly here and below, so they must remain accessible from this
    // package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(AddEmpToProjActivity instance,
      AddEmpToProjActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
