/*
 * Sets the presenter callback and preference helper of a MeetingFragment, following Dagger's
 * MembersInjector contract. Two Provider references are held from construction. Each injectMembers
 * call pulls one value from each provider and passes it to a static setter that assigns the
 * fragment field directly. Because the setters write the fields from another class, those fields
 * on MeetingFragment cannot be private.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingFragment_MembersInjector implements MembersInjector<MeetingFragment> {
  private final Provider<MeetingFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public MeetingFragment_MembersInjector(
      Provider<MeetingFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<MeetingFragment> create(
      Provider<MeetingFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new MeetingFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(MeetingFragment instance) {
    // The order here is presenter first, then preference helper, so a failure in the second get
    // leaves mPresenterCallback already replaced.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(MeetingFragment instance,
      MeetingFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(MeetingFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
