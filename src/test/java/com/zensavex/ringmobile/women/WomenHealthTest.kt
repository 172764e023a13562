package com.zensavex.ringmobile.women

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

/** The women's pages as the data tab's women card opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WomenHealthTest {

    private val server = TestSupport.server
    private val owner = TestSupport.resumedOwner()

    /** Signs in and keeps the profile as the home screen does (the women card shows only then). */
    private fun signIn(phone: String): UserInfoApi.UserInfoBean {
        val login = LoginViewModel()
        login.getVerificationCodeByType(owner, hashMapOf("mobile" to phone, "loginType" to "0"))
        await(login.verificationCode)
        login.loginByType(owner, hashMapOf("mobile" to phone, "loginType" to "0", "viaCode" to server.lastCode(phone)))
        MMkvUtils.setAppToken(await(login.loginBeanData).appAuthToken)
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
}
