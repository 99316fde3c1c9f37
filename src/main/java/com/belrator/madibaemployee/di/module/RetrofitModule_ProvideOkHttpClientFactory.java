/*
 * Creates the OkHttpClient by giving RetrofitModule.provideOkHttpClient a HttpLoggingInterceptor.
 * The interceptor comes from the injected provider at the moment get() runs. The client is checked
 * for null before it is returned. The factory stores no client, so every get() call asks the
 * module for one. Whether calls share an interceptor depends on the provider that is supplied.
 */
package com.belrator.madibaemployee.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * This provider stays unresolved until get(), so building the factory does not create an
   * interceptor.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider);
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // This method only stores the module and provider.
    return new RetrofitModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The interceptor is fetched first and passed straight into the module method. An exception
    // from the provider stops the call before any client is built.
    return proxyProvideOkHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(RetrofitModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
