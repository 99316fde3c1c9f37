/*
 * Puts a TaskAttachmentContract presenter callback and a preference helper into a
 * TaskAttachmentFragment via Dagger's MembersInjector. Construction only keeps the providers. Each
 * injectMembers call asks them for values, presenter first, and writes those values through static
 * setters that can also be called directly with ready-made values.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskAttachmentFragment_MembersInjector implements MembersInjector<TaskAttachmentFragment> {
  private final Provider<TaskAttachmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public TaskAttachmentFragment_MembersInjector(
      Provider<TaskAttachmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<TaskAttachmentFragment> create(
      Provider<TaskAttachmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new TaskAttachmentFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(TaskAttachmentFragment instance) {
    // Each injection calls get anew, so what the fragment receives depends on what the provider
    // returns at that moment.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(TaskAttachmentFragment instance,
      TaskAttachmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  /**
   * Accepts any value, null included, and replaces the field's current contents.
   */
  public static void injectMPreferenceHelper(TaskAttachmentFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
