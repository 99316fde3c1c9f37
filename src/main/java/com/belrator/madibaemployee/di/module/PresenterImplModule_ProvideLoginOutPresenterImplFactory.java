/*
 * Produces the employees login-out fragment presenter for Dagger. On each request it takes a
 * Context and a BaseViewCallback from providers and passes them to
 * PresenterImplModule.provideLoginOutPresenterImpl. get() goes through the static provideInstance
 * and then the static proxy. The proxy insists on a non-null result.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideLoginOutPresenterImplFactory implements Factory<EmpsLoginOutFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  /**
   * The Context is fetched only when get() runs, not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideLoginOutPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public EmpsLoginOutFragmentContract.PresenterCallback get() {
    // The factory caches nothing, so each call reaches provideLoginOutPresenterImpl anew.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static EmpsLoginOutFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Java's left-to-right argument evaluation means the Context is resolved before the
    // BaseViewCallback.
    return proxyProvideLoginOutPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideLoginOutPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideLoginOutPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static EmpsLoginOutFragmentContract.PresenterCallback proxyProvideLoginOutPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null from the module method becomes a NullPointerException carrying this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideLoginOutPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
