/*
 * Returns the SharedPreferences produced by SharedPrefModule.provideSharedPreferences. That method
 * takes no arguments. Every get() calls it again, because nothing is cached here.
 */
package com.belrator.madibaemployee.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPrefModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPrefModule module;

  public SharedPrefModule_ProvideSharedPreferencesFactory(SharedPrefModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPrefModule_ProvideSharedPreferencesFactory create(SharedPrefModule module) {
    // This method wraps the module only. The module is not asked for anything until get().
    return new SharedPrefModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideInstance(SharedPrefModule module) {
    return proxyProvideSharedPreferences(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(SharedPrefModule instance) {
    // A null SharedPreferences throws NullPointerException here, so the editor factory that
    // depends on it never receives null.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
