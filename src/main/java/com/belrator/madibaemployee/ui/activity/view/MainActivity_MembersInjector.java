/*
 * Fills the PreferenceHelper and MainActivityContract.PresenterCallback fields of a MainActivity.
 * Both Providers are kept by the constructor, which create only wraps. Each injectMembers call
 * draws one value per provider and passes it to the matching public static method. That method
 * assigns the field directly and can be used alone with values obtained elsewhere.
 */
package com.belrator.madibaemployee.ui.activity.view;

import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceHelper> mPreferenceHelperProvider;

  private final Provider<MainActivityContract.PresenterCallback> mPresenterCallbackProvider;

  public MainActivity_MembersInjector(Provider<PreferenceHelper> mPreferenceHelperProvider,
      Provider<MainActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    this.mPreferenceHelperProvider = mPreferenceHelperProvider;
    this.mPresenterCallbackProvider = mPresenterCallbackProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<PreferenceHelper> mPreferenceHelperProvider, Provider<MainActivityContract.PresenterCallback> mPresenterCallbackProvider) {
    return new MainActivity_MembersInjector(mPreferenceHelperProvider, mPresenterCallbackProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The helper goes first, then the callback. A failure on the first get() leaves the callback
    // field untouched.
    injectMPreferenceHelper(instance, mPreferenceHelperProvider.get());
    injectMPresenterCallback(instance, mPresenterCallbackProvider.get());
  }

  public static void injectMPreferenceHelper(MainActivity instance,
      PreferenceHelper mPreferenceHelper) {
    // A plain field write, which relies on the activity keeping the field non-private in this
    // package.
    instance.mPreferenceHelper = mPreferenceHelper;
  }

  public static void injectMPresenterCallback(MainActivity instance,
      MainActivityContract.PresenterCallback mPresenterCallback) {
    // The callback is stored without any check, overwriting any earlier value.
    instance.mPresenterCallback = mPresenterCallback;
  }
}
