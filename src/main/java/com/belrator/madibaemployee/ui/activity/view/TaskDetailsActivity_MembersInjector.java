/*
 * Injects a TaskDetailsActivity with a preference helper and a presenter callback, following
 * Dagger's MembersInjector contract. The injector holds the two providers passed at construction
 * or to create. injectMembers reads one value from each and stores it in the matching activity
 * field through the public static setters.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailsActivity_MembersInjector
    implements MembersInjector<TaskDetailsActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<TaskDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public TaskDetailsActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<TaskDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Builds an injector identical to the constructor's; the providers are kept unchecked, so a null
   * one fails only once injectMembers calls get.
   */
  public static MembersInjector<TaskDetailsActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<TaskDetailsActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new TaskDetailsActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(TaskDetailsActivity instance) {
    // The preference helper is written before the presenter callback; both providers are asked
    // again on each call, so whether objects are shared depends on the bindings.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      TaskDetailsActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Assigns the field directly without a null check; the activity field must stay visible to this
   * package.
   */
  public static void injectMPresenterCallback(
      TaskDetailsActivity instance,
      TaskDetailsActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
