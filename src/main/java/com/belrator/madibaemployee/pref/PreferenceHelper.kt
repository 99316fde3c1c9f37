package com.belrator.madibaemployee.pref

import android.content.Context
import android.content.SharedPreferences
import com.belrator.madibaemployee.MyApplication
import javax.inject.Inject

/**
 * Reads and writes the app's preferences. The preferences and their editor are injected from the
 * PrefComponent that MyApplication builds; every write is applied at once.
 */
class PreferenceHelper(context: Context) {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mSharedPreferenceEditor: SharedPreferences.Editor

    init {
        (context.applicationContext as MyApplication).prefComponent.inject(this)
    }

    fun setPreferences(key: String, value: String?) {
        mSharedPreferenceEditor.putString(key, value).apply()
    }

    fun setPreferences(key: String, value: Int) {
        mSharedPreferenceEditor.putInt(key, value).apply()
    }

    fun setPreferences(key: String, value: Boolean) {
        mSharedPreferenceEditor.putBoolean(key, value).apply()
    }

    /**
     * "" when the key was never written.
     */
    fun getPreferencesString(key: String): String? {
        return mSharedPreferences.getString(key, "")
    }

    /**
     * 0 when the key was never written.
     */
    fun getPreferencesInteger(key: String): Int {
        return mSharedPreferences.getInt(key, 0)
    }

    /**
     * false when the key was never written.
     */
    fun getPreferencesBoolean(key: String): Boolean {
        return mSharedPreferences.getBoolean(key, false)
    }

    /**
     * Removes every stored value.
     */
    fun clear() {
        mSharedPreferenceEditor.clear().apply()
    }
}
