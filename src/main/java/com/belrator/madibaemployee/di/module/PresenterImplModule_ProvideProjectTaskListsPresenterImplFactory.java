/*
 * Dagger factory that supplies the project task-list presenter callback. The factory holds the
 * module and two providers. On every get it asks the Context provider and then the
 * BaseViewCallback provider for a value, passes both with the module to
 * proxyProvideProjectTaskListsPresenterImpl, and returns what provideProjectTaskListsPresenterImpl
 * gives back, provided it is not null. No value is kept between calls, and nothing is fetched when
 * the factory is made.
 */
package com.belrator.madibaemployee.di.module;

import android.content.Context;

import com.belrator.madibaemployee.ui.BaseViewCallback;
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProjectTaskListContract.PresenterCallback by asking the module. It keeps no presenter of
 * its own.
 */
public final class PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory implements Factory<ProjectTaskListContract.PresenterCallback> {
  private final PresenterImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseViewCallback> baseViewCallbackProvider;

  /**
   * Dependencies are only held here; they are resolved later, once per get.
   */
  public PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewCallbackProvider = baseViewCallbackProvider;
  }

  @Override
  public ProjectTaskListContract.PresenterCallback get() {
    return provideInstance(module, contextProvider, baseViewCallbackProvider);
  }

  public static ProjectTaskListContract.PresenterCallback provideInstance(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return proxyProvideProjectTaskListsPresenterImpl(module, contextProvider.get(), baseViewCallbackProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same three arguments in the same order.
   */
  public static PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory create(PresenterImplModule module, Provider<Context> contextProvider, Provider<BaseViewCallback> baseViewCallbackProvider) {
    return new PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory(module, contextProvider, baseViewCallbackProvider);
  }

  public static ProjectTaskListContract.PresenterCallback proxyProvideProjectTaskListsPresenterImpl(PresenterImplModule instance, Context context, BaseViewCallback baseViewCallback) {
    // A null from the module ends in a NullPointerException with this message rather than a null
    // presenter.
    return Preconditions.checkNotNull(instance.provideProjectTaskListsPresenterImpl(context, baseViewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
