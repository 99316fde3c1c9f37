/*
 * Supplies the module's Context to Dagger. get() calls provideInstance, which calls
 * proxyProvideContext, which calls PresenterImplModule.provideContext and throws
 * NullPointerException with the given message on a null result.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterImplModule_ProvideContextFactory implements Factory<Context> {
  /**
   * The same module is asked on every get(), and the Context is never cached here.
   */
  private final PresenterImplModule module;

  public PresenterImplModule_ProvideContextFactory(PresenterImplModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(PresenterImplModule module) {
    return proxyProvideContext(module);
  }

  public static PresenterImplModule_ProvideContextFactory create(PresenterImplModule module) {
    return new PresenterImplModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(PresenterImplModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
