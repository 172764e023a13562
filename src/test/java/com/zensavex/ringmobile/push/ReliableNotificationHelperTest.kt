package com.zensavex.ringmobile.push

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertEquals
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
    fun dailyReminderIsSetForNineAndPostsWhenItFires() {
        val app = RuntimeEnvironment.getApplication()
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))

        ReliableNotificationHelper.scheduleDailyNotification(app, 9, 0, "title", "电量提醒", 0)

        val alarm = alarmManager.nextScheduledAlarm!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))
        val now = System.currentTimeMillis()
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600 * 1000L)

        // When it goes off, the reminder is posted.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("电量提醒", shadowOf(posted[0]).contentText.toString())
    }
}
