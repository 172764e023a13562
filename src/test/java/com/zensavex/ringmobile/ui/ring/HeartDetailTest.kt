/*
 * The open helper stores heart-rate minutes for two days, three days apart, and HRV for the later
 * day, all for user 1001 and one ring name. It then builds RingHeartDetailActivity2 with the day
 * extra. The first test reads the per-minute and half-hour fragments, the HRV chart, the calendar
 * marks, the share chooser and the landscape screen for that day. The second test steps back three
 * days with the date arrow and expects both pages to show the earlier day's single minute.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ui.fragment.HalfHourHeartFragment
import com.zensavex.ringmobile.ui.fragment.RingHrChartFragment
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeartDetailTest {

    /** Stores two days of heart rate (Mar 5 with its HRV, Mar 2) and opens the detail of [shown]. */
    private fun open(shown: String): RingHeartDetailActivity2 {
        // The same name is used as the store key and as deviceName, so the rows are found again
        // under it.
        val ring = "ZX-R33-4F21"
        // This user id matches the "1001" strings passed to DBManager below.
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        for ((day, minutes) in listOf("2024-03-05" to listOf(61, 75, 68), "2024-03-02" to listOf(80))) {
            DBManager.getInstance().saveOneDayHeart("1001", ring, OneDayHeartDb().apply {
                dayStr = day; deviceName = ring
                // A day has 1440 minutes. Readings start at index 480 (8 × 60), so 61, 75 and 68
                // fall at 08:00, 08:01 and 08:02, and every other minute is 0.
                heartList = MutableList(1440) { 0 }.also { list -> minutes.forEachIndexed { i, hr -> list[480 + i] = hr } }
                // Integer average: (61 + 75 + 68) / 3 = 204 / 3 = 68.
                maxHr = minutes.max(); minHr = minutes.min(); avgHr = minutes.sum() / minutes.size
            })
        }
        DBManager.getInstance().saveOrUpdateHrv("1001", ring, OneDayHrvDb().apply {
            dayStr = "2024-03-05"; deviceName = ring; userId = "1001"
            // There are 48 half-hour slots; slot 16 starts at 16 × 30 = 480 minutes, which is
            // 08:00, and slot 17 starts at 08:30.
            hrvList = MutableList(48) { 0 }.also { it[16] = 48; it[17] = 90 }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), RingHeartDetailActivity2::class.java).putExtra("day", shown)
        return Robolectric.buildActivity(RingHeartDetailActivity2::class.java, intent).setup().get()
    }

    @Test
    fun showsTheStoredDayItsHrvMarksSharesAndTurnsToLandscape() {
        val activity = open("2024-03-05")

        // Per-minute tab: the day's highest minute and the last measured one; half-hour tab: 08:00~08:30.
        val minute = activity.supportFragmentManager.fragments.first { it is RingHrChartFragment }.requireView()
        // The value is filled in after setup, so this polls until the day's maximum of 75 appears.
        awaitMain { minute.findViewById<TextView>(R.id.itemAllRecordMaxTv).text == "75" }
        // 68 is the value at 08:02, the last non-zero minute.
        assertEquals("68", minute.findViewById<TextView>(R.id.detailHrValueTv).text.toString())
        val half = activity.supportFragmentManager.fragments.first { it is HalfHourHeartFragment }.requireView()
        // The half-hour slot shows its minimum and maximum, 61 and 75.
        assertEquals("61~75", half.findViewById<TextView>(R.id.halfHrValueTv).text.toString())
        assertEquals("08:00~08:30", half.findViewById<TextView>(R.id.halfSelectTimeTv).text.toString())
        // The day's HRV, half-hour slots 16 and 17.
        val hrv = activity.findViewById<LineChart>(R.id.hrDetailLineChart).data.dataSetAt(0).values
        // Only the two non-zero slots become chart points; the zero slots are left out.
        assertEquals(listOf(48f, 90f), hrv.map { it.y })

        // The screen has a height, and the title bar's right button shows its calendar icon; it
        // opens the calendar, which marks both stored days.
        assertTrue(activity.findViewById<View>(R.id.hrScrollView).height > 0)
        assertNotNull(TestSupport.titleBar(activity).rightIcon)
        // Child 2 of the TitleBar is its right button.
        TestSupport.tap(TestSupport.titleBar(activity).getChildAt(2))
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        awaitMain { calendar.markMap.size == 2 }
        // Mark keys are the stored days written without separators.
        assertEquals(setOf("20240305", "20240302"), calendar.markMap.keys)
        ShadowDialog.getLatestDialog().dismiss()

        // Share: a chooser over a PNG screenshot.
        activity.findViewById<View>(R.id.shareHrTv).performClick()
        // Gives the share 300 ms of looper time before the started chooser is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)

        // Full screen: the landscape screen of the same day.
        TestSupport.tap(activity.findViewById(R.id.detailHrFullScreenImageView))
        val full = shadowOf(activity).nextStartedActivity
        assertEquals("2024-03-05", full.getStringExtra("day"))
        // The landscape screen is built from the intent Home started, so it gets the same day
        // extra.
        val land = Robolectric.buildActivity(HorizontalHeartActivity::class.java, full).setup().get()
        awaitMain { land.findViewById<TextView>(R.id.detailHorizontalHrValueTv).text == "68" }
        // 08:02 is minute 482, the last non-zero minute, which holds 68.
        assertEquals("08:02", land.findViewById<TextView>(R.id.horizontalTimeTv).text.toString())
    }

    @Test
    fun anotherDayTurnsBothPagesToThatDay() {
        val activity = open("2024-03-05")
        // Back three days, to Mar 2: a single minute of 80 at 08:00.
        val back = activity.findViewById<View>(R.id.hrDetailDateView).findViewById<View>(R.id.detailStepLeftImg)
        // Each tap moves one day back, so three taps reach the earlier stored day.
        repeat(3) { TestSupport.tap(back) }
        val fragments = { activity.supportFragmentManager.fragments }
        // Takes the last matching fragment, since turning the day may add new fragments; their
        // view can still be null, hence the safe calls.
        awaitMain { fragments().last { it is RingHrChartFragment }.view?.findViewById<TextView>(R.id.itemAllRecordMaxTv)?.text == "80" }
        val half = fragments().last { it is HalfHourHeartFragment }.requireView()
        // A single minute of 80 gives both the minimum and the maximum as 80.
        assertEquals("80~80", half.findViewById<TextView>(R.id.halfHrValueTv).text.toString())
    }
}
