/*
 * Supplies the base URL string by calling NetworkModule.provideBaseUrlString on every get, with no
 * caching, so each request invokes the module method again.
 */
package com.belrator.madibaemployee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlStringFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlStringFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(NetworkModule module) {
    return proxyProvideBaseUrlString(module);
  }

  public static NetworkModule_ProvideBaseUrlStringFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlStringFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException carrying the message below instead of
   * being returned.
   */
  public static String proxyProvideBaseUrlString(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseUrlString(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
