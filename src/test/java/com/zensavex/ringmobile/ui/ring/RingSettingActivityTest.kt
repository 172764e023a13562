/*
 * Robolectric tests for RingSettingActivity after a ring is bound through ScanSteps. The first
 * test checks the battery, name and connection state, then the activities started by three rows,
 * and finally a confirmed unbind that clears the ring, its pairing, the stored name and the
 * bound-device lookup. The second test checks that a direct unbind finishes at once and clears the
 * stored and bound-device names, while the ring keeps the user's id. Both tests share one ring,
 * which leave releases after each test.
 */
package com.zensavex.ringmobile.ui.ring

import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.ui.activity.GuideActivity
import com.zensavex.ringmobile.ui.data.ScanSteps
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ring.StandInRing

/** The ring's settings after binding: what it shows, where it leads, and unbinding. */
@RunWith(RobolectricTestRunner::class)
class RingSettingActivityTest {

    private val ring = StandInRing("ZX-R33-5C22", "C8:33:10:5C:22:01")

    @After
    fun leave() = ScanSteps.leave(ring)

    /**
     * Both unbind paths ask for confirmation first, and this clicks the confirm button of the
     * newest dialog.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirmTv).performClick()

    @Test
    fun showsTheRingLeadsOnAndUnbindsOnRingAndServer() {
        TestSupport.signIn("13715000003")
        ring.setBattery(58).setPaired(true).putInRange()
        ScanSteps.bind(ring)
        // The guide row opens this URL in the web view.
        MMkvUtils.saveOperateUrl("http://127.0.0.1/help.html?id=3")

        val activity = Robolectric.buildActivity(RingSettingActivity::class.java).setup().get()
        val battery = activity.findViewById<TextView>(R.id.ringBatteryTv)
        // The battery text fills in only after the ring's level is read, so the test waits for it.
        ScanSteps.passUntil { battery.text.toString() == "58%" }
        assertEquals(ring.name, activity.findViewById<TextView>(R.id.ringSetNameTv).text.toString())
        assertEquals(activity.getString(R.string.string_connected), activity.findViewById<TextView>(R.id.ringSetConnStateTv).text.toString())

        // Clicks the three rows in order and keeps each started intent, so opened[0..2] match the
        // rows.
        val opened = listOf(R.id.operateGuideLayout, R.id.deviceDemonstrationLayout, R.id.ringSettingDfuLayout).map {
            activity.findViewById<android.view.View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(CommConfigWebViewActivity::class.java.name, opened[0].component!!.className)
        // Because the URL already has a query, theme=black is appended with &.
        assertEquals("http://127.0.0.1/help.html?id=3&theme=black", opened[0].getStringExtra(CommConfigWebViewActivity.COMM_URl))
        assertEquals(GuideActivity::class.java.name, opened[1].component!!.className)
        assertEquals(RingDfuActivity::class.java.name, opened[2].component!!.className)

        activity.findViewById<TextView>(R.id.ringUnBindTv).performClick()
        confirm()
        // Unbinding goes through the ring before the screen closes, so the test waits for
        // finishing.
        ScanSteps.passUntil { activity.isFinishing }
        // The ring drops both its user id and its pairing.
        assertEquals(0, ring.boundUserId)
        assertFalse(ring.isPaired)
        // The stored name is cleared to an empty string, and TestSupport's bound-device lookup
        // returns nothing.
        assertEquals("", MMkvUtils.getConnDeviceName())
        assertNull(TestSupport.boundDeviceName())
    }

    @Test
    fun directUnbindLeavesTheRingAndUnbindsTheServer() {
        // The login is kept so its userId can be compared with the ring's afterwards.
        val login = TestSupport.signIn("13715000004")
        ring.setPaired(true).putInRange()
        ScanSteps.bind(ring)

        val activity = Robolectric.buildActivity(RingSettingActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.directlyUnBindTv).performClick()
        confirm()
        // Unlike the other unbind, this one closes the screen at once, without passing any time.
        assertTrue(activity.isFinishing)
        assertEquals("", MMkvUtils.getConnDeviceName())
        // The bound-device name clears later, so the test waits for it.
        ScanSteps.passUntil { TestSupport.boundDeviceName() == null }
        // The ring itself is left alone and still holds this user's id.
        assertEquals(login.userId, ring.boundUserId)
    }
}
