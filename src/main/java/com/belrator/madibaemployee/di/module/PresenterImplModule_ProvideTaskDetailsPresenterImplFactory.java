/*
 * Produces the presenter for the task details activity. A Context and a BaseViewCallback are taken
 * from their providers when get() runs and forwarded to
 * PresenterImplModule.provideTaskDetailsPresenterImpl. A null result is rejected before anything
 * is returned. No result is kept, so repeated get() calls each invoke the module method.
 * provideInstance and the proxy method expose the same steps statically.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideTaskDetailsPresenterImplFactory implements Factory<TaskDetailsActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is held and not resolved in the constructor, so a failure in it surfaces only at
   * get().
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideTaskDetailsPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public TaskDetailsActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * This method wraps its arguments in a new factory. No dependency is fetched here.
   */
  public static PresenterImplModule_ProvideTaskDetailsPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideTaskDetailsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static TaskDetailsActivityContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // The Context is fetched first, then the callback, and then the module builds the presenter
    // from the two.
    return proxyProvideTaskDetailsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static TaskDetailsActivityContract.PresenterCallback proxyProvideTaskDetailsPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null return from provideTaskDetailsPresenterImpl throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(instance.provideTaskDetailsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
