/*
 * Wires a PreferenceHelper with a SharedPreferences and a SharedPreferences.Editor, each fetched
 * from its own Provider. injectMembers fetches and assigns them in a fixed order, preferences
 * first, then editor; the two static inject methods can also be called alone to set either field
 * from values already in hand.
 */
package com.belrator.madibaemployee.pref;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceHelper_MembersInjector implements MembersInjector<PreferenceHelper> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  // Kept separate from the preferences provider, so nothing here ensures the editor was obtained
  // from the injected preferences object.
  private final Provider<SharedPreferences.Editor> mSharedPreferenceEditorProvider;

  public PreferenceHelper_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences.Editor> mSharedPreferenceEditorProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mSharedPreferenceEditorProvider = mSharedPreferenceEditorProvider;
  }

  public static MembersInjector<PreferenceHelper> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<SharedPreferences.Editor> mSharedPreferenceEditorProvider) {
    return new PreferenceHelper_MembersInjector(mSharedPreferencesProvider, mSharedPreferenceEditorProvider);
  }

  @Override
  public void injectMembers(PreferenceHelper instance) {
    // If this get() throws, the editor is never fetched and the helper keeps its earlier editor
    // value.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMSharedPreferenceEditor(instance, mSharedPreferenceEditorProvider.get());
  }

  public static void injectMSharedPreferences(PreferenceHelper instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMSharedPreferenceEditor(PreferenceHelper instance,
      SharedPreferences.Editor mSharedPreferenceEditor) {
    instance.mSharedPreferenceEditor = mSharedPreferenceEditor;
  }
}
