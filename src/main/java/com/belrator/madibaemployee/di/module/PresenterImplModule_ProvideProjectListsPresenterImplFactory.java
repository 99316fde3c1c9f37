/*
 * Dagger factory for the project-list presenter callback: get passes the stored module and
 * providers to provideInstance, which fetches a Context and a BaseViewCallback and hands them to
 * the proxy method, and that method calls provideProjectListsPresenterImpl on the module and
 * rejects a null result. Building the factory, by create or by the constructor, resolves nothing,
 * and each get repeats the whole path without caching.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProjectListFragmentContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideProjectListsPresenterImplFactory implements Factory<ProjectListFragmentContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Only stores the arguments; neither provider is queried until get runs.
   */
  public PresenterImplModule_ProvideProjectListsPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public ProjectListFragmentContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static ProjectListFragmentContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // BaseViewCallback.
    return proxyProvideProjectListsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  public static PresenterImplModule_ProvideProjectListsPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideProjectListsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static ProjectListFragmentContract.PresenterCallback proxyProvideProjectListsPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // If the module returns null, this throws NullPointerException carrying the message shown
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideProjectListsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
