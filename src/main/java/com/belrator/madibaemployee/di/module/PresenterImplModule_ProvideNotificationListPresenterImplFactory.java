/*
 * Hands Dagger a presenter for NotificationListActivityContract: get() resolves a Context and a
 * BaseViewCallback from their providers and passes them to
 * PresenterImplModule.provideNotificationListPresenterImpl. This class stores no presenter, so
 * each get() call goes back to the module method, and any reuse of an instance comes only from the
 * module.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NotificationListActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideNotificationListPresenterImplFactory implements Factory<NotificationListActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideNotificationListPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public NotificationListActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Resolves the context first and the callback second, one provider get() each per call, then
   * forwards the values; a provider exception ends the call before the module runs.
   */
  public static NotificationListActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideNotificationListPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Same effect as the constructor: it records the module and both providers without resolving
   * either.
   */
  public static PresenterImplModule_ProvideNotificationListPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideNotificationListPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Usable with values already in hand; a null return from the module makes
   * Preconditions.checkNotNull throw a NullPointerException with the quoted message.
   */
  public static NotificationListActivityContract.PresenterCallback proxyProvideNotificationListPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    return Preconditions.checkNotNull(instance.provideNotificationListPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
