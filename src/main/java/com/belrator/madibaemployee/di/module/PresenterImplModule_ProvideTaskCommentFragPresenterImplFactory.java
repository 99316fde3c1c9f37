/*
 * Builds the task comment presenter on demand. get() resolves a Context and a BaseViewCallback
 * through the injected providers and hands them to
 * PresenterImplModule.provideTaskCommentFragPresenterImpl. The returned presenter must be
 * non-null. Nothing is stored between calls, so two get() calls produce two module invocations.
 * Any sharing between them depends on what the module returns.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory implements Factory<TaskCommentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * Like the Context provider, this one is queried fresh on each get(). Whether the same callback
   * object comes back depends on the provider that is passed in.
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public TaskCommentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * This is the static construction path used by wiring code. It performs no lookups of its own.
   */
  public static PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static TaskCommentContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Both dependencies are pulled here, immediately before the module call, so whatever the
    // providers yield at that moment goes straight into the presenter.
    return proxyProvideTaskCommentFragPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static TaskCommentContract.PresenterCallback proxyProvideTaskCommentFragPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // The module method must not yield null. If it does, this check throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTaskCommentFragPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
