/*
 * Checks the reminders the app schedules at start under Robolectric. There must be exactly one
 * alarm at 10:00, one at 9:00 within the next 24 hours, and the "notification_prefs" flag set to
 * true in MMKV. Firing the 9:00 alarm's PendingIntent and idling the main looper must post a
 * notification with the expected content text.
 */
package com.zensavex.ringmobile.push

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReliableNotificationHelperTest {

    @Test
    fun theAppSetsItsDailyRemindersForNineAndTenOnceAndPostsThemWhenTheyFire() {
        // The app's start (BaseApplication) schedules the reminders once: the flag it then sets
        // keeps later starts from scheduling them again.
        val app = RuntimeEnvironment.getApplication()
        // Taken before the checks; the 9:00 alarm must fall after it and at most one day later.
        val now = System.currentTimeMillis()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Alarms are matched by the local hour of triggerAtTime and minute 0; seconds are ignored.
        fun at(hour: Int) = alarms.filter {
            val at = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
            at.get(Calendar.HOUR_OF_DAY) == hour && at.get(Calendar.MINUTE) == 0
        }
        assertEquals(1, at(10).size)
        assertEquals(true, MMkvUtils.getSaveParams("notification_prefs", false))
        val alarm = at(9).singleOrNull()
        assertNotNull("no alarm at 9:00", alarm)
        assertTrue(alarm!!.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600 * 1000L)

        // Sending the PendingIntent queues its delivery, which runs when the main looper is idled.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { shadowOf(it).contentText?.toString() == "电量提醒" })
    }
}
