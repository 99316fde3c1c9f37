/*
 * Updates are registered on the manager from MySigleton using one listener object, so a later
 * start or onDestroy can remove exactly those registrations. Each start checks permission,
 * re-registers both providers and sends the newest cached fix among them. When there is no
 * permission or no manager, the service stops itself.
 */
package com.belrator.madibaemployee.utils

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.util.Log

/**
 * Started service that reads the device location from the GPS and network providers and
 * broadcasts each fix to this app only, as action "MyBroadCastUpdate" with the double extras
 * "latitude" and "longitude". The last known location is sent first, then each update, until the
 * service is stopped.
 */
class MyLocation : Service() {

    private var mLocationManager: LocationManager? = null

    private val mLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            sendLocation(location)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startLocationUpdates()
        // START_NOT_STICKY means a killed process does not bring the service back until someone
        // starts it again.
        return START_NOT_STICKY
    }

    private fun hasLocationPermission(): Boolean {
        // Either grant passes. With only coarse granted, the GPS request can throw
        // SecurityException, which the loop logs before moving on to the network provider.
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun startLocationUpdates() {
        if (!hasLocationPermission()) {
            Log.w(TAG, "No location permission")
            stopSelf()
            return
        }
        val locationManager = MySigleton.getLocaMangerForGps(this)
        if (locationManager == null) {
            stopSelf()
            return
        }
        // A repeated start replaces the earlier requests.
        locationManager.removeUpdates(mLocationListener)
        mLocationManager = locationManager
        // The newest cached fix across the providers, compared by Location.time; it stays null
        // when no provider has one.
        var lastKnown: Location? = null
        for (provider in PROVIDERS) {
            try {
                if (!locationManager.isProviderEnabled(provider)) continue
                // Callbacks run on the main looper, at least 10000 ms apart, with a 0 m distance
                // threshold, so no move is too small to report.
                locationManager.requestLocationUpdates(
                    provider, MIN_TIME_MS, MIN_DISTANCE_M, mLocationListener, Looper.getMainLooper()
                )
                val location = locationManager.getLastKnownLocation(provider)
                // Example: a GPS fix at time 1000 and a network fix at time 2000 leave the network
                // fix.
                if (location != null && (lastKnown == null || location.time > lastKnown.time)) {
                    lastKnown = location
                }
            } catch (e: SecurityException) {
                Log.e(TAG, "Location not allowed for $provider", e)
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "No provider $provider", e)
            }
        }
        // onStartCommand runs on the main thread, so this cached fix goes out before any listener
        // callback queued on the main looper.
        if (lastKnown != null) sendLocation(lastKnown)
    }

    private fun sendLocation(location: Location) {
        val intent = Intent(ACTION_LOCATION_UPDATE)
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(packageName)
        intent.putExtra("latitude", location.latitude)
        intent.putExtra("longitude", location.longitude)
        sendBroadcast(intent)
    }

    override fun onDestroy() {
        // Without removal, the manager would keep calling the listener of a destroyed service.
        mLocationManager?.removeUpdates(mLocationListener)
        mLocationManager = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MyLocation"
        const val ACTION_LOCATION_UPDATE = "MyBroadCastUpdate"
        private const val MIN_TIME_MS = 10000L
        private const val MIN_DISTANCE_M = 0f
        private val PROVIDERS = arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
