/*
 * Supplies an AddDocumentActivity with a PreferenceHelper and an
 * AddDocumentActivityContract.PresenterCallback. The constructor, or the create factory that only
 * forwards to it, stores one Provider per field. injectMembers pulls a value from each provider
 * and passes it to the matching public static method, which writes the activity's field directly.
 * Either static method can also be called alone with a value obtained elsewhere.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDocumentActivity_MembersInjector implements MembersInjector<AddDocumentActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<AddDocumentActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public AddDocumentActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<AddDocumentActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<AddDocumentActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<AddDocumentActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new AddDocumentActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(AddDocumentActivity instance) {
    // The PreferenceHelper is fetched and assigned before the presenter callback. If the first
    // get() throws, the callback field is left as it was.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(AddDocumentActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // Both static methods assign fields without setters, so those fields must stay non-private in
    // this package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(AddDocumentActivity instance,
      AddDocumentActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
