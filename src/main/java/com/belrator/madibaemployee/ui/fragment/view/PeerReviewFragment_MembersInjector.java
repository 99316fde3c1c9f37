/*
 * Delivers a presenter callback and a preference helper into a PeerReviewFragment by way of
 * Dagger's MembersInjector. The class holds only two final Provider fields and no other state, so
 * one instance can inject many fragments. Each injectMembers call draws values from the providers
 * and assigns them with the static setters.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeerReviewFragment_MembersInjector implements MembersInjector<PeerReviewFragment> {
  private final Provider<PeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public PeerReviewFragment_MembersInjector(
      Provider<PeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<PeerReviewFragment> create(
      Provider<PeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new PeerReviewFragment_MembersInjector(mPresenterCallbackProvider, mPreferenceHelperProvider);}

  @Override
  public void injectMembers(PeerReviewFragment instance) {
    // The presenter callback comes first, so if its provider throws, neither field on the fragment
    // is changed.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(PeerReviewFragment instance,
      PeerReviewFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  /**
   * Assigns directly from outside the fragment class, which requires mPreferenceHelper to be
   * non-private in PeerReviewFragment.
   */
  public static void injectMPreferenceHelper(PeerReviewFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
