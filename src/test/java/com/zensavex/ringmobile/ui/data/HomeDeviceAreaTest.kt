/*
 * Drives HomeActivity through each state of its device area using a StandInRing, reading only the
 * text that is actually visible under the area's view. It first expects the bind prompt and checks
 * that tapping add-device requests ScanDeviceActivity. It then stops Home, binds the ring through
 * ScanSteps.bind, waits for the data sync to end and resumes Home to see the connected label.
 * Taking the ring out of range must then switch the label to tap-to-connect.
 */
package com.zensavex.ringmobile.ui.data

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ble.DataOperate
import com.zensavex.ringmobile.ui.data.ScanSteps.passUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ring.StandInRing

/** Home's device area shows one state at a time: no ring, then a ring bound from Home, connected, then out of range. */
@RunWith(RobolectricTestRunner::class)
class HomeDeviceAreaTest {

    private val ring = StandInRing("ZX-R33-2929", "C8:33:29:29:00:01")

    /**
     * Runs after the test even when the test fails, so a sync or link started here is ended before
     * the next test.
     */
    @After
    fun leave() = ScanSteps.leave(ring)

    /** The words on screen under [view]. */
    private fun shownWords(view: View): List<String> = when {
        // isShown also checks ancestors, so a label inside a gone or invisible branch never counts
        // as shown.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Walks the children depth-first in index order; a group with no children adds nothing.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownWords(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRingBoundFromHomeShowsConnectedThenTapToConnect() {
        TestSupport.signIn("13715000029")
        TestSupport.bindConnectionService()
        ring.setBattery(66).setBoundUserId(0).setPaired(false).putInRange()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val area = home.findViewById<View>(R.id.deviceConnStatusView)
        val bindWords = home.getString(R.string.string_home_bind_device)
        val connected = home.getString(R.string.string_connected)
        val tapToConnect = home.getString(R.string.string_click_to_conn)

        // The area fills in after setup, so this polls for the prompt instead of asserting at
        // once.
        TestSupport.awaitMain { bindWords in shownWords(area) }
        assertFalse(tapToConnect in shownWords(area))
        TestSupport.tap(home.findViewById(R.id.connDeviceAddDeviceTv))
        assertEquals(ScanDeviceActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Home leaves the foreground the way it would under the scan screen, and comes back once
        // the bind is done.
        controller.pause().stop()
        ScanSteps.bind(ring)
        // Binding starts a data sync; waiting for it to end keeps its timers from running into the
        // resumed Home.
        passUntil { !DataOperate.dataOperate.getSyncState() }
        controller.start().resume() // back from the guide
        passUntil { connected in shownWords(area) }
        // The message lists the area's words if the check fails.
        assertFalse(shownWords(area).toString(), tapToConnect in shownWords(area) || bindWords in shownWords(area))

        ring.leaveRange()
        passUntil { tapToConnect in shownWords(area) }
        assertTrue(shownWords(area).toString(), connected !in shownWords(area))
        controller.pause().stop().destroy()
    }
}
