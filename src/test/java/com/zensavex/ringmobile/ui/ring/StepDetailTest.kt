/*
 * Robolectric tests of RingStepDetailActivity and its day, week and month tabs, built on step
 * records of 24 hourly counts filed through DBManager. The first test follows the day total
 * against the goal, the calendar marks, a goal change through the wheel dialog, and the week and
 * month counts of days that met it. The second checks which day a tap on a week's first bar
 * reports when that week starts in the previous month. Both tests save a user, a ring name and a
 * profile, and clear the tap guard before opening the screen.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.hjq.widget.view.StringScrollPicker
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.chartview.StepChartView
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ring.db.UserInfoDb
import com.zensavex.ringmobile.ui.fragment.RingStepChartFragment
import com.zensavex.ringmobile.ui.fragment.RingStepDayFragment
import com.zensavex.ringmobile.ui.fragment.RingStepWeekAndMonthChartFragment
import com.zensavex.ringmobile.ui.fragment.RingStepWeekFragment
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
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
class StepDetailTest {

    /**
     * Advances the main looper by one second, running whatever was posted for that window.
     */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsDayWeekAndMonthAndSavesTheGoal() {
        val ring = "ZX-R33-4F21"
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName(ring)
        MMkvUtils.saveGoal(5000)
        DBManager.getInstance().updateUserInfoDb(UserInfoDb().apply { gender = 0; height = 170; weight = 60f })
        val today = WatchUtils.getCurrDate()
        val yesterday = WatchUtils.getDayForDay(1)
        for ((day, hours) in listOf(today to mapOf(8 to 5000, 9 to 1000), yesterday to mapOf(7 to 500))) {
            DBManager.getInstance().saveOrUpdateOneDayStep("1001", ring, OneDayStepDb().apply {
                dayStr = day; deviceName = ring; userId = "1001"
                stepArray = MutableList(24) { hours[it] ?: 0 }
                // totalStep is the sum of the filed hours: 5000 + 1000 = 6000 for today and 500
                // for yesterday.
                totalStep = hours.values.sum()
            })
        }
        TestSupport.clearTapGuard() // the screen opens its day tab through the guard
        val intent = Intent(RuntimeEnvironment.getApplication(), RingStepDetailActivity::class.java).putExtra("day", today)
        val activity = Robolectric.buildActivity(RingStepDetailActivity::class.java, intent).setup().get()
        val achieved = activity.findViewById<TextView>(R.id.stepGoalAchieveTv)

        // The day: its total against the goal.
        val dayTab = activity.supportFragmentManager.fragments.first { it is RingStepDayFragment }
        // The day value sits in a chart fragment nested inside the day tab, so it is found through
        // the tab's child fragment manager.
        val chart = dayTab.childFragmentManager.fragments.first { it is RingStepChartFragment }.requireView()
        awaitMain { chart.findViewById<TextView>(R.id.detailStepDayValueTv).text.toString() == "6000" }
        assertEquals("6000/5000 " + activity.getString(R.string.string_step), achieved.text.toString())

        // The calendar marks the days with steps.
        TestSupport.tap(TestSupport.titleBar(activity).getChildAt(2))
        val calendar = ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.commonCalendarView)
        // Only days in the current yyyy-MM are expected as marks. On the first of a month,
        // yesterday falls in the previous month and drops out.
        val marked = setOf(today, yesterday).filter { it.startsWith(today.substring(0, 7)) }.map { it.replace("-", "") }.toSet()
        awaitMain { calendar.markMap.keys == marked }
        ShadowDialog.getLatestDialog().dismiss()

        // A new goal, one row below the stored one on the wheel: saved, shown, and the day counts against it.
        pause()
        activity.findViewById<View>(R.id.stepGoalLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<StringScrollPicker>(R.id.dialogHeightPick)
        awaitMain { wheel.height > 0 }
        // A tap at the centre plus a fifth of the height lands one row below the middle of the
        // wheel. The asserted result is the goal moving from 5000 to 6000.
        val y = wheel.height / 2f + wheel.height / 5f
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        // A DOWN and an UP at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        pause()
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The goal is read back from MMkvUtils, so confirming stores it as well as showing it.
        assertEquals(6000, MMkvUtils.getGoal())
        assertEquals("6000" + activity.getString(R.string.string_step), activity.findViewById<TextView>(R.id.stepGoalValueTv).text.toString())
        awaitMain { achieved.text.toString() == "6000/6000 " + activity.getString(R.string.string_step) }

        // The week and the month: days that reached the goal.
        TestSupport.tap(activity.findViewById(R.id.stepWeekTv))
        pause()
        // Only today's 6000 reaches the new 6000 goal, and yesterday's 500 does not, giving 1 of 7
        // days.
        awaitMain { achieved.text.toString() == "1/7 " + activity.getString(R.string.string_day_txt) }
        // A week back, the next-week arrow shows; back on this week it hides.
        val weekDates = activity.findViewById<View>(R.id.stepWeekCheckView)
        weekDates.findViewById<View>(R.id.detailStepLeftImg).performClick()
        assertEquals(View.VISIBLE, weekDates.findViewById<View>(R.id.detailStepRightImg).visibility)
        weekDates.findViewById<View>(R.id.detailStepRightImg).performClick()
        // INVISIBLE rather than GONE keeps the arrow's space in the row.
        assertEquals(View.INVISIBLE, weekDates.findViewById<View>(R.id.detailStepRightImg).visibility)
        TestSupport.tap(activity.findViewById(R.id.stepMonthTv))
        pause()
        // The month count's denominator is the length of the current month from the default
        // Calendar, for example 31 in a 31-day month.
        val days = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        awaitMain { achieved.text.toString() == "1/$days " + activity.getString(R.string.string_day_txt) }
    }

    @Test
    fun aTappedDayOfAWeekAcrossTwoMonthsIsShownWithItsOwnMonth() {
        MMkvUtils.setUseId(1001)
        MMkvUtils.saveConnDeviceName("ZX-R33-4F21")
        DBManager.getInstance().updateUserInfoDb(UserInfoDb().apply { gender = 0; height = 170; weight = 60f })
        TestSupport.clearTapGuard()
        // the week of Monday 1 December 2025 starts on Sunday 30 November
        val intent = Intent(RuntimeEnvironment.getApplication(), RingStepDetailActivity::class.java).putExtra("day", "2025-12-01")
        val activity = Robolectric.buildActivity(RingStepDetailActivity::class.java, intent).setup().get()
        TestSupport.tap(activity.findViewById(R.id.stepWeekTv))
        pause()
        // No steps are filed in this test, so no day of the week reaches the goal: 0/7.
        awaitMain { activity.findViewById<TextView>(R.id.stepGoalAchieveTv).text.toString() == "0/7 " + activity.getString(R.string.string_day_txt) }
        val weekTab = activity.supportFragmentManager.fragments.first { it is RingStepWeekFragment }
        val page = weekTab.childFragmentManager.fragments.first { it is RingStepWeekAndMonthChartFragment }.requireView()

        val chart = page.findViewById<StepChartView>(R.id.stepChartView)
        // The chart is measured, laid out and drawn at 1080 x 600 by hand, so its bars have
        // positions before the touch.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1080, 600)
        val canvas = Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        val now = SystemClock.uptimeMillis()
        // x = 50 lies in the leftmost bar, which for this week is Sunday 30 November.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 300f, 0)) // the first day's bar
        chart.draw(canvas)
        val label = page.findViewById<TextView>(R.id.stepDayTimeTv).text.toString()
        // Either the ISO date or its changeEnDay form passes, but it must be 30 November and not a
        // December day.
        assertTrue(label, label in listOf("2025-11-30", WatchUtils.changeEnDay("2025-11-30")))
    }
}
