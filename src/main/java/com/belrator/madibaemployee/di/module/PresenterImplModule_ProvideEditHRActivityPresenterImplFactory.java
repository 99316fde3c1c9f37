/*
 * Creates the HR edit-form activity presenter for Dagger. Each call takes a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideEditHRActivityPresenterImpl. get() routes through the static
 * provideInstance and then the static proxy method, which forbids a null result.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideEditHRActivityPresenterImplFactory implements Factory<EditHRFormActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is queried once per get(), after the Context provider, with nothing cached in between.
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideEditHRActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public EditHRFormActivityContract.PresenterCallback get() {
    // Every call goes back through the providers and the module, and no presenter is kept by this
    // factory.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static EditHRFormActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideEditHRActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideEditHRActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // This does the same as calling the constructor directly, with the module and both providers
    // stored as given.
    return new PresenterImplModule_ProvideEditHRActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static EditHRFormActivityContract.PresenterCallback proxyProvideEditHRActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null from provideEditHRActivityPresenterImpl raises NullPointerException with this
    // message, so callers can rely on a non-null presenter.
    return Preconditions.checkNotNull(instance.provideEditHRActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
