/*
 * Dagger factory that builds the SearchEmpActivity presenter callback on demand. get forwards the
 * module and both providers to provideInstance; that static method pulls one Context and one
 * BaseViewCallback out of the providers and calls the proxy, which asks
 * provideSearchEmpActivityPresenterImpl for the presenter and checks it is not null. The static
 * methods let the same path run without a factory instance, and no call reuses an earlier result.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchEmpActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory implements Factory<SearchEmpActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Storing the providers rather than their values defers every lookup to get.
   */
  public PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public SearchEmpActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchEmpActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Context is obtained before BaseViewCallback, as Java evaluates arguments left to right.
    return proxyProvideSearchEmpActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchEmpActivityContract.PresenterCallback proxyProvideSearchEmpActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideSearchEmpActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
