/*
 * Hands Dagger a presenter for MyEmpGoalsFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMyEmpGoalsPresenterImpl. Nothing is kept between calls, so every
 * get() call reaches the module method again, and the module alone decides whether that presenter
 * is new.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MyEmpGoalsFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory implements Factory<MyEmpGoalsFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MyEmpGoalsFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Gets the context first and the callback second, one provider call each per invocation; a
   * provider exception stops everything before the module method runs.
   */
  public static MyEmpGoalsFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMyEmpGoalsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Only keeps the three references; no provider is asked for a value until get() is called.
   */
  public static PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Works from already-resolved values; a null from the module becomes a NullPointerException with
   * the quoted message via Preconditions.checkNotNull.
   */
  public static MyEmpGoalsFragmentContract.PresenterCallback proxyProvideMyEmpGoalsPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMyEmpGoalsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
