/*
 * Injects an EmpsLoginOutFragment with a PreferenceHelper and an EmpsLoginOutFragmentContract
 * presenter callback. Unlike the other fragment injectors here, the preference provider comes
 * first in the constructor, in create and in injectMembers. As a result, get() on the
 * PreferenceHelper provider runs before get() on the callback provider. Each static helper writes
 * its field directly and can be used on its own.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmpsLoginOutFragment_MembersInjector implements MembersInjector<EmpsLoginOutFragment> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<EmpsLoginOutFragmentContract.PresenterCallback>
      mPresenterCallbackProvider;

  // The parameter order is preferences, then callback. Because the generic types differ, a swapped
  // call fails to compile instead of misassigning.
  public EmpsLoginOutFragment_MembersInjector(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<EmpsLoginOutFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<EmpsLoginOutFragment> create(
      Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<EmpsLoginOutFragmentContract.PresenterCallback> mPresenterCallbackProvider) {
    return new EmpsLoginOutFragment_MembersInjector(
        mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(EmpsLoginOutFragment instance) {
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(
      EmpsLoginOutFragment instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(
      EmpsLoginOutFragment instance,
      EmpsLoginOutFragmentContract.PresenterCallback mPresenterCallback) {
    // Assigned as given, null included, and replacing any earlier callback.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
