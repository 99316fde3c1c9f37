/*
 * Wires a TaskCommentContract presenter callback and a preference helper into a
 * TaskCommentFragment, per Dagger's MembersInjector. The injector holds no state beyond its two
 * final providers. injectMembers takes one value from each, presenter callback first, and hands
 * them to static setters that assign the fragment fields.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentFragment_MembersInjector implements MembersInjector<TaskCommentFragment> {
  private final Provider<TaskCommentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public TaskCommentFragment_MembersInjector(
      Provider<TaskCommentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  /**
   * Static factory that mirrors the constructor, with the same parameter order: presenter
   * callback, then preference helper.
   */
  public static MembersInjector<TaskCommentFragment> create(
      Provider<TaskCommentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new TaskCommentFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(TaskCommentFragment instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    // Runs only after the presenter callback has been assigned, so a failure here leaves the
    // fragment with just that one field set.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(TaskCommentFragment instance,
      TaskCommentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  /**
   * Overwrites mPreferenceHelper with the argument as given.
   */
  public static void injectMPreferenceHelper(TaskCommentFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
