/*
 * scheduleDailyNotification packs the time, the texts and the requestCode into a broadcast Intent
 * and sets a one-shot alarm for the next occurrence of that time. When it fires,
 * DailyNotificationReceiver passes the Intent to onAlarm, which posts the notification and then
 * calls scheduleDailyNotification with the same extras, so each alarm chains into the next day's.
 * The requestCode keys the alarm's PendingIntent, the tap PendingIntent and the notification id,
 * so one code is one reminder slot.
 */
package com.zensavex.ringmobile.push

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zensavex.ringmobile.R
import timber.log.Timber
import java.util.Calendar

/**
 * Daily reminders: an alarm at the given time of day whose receiver posts the notification and
 * sets the alarm again for the next day. Scheduling the same requestCode again replaces it.
 */
class ReliableNotificationHelper {

    companion object {
        const val CHANNEL_ID = "daily_reminder"
        private const val EXTRA_HOUR = "hour"
        private const val EXTRA_MINUTE = "minute"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"
        private const val EXTRA_REQUEST_CODE = "request_code"

        /**
         * Hour 0–23 and minute 0–59 are expected; Calendar is lenient by default, so other values
         * roll over, e.g. hour 8 with minute 75 lands at 9:15.
         */
        fun scheduleDailyNotification(context: Context, hour: Int, minute: Int, title: String, content: String, requestCode: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, DailyNotificationReceiver::class.java)
                .putExtra(EXTRA_HOUR, hour)
                .putExtra(EXTRA_MINUTE, minute)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_REQUEST_CODE, requestCode)
            // An alarm with an equal PendingIntent (same requestCode and receiver, extras ignored)
            // is replaced, and FLAG_UPDATE_CURRENT puts the new extras in, so rescheduling a code
            // moves that reminder instead of adding one.
            val pendingIntent = PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val triggerAt = nextTriggerTime(hour, minute)
            // Exact alarms need the user's consent from Android 12; without it the alarm may come
            // a little late.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                // The allow-while-idle variants let the alarm fire during Doze.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
            Timber.e("-------每日提醒=%s:%s requestCode=%s at=%s", hour, minute, requestCode, triggerAt)
        }

        //下一次的时间: 今天的这个时刻还没到就是今天, 否则是明天
        private fun nextTriggerTime(hour: Int, minute: Int): Long {
            val now = System.currentTimeMillis()
            // Calendar.getInstance uses the device's default time zone, so the hour and minute are
            // local wall-clock time.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Seconds and milliseconds are zeroed first, so an alarm handled a few seconds after
            // 20:30 computes 20:30 tomorrow; at 21:00, asking for 21:30 gives today and 20:30
            // gives tomorrow.
            if (calendar.timeInMillis <= now) {
                // Adding a day carries into the next month or year, e.g. the 31st plus one becomes
                // the 1st, while the hour and minute set above are kept.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return calendar.timeInMillis
        }

        internal fun onAlarm(context: Context, intent: Intent) {
            // Missing extras fall back to 0 and empty texts, so an Intent without hour and minute
            // would reschedule at 00:00.
            val requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
            val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
            val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
            showNotification(context, title, content, requestCode)
            // The next day's alarm is set only after showNotification returns.
            scheduleDailyNotification(
                context, intent.getIntExtra(EXTRA_HOUR, 0), intent.getIntExtra(EXTRA_MINUTE, 0),
                title, content, requestCode
            )
        }

        private fun showNotification(context: Context, title: String, content: String, requestCode: Int) {
            // Channels exist only from Android 8; creating one whose id already exists keeps the
            // user's settings for it, so repeating this on every alarm is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            // Null when the package has no launcher activity; the notification then has no tap
            // action.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val contentIntent = launch?.let {
                // Same requestCode as the alarm, but an activity PendingIntent and a broadcast one
                // never match each other, so neither replaces the other.
                PendingIntent.getActivity(context, requestCode, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo_img)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build()
            val managerCompat = NotificationManagerCompat.from(context)
            // Without the notification permission (Android 13 and later) nothing is shown.
            if (managerCompat.areNotificationsEnabled()) {
                try {
                    // The requestCode is also the notification id, so each day's post replaces the
                    // same reminder's earlier one if it is still shown.
                    managerCompat.notify(requestCode, notification)
                } catch (e: SecurityException) {
                    // The exception is only printed and this post is skipped; onAlarm still sets
                    // the next day's alarm afterwards.
                    e.printStackTrace()
                }
            }
        }
    }
}

/**
 * Receives the daily alarm of ReliableNotificationHelper.
 */
class DailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // All the work runs synchronously inside onReceive.
        ReliableNotificationHelper.onAlarm(context, intent)
    }
}
