/*
 * Hands Dagger a presenter for ProjectDetailsActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideProjectDetailsPresenterImpl. Because nothing is cached, every get()
 * call runs the module method afresh, and any reuse of a presenter is decided by the module alone.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProjectDetailsActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideProjectDetailsPresenterImplFactory implements Factory<ProjectDetailsActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideProjectDetailsPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public ProjectDetailsActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context provider before the callback provider, each once per call; an exception
   * from either propagates and the module method is not invoked.
   */
  public static ProjectDetailsActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideProjectDetailsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static equivalent of the constructor that keeps the three references and resolves none of
   * them, so no presenter is built at creation.
   */
  public static PresenterImplModule_ProvideProjectDetailsPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideProjectDetailsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Accepts resolved values; when the module returns null, Preconditions.checkNotNull throws a
   * NullPointerException carrying the quoted message, so null never reaches the injection site.
   */
  public static ProjectDetailsActivityContract.PresenterCallback proxyProvideProjectDetailsPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideProjectDetailsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
