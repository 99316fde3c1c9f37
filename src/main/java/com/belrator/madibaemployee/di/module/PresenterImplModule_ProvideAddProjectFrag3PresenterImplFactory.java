/*
 * Builds the AddProjectFragment3Contract presenter from the Context and BaseViewCallback its
 * providers return, passing them to PresenterImplModule.provideAddProjectFrag3PresenterImpl.
 * Construction and create only record the module and providers. All work happens in get, which
 * runs the full chain each time and keeps no result.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory
    implements Factory<AddProjectFragment3Contract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved after contextProvider in provideInstance, since Java evaluates the arguments left to
   * right.
   */
  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  public PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public AddProjectFragment3Contract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static AddProjectFragment3Contract.PresenterCallback provideInstance(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideAddProjectFrag3PresenterImpl(
        module, contextProvider.get(),
        baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory create(
      PresenterImplModule module,
      Provider<Context> contextProvider,
      Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory(
        module, contextProvider, baseViewCallbackProvider);
  }

  /**
   * Public and static, so the module call and its null check can be used directly with an already
   * resolved context and callback.
   */
  public static AddProjectFragment3Contract.PresenterCallback proxyProvideAddProjectFrag3PresenterImpl(
      PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // If the module returns null, a NullPointerException with this message is thrown and no
    // presenter reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideAddProjectFrag3PresenterImpl(context, baseViewCallback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
