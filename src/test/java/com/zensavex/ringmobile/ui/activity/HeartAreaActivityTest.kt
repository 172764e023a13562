/*
 * Covers the max-heart-rate screen. A new account's 196 is shown, a picker raises it to 198 and
 * the shown zones are recomputed, the update reaches the server, and a fresh screen shows the same
 * zones with the local max reset. A second test checks that the picker dialog opens even when the
 * profile has not loaded.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.View
import android.widget.TextView
import com.hjq.widget.view.ScrollPickerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HeartAreaActivityTest {

    @Test
    fun theMaxHeartRateAndItsZonesAreSavedAndShownAgain() {
        DBManager.getInstance().initUserDb()
        AccountSteps.signIn("13900000301") // a new account: max heart rate 196
        val screen = Robolectric.buildActivity(HeartAreaActivity::class.java).setup().get()
        val bpm = screen.getString(R.string.string_bmp_unit)
        fun shown(activity: HeartAreaActivity) = listOf(R.id.maxHeartValueTv, R.id.heartArea6Tv, R.id.heartArea5Tv, R.id.heartArea1Tv)
            .map { activity.findViewById<TextView>(it).text.toString() }
        TestSupport.awaitMain { shown(screen)[0] == "196 $bpm" }

        screen.findViewById<View>(R.id.maxHeartLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // turn taps two rows below the wheel's middle; in a 500 px tall wheel that is y = 250 + 2
        // × 100 = 450.
        AccountSteps.turn(dialog.findViewById<ScrollPickerView<*>>(R.id.dialogHeightPick)!!, 2) // 196 -> 198
        dialog.findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        // All expected strings follow from 198; as arithmetic, 178 and 158 are 90% and 80% of 198
        // with the fraction dropped.
        val zones = listOf("198 $bpm", ">=178 $bpm", "158 $bpm~177 $bpm", "<=98 $bpm")
        assertEquals(zones, shown(screen))

        screen.findViewById<View>(R.id.updateHeartAreaTv).performClick()
        // The update counts as done when the screen finishes; the success toast and the server
        // value are checked only after that.
        TestSupport.awaitMain { screen.isFinishing }
        assertEquals(screen.getString(R.string.string_update_success), ShadowToast.getTextOfLatestToast())
        val token = MMkvUtils.getAppToken()
        assertEquals(198, AccountSteps.serverProfile(token).getAsJsonObject("data").getAsJsonObject("heartRateRegion").get("max").asInt)

        // With the stored max set to 0, the next screen's zones must come from somewhere other
        // than that stored value.
        MMkvUtils.saveUserMaxHr(0)
        val again = Robolectric.buildActivity(HeartAreaActivity::class.java).setup().get()
        TestSupport.awaitMain { shown(again) == zones }
    }

    @Test
    fun theMaxHeartPickerOpensBeforeTheProfileHasLoaded() {
        DBManager.getInstance().initUserDb()
        MMkvUtils.setAppToken("") // not signed in: the profile never arrives
        MMkvUtils.saveUserMaxHr(190)
        val screen = Robolectric.buildActivity(HeartAreaActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.maxHeartLayout).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
