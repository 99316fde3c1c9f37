/*
 * Returns the HttpLoggingInterceptor created by RetrofitModule.provideHttpLoggingIntercepter. That
 * method needs no other dependencies. Each get() calls the module again, and the factory itself
 * holds no interceptor.
 */
package com.belrator.madibaemployee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideHttpLoggingIntercepterFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHttpLoggingIntercepterFactory(RetrofitModule module) {
    // The module is the only state here. It is kept so that every get() can delegate to it.
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static RetrofitModule_ProvideHttpLoggingIntercepterFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHttpLoggingIntercepterFactory(module);
  }

  public static HttpLoggingInterceptor provideInstance(RetrofitModule module) {
    return proxyProvideHttpLoggingIntercepter(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingIntercepter(RetrofitModule instance) {
    // A null interceptor throws NullPointerException here, so the OkHttpClient factory never gets
    // null from this path.
    return Preconditions.checkNotNull(instance.provideHttpLoggingIntercepter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
