package com.zensavex.ringmobile.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hjq.widget.view.ScrollPickerView
import com.zensavex.ringmobile.TestSupport
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the account tests share: signing in on the login screen, turning a dialog's wheel, reading the account at the server. */
object AccountSteps {

    /** Signs in on the login screen as a user does (box ticked, code fetched and typed); returns the screen it opened. */
    fun signIn(account: String): Intent {
        val server = TestSupport.server // before the screen: the app's hosts point at the backend stand-in
        TestSupport.clearTapGuard()
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        val b = activity.binding
        b.loginCheckBox.isChecked = true
        b.mailPhoneEditText.setText(account)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the double-tap guard
        b.mailPhoneGetCodeTv.performClick()
        TestSupport.awaitMain { server.lastCode(account) != null }
        b.verticalCodeEditText.setText(server.lastCode(account))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        b.mailPhoneSignInTv.performClick()
        var next: Intent? = null
        TestSupport.awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Taps the row [rows] below (or above, if negative) the middle of a wheel of five rows: the wheel turns there. */
    fun turn(picker: ScrollPickerView<*>, rows: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val x = picker.width / 2f
        val y = picker.height / 2f + rows * picker.height / 5f
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The account's profile as the server answers user/info for this token (its code and data). */
    fun serverProfile(token: String): JsonObject = OkHttpClient().newCall(
        Request.Builder().url(TestSupport.server.baseUrl() + "api/app/user/info").header("appToken", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}
