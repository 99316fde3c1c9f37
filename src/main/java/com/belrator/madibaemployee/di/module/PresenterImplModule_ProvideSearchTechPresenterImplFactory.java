/*
 * Dagger factory that supplies the search-tech presenter callback. It keeps the module and two
 * providers; get hands them to provideInstance, which draws a Context and a BaseViewCallback and
 * passes them to the proxy method. That method calls provideSearchTechPresenterImpl on the module
 * to produce the presenter and checks it against null. The factory remembers no presenter, so each
 * get runs the module method again.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchTechActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideSearchTechPresenterImplFactory implements Factory<SearchTechActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Nothing is resolved at construction; providers are queried only inside get.
   */
  public PresenterImplModule_ProvideSearchTechPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public SearchTechActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchTechActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Argument order fixes the lookup order: Context first, then BaseViewCallback.
    return proxyProvideSearchTechPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideSearchTechPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Same as calling the constructor.
    return new PresenterImplModule_ProvideSearchTechPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static SearchTechActivityContract.PresenterCallback proxyProvideSearchTechPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // Throws NullPointerException with this message if the module returns null instead of a
    // presenter.
    return Preconditions.checkNotNull(instance.provideSearchTechPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
