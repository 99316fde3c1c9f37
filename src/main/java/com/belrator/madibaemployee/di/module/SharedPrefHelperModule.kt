package com.belrator.madibaemployee.di.module

import android.content.Context
import com.belrator.madibaemployee.pref.PreferenceHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * This is the module class for providing dependencies of preference helper class.
 */
@Module
class SharedPrefHelperModule(private val context: Context) {

    /**
     * Singleton, so every injection shares one PreferenceHelper built from the module's context.
     */
    @Provides
    @Singleton
    fun providePreferenceHelper(): PreferenceHelper {
        return PreferenceHelper(context)
    }
}
