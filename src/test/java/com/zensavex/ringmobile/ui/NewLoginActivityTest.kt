/*
 * Drives the login screen the way a user does against TestSupport.server. It first checks the
 * refusals that must happen before any request, then signs in by phone for a new account, again
 * for the same account, and by e-mail. The private signIn helper types the account, asks for a
 * code, waits out the whole countdown, types the code the server last sent, and returns the class
 * name of the screen the login starts. Each new NewLoginActivity needs its privacy box ticked
 * before that helper is called.
 */
package com.zensavex.ringmobile.ui

import android.os.Looper
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ui.activity.CompleteUserInfoActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in as a user does it on the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewLoginActivityTest {

    private val server = TestSupport.server
    private val phone = "13900000001"

    /**
     * Returns the latest toast's text after the tap. A tap that shows no toast returns the earlier
     * toast's text, so each assertion on it relies on the tap raising a new one.
     */
    private fun tap(activity: NewLoginActivity, view: android.view.View): String? {
        TestSupport.tap(view)
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Gets a code, waits for it, types it and signs in; returns the screen the login opened. */
    private fun signIn(activity: NewLoginActivity, account: String = phone): String {
        val b = activity.binding
        b.mailPhoneEditText.setText(account)
        tap(activity, b.mailPhoneGetCodeTv)
        // The countdown starts a second after the reply (59s, 58s, ...); 61 ticks on, the label comes back.
        TestSupport.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); b.mailPhoneGetCodeTv.text.toString() == "59s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(activity.getString(R.string.string_get_code), b.mailPhoneGetCodeTv.text.toString())
        b.verticalCodeEditText.setText(server.lastCode(account))
        tap(activity, b.mailPhoneSignInTv)
        var next: android.content.Intent? = null
        TestSupport.awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!.component!!.className
    }

    @Test
    fun aNewUserCompletesTheProfileAKnownOneGoesHome() {
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        val b = activity.binding
        val res = activity.resources
        // The sign-in button starts unclickable, before any text is typed.
        assertTrue(!b.mailPhoneSignInTv.isClickable)

        // Refused before any request: the privacy box unticked, no number, no code.
        b.mailPhoneEditText.setText(phone)
        assertEquals(res.getString(R.string.string_please_check_privacy), tap(activity, b.mailPhoneSignInTv))
        b.loginCheckBox.isChecked = true
        b.mailPhoneEditText.setText("")
        assertEquals(res.getString(R.string.string_input_phone) + "!", tap(activity, b.mailPhoneGetCodeTv))
        b.mailPhoneEditText.setText(phone)
        assertEquals(res.getString(R.string.string_input_ver_code) + "!", tap(activity, b.mailPhoneSignInTv))
        // No code was ever issued for this number, which shows the three refusals stopped before
        // reaching the server.
        assertNull(server.lastCode(phone))

        assertEquals(CompleteUserInfoActivity::class.java.name, signIn(activity))
        val token = MMkvUtils.getAppToken()
        assertTrue(token.isNotEmpty())
        assertTrue(MMkvUtils.getUserId() > 0)
        assertTrue(MMkvUtils.getUerRegisterTime() > 0)

        val again = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        again.binding.loginCheckBox.isChecked = true
        assertEquals(HomeActivity::class.java.name, signIn(again))
        // A second sign-in with the same number opens home instead of the profile form and stores
        // a different token than the first.
        assertTrue(MMkvUtils.getAppToken() != token)

        // By e-mail: a new account too.
        val byMail = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        byMail.binding.loginCheckBox.isChecked = true
        assertEquals(CompleteUserInfoActivity::class.java.name, signIn(byMail, "new.user@example.com"))
    }
}
