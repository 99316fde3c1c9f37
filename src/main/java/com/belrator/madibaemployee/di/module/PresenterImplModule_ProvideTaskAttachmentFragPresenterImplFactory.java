/*
 * Supplies the task attachment presenter to the dependency graph. get() takes a Context and a
 * BaseViewCallback from their providers and passes both to
 * PresenterImplModule.provideTaskAttachmentFragPresenterImpl. It returns that result only after a
 * null check. The factory caches nothing, so every get() call runs the module method again and
 * returns whatever it builds. The static methods give the same result to callers that hold no
 * factory instance.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory implements Factory<TaskAttachmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  /**
   * This provider is only read inside get(), so a Context is resolved once for each presenter
   * produced, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public TaskAttachmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * This method only stores its arguments, so neither provider is touched until get() runs.
   */
  public static PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static TaskAttachmentContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the callback, and
    // both are fetched before the module method runs. If either provider throws, the module is
    // never called.
    return proxyProvideTaskAttachmentFragPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static TaskAttachmentContract.PresenterCallback proxyProvideTaskAttachmentFragPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideTaskAttachmentFragPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
