/*
 * Follows a signed-in user's home screen before and after binding a ring. With a device name saved
 * but no device on the server, home clears the name and keeps the AI entry hidden. After
 * bindUserDevice succeeds, a new home instance must show the entry and store a 15-character CMEI
 * whose mobile info has a deviceId, plus a heartbeat time. Tapping the entry then starts
 * WebViewActivityCMCC3. aiEntry finds the entry inside the single RingHomeDataUIFragment.
 */
package com.zensavex.ringmobile.mobile

import android.view.View
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ui.data.RingHomeDataUIFragment
import com.zensavex.ringmobile.ui.data.ScanSteps
import com.zensavex.ringmobile.ui.webview.WebViewActivityCMCC3
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home with a bound ring that has a CMEI: registered at the CMEI host, then the AI entry shows and opens. */
@RunWith(RobolectricTestRunner::class)
class MobileViewModelTest {

    @After
    fun tearDown() {
        // Reset after the test as well as right before the tap, so guard state from this test does
        // not carry into the next one.
        TestSupport.clearTapGuard()
    }

    private fun openHome() = Robolectric.buildActivity(HomeActivity::class.java).setup()

    /**
     * single() fails if home holds none or several RingHomeDataUIFragment instances, and
     * requireView fails if its view was not created.
     */
    private fun aiEntry(home: HomeActivity) = home.supportFragmentManager.fragments
        .filterIsInstance<RingHomeDataUIFragment>().single().requireView().findViewById<View>(R.id.mobileAiImgView)

    @Test
    fun theBoundRingsCmeiIsRegisteredAndTheAiEntryOpens() {
        TestSupport.signIn("13715000005")
        // no ring bound yet: the server answers no device and the AI entry stays hidden
        MMkvUtils.saveConnDeviceName("ZX-R33-9D30")
        val before = openHome()
        awaitMain { MMkvUtils.getConnDeviceName() == "" }
        assertEquals(View.GONE, aiEntry(before.get()).visibility)
        // The first home is destroyed before binding, so only the second instance reacts to the
        // bound ring.
        before.pause().stop().destroy()

        val bind = DeviceBindViewModel()
        bind.bindUserDevice(TestSupport.resumedOwner(), "ZX-R33-9D30")
        // "200" is the success code carried in the response body.
        assertEquals("200", await(bind.bindOrUnbindDeviceData).code)
        val controller = openHome()
        val ai = aiEntry(controller.get())
        // Visibility is awaited because it changes only after home's requests finish.
        awaitMain { ai.visibility == View.VISIBLE }
        val cmei = MMkvUtils.getCMEI()
        assertEquals(15, cmei.length)
        assertNotNull(MMkvUtils.getMobileInfoData(cmei).deviceId)
        // A heartbeat time above 0 shows that at least one heartbeat was recorded.
        awaitMain { MMkvUtils.getMobileHeartbeatTime() > 0 }

        // Cleared right before the tap, so the click is handled.
        TestSupport.clearTapGuard()
        ai.performClick()
        assertEquals(WebViewActivityCMCC3::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }
}
