/*
 * Sets the TaskActivityContract presenter callback and the preference helper on a
 * TaskActivityFragment through Dagger's MembersInjector. injectMembers reads both stored providers
 * at the moment it runs and delegates each value to a static setter. In this class, the setters
 * are the only code that writes the fragment's fields.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskActivityFragment_MembersInjector implements MembersInjector<TaskActivityFragment> {
  private final Provider<TaskActivityContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public TaskActivityFragment_MembersInjector(
      Provider<TaskActivityContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  /**
   * Equivalent to the constructor, but returns the result typed as MembersInjector of
   * TaskActivityFragment so callers only see the injector interface.
   */
  public static MembersInjector<TaskActivityFragment> create(
      Provider<TaskActivityContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new TaskActivityFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(TaskActivityFragment instance) {
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  /**
   * Because this writes the field from another class in the same package, TaskActivityFragment's
   * mPresenterCallback cannot be private.
   */
  public static void injectMPresenterCallback(TaskActivityFragment instance,
      TaskActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(TaskActivityFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
