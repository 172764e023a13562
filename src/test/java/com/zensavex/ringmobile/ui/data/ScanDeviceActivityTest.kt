/*
 * Runs ScanDeviceActivity as a user would through ScanSteps.scanAndTap with a StandInRing. It
 * checks what ends up on the ring, in MMkvUtils and on the server. A free ring must be bound to
 * the signed-in user, get a clock value and lead to GuideActivity. A ring bound to another user
 * must be refused with a toast and leave nothing saved or opened. A third test turns down the
 * Bluetooth prompt and checks that it is not asked again, and that the screen's receivers are gone
 * once it is destroyed.
 */
package com.zensavex.ringmobile.ui.data

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ui.data.ScanSteps.passUntil
import com.zensavex.ringmobile.ui.data.ScanSteps.scanAndTap
import com.zensavex.ringmobile.ui.activity.GuideActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ring.StandInRing
import java.time.Duration

/** The scan screen as the user runs it: the ring heard, listed, tapped, linked, bound on ring and server. */
@RunWith(RobolectricTestRunner::class)
class ScanDeviceActivityTest {

    private val ring = StandInRing("ZX-R33-7B10", "C8:33:10:7B:10:01")

    @After
    fun leave() = ScanSteps.leave(ring)

    @Test
    fun aFreeRingIsBoundOnRingAndServerThenTheGuideOpens() {
        val login = TestSupport.signIn("13715000001")
        ring.setBattery(71).setBoundUserId(0).setPaired(false).putInRange()
        ring.day(0).setSteps(600, 42)

        val activity = scanAndTap(ring)
        // Advances the main looper 100 ms at a time until the guide is requested, which is the
        // last step of binding.
        passUntil { shadowOf(activity).nextStartedActivity?.component?.className == GuideActivity::class.java.name }

        assertEquals(login.userId, ring.boundUserId)
        // A clock value on the ring is expected only once binding has written one.
        assertNotNull(ring.clock)
        assertEquals(ring.mac, MMkvUtils.getConnDeviceMac())
        assertEquals(ring.name, MMkvUtils.getConnDeviceName())
        // Battery arrives after linking, so it is polled rather than checked at once.
        passUntil { MMkvUtils.getDeviceBattery() == 71 }
        assertEquals(ring.name, TestSupport.boundDeviceName())
    }

    @Test
    fun aRingBoundToAnotherUserIsRefused() {
        val login = TestSupport.signIn("13715000002")
        // Adding 500 only makes the ring's bound user differ from the signed-in user.
        ring.setBoundUserId(login.userId + 500).setPaired(true).putInRange()

        val activity = scanAndTap(ring)
        passUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.string_device_has_been_bond) }
        // One more second of looper time lets any step still queued after the refusal run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(login.userId + 500, ring.boundUserId)
        assertEquals("", MMkvUtils.getConnDeviceName())
        assertNull(TestSupport.boundDeviceName())
        // Drains every started intent; none may name a component, so neither the guide nor any
        // other screen was opened.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun aRefusedBluetoothPromptIsNotShownAgainAndLeavingLetsGoOfTheScreen() {
        TestSupport.signIn("13715000012")
        val app = RuntimeEnvironment.getApplication()
        // With every permission granted, only Bluetooth being off stands between the screen and a
        // scan.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup()
        val ask = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        shadowOf(screen.get()).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        // After a cancel, no second enable request may be queued.
        assertNull(shadowOf(screen.get()).nextStartedActivityForResult)

        screen.pause().stop().destroy()
        // Matches receivers by their enclosing class, so any inner or anonymous receiver the
        // screen registered counts.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver.javaClass.enclosingClass == ScanDeviceActivity::class.java })
    }
}
