/*
 * Fills a TaskListActivity's preference helper and its presenter callback through Dagger's
 * MembersInjector interface. The callback is typed by ProjectTaskListContract rather than by a
 * contract named after the activity. Each injectMembers call reads a value from both stored
 * providers and writes it into the activity via the static setters.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector
    implements MembersInjector<TaskListActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<ProjectTaskListContract.PresenterCallback> mPresenterCallbackProvider;

  public TaskListActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<ProjectTaskListContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Equivalent to the constructor; a null provider surfaces as a NullPointerException only during
   * injectMembers.
   */
  public static MembersInjector<TaskListActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<ProjectTaskListContract.PresenterCallback> mPresenterCallbackProvider) {
    return new TaskListActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(TaskListActivity instance) {
    // Fixed order: preference helper, then presenter callback, with fresh provider calls every
    // time.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      TaskListActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Stores the given callback, null included, directly in the activity field, which must remain
   * visible to this package.
   */
  public static void injectMPresenterCallback(
      TaskListActivity instance, ProjectTaskListContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
