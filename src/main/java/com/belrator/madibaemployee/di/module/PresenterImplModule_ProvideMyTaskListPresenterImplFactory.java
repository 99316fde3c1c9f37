/*
 * Hands Dagger a presenter for MyTaskListFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMyTaskListPresenterImpl. With no cached result, every get() call runs
 * the module method again, and whether a presenter is shared depends on the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MyTaskListFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMyTaskListPresenterImplFactory implements Factory<MyTaskListFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMyTaskListPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MyTaskListFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Calls get() on the context provider, then on the callback provider, once each per call; an
   * exception from either propagates and the module is skipped.
   */
  public static MyTaskListFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMyTaskListPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Keeps the three references only, resolving no provider, so constructing the factory creates no
   * presenter.
   */
  public static PresenterImplModule_ProvideMyTaskListPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMyTaskListPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Takes resolved arguments; when the module returns null, Preconditions.checkNotNull throws a
   * NullPointerException carrying the quoted message rather than passing null along.
   */
  public static MyTaskListFragmentContract.PresenterCallback proxyProvideMyTaskListPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMyTaskListPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
