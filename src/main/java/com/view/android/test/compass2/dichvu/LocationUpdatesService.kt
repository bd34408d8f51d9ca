/*
 * Bound service that delivers location fixes to the app through local broadcasts. A client binds,
 * gets the service from LocalBinder and calls requestLocationUpdates. The single shared listener
 * then rebroadcasts every fix from any registered provider. onDestroy unregisters that listener,
 * which ends all updates.
 */
package com.view.android.test.compass2.dichvu

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Bound service: requestLocationUpdates asks the framework LocationManager for fixes from each
 * enabled provider (network, GPS) and broadcasts each fix locally under ACTION_BROADCAST with the
 * Location in EXTRA_LOCATION. Updates stop when the service is destroyed.
 */
class LocationUpdatesService : Service() {
    /**
     * Gives an in-process client a direct reference to the service so it can call
     * requestLocationUpdates.
     */
    inner class LocalBinder : Binder() {
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    private val binder = LocalBinder()

    /**
     * One listener serves both providers, so network and GPS fixes arrive interleaved on the same
     * broadcast. A receiver cannot tell them apart except through Location.getProvider.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Each fix is sent only inside this app through LocalBroadcastManager; the Location
            // rides as a Parcelable extra.
            LocalBroadcastManager.getInstance(this@LocationUpdatesService)
                .sendBroadcast(Intent(ACTION_BROADCAST).putExtra(EXTRA_LOCATION, location))
        }

        // These three are abstract up to API 29.
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    fun requestLocationUpdates() {
        // Continues if either coarse or fine permission is granted and returns silently when both
        // are missing, so callers get no fixes and no error.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Each provider is handled in its own try block, so a disabled or refused provider does
        // not stop the other from registering.
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    // 1000 ms minimum interval and 0 m minimum distance, so fixes are limited by
                    // time alone. Callbacks run on the main looper whatever thread calls this.
                    manager.requestLocationUpdates(
                        provider, 1000L, 0f, locationListener, Looper.getMainLooper()
                    )
                }
            } catch (e: SecurityException) {
                // GPS needs fine location; with coarse only, the network provider still serves.
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the shared listener from every provider it was registered with before the service is
     * torn down.
     */
    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        super.onDestroy()
    }

    companion object {
        /**
         * Receivers must register for this exact action with LocalBroadcastManager to receive
         * fixes.
         */
        const val ACTION_BROADCAST =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"
        const val EXTRA_LOCATION =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.location"
    }
}
