/*
 * One Robolectric test of RingTemperatureActivity, opened with no "day" extra so it starts on
 * today. It files today's and yesterday's readings in 288 slots and checks the chart and the
 * preselected reading. It then steps back a day with the date view's left arrow.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayTemperatureDb
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemperatureTest {

    @Test
    fun opensByIntentOnTodayAndStepsBackADay() {
        val ring = "ZX-R33-4F21"
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        for ((day, readings) in listOf(WatchUtils.getCurrDate() to mapOf(100 to 36.5f, 101 to 36.8f, 102 to 30f), WatchUtils.getDayForDay(1) to mapOf(12 to 37.2f))) {
            DBManager.getInstance().saveOrUpdateTemperature("1001", ring, OneDayTemperatureDb().apply {
                dayStr = day; deviceName = ring; userId = "1001"
                // Each day has 288 five-minute slots, with 0f where nothing was filed. Slot 101
                // starts at 101 × 5 = 505 minutes, the 08:25 expected below.
                temperatureList = MutableList(288) { readings[it] ?: 0f }
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RingTemperatureActivity::class.java)
        val activity = Robolectric.buildActivity(RingTemperatureActivity::class.java, intent).setup().get()

        // Readings above 35 degrees, ten times over; the last one is preselected.
        val chart = activity.findViewById<LineChart>(R.id.temperatureLineChart)
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(365f, 368f) }
        // Slot 102 holds 30.0 and is not plotted, so the last plotted value, 36.8 from slot 101,
        // is the one preselected.
        assertEquals("36.8", activity.findViewById<TextView>(R.id.detailChartTempValueTv).text.toString())
        assertEquals("08:25", activity.findViewById<TextView>(R.id.temperatureSelectDateTv).text.toString())

        // The date view's back arrow: yesterday's one reading.
        val dateView = activity.findViewById<View>(R.id.tempCheckDateView)
        dateView.findViewById<View>(R.id.detailStepLeftImg).performClick()
        // Yesterday's only reading, 37.2 in slot 12, becomes the single chart value 372.
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(372f) }
        assertEquals("37.2", activity.findViewById<TextView>(R.id.detailChartTempValueTv).text.toString())
    }
}
