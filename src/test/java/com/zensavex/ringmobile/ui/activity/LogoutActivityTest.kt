/*
 * Deletes an account from settings. SetActivity's reset entry opens a description screen, whose
 * button opens LogoutActivity; that screen shows the signed-in number, and confirming deletion
 * leads to login. The test then checks the cleared local session, the server's answer to the old
 * token, and that the same number signs in as a new account.
 */
package com.zensavex.ringmobile.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.dialog.LogoutDescDialogView
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {

    /** Clicks [id] on [activity] and returns the screen it starts, built from that intent. */
    private fun <T : AppCompatActivity> next(activity: AppCompatActivity, id: Int, type: Class<T>): T {
        activity.findViewById<View>(id).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun deletingTheAccountFromSettingsEndsItAndOpensLogin() {
        val phone = "13900000501"
        AccountSteps.signIn(phone)
        val token = MMkvUtils.getAppToken()

        val settings = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val desc = next(settings, R.id.setResetTv, LogoutDescDialogView::class.java)
        val screen = next(desc, R.id.dialogLogoutDescBtn, LogoutActivity::class.java)
        TestSupport.awaitMain { screen.findViewById<TextView>(R.id.currentAccountTv).text.toString() == phone }
        screen.findViewById<View>(R.id.logoutAccountTv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTv)!!.performClick()
        var opened: Intent? = null
        // Each poll advances the main looper by 100 ms so that delayed work on it can start the
        // login screen.
        TestSupport.awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(screen).nextStartedActivity?.also { opened = it } != null
        }

        assertEquals(NewLoginActivity::class.java.name, opened!!.component!!.className)
        assertEquals("", MMkvUtils.getAppToken())
        assertEquals(0, MMkvUtils.getUserId())
        // The old token's profile request now answers code BIZ10007 instead of a profile.
        assertEquals("BIZ10007", AccountSteps.serverProfile(token).get("code").asString)
        // The account is gone: signing in with the number again makes a new one.
        assertEquals(CompleteUserInfoActivity::class.java.name, AccountSteps.signIn(phone).component!!.className)
    }
}
