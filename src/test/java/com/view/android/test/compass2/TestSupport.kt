/*
 * Gives the tests the running Application and drives the paused main looper; its idleFor both
 * advances the test clock and runs whatever falls due. The other helpers set the device conditions
 * the app reads: connectivity, granted permissions and sensors. startMain registers the service's
 * binder before the activity is built, so the binding the activity asks for at start is answered
 * with it.
 */
package com.view.android.test.compass2

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.view.android.test.compass2.dichvu.LocationUpdatesService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** What the tests share: the app as Android starts it, and a user's taps. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * With the default 0, only work already due runs and the clock does not move.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A press and release on the view, the way the app's touch listeners read a tap, [pause] ms after the last one. */
    fun tap(view: View, pause: Long = 600) {
        // Moves the clock by pause first, so successive taps are at least that far apart in
        // uptime.
        idle(pause)
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and sit at the view's top-left corner; each event is
            // recycled once dispatched.
            val event = MotionEvent.obtain(time, time, action, 0f, 0f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline leaves no active network at all, rather than a disconnected one.
        shadowOf(manager).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            ) else null
        )
    }

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun addSensors() {
        val manager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Without these, the shadow SensorManager has no accelerometer or magnetometer to hand
        // out.
        manager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        manager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    /** MainActivity created, started and resumed as Android does (its service bound), its first posts run. */
    fun startMain(): ActivityController<MainActivity> {
        val service = Robolectric.setupService(LocationUpdatesService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationUpdatesService::class.java), service.onBind(Intent())
        )
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs what the activity posted within its first 100 ms.
        idle(100)
        return controller
    }
}
