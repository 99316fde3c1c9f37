/*
 * Yields the employee peer-review fragment presenter for Dagger. It takes a Context and a
 * BaseViewCallback from their providers and passes both into
 * PresenterImplModule.provideEmpPeerReviewPresenterImpl. get() calls the static provideInstance,
 * which resolves the dependencies and then calls the static proxy. The proxy refuses a null
 * return.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory implements Factory<MyEmpPeerReviewFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * Like the Context provider, this is read on every get() and never cached by the factory.
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MyEmpPeerReviewFragmentContract.PresenterCallback get() {
    // Each call repeats the lookups and the module call, and no presenter is stored here.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static MyEmpPeerReviewFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideEmpPeerReviewPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // This is equivalent to the public constructor and keeps the module and both providers
    // unchanged.
    return new PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static MyEmpPeerReviewFragmentContract.PresenterCallback proxyProvideEmpPeerReviewPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // If provideEmpPeerReviewPresenterImpl returns null, this throws NullPointerException with the
    // message shown instead of passing null on.
    return Preconditions.checkNotNull(instance.provideEmpPeerReviewPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
