package com.belrator.madibaemployee.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * Hands out the app's shared preferences and an editor for them. SharedPrefModule provides both
 * to the preference graph.
 */
object PreferenceManager {

    /**
     * The app's default preferences file ("<package>_preferences"), private to the app.
     */
    @JvmStatic
    fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getSharedPreferenceEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }
}
