/*
 * Wires an AddProjectFragment1 with its AddProjectFragment1Contract presenter callback and a
 * PreferenceHelper under Dagger. create and the constructor only store the two providers. The work
 * happens in injectMembers, which reads each provider once and routes the values through the
 * static inject helpers. Those helpers are public, so other code can assign either field on its
 * own without a provider.
 */
package com.belrator.madibaemployee.ui.fragment.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProjectFragment1_MembersInjector implements MembersInjector<AddProjectFragment1> {
  private final Provider<AddProjectFragment1Contract.PresenterCallback>
      mPresenterCallbackProvider;

  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  public AddProjectFragment1_MembersInjector(
      Provider<AddProjectFragment1Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
  }

  public static MembersInjector<AddProjectFragment1> create(
      Provider<AddProjectFragment1Contract.PresenterCallback> mPresenterCallbackProvider,
      Provider<PreferenceHelper> mPreferenceHelperProvider) {
    return new AddProjectFragment1_MembersInjector(
        mPresenterCallbackProvider, mPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddProjectFragment1 instance) {
    // The callback is fetched and assigned before the preference helper. The two calls are
    // independent, so the order only affects which provider's get() runs first.
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
  }

  public static void injectMPresenterCallback(
      AddProjectFragment1 instance,
      AddProjectFragment1Contract.PresenterCallback mPresenterCallback) {
    instance.mPresenterCallback = mPresenterCallback;
  }

  public static void injectMPreferenceHelper(
      AddProjectFragment1 instance, PreferenceHelper mPreferenceHelper) {
    instance.mPreferenceHelper = mPreferenceHelper;
  }
}
