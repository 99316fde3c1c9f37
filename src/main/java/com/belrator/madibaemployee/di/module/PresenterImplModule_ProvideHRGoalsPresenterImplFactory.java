/*
 * Provides the HR goals activity presenter to Dagger. Each request takes a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideHRGoalsPresenterImpl. get() calls the static provideInstance, which
 * resolves both dependencies and then calls the static proxy. The proxy checks the result for
 * null.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideHRGoalsPresenterImplFactory implements Factory<HRGoalsActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is consulted on every get(), after the Context provider, and nothing is cached.
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideHRGoalsPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public HRGoalsActivityContract.PresenterCallback get() {
    // No presenter is kept, so each call runs the providers and the module method afresh.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static HRGoalsActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideHRGoalsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideHRGoalsPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // This matches the constructor exactly and stores the three arguments as passed.
    return new PresenterImplModule_ProvideHRGoalsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static HRGoalsActivityContract.PresenterCallback proxyProvideHRGoalsPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // This throws NullPointerException with the given message when provideHRGoalsPresenterImpl
    // returns null, rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideHRGoalsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
