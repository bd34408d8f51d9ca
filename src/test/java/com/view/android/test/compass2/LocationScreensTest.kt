/*
 * Drives MainActivity's location label and the my-location, map and setting screens through
 * Robolectric. Fixes are simulated on the network provider, and Geocoder is shadowed to return
 * fixed text. main() prepares permissions, connectivity and the provider before starting the
 * activity. fix() then pushes a location and reads the label. Screens reached by a tap are rebuilt
 * from the captured intent, as the system would launch them.
 */
package com.view.android.test.compass2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.widget.Switch
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.view.android.test.compass2.TestSupport.app
import com.view.android.test.compass2.TestSupport.idle
import com.view.android.test.compass2.TestSupport.tap
import com.view.android.test.compass2.manhinh.LocalActivity
import com.view.android.test.compass2.manhinh.MapsActivity
import com.view.android.test.compass2.manhinh.SettingActivity
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationScreensTest.FixedGeocoder::class])
class LocationScreensTest {
    /**
     * Replaces Geocoder.getFromLocation with one address line built from the coordinates. For
     * example, -33.86 and -70.65 give "Plaza -33.86 -70.65", so the address text is known in
     * advance.
     */
    @Implements(Geocoder::class)
    class FixedGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "Plaza $lat $lon") })
    }

    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Location permissions, online state and an enabled network provider are all set before the
     * start, and idle(3000) lets the activity's startup work finish.
     */
    private fun main(): ActivityController<MainActivity> {
        TestSupport.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        TestSupport.setOnline(true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        return TestSupport.startMain().also { idle(3000) }
    }

    private fun fix(main: Activity, lat: Double, lon: Double): String {
        idle(1000)
        // The fix carries the current wall-clock time and elapsed-realtime timestamp.
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
        return main.findViewById<TextView>(R.id.mPositionTextView).text.toString()
    }

    private fun tapFor(main: Activity, id: Int): Intent? {
        shadowOf(main).clearNextStartedActivities()
        tap(main.findViewById(id))
        return shadowOf(main).nextStartedActivity
    }

    private fun dialogHas(id: Int) = assertNotNull(ShadowDialog.getLatestDialog().takeIf { it.isShowing }?.findViewById(id))

    /** Job 13: fixes from the bound service reach the position label in degrees/minutes/seconds, in every hemisphere; a pause without a stop keeps the service bound. */
    @Test
    fun liveFixesShowAsDms() {
        val controller = main()
        val main = controller.get()
        // The position is shown as DMS with rounded seconds. 21.0285 gives 21° and 0.0285 × 60 =
        // 1.71, so 1'; then 0.71 × 60 = 42.6, which rounds to 43". 105.8542 gives 51' and 15.12,
        // shown as 15". Positive values show as N and E.
        assertEquals("21°1'43\" N 105°51'15\" E", fix(main, 21.0285, 105.8542))
        controller.pause().resume()
        // A pause followed by resume must leave no service connection unbound.
        assertEquals(0, shadowOf(app).unboundServiceConnections.size)
        // Negative values take S and W. -33.86 gives 33°51'36" and -70.65 gives 70°39'0".
        assertEquals("33°51'36\" S 70°39'0\" W", fix(main, -33.86, -70.65))
    }

    /** Job 11: my-location screen with the stored position and geocoded address; GPS dialog; offline dialog. */
    @Test
    fun myLocation() {
        val main = main().get()
        fix(main, -33.86, -70.65)
        val intent = tapFor(main, R.id.btn_local)!!
        assertEquals(LocalActivity::class.java.name, intent.component?.className)
        // LocalActivity is built with the very intent MainActivity started, so it receives what
        // MainActivity passed.
        val local = Robolectric.buildActivity(LocalActivity::class.java, intent).setup().get()
        assertEquals("33°51'36\" S 70°39'0\" W", local.findViewById<TextView>(R.id.tvPosition).text.toString())
        assertEquals("Plaza -33.86 -70.65", local.findViewById<TextView>(R.id.tvAddress).text.toString())

        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With both providers disabled, the tap starts nothing and opens the dialog whose tvOpen
        // leads to the location-source settings.
        assertNull(tapFor(main, R.id.btn_local))
        dialogHas(R.id.tvOpen)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvOpen).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)

        TestSupport.setOnline(false)
        // Offline, the tap starts nothing and a dialog with tvOk shows instead.
        assertNull(tapFor(main, R.id.btn_local))
        dialogHas(R.id.tvOk)
    }

    /** Job 12: the map screen puts its marker and camera at the stored position; offline dialog. */
    @Test
    fun map() {
        val main = main().get()
        fix(main, 21.0285, 105.8542)
        val intent = tapFor(main, R.id.ic_btn_map)!!
        val maps = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        idle()
        var map: GoogleMap? = null
        // The map arrives through the getMapAsync callback, and the idle after it lets the
        // activity place its marker and camera.
        maps.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        idle()
        // The single marker and the camera target must both sit exactly at the last fix.
        for (at in listOf(map!!.markers.single().position, map!!.cameraTarget)) {
            assertEquals(listOf(21.0285, 105.8542), listOf(at.latitude, at.longitude))
        }

        TestSupport.setOnline(false)
        assertNull(tapFor(main, R.id.ic_btn_map))
        dialogHas(R.id.tvOk)
    }

    /** Job 10: the setting's magnetic switch turned off makes the main screen show the field as off. */
    @Test
    fun magneticSwitch() {
        TestSupport.addSensors()
        val controller = main()
        val main = controller.get()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val magnet = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // The magnetic event (30, 40, 0) has magnitude 50, so the label reads 50 µT while the
        // switch is on.
        val read = {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, floatArrayOf(30f, 40f, 0f)).build())
            idle()
            main.findViewById<TextView>(R.id.txtUt).text.toString()
        }
        assertEquals("50 µT", read())
        val intent = tapFor(main, R.id.imgSetting)!!
        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // The switch starts checked from the default of true, so one click turns it off and the
        // listener stores false.
        setting.findViewById<Switch>(R.id.swMagnetic).performClick()
        assertEquals(false, SharePrefUtils.getBoolean("SW_MAGNETIC", true))
        // After pause and resume, the main screen honours the stored false and shows the
        // shutting-down text.
        controller.pause().resume()
        assertEquals(main.getString(R.string.txt_shutting_down), read())
    }
}
