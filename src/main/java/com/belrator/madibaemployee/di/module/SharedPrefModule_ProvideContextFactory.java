/*
 * Exposes the Context returned by SharedPrefModule.provideContext. Each get() calls the module
 * without any caching.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPrefModule_ProvideContextFactory implements Factory<Context> {
  private final SharedPrefModule module;

  public SharedPrefModule_ProvideContextFactory(SharedPrefModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The static provideInstance path is reused, so instance and static callers go through the
    // same null check.
    return provideInstance(module);
  }

  public static SharedPrefModule_ProvideContextFactory create(SharedPrefModule module) {
    return new SharedPrefModule_ProvideContextFactory(module);
  }

  public static Context provideInstance(SharedPrefModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(SharedPrefModule instance) {
    // A null Context throws NullPointerException here instead of being handed out.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
