/*
 * Posts the app's reminder notification and schedules the exact alarms that trigger it at fixed
 * times of day. showNotification builds a custom-layout notification with a random title from a
 * string array, makes sure its channel exists, and posts it under id 145, which cancelNotification
 * also targets. checkShowNotification picks the next upcoming slot from a fixed list and hands its
 * time and slot index to runAlarmWithTime, which registers a broadcast to AlarmReceiver.
 * cancelAlarm removes alarms registered with a matching broadcast. The manager and builder live in
 * companion fields, so the last call's values are shared by every caller in the process.
 */
package com.view.android.test.compass2.congcu

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.view.android.test.compass2.R
import com.view.android.test.compass2.chung.GlobalApp
import com.view.android.test.compass2.manhinh.SplashActivity

import java.util.Calendar
import java.util.Date

import mylibsutil.util.L

class NotificationHelper {
    companion object {
        private const val TAG = "NotificationHelper"
        /**
         * Holds the builder from the most recent showNotification call; it is replaced on every
         * call and stays null until the first one.
         */
        var builder: NotificationCompat.Builder? = null
        /**
         * Set by showNotification; cancelNotification uses whether it is non-null to choose
         * between cancelling everything and cancelling only id 145.
         */
        private var notificationManager: NotificationManager? = null
        fun showNotification(context: Context) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val contentView = RemoteViews(
                context.packageName,
                R.layout.layout_notification
            )
            // Tapping the notification relaunches SplashActivity; NEW_TASK is required when the
            // context is not an Activity, and CLEAR_TASK clears the existing task so the app
            // starts again from the splash screen.
            val repeatIntent = Intent(context, SplashActivity::class.java)
            repeatIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and refresh the same
            // PendingIntent rather than adding a new one.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                repeatIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The channel id here must match the one created in createNotificationChannel, or on
            // Android O and later the notification is not shown. The second setDefaults call
            // replaces the first, so vibration is the only default kept.
            builder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_small_notification)
                .setDefaults(0)
                .setLights(Color.BLUE, 5000, 5000)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContent(contentView)
                .setContentIntent(pendingIntent)

            val arrayTitle: Array<out String> = context.resources.getStringArray(R.array.title_notification)

            // Picks one title at random on each call; random() throws if the string array is
            // empty.
            val randomName = arrayTitle.random()

            contentView.setTextViewText(R.id.txtContent, randomName)

            // Ensures the channel exists before notify, since on O and later a notification posted
            // to a missing channel is dropped.
            createNotificationChannel(context, notificationManager!!)

            val notification = builder?.build()
            // Id 145 is fixed, so each call replaces the previous notification instead of stacking
            // a new one.
            notificationManager!!.notify(145, notification)
            L.i("Create success notification")
        }

        /**
         * Registers the high-importance channel on Android O and later and does nothing on older
         * versions; the app name serves as both channel name and description.
         */
        private fun createNotificationChannel(
            context: Context,
            notificationManager: NotificationManager
        ) {
            //Check verison O for use channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = context.getString(R.string.app_name)
                val description = context.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel("NOTIFICATION_CHANNEL_ID", name, importance)
                mChannel.description = description
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        /**
         * Clears every notification of the app when showNotification has already run in this
         * process, and otherwise removes only the one posted under id 145.
         */
        fun cancelNotification(context: Context) {
            if (notificationManager != null) {
                notificationManager!!.cancelAll()
            } else {
                val manager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
                manager.cancel(145)
            }
        }

        private const val HOUR = "HOUR"
        private const val MINUTES = "MINUTES"

        /**
         * Schedules the next reminder: the first slot in arrayTime still ahead of now today, or
         * 9:00 tomorrow once all five have passed. At 12:00 the 9:00 and 11:30 slots are skipped,
         * 15:00 is chosen and position is 2; at 22:00 the loop reaches the last slot and the
         * result is today's 9:00 plus 86,400,000 ms with position 0.
         */
        fun checkShowNotification() {
            L.d("applicationContext", "đã zooooooooooooooooooooooo 22222222")
            val arrayTime = listOf(
                hashMapOf(HOUR to 9, MINUTES to 0),
                hashMapOf(HOUR to 11, MINUTES to 30),
                hashMapOf(HOUR to 15, MINUTES to 0),
                hashMapOf(HOUR to 17, MINUTES to 30),
                hashMapOf(HOUR to 21, MINUTES to 0)
            )

            val calendar: Calendar = Calendar.getInstance()
            calendar.time = Date()

            calendar[Calendar.HOUR_OF_DAY] = arrayTime[0][HOUR]!!
            calendar[Calendar.MINUTE] = arrayTime[0][MINUTES]!!
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            var timeAlarm: Long = calendar.timeInMillis
            // position stays 0 when the rollover branch is taken, matching tomorrow's first slot.
            var position = 0
            for (i in arrayTime.indices) {
                calendar[Calendar.HOUR_OF_DAY] = arrayTime[i][HOUR]!!
                calendar[Calendar.MINUTE] = arrayTime[i][MINUTES]!!
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                // Strict comparison, so a slot whose exact millisecond is now counts as passed.
                if (System.currentTimeMillis() < calendar.timeInMillis) {
                    timeAlarm = calendar.timeInMillis
                    position = i
                    break
                }
                // All slots of today have passed: schedule the first slot of tomorrow
                if (i == arrayTime.lastIndex) {
                    calendar[Calendar.HOUR_OF_DAY] = arrayTime[0][HOUR]!!
                    calendar[Calendar.MINUTE] = arrayTime[0][MINUTES]!!
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0

                    // Adds a fixed 24 hours to today's 9:00 rather than advancing the calendar
                    // date.
                    timeAlarm = calendar.timeInMillis + 24 * 60 * 60 * 1000
                }
            }
            runAlarmWithTime(timeAlarm, position)
        }

        /**
         * position is sent as EXTRA_POSITION so the receiver gets the index of the slot that
         * fired.
         */
        private fun runAlarmWithTime(timeAlarm: Long, position: Int) {
            val alarmManager = GlobalApp.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent =
                Intent(GlobalApp.context, AlarmReceiver::class.java)
            alarmIntent.action = "KEY_RUN_ALARM_DEFAULT"
            alarmIntent.putExtra("EXTRA_POSITION", position)
            L.i("ALARM", "set time = " + Utils.convertTimeMilliToString(timeAlarm))
            // The fixed request code 200 and fixed action make each new PendingIntent match the
            // previous one. AlarmManager cancels an existing alarm for the same PendingIntent
            // before setting the new one, so repeated calls keep a single reminder alarm.
            val alarmPendingIntent = PendingIntent.getBroadcast(
                GlobalApp.context,
                200, alarmIntent, PendingIntent.FLAG_IMMUTABLE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Wakes up the device in Doze Mode
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, timeAlarm,
                    alarmPendingIntent
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setExact keeps the exact time on levels before M, where there is no Doze-aware
                // variant; below Lollipop plain set is used.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeAlarm, alarmPendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeAlarm, alarmPendingIntent)
            }
        }

        /**
         * Cancels any alarm whose PendingIntent matches an AlarmReceiver broadcast with action
         * KEY_CANCEL_ALARM and request code id; the error-level log only records the id.
         */
        fun cancelAlarm(context: Context, id: Int) {
            L.e(TAG, "cancelAlarm: $id")
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            alarmIntent.action = "KEY_CANCEL_ALARM"
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(alarmPendingIntent)
        }
    }
}
