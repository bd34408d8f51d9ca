package com.view.android.test.compass2.chung

import android.app.Application
import android.content.Context

import com.view.android.test.compass2.congcu.NotificationHelper

import mylibsutil.util.SharePrefUtils

class GlobalApp : Application() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        SharePrefUtils.init(this)
        // Schedules the first daily reminder; AlarmReceiver schedules each following one.
        NotificationHelper.checkShowNotification()
    }
}
