/*
 * Creates the AddEmpToProjActivityContract presenter: get pulls a Context and a BaseViewCallback
 * from the injected providers and passes them to
 * PresenterImplModule.provideAddEmpToProjPresenterImpl. This factory keeps no instance, so two get
 * calls make two module calls and may yield two presenters.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory
    implements Factory<AddEmpToProjActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  /**
   * Read on every get rather than once at construction, so the context used is whatever the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddEmpToProjActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddEmpToProjActivityContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Providers are resolved in argument order, context first, before the module method runs. An
    // exception from either provider aborts the call before any presenter is made.
    return proxyProvideAddEmpToProjPresenterImpl(
        module, contextProvider.get(),
        baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  public static AddEmpToProjActivityContract.PresenterCallback proxyProvideAddEmpToProjPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback callback) {
    // Rejects a null presenter with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideAddEmpToProjPresenterImpl(context, callback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
