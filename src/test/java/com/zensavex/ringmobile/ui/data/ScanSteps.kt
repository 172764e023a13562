package com.zensavex.ringmobile.ui.data

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.DataOperate
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ui.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ring.StandInRing
import java.time.Duration
import kotlinx.coroutines.Job

/** The scan screen's steps as the user takes them, shared by the ring tests. */
object ScanSteps {

    /** Lets the ring's and the link's timers run, 100 ms a step, until [done] holds. */
    fun passUntil(done: () -> Boolean) = awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** A sync an earlier test left running lost its timeout with that test's looper: the app starts afresh. */
    private fun freshSync() {
        DataOperate::class.java.getDeclaredField("isSyncData").apply { isAccessible = true }.setBoolean(DataOperate.dataOperate, false)
    }

    /** Ends a test with a ring: lets a sync that binding started finish (its timers die with the test), unlinks, forgets the taps. */
    fun leave(ring: StandInRing) {
        TestSupport.clearTapGuard()
        passUntil { !DataOperate.dataOperate.getSyncState() }
        ring.leaveRange()
        BaseApplication.getBleOperate().disConnYakDevice()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the scan screen, turns Bluetooth on when asked, lets the platform scan hear [ring] and taps its row. */
    fun scanAndTap(ring: StandInRing): ScanDeviceActivity {
        TestSupport.clearTapGuard()
        freshSync()
        val app = RuntimeEnvironment.getApplication()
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
        // the screen starts the scan on an IO thread; the shadow's list is read once that is done
        val scanStart = activity.lifecycleScope.coroutineContext[Job]!!
        awaitMain { scanStart.children.none() && shadowOf(scanner).scanCallbacks.isNotEmpty() }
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

    /** Binds [ring] through the scan screen, up to the guide it opens. */
    fun bind(ring: StandInRing) {
        val activity = scanAndTap(ring)
        passUntil { shadowOf(activity).nextStartedActivity?.component?.className == GuideActivity::class.java.name }
    }
}
