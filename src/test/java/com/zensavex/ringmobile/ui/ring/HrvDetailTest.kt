package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HrvDetailTest {

    @Test
    fun showsTheStoredDaysHrvAndMarksItsDays() {
        val ring = "ZX-R33-4F21"
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        for ((day, slots) in listOf("2024-03-05" to mapOf(16 to 48, 17 to 90), "2024-03-12" to mapOf(2 to 30))) {
            DBManager.getInstance().saveOrUpdateHrv("1001", ring, OneDayHrvDb().apply {
                dayStr = day; deviceName = ring; userId = "1001"
                hrvList = MutableList(48) { slots[it] ?: 0 }
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RingHrvDetailActivity::class.java).putExtra("day", "2024-03-05")
        val activity = Robolectric.buildActivity(RingHrvDetailActivity::class.java, intent).setup().get()

        val chart = activity.findViewById<LineChart>(R.id.hrDetailLineChart)
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(48f, 90f) }
        // A tap on the second point: its time, value and level.
        chart.highlightValue(1f, 0)
        assertEquals("08:30", activity.findViewById<TextView>(R.id.hrvDetailTimeTv).text.toString())
        assertEquals("90", activity.findViewById<TextView>(R.id.detailHrValueTv).text.toString())
        assertEquals(activity.getString(R.string.string_hrv_3), activity.findViewById<TextView>(R.id.hrvDetailStatusTv).text.toString())

        TestSupport.titleBar(activity).getChildAt(2).performClick()
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        awaitMain { calendar.markMap.size == 2 }
        assertEquals(setOf("20240305", "20240312"), calendar.markMap.keys)
    }
}
