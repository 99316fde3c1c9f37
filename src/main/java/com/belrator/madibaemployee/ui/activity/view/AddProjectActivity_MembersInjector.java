/*
 * Gives an AddProjectActivity its PreferenceHelper and its
 * AddProjectActivityContract.PresenterCallback. The constructor, which create simply wraps, keeps
 * one Provider for each. injectMembers draws one value per provider on every call and hands it to
 * a public static method that stores it in the activity's field. These methods are usable directly
 * when the values already exist.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectActivity_MembersInjector implements MembersInjector<AddProjectActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<AddProjectActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public AddProjectActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<AddProjectActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<AddProjectActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<AddProjectActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new AddProjectActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(AddProjectActivity instance) {
    // The preference helper is requested and set first, and the callback second. Calling
    // injectMembers again replaces both fields with fresh get() results.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(AddProjectActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // This is a direct field write, which depends on the field staying non-private and in this
    // package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(AddProjectActivity instance,
      AddProjectActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
