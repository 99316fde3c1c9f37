/*
 * Hands Dagger a presenter for PeerReviewFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.providePeerReviewFragmentPresenterImpl. The factory keeps no presenter
 * between calls, so every get() call invokes the module method again, and sharing an instance is
 * the module's choice alone.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PeerReviewFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory implements Factory<PeerReviewFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public PeerReviewFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context provider first and the callback provider second, once each per call; a
   * failure in either stops the call before the module method.
   */
  public static PeerReviewFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvidePeerReviewFragmentPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the three references and asks no provider for a
   * value.
   */
  public static PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Takes already-resolved values; a null from the module makes Preconditions.checkNotNull throw a
   * NullPointerException with the quoted message rather than return it.
   */
  public static PeerReviewFragmentContract.PresenterCallback proxyProvidePeerReviewFragmentPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.providePeerReviewFragmentPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
