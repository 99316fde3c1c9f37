/*
 * Fills the preference helper and presenter callback fields of a NotificationListActivity through
 * Dagger's MembersInjector interface. The constructor, or the create factory, keeps one Provider
 * per field. Each injectMembers call then asks both providers for a value and passes it to a
 * static setter that writes the activity's field directly.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListActivity_MembersInjector
    implements MembersInjector<NotificationListActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<NotificationListActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public NotificationListActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<NotificationListActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Builds the same injector as the constructor does. The providers are not checked here, so a
   * null provider only fails, with a NullPointerException, once injectMembers calls get on it.
   */
  public static MembersInjector<NotificationListActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<NotificationListActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new NotificationListActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(NotificationListActivity instance) {
    // The preference helper is set before the presenter callback. Every call asks the providers
    // again, so whether activities share one object depends on how each provider was bound.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  /**
   * Assigns the field directly, so the activity field must stay visible to this package; a null
   * value is stored as given.
   */
  public static void injectMPreferenceHelper(
      NotificationListActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(
      NotificationListActivity instance,
      NotificationListActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
