/*
 * Application subclass that, when the process starts, builds the preference injection component
 * and sets up remote configuration with local defaults. It then fetches and activates server
 * values in the background. The component and the application context are exposed through
 * read-only properties for code that holds this application.
 */
package com.belrator.madibaemployee

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belrator.madibaemployee.di.component.DaggerPrefComponent
import com.belrator.madibaemployee.di.component.PrefComponent
import com.belrator.madibaemployee.di.module.SharedPrefModule

open class MyApplication : Application() {
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    lateinit var myApplication: MyApplication
    lateinit var mPrefComponent: PrefComponent


    override fun onCreate() {
        super.onCreate()
        myApplication = this
        // Built once per process here. prefComponent returns this lateinit field, so reading it
        // before onCreate has run throws UninitializedPropertyAccessException.
        mPrefComponent = DaggerPrefComponent.builder()
            .sharedPrefModule(SharedPrefModule(this))
            .build()

        // Get Remote Config instance.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val versionName: String =
            myApplication.packageManager.getPackageInfo(myApplication.packageName, 0).versionName
        val defaults: MutableMap<String, Any> = HashMap()
        defaults["force_update_required"] = false
        defaults["force_update_current_version"] = versionName
        defaults["force_update_store_url"] =
            "https://play.google.com/store/apps/details?id=com.belrator.madibaemployee"
        firebaseRemoteConfig.setDefaultsAsync(defaults)
        // fetch(60) accepts cached values up to 60 seconds old. Fetched values take effect only
        // after activate, so until then reads return the defaults above or values activated
        // earlier.
        firebaseRemoteConfig.fetch(60)
            .addOnCompleteListener(object : OnCompleteListener<Void?> {
                override fun onComplete(task: Task<Void?>) {
                    if (task.isSuccessful) {
                        Log.i("asdsad", "Fetched")
                        firebaseRemoteConfig.activate()
                    }
                }
            })
    }

    val prefComponent: PrefComponent
        get() {
            return mPrefComponent

        }

    val context: Context
        get() = applicationContext

}
