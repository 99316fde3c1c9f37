/*
 * Hands Dagger a presenter for MeetingsActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideMeetingsActivityPresenterImpl. The factory holds no result between
 * calls, so every get() call invokes the module method again, and reuse of a presenter depends
 * entirely on the module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MeetingsActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory implements Factory<MeetingsActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public MeetingsActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Asks the context provider first and the callback provider second, once each per call; if
   * either throws, the module method is not called.
   */
  public static MeetingsActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideMeetingsActivityPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static twin of the constructor that only keeps the three references, so no presenter or
   * provider value exists until get().
   */
  public static PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Skips the providers and takes plain values; a null return from the module is rejected by
   * Preconditions.checkNotNull with a NullPointerException carrying the quoted message.
   */
  public static MeetingsActivityContract.PresenterCallback proxyProvideMeetingsActivityPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideMeetingsActivityPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
