package com.belrator.madibaemployee.utils

import android.content.Context
import android.util.Log
import com.belrator.madibaemployee.BuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Tells the listener to prompt for an update when remote config says an update is required and
 * its current version differs from the installed one. MyApplication sets the defaults and fetches
 * the values.
 */
class ForceUpdateChecker(context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {

    private var mContext: Context = context

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(updateUrl: String?)
    }

    /**
     * Uses this context to read the installed version.
     */
    fun with(context: Context): ForceUpdateChecker {
        mContext = context
        return this
    }

    fun check() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        if (!remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) return
        val currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION)
        val appVersion = getAppVersion(mContext)
        val updateUrl = remoteConfig.getString(KEY_UPDATE_URL)
        if (currentVersion.isNotEmpty() && currentVersion != appVersion) {
            onUpdateNeededListener?.onUpdateNeeded(updateUrl)
        }
    }

    /**
     * The installed versionName, or BuildConfig.VERSION_NAME when the package manager has none.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                ?: BuildConfig.VERSION_NAME
        } catch (e: Exception) {
            Log.e(TAG, "Installed version not found", e)
            BuildConfig.VERSION_NAME
        }
    }

    companion object {
        private const val TAG = "ForceUpdateChecker"
        const val KEY_UPDATE_REQUIRED = "force_update_required"
        const val KEY_CURRENT_VERSION = "force_update_current_version"
        const val KEY_UPDATE_URL = "force_update_store_url"
    }
}
