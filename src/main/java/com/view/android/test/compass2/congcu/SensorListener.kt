package com.view.android.test.compass2.congcu

import android.content.Context

/** Orientation (degrees) and magnetic field strength (µT) from the accelerometer and magnetometer. */
class SensorListener(context: Context) : OrientationSensor(context) {
    interface OnValueChangedListener {
        /** Angles in degrees; the third is the roll. */
        fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float)
        fun onMagneticFieldChanged(value: Float)
        fun onUpdateLocation()
    }

    private var listener: OnValueChangedListener? = null

    fun setOnValueChangedListener(listener: OnValueChangedListener) {
        this.listener = listener
    }

    override fun onMagneticField(strength: Float) {
        listener?.onMagneticFieldChanged(strength)
    }

    override fun onOrientation(azimuth: Float, pitch: Float, roll: Float) {
        listener?.onRotationChanged(azimuth, pitch, roll)
    }
}
