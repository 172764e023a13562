package com.zensavex.ringmobile.home

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ui.OnRealTimeCountDownListener
import com.zensavex.ringmobile.ui.data.RingHomeDataUIFragment
import com.zensavex.ringmobile.ui.mine.ZoneMineFragment
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ring.StandInRing
import java.time.Duration

/** HomeActivity as a signed-in user with a bound ring opens it: the ring connects, the URLs and the feedback count come in, the tick runs, the tabs switch. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = TestSupport.server
    private val owner = TestSupport.resumedOwner()
    private val ring = StandInRing("ZX-R33-0014", "C0:00:00:00:00:14") // bound on the shared server: a name no other test uses

    @After
    fun tearDown() {
        ring.leaveRange()
        BaseApplication.getBleOperate().disConnYakDevice()
    }

    /** Lets time pass on the main looper, a second at a time, until [done] holds. */
    private fun passUntil(done: () -> Boolean) = TestSupport.awaitMain {
        done() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun opensConnectsTheBoundRingAndSwitchesTabs() {
        val account = TestSupport.signIn("13800000014")
        ring.setBattery(80).setBoundUserId(account.userId).setPaired(true).putInRange()
        val bind = DeviceBindViewModel()
        bind.bindUserDevice(owner, ring.name)
        TestSupport.await(bind.bindOrUnbindDeviceData)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)

        TestSupport.bindConnectionService()
        val app = BaseApplication.getApplication()

        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)

        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        // The bound device is read from the server, scanned for (the radio reports the ring) and connected.
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        passUntil { scanner.scanCallbacks.isNotEmpty() }
        val device = adapter.getRemoteDevice(ring.mac)
        shadowOf(device).setName(ring.name)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -50, 0)) }
        passUntil { BaseApplication.getApplication().connStatus == ConnStatus.CONNECTED }
        assertEquals(ring.name, MMkvUtils.getConnDeviceName())
        // The app URLs are stored and the unread feedback count puts the dot on the Mine tab.
        TestSupport.awaitMain { MMkvUtils.getFaqUrl(BaseConfig.getCommConfigAppId(), "1") != null }
        val nav = activity.findViewById<RecyclerView>(R.id.rv_home_navigation)
        fun tab(i: Int) = nav.findViewHolderForAdapterPosition(i)!!.itemView
        TestSupport.awaitMain { tab(1).findViewById<View>(R.id.homeNavigationRedView).visibility == View.VISIBLE }
        // The real-time card's tick runs once a second.
        var ticks = 0
        activity.setOnRealCountDownListener(OnRealTimeCountDownListener { ticks++ })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("ticks: $ticks", ticks >= 2)

        val pager = activity.findViewById<ViewPager>(R.id.vp_home_pager)
        val fragments = activity.supportFragmentManager.fragments
        assertEquals(0, pager.currentItem)
        assertTrue(fragments.filterIsInstance<RingHomeDataUIFragment>().single().requireView().isShown)
        tab(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<ZoneMineFragment>().single().requireView().isShown)
        tab(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        controller.pause().stop().destroy()
    }
}
