package com.zensavex.ringmobile.ui.data

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ui.activity.GuideActivity
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ring.StandInRing
import java.time.Duration

/** The scan screen as the user runs it: the ring heard, listed, tapped, linked, bound on ring and server. */
@RunWith(RobolectricTestRunner::class)
class ScanDeviceActivityTest {

    private val ring = StandInRing("ZX-R33-7B10", "C8:33:10:7B:10:01")
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshTapGuard() {
        // the clock starts anew each test, so a tap kept from an earlier test would read as a double tap
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun leave() {
        ring.leaveRange()
        BaseApplication.getBleOperate().disConnYakDevice()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the ring's and the link's timers run, 100 ms a step, until [done] holds. */
    private fun passUntil(done: () -> Boolean) = awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Opens the scan screen, lets the platform scan hear the ring and taps its row. */
    private fun scanAndTap(): ScanDeviceActivity {
        shadowOf(app).grantPermissions(
            android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        // Bluetooth is off: the screen asks to turn it on, the user agrees
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, ask.requestCode)
        shadowOf(adapter).setEnabled(true)
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null)
        val scanner = adapter.bluetoothLeScanner
        awaitMain { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        // the radio: the platform scan hears the ring in range
        val device = adapter.getRemoteDevice(ring.mac)
        shadowOf(device).setName(ring.advertisedName)
        shadowOf(scanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(device, null, ring.rssi, 0)) }
        val list = activity.findViewById<RecyclerView>(R.id.scanRecyclerView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the list is updated 200 ms after a result
        awaitMain { list.adapter!!.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the row out
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return activity
    }

    @Test
    fun aFreeRingIsBoundOnRingAndServerThenTheGuideOpens() {
        val login = TestSupport.signIn("13800000015")
        ring.setBattery(71).setBoundUserId(0).setPaired(false).putInRange()
        ring.day(0).setSteps(600, 42)

        val activity = scanAndTap()
        passUntil { shadowOf(activity).nextStartedActivity?.component?.className == GuideActivity::class.java.name }

        assertEquals(login.userId, ring.boundUserId)
        assertNotNull(ring.clock)
        assertEquals(ring.mac, MMkvUtils.getConnDeviceMac())
        assertEquals(ring.name, MMkvUtils.getConnDeviceName())
        awaitMain { MMkvUtils.getDeviceBattery() == 71 }
        assertEquals(ring.name, TestSupport.boundDeviceName())
    }

    @Test
    fun aRingBoundToAnotherUserIsRefused() {
        val login = TestSupport.signIn("13800000016")
        ring.setBoundUserId(login.userId + 500).setPaired(true).putInRange()

        val activity = scanAndTap()
        passUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.string_device_has_been_bond) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(login.userId + 500, ring.boundUserId)
        assertEquals("", MMkvUtils.getConnDeviceName())
        assertNull(TestSupport.boundDeviceName())
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component != null })
    }
}
