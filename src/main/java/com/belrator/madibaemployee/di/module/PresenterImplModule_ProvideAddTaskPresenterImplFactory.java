/*
 * Supplies the AddTaskActivityContract presenter by resolving a Context and a BaseViewCallback and
 * passing them to PresenterImplModule.provideAddTaskPresenterImpl. The instance path, get, and the
 * static path, provideInstance, produce the same result. The factory holds only references and
 * never stores a presenter, so repeated get calls repeat all the work.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddTaskPresenterImplFactory
    implements Factory<AddTaskActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  /**
   * Looked up anew on each get; the provider decides whether the same context comes back every
   * time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddTaskPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddTaskActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddTaskActivityContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // The context is resolved before the callback; if the first provider throws, the second is
    // never asked.
    return proxyProvideAddTaskPresenterImpl(
        module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideAddTaskPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddTaskPresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  public static AddTaskActivityContract.PresenterCallback proxyProvideAddTaskPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback callback) {
    // A null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideAddTaskPresenterImpl(context, callback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
