/*
 * Sets the preference helper and presenter callback of a PeerFormActivity, following Dagger's
 * MembersInjector contract. The two providers are stored when the injector is built, and
 * injectMembers later reads one value from each and assigns it straight into the activity through
 * the static helpers below.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeerFormActivity_MembersInjector
    implements MembersInjector<PeerFormActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<PeerFormActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public PeerFormActivity_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<PeerFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  /**
   * Gives the same result as calling the constructor; a null provider is only detected when
   * injectMembers calls get on it.
   */
  public static MembersInjector<PeerFormActivity> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<PeerFormActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new PeerFormActivity_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(PeerFormActivity instance) {
    // Runs in a fixed order, preference helper then presenter callback, and calls each provider
    // every time, so repeated injection may hand over new objects unless the binding is scoped.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      PeerFormActivity instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  /**
   * Writes the field with no checks, so a null callback is stored as given and the field must
   * remain reachable from this package.
   */
  public static void injectMPresenterCallback(
      PeerFormActivity instance, PeerFormActivityContract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }
}
