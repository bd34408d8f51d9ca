/*
 * Checks, under Robolectric, the reminder alarm that is already pending when the test body runs,
 * because the runner creates the Application first and the test starts nothing itself. The
 * expected time comes from nextSlot, which works it out independently of the app's code. The
 * alarm's PendingIntent is then handed to AlarmReceiver, and the test reads the posted
 * notification's layout, its tap target and the alarm list that remains.
 */
package com.view.android.test.compass2

import android.app.AlarmManager
import android.app.NotificationManager
import android.widget.FrameLayout
import android.widget.TextView
import com.view.android.test.compass2.TestSupport.app
import com.view.android.test.compass2.congcu.AlarmReceiver
import com.view.android.test.compass2.manhinh.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * A getter, so each use takes the shadow of the application's AlarmManager afresh.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Builds today's and tomorrow's five slots in time order and takes the first one strictly
     * after now. At 16:00 that is today 17:30; at exactly 21:00 or later it is tomorrow 9:00.
     * Tomorrow's slots mean a match always exists, so first never throws.
     */
    private fun nextSlot(now: Long): Long = (0..1).flatMap { day ->
        listOf(9 to 0, 11 to 30, 15 to 0, 17 to 30, 21 to 0).map { (hour, minute) ->
            Calendar.getInstance().apply {
                add(Calendar.DATE, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
    }.first { it > now }

    /** Job 20: the start sets an exact alarm at the next slot; when it fires the reminder is posted and the alarm set again. */
    @Test
    fun reminderIsPostedAndRescheduled() {
        val first = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, first.type)
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, first.windowLengthMs)
        assertEquals(nextSlot(System.currentTimeMillis()), first.triggerAtTime)
        val intent = shadowOf(first.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component?.className)

        alarms.fireAlarm(first)
        AlarmReceiver().onReceive(app, intent)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(145)
        // The notification carries only RemoteViews, so they are inflated into a throwaway
        // FrameLayout to read txtContent.
        val text = notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.txtContent).text
        // Any entry of title_notification passes, so the test does not depend on which one is
        // picked.
        assertTrue(text.toString() in app.resources.getStringArray(R.array.title_notification))
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        // The clock has not moved since the first alarm was set, so a fresh alarm for the next
        // slot lands on the same trigger time.
        assertEquals(listOf(first.triggerAtTime), alarms.scheduledAlarms.map { it.triggerAtTime })
    }
}
