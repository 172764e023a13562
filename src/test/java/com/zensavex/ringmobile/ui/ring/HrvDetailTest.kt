/*
 * Robolectric tests for the HRV detail screen. Each test stores state through MMkvUtils and
 * DBManager, then opens RingHrvDetailActivity with a "day" extra. The first test checks the chart,
 * the readouts for a highlighted point, the marked days in the calendar dialog, and switching day
 * by tapping a calendar cell. The second test checks that the next-day arrow stops on today.
 * Because the screen fills in after setup, checks on loaded data wait with awaitMain.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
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
        // Each day maps half-hour slot indexes to HRV values. Slot 16 is 08:00 and slot 17 is
        // 08:30, since 17 × 30 minutes is 510 minutes.
        for ((day, slots) in listOf("2024-03-05" to mapOf(16 to 48, 17 to 90), "2024-03-12" to mapOf(2 to 30))) {
            DBManager.getInstance().saveOrUpdateHrv("1001", ring, OneDayHrvDb().apply {
                dayStr = day; deviceName = ring; userId = "1001"
                // Slots missing from the map are stored as 0, so each day holds a full list of 48
                // slots.
                hrvList = MutableList(48) { slots[it] ?: 0 }
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RingHrvDetailActivity::class.java).putExtra("day", "2024-03-05")
        val activity = Robolectric.buildActivity(RingHrvDetailActivity::class.java, intent).setup().get()

        val chart = activity.findViewById<LineChart>(R.id.hrDetailLineChart)
        // The chart holds only the non-zero slots, so the 46 zero slots of the 5th do not appear
        // and the data set is just 48 and 90.
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(48f, 90f) }
        // A tap on the second point: its time, value and level.
        chart.highlightValue(1f, 0)
        // Point 1 is slot 17, so its time reads 08:30.
        assertEquals("08:30", activity.findViewById<TextView>(R.id.hrvDetailTimeTv).text.toString())
        assertEquals("90", activity.findViewById<TextView>(R.id.detailHrValueTv).text.toString())
        // The test expects a value of 90 to show the string_hrv_3 level text.
        assertEquals(activity.getString(R.string.string_hrv_3), activity.findViewById<TextView>(R.id.hrvDetailStatusTv).text.toString())

        // The third child of the title bar opens the calendar dialog.
        TestSupport.titleBar(activity).getChildAt(2).performClick()
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        // There is one mark per stored day, keyed by the date without dashes, e.g. 2024-03-05
        // becomes 20240305.
        awaitMain { calendar.markMap.size == 2 }
        assertEquals(setOf("20240305", "20240312"), calendar.markMap.keys)

        // A tap on the 12th (row 2, column 2 of a grid that starts on Sunday Feb 25) shows that day under its date.
        val month = calendar.getChildAt(0)
        // An exact 700-pixel width gives the seven day columns 100 pixels each, so x = 250 falls
        // in the third column counted from Sunday.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        month.layout(0, 0, 700, 600)
        month.draw(Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888)))
        // A down and an up at the same point, 50 ms apart, make one tap on that cell.
        val now = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250f, 250f, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 250f, 250f, 0))
        // The chart reloads with the 12th's only non-zero slot.
        awaitMain { chart.data?.dataSetAt(0)?.values?.map { it.y } == listOf(30f) }
        // The date label uses the short English form of the chosen day.
        assertEquals("Mar 12,2024", activity.findViewById<TextView>(R.id.commDateCheckDateTv).text.toString())
    }

    @Test
    fun theNextArrowStopsOnToday() {
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName("ZX-R33-4F21")
        // getDayForDay(1) gives yesterday, which is one tap away from today.
        val intent = Intent(RuntimeEnvironment.getApplication(), RingHrvDetailActivity::class.java).putExtra("day", WatchUtils.getDayForDay(1))
        val activity = Robolectric.buildActivity(RingHrvDetailActivity::class.java, intent).setup().get()
        val next = activity.findViewById<View>(R.id.commDateCheckRightImg)
        val date = activity.findViewById<TextView>(R.id.commDateCheckDateTv)
        // Today's date is turned into the same English form that the date label shows.
        val today = WatchUtils.changeEnDay(WatchUtils.getCurrDate())

        // From yesterday the next arrow leads to today, where it hides.
        TestSupport.tap(next)
        assertEquals(today, date.text.toString())
        // INVISIBLE keeps the arrow's space in the layout while hiding it.
        assertEquals(View.INVISIBLE, next.visibility)
        // A tap past today stays on today.
        TestSupport.tap(next)
        assertEquals(today, date.text.toString())
    }
}
