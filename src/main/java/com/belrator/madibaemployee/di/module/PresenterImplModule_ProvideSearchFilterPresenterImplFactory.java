/*
 * Dagger factory for the search-filter presenter callback. Each get goes from the stored module
 * and providers through provideInstance, which resolves a Context and then a BaseViewCallback, to
 * the proxy method, which calls provideSearchFilterPresenterImpl and refuses a null answer.
 * Creating the factory, through create or new, only stores references, and nothing it returns is
 * cached for the next get.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchFilterActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideSearchFilterPresenterImplFactory implements Factory<SearchFilterActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Holds the references only; each get asks the providers afresh.
   */
  public PresenterImplModule_ProvideSearchFilterPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public SearchFilterActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchFilterActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // The two provider lookups happen here, one each per call, Context first.
    return proxyProvideSearchFilterPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PresenterImplModule_ProvideSearchFilterPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideSearchFilterPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchFilterActivityContract.PresenterCallback proxyProvideSearchFilterPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null returned by the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSearchFilterPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
