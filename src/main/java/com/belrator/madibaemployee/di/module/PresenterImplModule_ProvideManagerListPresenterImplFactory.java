/*
 * Hands Dagger a presenter for SearchManagerActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and feeds them to
 * PresenterImplModule.provideManagerListPresenterImpl. The factory stores no result, so each get()
 * call runs the module method anew, and any reuse of a presenter can only come from the module
 * itself.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchManagerActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideManagerListPresenterImplFactory implements Factory<SearchManagerActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideManagerListPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public SearchManagerActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context first and the callback second, one get() on each provider per call, then
   * forwards the plain values; a provider failure stops the call before the module runs.
   */
  public static SearchManagerActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideManagerListPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Equivalent to the constructor; it keeps the three references and resolves nothing, so creation
   * costs no presenter.
   */
  public static PresenterImplModule_ProvideManagerListPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideManagerListPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Works on resolved values; when the module returns null, Preconditions.checkNotNull throws a
   * NullPointerException with the quoted message instead of returning it.
   */
  public static SearchManagerActivityContract.PresenterCallback proxyProvideManagerListPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideManagerListPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
