/*
 * Yields the APIInterface built by RetrofitModule.provideApiInterface from a Retrofit instance.
 * get() resolves the Retrofit provider on every call and passes the result to the module. The
 * non-null result is then returned unchanged. Nothing is cached, so any reuse of the Retrofit
 * object is decided by the provider passed in.
 */
package com.belrator.madibaemployee.di.module;

import com.belrator.madibaemployee.retrofit.APIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideApiInterfaceFactory implements Factory<APIInterface> {
  private final RetrofitModule module;

  /**
   * This provider is resolved on each get(), never during construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideApiInterfaceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RetrofitModule_ProvideApiInterfaceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideApiInterfaceFactory(module, retrofitProvider);
  }

  public static APIInterface provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // A failure while resolving the Retrofit provider propagates from here, before
    // provideApiInterface is reached.
    return proxyProvideApiInterface(module, retrofitProvider.get());
  }

  public static APIInterface proxyProvideApiInterface(RetrofitModule instance,
      Retrofit retrofit) {
    // A null interface throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
