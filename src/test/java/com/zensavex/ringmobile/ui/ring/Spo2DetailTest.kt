/*
 * Robolectric tests of RingSpo2DetailActivity, opened on 2024-03-05 after open() files two days of
 * SpO2 and saves the user and ring name through MMkvUtils. They check the chart and the selected
 * reading, the date label, the calendar marks, and the measure button with and without a link.
 * Connection state lives on the application object. The second test therefore sets it by hand and
 * restores it in a finally block, along with leaving range and disconnecting.
 */
package com.zensavex.ringmobile.ui.ring

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.haibin.calendarview.CalendarView
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ring.StandInRing
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Spo2DetailTest {

    /** Stores two days of SpO2 (Mar 5, Mar 9) and opens the detail of Mar 5. */
    private fun open(): RingSpo2DetailActivity {
        val ring = "ZX-R33-4F21"
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        for ((day, slots) in listOf("2024-03-05" to mapOf(16 to 98, 17 to 93), "2024-03-09" to mapOf(2 to 97))) {
            DBManager.getInstance().saveOrUpdateOneDaySpo2("1001", ring, OneDaySpo2Db().apply {
                dayStr = day; deviceName = ring; userId = "1001"
                // Each day has 48 half-hour slots, with zero where no reading was filed. Slot 17
                // starts at 17 × 30 = 510 minutes, which is the 08:30 the second test expects.
                spo2List = MutableList(48) { slots[it] ?: 0 }
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RingSpo2DetailActivity::class.java).putExtra("day", "2024-03-05")
        return Robolectric.buildActivity(RingSpo2DetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theDateLabelShowsTheDayShown() {
        val activity = open()
        // Two chart values means the zero slots of Mar 5 were left out, and only slots 16 and 17
        // remain.
        awaitMain { activity.findViewById<LineChart>(R.id.spo2LineChart).data?.dataSetAt(0)?.values?.size == 2 }
        // The date above the chart is the day whose readings are shown, not today.
        assertEquals("Mar 05,2024", activity.findViewById<TextView>(R.id.commDateCheckDateTv).text.toString())
    }

    @Test
    fun showsTheDayMarksItsDaysAndMeasuresOnlyWhenConnected() {
        val ring = "ZX-R33-4F21"
        val activity = open()

        // Slots 16 and 17 (readings up to 96 shown as 96); the last one is preselected.
        val chart = activity.findViewById<LineChart>(R.id.spo2LineChart)
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(98f, 96f) }
        assertEquals("96%", activity.findViewById<TextView>(R.id.detailSpo2ValueTv).text.toString())
        assertEquals("08:30", activity.findViewById<TextView>(R.id.spo2SelectTimeTv).text.toString())

        // Child 2 of the title bar opens the calendar dialog. Its markMap keys are yyyyMMdd
        // strings, one per filed day, including Mar 9 in the same month.
        TestSupport.tap(TestSupport.titleBar(activity).getChildAt(2))
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        awaitMain { calendar.markMap.size == 2 }
        assertEquals(setOf("20240305", "20240309"), calendar.markMap.keys)
        ShadowDialog.getLatestDialog().dismiss()

        // "Measure" with no ring connected is refused.
        val measure = activity.findViewById<TextView>(R.id.spo2MeasureTv)
        BaseApplication.getApplication().connStatus = ConnStatus.DEFAULT_STATUS
        measure.performClick()
        assertEquals(activity.getString(R.string.string_no_connected), ShadowToast.getTextOfLatestToast())
        // A refused measurement leaves the label empty, so the button never entered its measuring
        // text.
        assertEquals("", measure.text.toString())
        // With the ring linked: the ring measures, and the screen shows it measuring for 40 seconds.
        val standIn = StandInRing(ring, "D4:12:66:0A:3C:31").setBoundUserId(1001).setPaired(true).setLiveSpo2(97).putInRange()
        try {
            // Connects to the StandInRing's address. The listener callbacks are empty, because the
            // test reads state from the StandInRing and the activity instead.
            BaseApplication.getBleOperate().connYakDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(standIn.mac), object : ConnStatusListener {
                override fun connStatus(i: Int) {}
                override fun setNoticeStatus(state: Int) {}
                override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {}
            })
            // Three seconds on the main looper let the connection settle before the status flag is
            // set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            BaseApplication.getApplication().connStatus = ConnStatus.CONNECTED // as the link service sets it
            measure.performClick()
            assertEquals(activity.getString(R.string.string_measure_ing), measure.text.toString())
            // After 10 s, the StandInRing has counted 10 seconds of SpO2 measuring. 31 s more puts
            // the click 41 s back, past 40 s, so the label returns to the start-measure text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(10, standIn.spo2Seconds)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            assertEquals(activity.getString(R.string.string_start_measure), measure.text.toString())
        } finally {
            // connStatus and the open link would otherwise carry over into any later test run in
            // the same process.
            BaseApplication.getApplication().connStatus = ConnStatus.DEFAULT_STATUS
            standIn.leaveRange()
            BaseApplication.getBleOperate().disConnYakDevice()
        }
    }
}
