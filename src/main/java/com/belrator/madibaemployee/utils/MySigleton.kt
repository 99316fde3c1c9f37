package com.belrator.madibaemployee.utils

import android.content.Context
import android.location.LocationManager

/**
 * Keeps one LocationManager for the running application.
 */
object MySigleton {

    private var mApplicationContext: Context? = null
    private var mLocationManager: LocationManager? = null

    /**
     * The system LocationManager, or null when the device has none.
     */
    @JvmStatic
    @Synchronized
    fun getLocaMangerForGps(context: Context): LocationManager? {
        val applicationContext = context.applicationContext ?: context
        // A new application (as in a fresh process) gets its own manager.
        if (mLocationManager == null || mApplicationContext !== applicationContext) {
            mApplicationContext = applicationContext
            mLocationManager =
                applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        return mLocationManager
    }
}
