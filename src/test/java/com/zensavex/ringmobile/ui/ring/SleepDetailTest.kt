/*
 * Robolectric tests for RingSleepDetailActivity, built on the days that SleepData.store writes
 * through DBManager. Three days of sleep are stored: today, yesterday and three days back. Heart
 * rate, HRV and SpO2 are stored only for today and yesterday. The tests open yesterday's detail
 * and check the totals, the nap, the value ranges within the sleep and the month chart. They also
 * check the calendar marks and the activities started by each row, using the type and color extras
 * to tell the rows apart. Values that load after setup are waited for with awaitMain.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.ui.activity.SleepReportActivity
import com.zensavex.ringmobile.ui.fragment.RingSleepMonthFragment
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Nights of sleep (01:00-04:59, four stages) with a nap (14:00-14:29), stored as a sync stores them. */
object SleepData {
    /**
     * Every store and check uses this ring name and user 1001.
     */
    const val RING = "ZX-R33-4F21"
    val today: String = WatchUtils.getCurrDate()
    val yesterday: String = WatchUtils.getDayForDay(1)
    /**
     * getDayForDay(n) gives the date n days before today.
     */
    val earlier: String = WatchUtils.getDayForDay(3)

    fun store() {
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(RING)
        val db = DBManager.getInstance()
        // Each pair is a range of minutes from midnight and a stage code. The night runs 60 + 120
        // + 30 + 30 = 240 minutes, and the nap adds 30 more, for 270 minutes in all.
        val night = listOf(60 until 120 to 1, 120 until 240 to 2, 240 until 270 to 3, 270 until 300 to 4, 840 until 870 to 2)
        // The earlier day only holds one hour of stage 2, from 02:00 to 02:59.
        for ((day, stages) in listOf(today to night, yesterday to night, earlier to listOf(120 until 180 to 2))) {
            // Minutes outside any range stay 0.
            val minutes = MutableList(1200) { 0 }
            for ((range, stage) in stages) for (m in range) minutes[m] = stage
            db.saveOrUpdateOneDaySleepData("1001", RING, OneSleepDb().apply {
                dayStr = day; deviceName = RING; userId = "1001"; isPrevious = 1; afterSleepList = minutes
            })
        }
        // The earlier day gets no heart rate, HRV or SpO2.
        for (day in listOf(today, yesterday)) {
            db.saveOneDayHeart("1001", RING, OneDayHeartDb().apply {
                dayStr = day; deviceName = RING
                // A per-minute list of 1440 entries. Minutes 100, 200 and 250 all fall within the
                // night. Max 62, min 48 and avg 55 agree with these three values, since (55 + 62 +
                // 48) / 3 = 55.
                heartList = MutableList(1440) { 0 }.also { it[100] = 55; it[200] = 62; it[250] = 48 }
                maxHr = 62; minHr = 48; avgHr = 55
            })
            db.saveOrUpdateHrv("1001", RING, OneDayHrvDb().apply {
                dayStr = day; deviceName = RING; userId = "1001"
                // Half-hour slots 4 and 6 are 02:00 and 03:00, inside the night, so the sleep
                // shows the range 40~60.
                hrvList = MutableList(48) { 0 }.also { it[4] = 40; it[6] = 60 }
            })
            db.saveOrUpdateOneDaySpo2("1001", RING, OneDaySpo2Db().apply {
                dayStr = day; deviceName = RING; userId = "1001"
                // Slots 3 and 5 are 01:30 and 02:30, which gives 97%~98%.
                spo2List = MutableList(48) { 0 }.also { it[3] = 97; it[5] = 98 }
            })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SleepDetailTest {

    /** Stores the sleep data and opens yesterday's sleep detail. */
    private fun openYesterday(): RingSleepDetailActivity {
        SleepData.store()
        val intent = Intent(RuntimeEnvironment.getApplication(), RingSleepDetailActivity::class.java).putExtra("day", SleepData.yesterday)
        return Robolectric.buildActivity(RingSleepDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheNightItsNapAndItsHeartHrvAndSpo2() {
        val activity = openYesterday()

        val total = activity.findViewById<TextView>(R.id.sleepTotalHourTv)
        // 270 is the night's 240 minutes plus the 30-minute nap.
        val expected = SpannableUtils.getTargetTime(270, activity, "").toString()
        // The whole day (the night and the nap) is preselected for a past day.
        awaitMain { total.text.toString() == expected }
        assertEquals("48", activity.findViewById<TextView>(R.id.sleepScoreTv).text.toString())
        val naps = activity.findViewById<TextView>(R.id.sleepAnalysisNapsValueTv)
        // The nap's 30 minutes are formatted without hours.
        awaitMain { naps.text.toString() == activity.getString(R.string.string_sleep_naps) + ": " + WatchUtils.formatMinuteNoHour(30, activity) }
        val duration = activity.findViewById<View>(R.id.sleepDurationView)
        // The maximum heart rate within the sleep is 62.
        awaitMain { duration.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.toString() == "62" }
        // Heart rate, HRV and SpO2 in the sleep's hours.
        awaitMain { duration.findViewById<TextView>(R.id.sleepDurationHrvTv).text.toString() == "40~60" + activity.getString(R.string.string_ms_txt) }
        awaitMain { duration.findViewById<TextView>(R.id.sleepDurationSpo2Tv).text.toString() == "97%~98%" }
        // The month chart shows the month's last night.
        val month = activity.supportFragmentManager.fragments.first { it is RingSleepMonthFragment }.requireView()
        // 4 h and 30 min is the day's 270 minutes.
        awaitMain { month.findViewById<TextView>(R.id.monthSleepHourTv).text.toString() == "4" }
        assertEquals("30", month.findViewById<TextView>(R.id.monthSleepMinuteTv).text.toString())

        TestSupport.tap(activity.findViewById(R.id.cusSleepCalendarView))
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        // Only days in the current yyyy-MM are marked. For example, on the 1st of a month,
        // yesterday falls in the previous month and is left out.
        val marked = listOf(SleepData.today, SleepData.yesterday, SleepData.earlier).filter { it.startsWith(SleepData.today.substring(0, 7)) }
        awaitMain { calendar.markMap.keys == marked.map { it.replace("-", "") }.toSet() }
        // The dialog is closed before the rows below are tapped.
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<View>(R.id.sleepDurationAnalysisLayout).performClick()
        val noun = shadowOf(activity).nextStartedActivity
        // The duration row sends type -1.
        assertEquals(-1, noun.getIntExtra("type", 0))
        val des = Robolectric.buildActivity(SleepNounDesActivity::class.java, noun).setup().get()
        assertEquals(activity.getString(R.string.string_sleep_report_length), des.title.toString())

        activity.findViewById<View>(R.id.detailSleepFullScreenImageView).performClick()
        val full = shadowOf(activity).nextStartedActivity
        // The landscape screen is built from the started intent and shows the same total.
        val land = Robolectric.buildActivity(RingHorizontalSleepActivity::class.java, full).setup().get()
        awaitMain { land.findViewById<TextView>(R.id.sleepHorizontalTotalHourTv).text.toString() == expected }

        activity.findViewById<View>(R.id.sleepIntoReportImageView).performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(SleepReportActivity::class.java.name, report.component!!.className)
        // The report opens on the same day as the detail screen.
        assertEquals(SleepData.yesterday, report.getStringExtra("day"))
    }

    @Test
    fun tappingANapOrAStageRowOpensItsTermInTheRowsColour() {
        val activity = openYesterday()
        val naps = activity.findViewById<TextView>(R.id.sleepAnalysisNapsValueTv)
        awaitMain { naps.text.toString() == activity.getString(R.string.string_sleep_naps) + ": " + WatchUtils.formatMinuteNoHour(30, activity) }

        activity.findViewById<View>(R.id.napsSleepAnalysisLayout).performClick()
        val nap = shadowOf(activity).nextStartedActivity
        // The nap row sends type 4 with the light-sleep colour.
        assertEquals(4, nap.getIntExtra("type", 0))
        assertEquals(activity.getColor(R.color.color_sleep_light), nap.getIntExtra("color", 0))

        // Rows are sorted by length, so the row's own type tells which colour it carries.
        val rows = activity.findViewById<RecyclerView>(R.id.sleepAnalysisRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        // Measuring and laying out the list first creates the view holder for position 0.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val stage = shadowOf(activity).nextStartedActivity
        // Indexed by the type extra: 0 deep, 1 light, 2 REM, 3 awake.
        val colours = listOf(R.color.color_sleep_deep, R.color.color_sleep_light, R.color.color_sleep_rem, R.color.color_sleep_awake)
        assertEquals(activity.getColor(colours[stage.getIntExtra("type", -1)]), stage.getIntExtra("color", 0))
    }
}
