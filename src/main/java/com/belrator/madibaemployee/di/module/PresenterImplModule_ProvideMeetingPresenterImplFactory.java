/*
 * Hands Dagger a presenter for MeetingFragmentContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMeetingPresenterImpl. No presenter is cached here, so every get()
 * call goes back to the module method, which alone decides whether the result is new or shared.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MeetingFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMeetingPresenterImplFactory implements Factory<MeetingFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMeetingPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MeetingFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Pulls the context before the callback, one provider get() each per call; an exception from
   * either ends the call before the module method is invoked.
   */
  public static MeetingFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMeetingPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Only stores the module and both providers; no provider is resolved until get() runs.
   */
  public static PresenterImplModule_ProvideMeetingPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMeetingPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Accepts already-resolved arguments; a null from the module makes Preconditions.checkNotNull
   * throw a NullPointerException carrying the quoted message.
   */
  public static MeetingFragmentContract.PresenterCallback proxyProvideMeetingPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMeetingPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
