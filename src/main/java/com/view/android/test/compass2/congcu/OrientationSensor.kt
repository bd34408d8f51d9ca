package com.view.android.test.compass2.congcu

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper

import kotlin.math.sqrt

/**
 * The accelerometer and magnetometer, heard on the main thread; start and stop may be repeated.
 * Shared by SensorListener and SensorListenerCompass.
 */
abstract class OrientationSensor(context: Context) : SensorEventListener {
    private var sensorManager = sensorManagerOf(context)
    private var started = false
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    /** Azimuth, pitch and roll in degrees, once both sensors have been read. */
    protected abstract fun onOrientation(azimuth: Float, pitch: Float, roll: Float)

    /** The magnetic field's strength in µT. */
    protected open fun onMagneticField(strength: Float) {
    }

    fun init(context: Context) {
        stop()
        sensorManager = sensorManagerOf(context)
    }

    fun start() {
        if (started) return
        started = true
        val handler = Handler(Looper.getMainLooper())
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            val sensor = sensorManager.getDefaultSensor(type) ?: continue
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, handler)
        }
    }

    fun stop() {
        if (!started) return
        started = false
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(event.values, 0, gravity, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                hasGeomagnetic = true
                val (x, y, z) = geomagnetic
                onMagneticField(sqrt(x * x + y * y + z * z))
            }
            else -> return
        }
        if (hasGravity && hasGeomagnetic &&
            SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)
        ) {
            SensorManager.getOrientation(rotation, orientation)
            val (azimuth, pitch, roll) = orientation.map { Math.toDegrees(it.toDouble()).toFloat() }
            onOrientation(azimuth, pitch, roll)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun sensorManagerOf(context: Context) =
        context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
}
