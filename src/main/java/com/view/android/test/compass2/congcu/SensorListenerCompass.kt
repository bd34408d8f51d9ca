package com.view.android.test.compass2.congcu

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper

/** Compass heading from the accelerometer and magnetometer. */
class SensorListenerCompass(context: Context) : SensorEventListener {
    interface OnValueChangedListenerCompass {
        /** [value] is the negated heading (what the dial turns by), [txt] the heading, 0–360. */
        fun onMagneticFieldChangedCompas(value: Float, txt: Float)
    }

    private var sensorManager =
        context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: OnValueChangedListenerCompass? = null
    private var started = false
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun setOnValueChangedListener(listener: OnValueChangedListenerCompass) {
        this.listener = listener
    }

    fun init(context: Context) {
        stop()
        sensorManager =
            context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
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
            }
            else -> return
        }
        if (hasGravity && hasGeomagnetic &&
            SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)
        ) {
            SensorManager.getOrientation(rotation, orientation)
            val heading = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
            listener?.onMagneticFieldChangedCompas(-heading, heading)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
