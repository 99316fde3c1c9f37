/*
 * Yields the AddProjectActivityContract presenter on demand. Each get asks contextProvider and
 * then baseViewCallbackProvider for a value and hands both to
 * PresenterImplModule.provideAddProjectPresenterImpl. The result is null-checked and returned
 * without caching. A failure in either provider or in the module propagates out of get unchanged;
 * only a null result is turned into a NullPointerException.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddProjectPresenterImplFactory
    implements Factory<AddProjectActivityContract.PresenterCallback> {
  /**
   * Not null-checked on construction; a null here only fails when get invokes the module method.
   */
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddProjectPresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddProjectActivityContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddProjectActivityContract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideAddProjectPresenterImpl(
        module, contextProvider.get(),
        baseViewCallbackProvider.get());
  }

  /**
   * Equivalent to the public constructor; neither touches the providers.
   */
  public static PresenterImplModule_ProvideAddProjectPresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddProjectPresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  public static AddProjectActivityContract.PresenterCallback proxyProvideAddProjectPresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback callback) {
    // The message names the rule that was broken: the module method is not marked nullable, so a
    // null return is treated as an error.
    return Preconditions.checkNotNull(
        instance.provideAddProjectPresenterImpl(context, callback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
