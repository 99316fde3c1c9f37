/*
 * Builds the objects that give a PreferenceHelper its SharedPreferences and
 * SharedPreferences.Editor. A caller gets a Builder, supplies a SharedPrefModule and calls build.
 * The build wires two memoizing providers once in initialize, and inject reads from them. Both
 * providers live on the component, so every helper injected through one component gets the same
 * pair, while another component creates its own.
 */
package com.belrator.madibaemployee.di.component;

import android.content.SharedPreferences;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.belrator.madibaemployee.di.module.SharedPrefModule;
import com.belrator.madibaemployee.di.module.SharedPrefModule_ProvideSharedPreferenceEditorFactory;
import com.belrator.madibaemployee.di.module.SharedPrefModule_ProvideSharedPreferencesFactory;
import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.pref.PreferenceHelper_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrefComponent implements PrefComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> provideSharedPreferenceEditorProvider;

  private DaggerPrefComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This must be assigned before the editor provider below, which receives this field. Swapping
    // the two statements would hand the editor factory a null provider.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPrefModule_ProvideSharedPreferencesFactory.create(
                builder.sharedPrefModule));
    this.provideSharedPreferenceEditorProvider =
        DoubleCheck.provider(
            SharedPrefModule_ProvideSharedPreferenceEditorFactory.create(
                builder.sharedPrefModule, provideSharedPreferencesProvider));
  }

  @Override
  public void inject(PreferenceHelper preferenceHelper) {
    injectPreferenceHelper(preferenceHelper);
  }

  @CanIgnoreReturnValue
  private PreferenceHelper injectPreferenceHelper(PreferenceHelper instance) {
    // The preferences are set before the editor. Each DoubleCheck get returns the instance cached
    // on first use.
    PreferenceHelper_MembersInjector.injectMSharedPreferences(
        instance, provideSharedPreferencesProvider.get());
    PreferenceHelper_MembersInjector.injectMSharedPreferenceEditor(
        instance, provideSharedPreferenceEditorProvider.get());
    return instance;
  }

  public static final class Builder {
    private SharedPrefModule sharedPrefModule;

    private Builder() {}

    public Builder sharedPrefModule(SharedPrefModule sharedPrefModule) {
      this.sharedPrefModule = Preconditions.checkNotNull(sharedPrefModule);
      return this;
    }

    public PrefComponent build() {
      // Fails fast when sharedPrefModule was never called, since initialize would otherwise build
      // both factories around a null module.
      if (sharedPrefModule == null) {
        throw new IllegalStateException(SharedPrefModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrefComponent(this);
    }
  }
}
