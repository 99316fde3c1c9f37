/*
 * Hands Dagger a presenter for LoginStatusFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideLoginStatusPresenterImpl. No result is cached here, so each get()
 * call reaches the module method again, and whether that yields a fresh presenter is up to the
 * module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginStatusFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideLoginStatusPresenterImplFactory implements Factory<LoginStatusFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideLoginStatusPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public LoginStatusFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context provider before the callback provider, each once per call; an exception
   * thrown by either propagates before the module method runs.
   */
  public static LoginStatusFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideLoginStatusPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Only stores the three references and resolves no provider, so nothing is built until get() is
   * called.
   */
  public static PresenterImplModule_ProvideLoginStatusPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideLoginStatusPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Usable directly with already-resolved values; a null from the module makes
   * Preconditions.checkNotNull throw a NullPointerException with the quoted message rather than
   * pass null on.
   */
  public static LoginStatusFragmentContract.PresenterCallback proxyProvideLoginStatusPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideLoginStatusPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
