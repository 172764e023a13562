/*
 * One Robolectric test of RingStressDetailActivity. It files two days of stress readings in 48
 * half-hour slots, opens the screen on today, then checks in turn the day fragment, the month
 * fragment, both explanation dialogs and the calendar marks. Each record carries its own max, min
 * and average beside the slots.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ui.fragment.RingStressChartFragment
import com.zensavex.ringmobile.ui.fragment.RingStressMonthFragment
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StressDetailTest {

    @Test
    fun showsTheDayTheMonthAndTheExplanations() {
        val ring = "ZX-R33-4F21"
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        val today = WatchUtils.getCurrDate()
        val yesterday = WatchUtils.getDayForDay(1)
        for ((day, slots) in listOf(today to mapOf(16 to 35, 17 to 70), yesterday to mapOf(3 to 20))) {
            DBManager.getInstance().saveOrUpdateOneDayStressData("1001", ring, OneDayStressDb().apply {
                dayStr = day; deviceName = ring
                stressSourceList = MutableList(48) { slots[it] ?: 0 }
                // avgStress uses integer division: today is (35 + 70) / 2 = 52, and yesterday is
                // 20 / 1 = 20.
                maxStress = slots.values.max(); minStress = slots.values.min(); avgStress = slots.values.sum() / slots.size
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RingStressDetailActivity::class.java).putExtra("day", today)
        // The "day" extra is today's date, so the day fragment starts on the record holding slots
        // 16 and 17.
        val activity = Robolectric.buildActivity(RingStressDetailActivity::class.java, intent).setup().get()

        // The day: its last reading, 70 at 08:30, is the one shown (the day's HRV is read first, half a second before).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val day = activity.supportFragmentManager.fragments.first { it is RingStressChartFragment }.requireView()
        awaitMain { day.findViewById<TextView>(R.id.detailStressDayValueTv).text.toString() == "70" }
        // Slot 17 starts at 17 × 30 = 510 minutes, shown as 08:30.
        assertEquals("08:30", day.findViewById<TextView>(R.id.detailStressTimeTv).text.toString())
        // The month: the last day with data, half normal and half a little stressed.
        val month = activity.supportFragmentManager.fragments.first { it is RingStressMonthFragment }.requireView()
        // Today has two non-zero readings, 35 and 70. An even split means one falls in each band,
        // so each band gets 1 of 2 = 50.0%.
        awaitMain { month.findViewById<TextView>(R.id.stressMonthNormalTv).text.toString() == "50.0%" }
        assertEquals("50.0%", month.findViewById<TextView>(R.id.stressMonthLittleTv).text.toString())

        // The level explanation, then the state explanation of the "normal" row.
        activity.findViewById<View>(R.id.stressPercentTxtLayout).performClick()
        // The dialog is identified only by its class's simple name.
        assertEquals("StressLevelDescDialog", ShadowDialog.getLatestDialog().javaClass.simpleName)
        ShadowDialog.getLatestDialog().dismiss()
        // stressDay2Layout is the row whose dialog title is the normal-stress string.
        activity.findViewById<View>(R.id.stressDay2Layout).performClick()
        val state = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.string_stress_normal_stress), state.findViewById<TextView>(R.id.stressStateDescTitleTv).text.toString())
        state.dismiss()

        TestSupport.tap(TestSupport.titleBar(activity).getChildAt(2))
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        awaitMain { calendar.markMap.isNotEmpty() }
        // Only days in the current yyyy-MM are expected as marks, so yesterday drops out on the
        // first of a month.
        assertEquals(setOf(today, yesterday).filter { it.startsWith(today.substring(0, 7)) }.map { it.replace("-", "") }.toSet(), calendar.markMap.keys)
    }
}
