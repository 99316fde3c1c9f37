/*
 * Hands Dagger a presenter for EditMyEmpFormActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMyEmpEditActivityPresenterImpl. Because this class caches nothing,
 * each get() call runs the module method again, and whether a presenter is reused is decided only
 * by the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EditMyEmpFormActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory implements Factory<EditMyEmpFormActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public EditMyEmpFormActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context before the callback, calling get() once on each provider per call; any
   * exception from them propagates before the module is asked.
   */
  public static EditMyEmpFormActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMyEmpEditActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Behaves like the constructor: it stores the module and both providers and resolves none of
   * them, so building the factory builds no presenter.
   */
  public static PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Takes resolved values directly; if the module returns null, Preconditions.checkNotNull throws
   * a NullPointerException with the quoted message.
   */
  public static EditMyEmpFormActivityContract.PresenterCallback proxyProvideMyEmpEditActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMyEmpEditActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
