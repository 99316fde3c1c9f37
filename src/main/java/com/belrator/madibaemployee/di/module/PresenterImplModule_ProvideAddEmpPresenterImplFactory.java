/*
 * Produces the AddEmpContract presenter through PresenterImplModule.provideAddEmpPresenterImpl,
 * feeding it the Context and BaseViewCallback its two providers return. The factory stores the
 * module and providers without checking them and calls nothing until get. A null module therefore
 * shows up only then, as a NullPointerException.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddEmpPresenterImplFactory
    implements Factory<AddEmpContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddEmpPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddEmpContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddEmpContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Each call reads fresh values from both providers, so whatever scoping they have decides
    // whether the context and callback are shared across presenters.
    return proxyProvideAddEmpPresenterImpl(
        module, contextProvider.get(),
        baseViewCallbackProvider.get());
  }

  /**
   * Only stores its arguments; no provider is touched and no presenter is built until get runs.
   */
  public static PresenterImplModule_ProvideAddEmpPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddEmpPresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  public static AddEmpContract.PresenterCallback proxyProvideAddEmpPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback callback) {
    // checkNotNull turns a null presenter into an immediate NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAddEmpPresenterImpl(context, callback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
