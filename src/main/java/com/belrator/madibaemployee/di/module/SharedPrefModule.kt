package com.belrator.madibaemployee.di.module

import android.content.Context
import android.content.SharedPreferences
import com.belrator.madibaemployee.pref.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The module class for providing dependencies for shared preference.
 *
 * @param context context for getting shared preference.
 */
@Module
class SharedPrefModule(private val context: Context) {

    /**
     * Exposes the module's context to the graph so other providers can depend on Context.
     */
    @Provides
    @Singleton
    fun provideContext(): Context{
        return context
    }

    /**
     * The method provides shared preference.
     *
     * @return shared preference.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences() : SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The method provides shared preference editor.
     *
     * @param sharedPreferences reference of shared preference.
     * @return shared preference editor.
     */
    @Provides
    @Singleton
    fun provideSharedPreferenceEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        return PreferenceManager.getSharedPreferenceEditor(sharedPreferences)
    }

}
