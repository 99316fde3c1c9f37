/*
 * Supplies a MyEmpPeerReviewsFragment with its MyEmpPeerReviewFragmentContract presenter callback
 * and its preference helper via Dagger's MembersInjector. injectMembers fetches one value per
 * provider and routes it through a static setter. The same assignment code therefore serves both
 * provider-driven injection and direct calls. Nothing here creates the fragment; it only fills
 * fields on an instance that already exists.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEmpPeerReviewsFragment_MembersInjector implements MembersInjector<MyEmpPeerReviewsFragment> {
  private final Provider<MyEmpPeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public MyEmpPeerReviewsFragment_MembersInjector(
      Provider<MyEmpPeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<MyEmpPeerReviewsFragment> create(
      Provider<MyEmpPeerReviewFragmentContract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new MyEmpPeerReviewsFragment_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(MyEmpPeerReviewsFragment instance) {
    // Each call to injectMembers calls get on both providers again, so injecting the same fragment
    // twice overwrites both fields with whatever the providers return then.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(MyEmpPeerReviewsFragment instance,
      MyEmpPeerReviewFragmentContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(MyEmpPeerReviewsFragment instance,
      PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
