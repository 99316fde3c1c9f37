/*
 * Supplies Retrofit by passing an OkHttpClient, resolved from its provider at get() time, to
 * RetrofitModule.provideRetrofit. The non-null result is returned directly. No Retrofit object is
 * retained between calls, so each get() repeats the module call.
 */
package com.belrator.madibaemployee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * This provider is consulted on every get(). Reuse of a client therefore depends on the provider
   * that is passed in.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The client is obtained here, right before provideRetrofit receives it.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient) {
    // A null from provideRetrofit throws NullPointerException here, so the APIInterface factory
    // never works with a missing Retrofit.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
