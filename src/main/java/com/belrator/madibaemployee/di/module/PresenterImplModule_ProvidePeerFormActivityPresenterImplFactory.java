/*
 * Hands Dagger a presenter for PeerFormActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.providePeerFormActivityPresenterImpl. Nothing is cached here, so each get()
 * call runs the module method anew, and only the module decides whether a presenter is reused.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PeerFormActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory implements Factory<PeerFormActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public PeerFormActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Pulls the context, then the callback, with one get() on each provider per call; an exception
   * from either propagates before the module is reached.
   */
  public static PeerFormActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvidePeerFormActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Only keeps the module and both providers; nothing is resolved or built until get() runs.
   */
  public static PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Accepts plain values; if the module returns null, Preconditions.checkNotNull throws a
   * NullPointerException with the quoted message instead of handing null on.
   */
  public static PeerFormActivityContract.PresenterCallback proxyProvidePeerFormActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.providePeerFormActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
