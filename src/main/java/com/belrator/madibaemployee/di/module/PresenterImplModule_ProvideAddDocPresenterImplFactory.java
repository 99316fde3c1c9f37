/*
 * Supplies the AddDocumentActivityContract presenter by asking PresenterImplModule to build it
 * from a Context and a BaseViewCallback. Both come from providers at the moment get is called.
 * Nothing is cached here: each get calls both providers and the module method again, so how long a
 * presenter lives depends on how the caller wraps this factory.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddDocPresenterImplFactory
    implements Factory<AddDocumentActivityContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddDocPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddDocumentActivityContract.PresenterCallback get() {
    // Delegates to the static path, so code holding only the module and providers can obtain a
    // presenter without an instance of this factory.
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddDocumentActivityContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Evaluates contextProvider before baseViewCallbackProvider, following Java's left-to-right
    // argument order.
    return proxyProvideAddDocPresenterImpl(
        module, contextProvider.get(),
        baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideAddDocPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddDocPresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  public static AddDocumentActivityContract.PresenterCallback proxyProvideAddDocPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback calllback) {
    // A null presenter raises a NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideAddDocPresenterImpl(context, calllback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
