package com.view.android.test.compass2.congcu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "KEY_RUN_ALARM_DEFAULT") {
            NotificationHelper.showNotification(context)
            // Sets the alarm for the next daily slot.
            NotificationHelper.checkShowNotification()
        }
    }
}
