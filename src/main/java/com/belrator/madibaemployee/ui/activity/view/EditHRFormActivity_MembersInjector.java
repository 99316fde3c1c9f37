/*
 * Supplies an EditHRFormActivity with a PreferenceHelper and an
 * EditHRFormActivityContract.PresenterCallback. Both Providers are stored when the injector is
 * built through the constructor or through create, which just calls it. Each injectMembers call
 * fetches one value per provider and passes it to a public static method that writes the activity
 * field.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHRFormActivity_MembersInjector implements MembersInjector<EditHRFormActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<EditHRFormActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public EditHRFormActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<EditHRFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<EditHRFormActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<EditHRFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new EditHRFormActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(EditHRFormActivity instance) {
    // Preference helper first, presenter callback second. A repeat call fetches and overwrites
    // both fields again.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(EditHRFormActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // This is a plain field assignment, which needs mPreferenceHelper to be reachable from this
    // package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(EditHRFormActivity instance,
      EditHRFormActivityContract.PresenterCallback mPresenterCallback) {
    // The callback field is likewise written directly, and a null passed here is stored unchanged.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
