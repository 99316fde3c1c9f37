/*
 * Builds the home fragment presenter for Dagger. It fetches a Context and a BaseViewCallback from
 * providers and passes both to PresenterImplModule.provideHomeFragmentPresenterImpl. Control runs
 * from get() to the static provideInstance and then to the static proxy. The proxy forbids a null
 * return from the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideHomeFragmentPresenterImplFactory implements Factory<HomeFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  /**
   * This is read lazily on each get() rather than at construction, and the result is never stored
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideHomeFragmentPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public HomeFragmentContract.PresenterCallback get() {
    // The factory stores no presenter, so repeated calls invoke the module method again each time.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static HomeFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Lookup order follows argument order: Context first, then BaseViewCallback.
    return proxyProvideHomeFragmentPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideHomeFragmentPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideHomeFragmentPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static HomeFragmentContract.PresenterCallback proxyProvideHomeFragmentPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null presenter from the module becomes a NullPointerException with this message, so
    // callers always get a non-null value.
    return Preconditions.checkNotNull(instance.provideHomeFragmentPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
