package com.zensavex.ringmobile.women

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.WatchUtils
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** The women's pages as the data tab's women card opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WomenHealthTest {

    private val server = TestSupport.server
    private val owner = TestSupport.resumedOwner()

    /** Signs in and keeps the profile as the home screen does (the women card shows only then). */
    private fun signIn(phone: String): UserInfoApi.UserInfoBean {
        TestSupport.signIn(phone)
        val info = serverProfile()
        BaseApplication.getApplication().setUserInfo(info)
        DBManager.getInstance().updateUserDbForServerUser(info)
        return info
    }

    private fun serverProfile(): UserInfoApi.UserInfoBean {
        val viewModel = HomeMineViewModel()
        viewModel.getUserInfoData(owner)
        return await(viewModel.userInfoData)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A finger on the view moved by dy and held still before it lifts (no fling). */
    private fun drag(view: View, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, y + dy, 0))
        idle()
    }

    /** Turns a date wheel by rows (down the list for positive rows). */
    private fun turnWheel(wheel: RecyclerView, rows: Int) {
        val rowHeight = wheel.getChildAt(0).height
        drag(wheel, -rows * rowHeight.toFloat())
    }

    /** A tap in the middle of a row above (negative) or below the picked one of the single-column wheel. */
    private fun tapRows(dialog: Dialog, rows: Int) {
        val picker = dialog.findViewById<View>(R.id.sinalPicker)!!
        val y = picker.height / 2f + rows * picker.height / 5f
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.width / 2f, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, picker.width / 2f, y, 0))
        idle()
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun periodSetupIsStoredInTheUserRowAndOnTheServer() {
        signIn("13900001801")
        val guide = Robolectric.buildActivity(MenstrualPeriodGuideActivity::class.java).setup().get()
        idle()
        val today = WatchUtils.getCurrDate()
        val days = guide.getString(R.string.string_day_txt)
        assertEquals(listOf(today, "7$days", "28$days"),
            listOf(text(guide, R.id.menstrualPeriodStartTv), text(guide, R.id.menstrualPeriodDurationTv), text(guide, R.id.menstrualPeriodCycleTv)))

        // the start: 30 days ago, on the year, month and day wheels
        val start = WatchUtils.getDayForDay(30)
        guide.findViewById<View>(R.id.menstrualPeriodStarLayout).performClick()
        idle()
        val dateDialog = ShadowDialog.getLatestDialog()
        val now = WatchUtils.getDayArrayOfStr(today)
        val then = WatchUtils.getDayArrayOfStr(start)
        turnWheel(dateDialog.findViewById(R.id.rv_date_year), then[0] - now[0])
        turnWheel(dateDialog.findViewById(R.id.rv_date_month), then[1] - now[1])
        turnWheel(dateDialog.findViewById(R.id.rv_date_day), then[2] - now[2])
        dateDialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        idle()

        // 5 days long (two rows above 7), a cycle of 30 (two rows below 28)
        guide.findViewById<View>(R.id.menstrualPeriodDurationLayout).performClick()
        idle()
        tapRows(ShadowDialog.getLatestDialog(), -2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogSureTv).performClick()
        guide.findViewById<View>(R.id.menstrualPeriodCycleLayout).performClick()
        idle()
        tapRows(ShadowDialog.getLatestDialog(), 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogSureTv).performClick()
        assertEquals(listOf(start, "5$days", "30$days"),
            listOf(text(guide, R.id.menstrualPeriodStartTv), text(guide, R.id.menstrualPeriodDurationTv), text(guide, R.id.menstrualPeriodCycleTv)))

        guide.findViewById<View>(R.id.menstrualCalTv).performClick()
        assertEquals(WomenPeriodCalendarActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        val row = DBManager.getInstance().userInfoDb
        assertEquals(listOf(start, 5, 30), listOf(row.lastPeriodDate, row.periodDays, row.periodCycleDays))
        TestSupport.awaitMain { serverProfile().lastPeriodDate == start }
        val profile = serverProfile()
        assertEquals(listOf(5, 30), listOf(profile.periodDays, profile.periodCycleDays))
    }

    @Test
    fun cycleAndLengthStayInTheirRanges() {
        signIn("13900001802")
        val guide = Robolectric.buildActivity(MenstrualPeriodGuideActivity::class.java).setup().get()
        idle()
        val days = guide.getString(R.string.string_day_txt)
        // the cycle wheel turned far past its first row stops at 15 days
        guide.findViewById<View>(R.id.menstrualPeriodCycleLayout).performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        drag(dialog.findViewById(R.id.sinalPicker), dialog.findViewById<View>(R.id.sinalPicker).height * 20f)
        dialog.findViewById<View>(R.id.dialogSureTv).performClick()
        // with a 15-day cycle the length wheel ends at 7 days
        guide.findViewById<View>(R.id.menstrualPeriodDurationLayout).performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        drag(dialog.findViewById(R.id.sinalPicker), -dialog.findViewById<View>(R.id.sinalPicker).height * 20f)
        dialog.findViewById<View>(R.id.dialogSureTv).performClick()
        assertEquals(listOf("7$days", "15$days"),
            listOf(text(guide, R.id.menstrualPeriodDurationTv), text(guide, R.id.menstrualPeriodCycleTv)))
    }

    /** Stores the setup in the user row as the guide does. */
    private fun setUp(start: String, days: Int, cycle: Int) {
        val row = DBManager.getInstance().userInfoDb
        row.lastPeriodDate = start
        row.periodDays = days
        row.periodCycleDays = cycle
        DBManager.getInstance().updateUserInfoDb(row)
    }

    /**
     * Waits until the screen's reads and writes of the stored days have landed, as they have long before a user's
     * next tap (the fake clock lets a test tap faster than they run).
     */
    private fun settle(screen: ViewModelStoreOwner) {
        val work = ViewModelProvider(screen)[WomenViewModel::class.java].viewModelScope.coroutineContext[Job]!!
        TestSupport.awaitMain { work.children.none() && shadowOf(Looper.getMainLooper()).isIdle }
    }

    private fun checked(state: View, list: Int) =
        (state.findViewById<RecyclerView>(list).adapter as WomenStateImgAdapter).data.indexOfFirst { it.isChecked }

    @Test
    fun calendarShowsPeriodFertileAndOvulationDaysOfTheSetup() {
        signIn("13900001803")
        val start = WatchUtils.getDayForDay(2)
        setUp(start, 5, 28)
        val calendar = Robolectric.buildActivity(WomenPeriodCalendarActivity::class.java).setup().get()
        val view = calendar.findViewById<CalendarView>(R.id.womenCalendarView)
        TestSupport.awaitMain { view.markMap != null && text(calendar, R.id.womenCalendarShowTypeTv).isNotEmpty() }
        fun mark(offset: Int) = view.markMap!![WatchUtils.getDayForDay(offset, start).replace("-", "")]?.scheme
        // period days 0-4, fertile days 9-18 around ovulation on day 14, the next period from day 28
        assertEquals(listOf("3", "3", null, "1", "0", "1", null, "3", "0"), listOf(0, 4, 5, 9, 14, 18, 19, 28, 42).map(::mark))
        // today is the period's third day: three days to go, and the symptoms can be logged
        assertEquals(calendar.getString(R.string.string_period_ing) + "3" + calendar.getString(R.string.string_period_ing_2),
            text(calendar, R.id.womenCalendarShowTypeTv))
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.womenStateView).visibility)
    }

    @Test
    fun aNewerManualPeriodDayIsStoredAndSentToTheServer() {
        TestSupport.clearTapGuard()
        val info = signIn("13900001804")
        info.lastPeriodDate = WatchUtils.getDayForDay(30)
        val mine = HomeMineViewModel()
        mine.updateUserData(owner, info, false)
        await(mine.updateHeartData)
        val calendar = Robolectric.buildActivity(WomenPeriodCalendarActivity::class.java).setup().get()
        idle()
        TestSupport.awaitMain { calendar.userInfo != null }

        // today marked by hand on the manual calendar
        calendar.findViewById<View>(R.id.womenManualLayout).performClick()
        val forResult = shadowOf(calendar).nextStartedActivityForResult
        val manual = Robolectric.buildActivity(WomenManualRecordActivity::class.java, forResult.intent).setup().get()
        idle()
        settle(manual)
        manual.findViewById<View>(R.id.manualMarkTv).performClick()
        idle()
        val today = WatchUtils.getCurrDate()
        assertEquals(manual.getString(R.string.string_women_un_mark_date), text(manual, R.id.manualMarkTv))
        settle(manual)

        // the marked days as a list, a row opening the record of its days
        manual.findViewById<TitleBar>(R.id.womenManualTitleBar).getChildAt(2).performClick()
        val line = Robolectric.buildActivity(WomenManualLineRecordActivity::class.java, shadowOf(manual).nextStartedActivity).setup().get()
        val list = line.findViewById<RecyclerView>(R.id.manualWomenRecordRy)
        TestSupport.awaitMain { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val open = shadowOf(line).nextStartedActivity
        assertEquals(listOf(WomenRecordActivity::class.java.name, "$today~$today"), listOf(open.component!!.className, open.getStringExtra("day")))

        // back on the calendar the newer start is kept and sent
        manual.findViewById<TitleBar>(R.id.womenManualTitleBar).getChildAt(0).performClick()
        shadowOf(calendar).receiveResult(forResult.intent, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)
        TestSupport.awaitMain { serverProfile().lastPeriodDate == today }
        assertEquals(today, DBManager.getInstance().userInfoDb.lastPeriodDate)
    }

    @Test
    fun symptomsOfAPeriodDayAreStoredAndShownAgain() {
        TestSupport.clearTapGuard()
        signIn("13900001805")
        setUp(WatchUtils.getDayForDay(1), 5, 28)
        val calendar = Robolectric.buildActivity(WomenPeriodCalendarActivity::class.java).setup().get()
        val state = calendar.findViewById<View>(R.id.womenStateView)
        TestSupport.awaitMain { state.visibility == View.VISIBLE }
        settle(calendar)
        // flow 2 of 3, mood 3 of 3, pain 1 of 3
        for ((list, item) in listOf(R.id.womenSBloodRy to 1, R.id.womenSMoodRy to 2, R.id.womenSPainRy to 0)) {
            state.findViewById<RecyclerView>(list).getChildAt(item).performClick()
            idle()
            settle(calendar)
        }

        val again = Robolectric.buildActivity(WomenPeriodCalendarActivity::class.java).setup().get()
        val shown = again.findViewById<View>(R.id.womenStateView)
        TestSupport.awaitMain { checked(shown, R.id.womenSPainRy) >= 0 }
        assertEquals(listOf(1, 2, 0), listOf(R.id.womenSBloodRy, R.id.womenSMoodRy, R.id.womenSPainRy).map { checked(shown, it) })

        again.findViewById<View>(R.id.womenSymptomLayout).performClick()
        val record = Robolectric.buildActivity(WomenRecordActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        TestSupport.awaitMain { record.supportFragmentManager.fragments.any { it is WomenRecordContentFragment && it.view != null } }
        idle()
        val page = record.supportFragmentManager.fragments.first { it is WomenRecordContentFragment }.requireView()
        val pageState = page.findViewById<View>(R.id.womenRecordContentStateView)
        assertEquals(listOf(1, 2, 0), listOf(R.id.womenSBloodRy, R.id.womenSMoodRy, R.id.womenSPainRy).map { checked(pageState, it) })
    }

    /** A tap on [day] in the month grid of the manual calendar, which shows the month of [day]. */
    private fun tapDay(activity: android.app.Activity, day: LocalDate) {
        val grid = activity.findViewById<CalendarView>(R.id.womenManualRecordCalendarView).getChildAt(0)
        // drawn first, as the screen is before a finger can tap it (the grid sizes its cells when drawn)
        grid.draw(Canvas(Bitmap.createBitmap(grid.width, grid.height, Bitmap.Config.ARGB_8888)))
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        val x = (cell % 7 + 0.5f) * grid.width / 7
        val y = (cell / 7 + 0.5f) * grid.height / 6
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun manualDaysOfAFirstVisitAreTheTappedOnesAndOneUnmarkedThereIsGone() {
        signIn("13900001806")
        setUp(WatchUtils.getDayForDay(20), 7, 28)
        // a first visit: no marked days stored
        val db = BaseApplication.getApplication().recordDataBase
        val store = db.womenRecordDAO()
        store.queryAllWomenRecord().forEach(store::deleteRecordByDb)
        val calendar = Robolectric.buildActivity(WomenPeriodCalendarActivity::class.java).setup().get()
        idle()
        TestSupport.tap(calendar.findViewById(R.id.womenManualLayout))
        val manual = Robolectric.buildActivity(WomenManualRecordActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        idle()
        settle(manual)
        val mark = manual.findViewById<View>(R.id.manualMarkTv)
        var reads = 0
        ViewModelProvider(manual)[WomenViewModel::class.java].womenMarkData.observeForever { reads++ }
        /** [action], then waits for the screen's next read of the stored days. */
        fun thenRead(action: () -> Unit) {
            val before = reads
            action()
            TestSupport.awaitMain { reads > before }
        }

        // the 11th of last month marked, then the 14th tapped once the 11th is stored, and marked
        val first = LocalDate.now().minusMonths(1).withDayOfMonth(11)
        val second = first.withDayOfMonth(14)
        manual.findViewById<View>(R.id.detailStepLeftImg).performClick()
        tapDay(manual, first)
        mark.performClick()
        TestSupport.awaitMain { store.queryByRecordByDate(first.toString()) != null }
        thenRead { tapDay(manual, second) }
        // the 14th's row is written only after the screen has read the stored days again
        db.runInTransaction { thenRead { mark.performClick() } }
        TestSupport.awaitMain { store.queryAllWomenRecord().size == 2 }
        assertEquals(setOf(first, second).map { it.toString() }.toSet(), store.queryAllWomenRecord().map { it.recordDate }.toSet())

        // the 14th unmarked: gone from the store and from the manual calendar opened again
        assertEquals(manual.getString(R.string.string_women_un_mark_date), text(manual, R.id.manualMarkTv))
        mark.performClick()
        TestSupport.awaitMain { store.queryByRecordByDate(second.toString()) == null }
        manual.findViewById<TitleBar>(R.id.womenManualTitleBar).getChildAt(0).performClick()
        TestSupport.tap(calendar.findViewById(R.id.womenManualLayout))
        val again = Robolectric.buildActivity(WomenManualRecordActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        val view = again.findViewById<CalendarView>(R.id.womenManualRecordCalendarView)
        TestSupport.awaitMain { view.markMap != null }
        assertEquals(setOf(first.toString().replace("-", "")), view.markMap!!.keys)
    }
}
