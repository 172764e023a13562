/*
 * Robolectric tests that file sleep and heart records through DBManager, open SleepReportActivity
 * with or without a "day" extra, and check the time range, sleep total and maximum heart rate it
 * shows. Every test calls SleepData.store() first and then adds its own records beside that shared
 * data. open() builds the intent and runs the activity through setup(). The labels are then read
 * through awaitMain conditions rather than straight after setup().
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.ui.activity.SleepReportActivity
import com.zensavex.ringmobile.utils.WatchUtils
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SleepReportTest {

    /** Files light sleep from 22:00 the evening before [day] (minutes 120-239 of the 240 filed for it). */
    private fun beginAtTenTheEveningBefore(day: String) {
        // The record is keyed by user "1001" and SleepData.RING, the same pair its fields carry.
        // It fills beforeSleepList with isPrevious = 0, unlike the last test's record, which fills
        // afterSleepList with isPrevious = 1.
        DBManager.getInstance().saveOrUpdateOneDaySleepData("1001", SleepData.RING, OneSleepDb().apply {
            dayStr = day; deviceName = SleepData.RING; userId = "1001"; isPrevious = 0
            beforeSleepList = MutableList(240) { if (it >= 120) 2 else 0 }
        })
    }

    private fun open(day: String?): SleepReportActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SleepReportActivity::class.java)
        if (day != null) intent.putExtra("day", day)
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when the test looks them up.
        return Robolectric.buildActivity(SleepReportActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsTheLastNightOrTheGivenDay() {
        SleepData.store()
        // No day: the last night with sleep, with its heart rate.
        val last = open(null)
        // Runs the main-looper tasks due within the next second before the first label is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { last.findViewById<TextView>(R.id.sleepReportTimeTv).text.toString() == "01:00~14:29" }
        // The total of 4 h 30 is checked apart from the range, which spans about 13.5 hours, so a
        // total taken from that span would fail here.
        assertEquals(listOf("4", "30"), listOf(R.id.sleepTotalHourTv, R.id.sleepTotalMinuteTv).map { last.findViewById<TextView>(it).text.toString() })
        awaitMain { last.findViewById<TextView>(R.id.hrMaxHrValue).text.toString() == "62" }
        // The given day.
        val given = open(SleepData.earlier)
        awaitMain { given.findViewById<TextView>(R.id.sleepReportTimeTv).text.toString() == "02:00~02:59" }
        // 02:00 through 02:59 is 60 minutes, shown as hour "1" and minute "0".
        assertEquals(listOf("1", "0"), listOf(R.id.sleepTotalHourTv, R.id.sleepTotalMinuteTv).map { given.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun reportsANightThatBeganTheEveningBeforeWithItsNap() {
        SleepData.store()
        // Yesterday's night began at 22:00 the evening before.
        beginAtTenTheEveningBefore(SleepData.yesterday)
        val report = open(SleepData.yesterday)
        // Only the start moves, to the evening record's 22:00. The end, 14:29, and the heart
        // maximum, 62, are the values the first test expects with no day given.
        awaitMain { report.findViewById<TextView>(R.id.sleepReportTimeTv).text.toString() == "22:00~14:29" }
        awaitMain { report.findViewById<TextView>(R.id.hrMaxHrValue).text.toString() == "62" }
    }

    @Test
    fun aNightPastMidnightWithOnlyZeroHeartReadingsShowsNoHeartRate() {
        SleepData.store()
        // The earlier night began at 22:00 the evening before; both days' heart records hold only zeros.
        beginAtTenTheEveningBefore(SleepData.earlier)
        // 1440 zeros give one reading per minute for each of the two days the night touches. No
        // non-zero heart value is left for the night, and the maximum shows "--".
        for (day in listOf(SleepData.earlier, WatchUtils.getDayForDay(1, SleepData.earlier))) {
            DBManager.getInstance().saveOneDayHeart("1001", SleepData.RING, OneDayHeartDb().apply {
                dayStr = day; deviceName = SleepData.RING; heartList = MutableList(1440) { 0 }
            })
        }
        val report = open(SleepData.earlier)
        awaitMain { report.findViewById<TextView>(R.id.sleepReportTimeTv).text.toString() == "22:00~02:59" }
        awaitMain { report.findViewById<TextView>(R.id.hrMaxHrValue).text.toString() == "--" }
    }

    @Test
    fun drawsTheReportOfANightWithNoSleepMinutes() {
        SleepData.store()
        // A day that was synced but holds no sleep: every minute is 0, so the total is 0.
        val day = WatchUtils.getDayForDay(6)
        DBManager.getInstance().saveOrUpdateOneDaySleepData("1001", SleepData.RING, OneSleepDb().apply {
            dayStr = day; deviceName = SleepData.RING; userId = "1001"; isPrevious = 1
            afterSleepList = MutableList(1200) { 0 }
        })
        val report = open(day)
        // With every minute at 0, the expected range starts and ends at the same 20:00.
        awaitMain { report.findViewById<TextView>(R.id.sleepReportTimeTv).text.toString() == "20:00~20:00" }
        val view = report.findViewById<View>(R.id.reportView)
        // The view is measured and laid out at 400 x 400 by hand, so draw() runs with a real size.
        // No assertion follows, so the test passes as long as drawing a zero-sleep night does not
        // throw.
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 400, 400)
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
    }
}
