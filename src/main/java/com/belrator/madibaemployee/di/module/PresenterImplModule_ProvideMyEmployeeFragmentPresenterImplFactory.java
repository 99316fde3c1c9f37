/*
 * Hands Dagger a presenter for MyEmployeeFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMyEmployeeFragmentPresenterImpl. The factory caches no presenter, so
 * each get() call invokes the module method afresh, and whether the same presenter comes back is
 * left to the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MyEmployeeFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory implements Factory<MyEmployeeFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MyEmployeeFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context provider before the callback provider, once each per call; should either
   * throw, the module method is never called.
   */
  public static MyEmployeeFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMyEmployeeFragmentPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the module and both providers and resolves
   * nothing yet.
   */
  public static PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Accepts plain values instead of providers; a null from the module is turned by
   * Preconditions.checkNotNull into a NullPointerException with the quoted message, so null never
   * reaches the caller.
   */
  public static MyEmployeeFragmentContract.PresenterCallback proxyProvideMyEmployeeFragmentPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMyEmployeeFragmentPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
