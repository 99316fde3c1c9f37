/*
 * Hands Dagger a presenter for ProfileFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideProfileFragmentPresenterImpl. No result is cached, so each get() call
 * reaches the module method again, and whether a new presenter comes back depends on the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfileFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideProfileFragmentPresenterImplFactory implements Factory<ProfileFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideProfileFragmentPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public ProfileFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Gets the context before the callback, one provider call each per invocation; if either
   * provider throws, the module is never asked.
   */
  public static ProfileFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideProfileFragmentPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Only records the module and both providers; no presenter or provider value exists until get()
   * is called.
   */
  public static PresenterImplModule_ProvideProfileFragmentPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideProfileFragmentPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Skips the providers and uses plain values; a null return from the module becomes a
   * NullPointerException with the quoted message through Preconditions.checkNotNull.
   */
  public static ProfileFragmentContract.PresenterCallback proxyProvideProfileFragmentPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideProfileFragmentPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
