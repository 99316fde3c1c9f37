/*
 * Hands Dagger a presenter for MainActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMainActivityPresenterImpl. Nothing is cached in this class, so every
 * get() call invokes the module method again, and the module alone decides whether a new presenter
 * comes back.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MainActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMainActivityPresenterImplFactory implements Factory<MainActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMainActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MainActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Calls contextProvider.get() first and baseViewCallbackProvider.get() second, once each per
   * call; if either throws, the module is never reached.
   */
  public static MainActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMainActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static counterpart of the constructor that just keeps the module and both providers; no value
   * is resolved at this point.
   */
  public static PresenterImplModule_ProvideMainActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMainActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Takes plain values rather than providers; a null return from the module is turned into a
   * NullPointerException with the quoted message by Preconditions.checkNotNull.
   */
  public static MainActivityContract.PresenterCallback proxyProvideMainActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMainActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
