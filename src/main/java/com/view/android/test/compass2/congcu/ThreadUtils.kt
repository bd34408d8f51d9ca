package com.view.android.test.compass2.congcu

import android.os.Handler
import android.os.Looper

class ThreadUtils private constructor() {
    /** Runs [runnable] on the main thread after [delay] ms. */
    fun runUIDelay(runnable: Runnable, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }

    companion object {
        private val instance = ThreadUtils()

        fun getInstance(): ThreadUtils = instance
    }
}
