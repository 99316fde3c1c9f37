/*
 * Returns the PreferenceHelper made by SharedPrefHelperModule.providePreferenceHelper. That method
 * takes no arguments. Each get() call invokes the module directly and keeps no instance.
 */
package com.belrator.madibaemployee.di.module;

import com.belrator.madibaemployee.pref.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPrefHelperModule_ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final SharedPrefHelperModule module;

  public SharedPrefHelperModule_ProvidePreferenceHelperFactory(SharedPrefHelperModule module) {
    // The module is held so that every get() can delegate to it. It is the factory's only state.
    this.module = module;
  }

  @Override
  public PreferenceHelper get() {
    return provideInstance(module);
  }

  public static SharedPrefHelperModule_ProvidePreferenceHelperFactory create(
      SharedPrefHelperModule module) {
    // This method only wraps the module in a new factory.
    return new SharedPrefHelperModule_ProvidePreferenceHelperFactory(module);
  }

  public static PreferenceHelper provideInstance(SharedPrefHelperModule module) {
    return proxyProvidePreferenceHelper(module);
  }

  public static PreferenceHelper proxyProvidePreferenceHelper(SharedPrefHelperModule instance) {
    // A null helper throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providePreferenceHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
