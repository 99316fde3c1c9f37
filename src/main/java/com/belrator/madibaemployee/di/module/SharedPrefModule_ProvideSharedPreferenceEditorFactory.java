/*
 * Produces a SharedPreferences.Editor from SharedPrefModule.provideSharedPreferenceEditor. The
 * SharedPreferences passed to it are resolved through the injected provider each time get() runs.
 * The editor is null-checked and returned. The factory keeps no editor, so consecutive get() calls
 * each invoke the module. Whether they act on the same preferences object depends on the provider.
 */
package com.belrator.madibaemployee.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefModule_ProvideSharedPreferenceEditorFactory implements Factory<SharedPreferences.Editor> {
  private final SharedPrefModule module;

  /**
   * This provider is not resolved at construction. Each get() queries it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefModule_ProvideSharedPreferenceEditorFactory(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static SharedPrefModule_ProvideSharedPreferenceEditorFactory create(
      SharedPrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // This method only stores the module and the preferences provider.
    return new SharedPrefModule_ProvideSharedPreferenceEditorFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferences.Editor provideInstance(SharedPrefModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences are fetched before the module call. A failure in that provider propagates
    // from here.
    return proxyProvideSharedPreferenceEditor(module, sharedPreferencesProvider.get());
  }

  public static SharedPreferences.Editor proxyProvideSharedPreferenceEditor(SharedPrefModule instance,
      SharedPreferences sharedPreferences) {
    // A null editor throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharedPreferenceEditor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
