/*
 * Drives LaunchActivity through a first run and later runs. The privacy dialog is answered by
 * clicking its buttons, and MMkvUtils and DBManager are read before and after each click to see
 * what the answer changed. After each launch, two seconds of main-looper time pass before the
 * dialog or the next activity is checked.
 */
package com.zensavex.ringmobile

import android.os.Looper
import com.zensavex.ringmobile.dialog.PrivacyDialogView
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * Its base URL is the prefix the first test expects the stored privacy and device-operation
     * links to start with.
     */
    private val server = TestSupport.server

    @Test
    fun firstRunAsksConsentThenOpensLogin() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestSupport.awaitMain { MMkvUtils.getPrivacyUrl()?.startsWith(server.baseUrl()) == true && MMkvUtils.getDeviceOperateUrl()?.startsWith(server.baseUrl()) == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialogView
        // No user-info row exists before consent; the confirm click must create one.
        assertNull(DBManager.getInstance().getUserInfoDb())
        dialog.findViewById<android.view.View>(R.id.privacyDialogConfirmTv)!!.performClick()
        assertTrue(MMkvUtils.getPrivacyState())
        assertNotNull(DBManager.getInstance().getUserInfoDb())
        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After opening the login screen, the launch activity finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineClosesTheAppAndAStoredTokenGoesHome() {
        val declined = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (ShadowDialog.getLatestDialog() as PrivacyDialogView).findViewById<android.view.View>(R.id.privacyDialogCancelTv)!!.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(MMkvUtils.getPrivacyState())
        // Declining starts no other activity.
        assertNull(shadowOf(declined).nextStartedActivity)

        // The second launch models a returning user: with consent and a token stored, it must go
        // straight to HomeActivity.
        MMkvUtils.setPrivacyState(true)
        MMkvUtils.setAppToken("a-stored-token")
        val returning = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, shadowOf(returning).nextStartedActivity.component!!.className)
    }
}
