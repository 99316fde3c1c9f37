/*
 * Injects an EditMyEmpFormActivity with its PreferenceHelper and its
 * EditMyEmpFormActivityContract.PresenterCallback. The injector holds one Provider per field, set
 * by the constructor, which create forwards to. injectMembers takes a value from each provider and
 * hands it to the matching public static method for assignment. Callers holding ready values can
 * use either static method by itself.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyEmpFormActivity_MembersInjector implements MembersInjector<EditMyEmpFormActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<EditMyEmpFormActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public EditMyEmpFormActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<EditMyEmpFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<EditMyEmpFormActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<EditMyEmpFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new EditMyEmpFormActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(EditMyEmpFormActivity instance) {
    // The helper is fetched and set before the callback, so a failure in the helper provider
    // leaves the callback unassigned.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(EditMyEmpFormActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // These static methods bypass any setter and write the fields directly, so the fields must
    // stay visible to this package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(EditMyEmpFormActivity instance,
      EditMyEmpFormActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
