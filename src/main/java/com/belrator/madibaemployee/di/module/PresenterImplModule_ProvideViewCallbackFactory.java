/*
 * Hands out the BaseViewCallback supplied by PresenterImplModule.provideViewCallback. That method
 * takes no dependencies. Each get() calls it anew, with no caching here.
 */
package com.belrator.madibaemployee.di.module;

import com.belrator.madibaemployee.ui.BaseViewCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterImplModule_ProvideViewCallbackFactory implements Factory<BaseViewCallback> {
  private final PresenterImplModule module;

  public PresenterImplModule_ProvideViewCallbackFactory(PresenterImplModule module) {
    this.module = module;
  }

  @Override
  public BaseViewCallback get() {
    return provideInstance(module);
  }

  public static PresenterImplModule_ProvideViewCallbackFactory create(PresenterImplModule module) {
    return new PresenterImplModule_ProvideViewCallbackFactory(module);
  }

  public static BaseViewCallback provideInstance(PresenterImplModule module) {
    return proxyProvideViewCallback(module);
  }

  public static BaseViewCallback proxyProvideViewCallback(PresenterImplModule instance) {
    // A null callback throws NullPointerException here, so consumers such as the presenter
    // factories never receive null.
    return Preconditions.checkNotNull(instance.provideViewCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
