/*
 * Hands Dagger a presenter for EmpPastLogInOutFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.providePastLoginOutPresenterImpl. Since no result is cached, every get()
 * call invokes the module method again, and whether that gives a fresh presenter is up to the
 * module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EmpPastLogInOutFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvidePastLoginOutPresenterImplFactory implements Factory<EmpPastLogInOutFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvidePastLoginOutPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public EmpPastLogInOutFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Asks the context provider before the callback provider, each once per call; if either throws,
   * the module method does not run.
   */
  public static EmpPastLogInOutFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvidePastLoginOutPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static counterpart of the constructor that only stores the three references, so no provider is
   * resolved at creation.
   */
  public static PresenterImplModule_ProvidePastLoginOutPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvidePastLoginOutPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Works from resolved values; a null from the module is rejected by Preconditions.checkNotNull
   * with a NullPointerException carrying the quoted message, so callers never receive null.
   */
  public static EmpPastLogInOutFragmentContract.PresenterCallback proxyProvidePastLoginOutPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.providePastLoginOutPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
