/*
 * Exercises MainActivity's compass readouts by feeding accelerometer and magnetic events through
 * Robolectric's sensor manager, then reading labels and view rotations. send() delivers one
 * reading of each sensor and runs the main looper for 3 s of uptime so posted updates and
 * animations finish. angle() recovers a view's final rotation from its RotateAnimation. Sensors
 * are added before the activity starts in every test.
 */
package com.view.android.test.compass2

import android.content.Context
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.view.android.test.compass2.congcu.AccelerometerView
import com.view.android.test.compass2.congcu.SOTWFormatter
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
class CompassSensorsTest {
    /**
     * Gravity along +z only, which is a device lying flat and face up.
     */
    private val flat = floatArrayOf(0f, 0f, 9.81f)
    /**
     * A getter, so the system service is fetched again on every use.
     */
    private val sensors get() = TestSupport.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        TestSupport.addSensors()
        controller = TestSupport.startMain()
    }

    private fun send(gravity: FloatArray) {
        // The field (-30, 0, -40) has magnitude sqrt(900 + 1600) = 50, which is the 50 µT reading.
        // With flat gravity, SensorManager.getRotationMatrix gives an azimuth of atan2(1, 0) =
        // 90°, which is East.
        for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to gravity, Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf(-30f, 0f, -40f))) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(1).build()
            )
        }
        // The main looper is run task by task until 3000 ms of uptime pass, so the activity's
        // posted work after each reading completes.
        val end = SystemClock.uptimeMillis() + 3000
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The animation is initialised with 100-pixel sizes. A transformation at time 0 starts it, and
     * a second one at start + duration gives the end state. The angle is atan2 of the matrix's
     * skew-y and scale-x entries, normalised into 0–360; for example, -90 becomes (-90 + 360) %
     * 360 = 270.
     */
    private fun angle(id: Int): Double {
        val anim = activity.findViewById<View>(id).animation as RotateAnimation
        val t = Transformation()
        anim.initialize(100, 100, 100, 100)
        anim.getTransformation(0, t)
        anim.getTransformation(anim.startTime + anim.duration, t)
        val v = FloatArray(9).also { t.matrix.getValues(it) }
        return (Math.toDegrees(atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]).toDouble()) + 360) % 360
    }

    /** Job 3: a reading heading East shows "90° E" and East, and the face turns its north to the left. */
    @Test
    fun headingTurnsTheFace() {
        send(flat)
        assertEquals("90° E", text(R.id.tvLabel))
        assertEquals(activity.getString(R.string.sotw_east), text(R.id.tvLabelName))
        assertEquals(270.0, angle(R.id.clockFace), 1.0)
    }

    /** Job 3's labels: each of the eight directions is centred on its own heading. */
    @Test
    fun directionsAreCentred() {
        val sotw = SOTWFormatter(activity)
        // These headings test the boundaries at 22.5 and 337.5. 22.4 stays N, 22.5 becomes NE,
        // 337.4 is NW and 337.5 is N again. -90 wraps to 270 and W.
        val headings = listOf(22.4f, 22.5f, 337.4f, 337.5f, -90f)
        assertEquals(listOf("22° N", "22° NE", "337° NW", "337° N", "270° W"), headings.map { sotw.format(it) })
        assertEquals(activity.getString(R.string.sotw_west), sotw.formatNames(-90f))
    }

    /** Job 4: the field strength in µT, or txt_shutting_down with SW_MAGNETIC off. */
    @Test
    fun fieldStrength() {
        send(flat)
        assertEquals("50 µT", text(R.id.txtUt))
        // The preference is read on each reading, so the activity changes its text without a
        // restart.
        SharePrefUtils.putBoolean("SW_MAGNETIC", false)
        send(flat)
        assertEquals(activity.getString(R.string.txt_shutting_down), text(R.id.txtUt))
    }

    /** Job 5: a reading pitched 30° and rolled 45° reaches the level view. */
    @Test
    fun levelGetsPitchAndRoll() {
        // The magnitude is about 9.81, and the components are set so that the level view reports
        // roughly 30° pitch and 45° roll.
        send(floatArrayOf(-6.007f, -4.905f, 6.007f))
        val level = activity.findViewById<AccelerometerView>(R.id.AccelerometerView).sensorValue
        assertEquals(30f, level.pitch, 0.5f)
        assertEquals(45f, level.roll, 0.5f)
    }

    /** Job 6: with cbLock checked the needle turns to the heading and the face stays at 0°. */
    @Test
    fun lockTurnsTheNeedle() {
        activity.findViewById<CheckBox>(R.id.cbLock).performClick()
        // The 1000 ms idle lets the lock take effect before the reading arrives.
        TestSupport.idle(1000)
        send(flat)
        assertEquals(90.0, angle(R.id.needle), 1.0)
        assertEquals(0.0, angle(R.id.clockFace), 0.01)
    }

    /** Job 7: ic_btn_key stops the sensors (also across pause/resume) and starts them again; a tap too soon is refused. */
    @Test
    fun keyStopsAndStartsTheSensors() {
        val key = activity.findViewById<ImageView>(R.id.ic_btn_key)
        val manager = shadowOf(sensors)
        // The two listeners are the accelerometer and the magnetic field sensor.
        assertEquals(2, manager.listeners.size)
        TestSupport.tap(key)
        // While the key is off, pause followed by resume must not register the listeners again.
        controller.pause().resume()
        assertTrue(manager.listeners.isEmpty())
        assertEquals(activity.getString(R.string.txt_compass_off), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_btn_key, shadowOf(key.drawable).createdFromResId)
        TestSupport.tap(key)
        assertEquals(2, manager.listeners.size)
        assertEquals(activity.getString(R.string.txt_compass_on), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_key_open, shadowOf(key.drawable).createdFromResId)
        // A tap only 100 ms after the previous one is refused, so both listeners stay registered.
        TestSupport.tap(key, pause = 100)
        assertEquals(2, manager.listeners.size)
    }
}
