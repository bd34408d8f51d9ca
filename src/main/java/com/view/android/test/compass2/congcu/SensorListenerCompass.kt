package com.view.android.test.compass2.congcu

import android.content.Context

/** Compass heading from the accelerometer and magnetometer. */
class SensorListenerCompass(context: Context) : OrientationSensor(context) {
    interface OnValueChangedListenerCompass {
        /** [value] is the negated heading (what the dial turns by), [txt] the heading, 0–360. */
        fun onMagneticFieldChangedCompas(value: Float, txt: Float)
    }

    private var listener: OnValueChangedListenerCompass? = null

    fun setOnValueChangedListener(listener: OnValueChangedListenerCompass) {
        this.listener = listener
    }

    override fun onOrientation(azimuth: Float, pitch: Float, roll: Float) {
        val heading = (azimuth + 360) % 360
        listener?.onMagneticFieldChangedCompas(-heading, heading)
    }
}
