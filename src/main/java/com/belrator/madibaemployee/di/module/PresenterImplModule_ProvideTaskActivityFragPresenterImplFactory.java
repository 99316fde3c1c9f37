/*
 * Dagger factory for the task-activity presenter callback. get runs provideInstance with the
 * stored module and providers; provideInstance gets a Context and then a BaseViewCallback, and the
 * proxy method passes them to provideTaskActivityFragPresenterImpl on the module, throwing if that
 * returns null. Construction through create or the constructor only keeps references, and every
 * get repeats the lookups and the module call.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TaskActivityContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory implements Factory<TaskActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Keeps the providers themselves, not values from them, so lookups wait for get.
   */
  public PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public TaskActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static TaskActivityContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // One lookup per provider on each call, evaluated left to right.
    return proxyProvideTaskActivityFragPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Static shorthand for the constructor.
    return new PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static TaskActivityContract.PresenterCallback proxyProvideTaskActivityFragPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // When the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTaskActivityFragPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
