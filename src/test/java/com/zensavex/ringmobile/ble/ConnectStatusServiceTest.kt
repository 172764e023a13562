package com.zensavex.ringmobile.ble

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ui.data.ScanSteps
import com.zensavex.ringmobile.ui.data.ScanSteps.passUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ring.StandInRing

/** The app's connection service keeps the bound ring linked: when the link drops it scans for the ring and links it again. */
@RunWith(RobolectricTestRunner::class)
class ConnectStatusServiceTest {

    private var ring = StandInRing("ZX-R33-1D70", "C8:33:10:1D:70:01")

    @After
    fun leave() = ScanSteps.leave(ring)

    /** Signs in as [phone] and binds the ring in range through the scan screen; the first sync ends. */
    private fun bindInRange(phone: String): BaseApplication {
        TestSupport.signIn(phone)
        TestSupport.bindConnectionService()
        ring.setPaired(true).putInRange()
        ScanSteps.bind(ring)
        passUntil { !DataOperate.dataOperate.getSyncState() }
        return BaseApplication.getApplication()
    }

    @Test
    fun aDroppedLinkIsScannedForAndLinkedAgain() {
        val app = bindInRange("13715000010")
        assertEquals(ConnStatus.CONNECTED, app.connStatus)

        ring.leaveRange() // out of reach: the link drops
        passUntil { app.connStatus == ConnStatus.CONNECTING }
        ring.putInRange()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        passUntil { scanner.scanCallbacks.isNotEmpty() }
        val device = adapter.getRemoteDevice(ring.mac)
        scanner.scanCallbacks.forEach { it.onScanResult(1, ScanResult(device, null, ring.rssi, 0)) }
        passUntil { app.connStatus == ConnStatus.CONNECTED }
        assertEquals(ConnStatus.CONNECTED, app.connStatus)
    }

    @Test
    fun aRingThatStaysAwayEndsTheScanAsDisconnected() {
        ring = StandInRing("ZX-R33-1D71", "C8:33:10:1D:71:01") // a ring of its own: the first is bound to another account
        val app = bindInRange("13715000013")

        ring.leaveRange()
        passUntil { app.connStatus == ConnStatus.CONNECTING }
        passUntil { app.connStatus == ConnStatus.DIS_CONNECT }
        assertEquals(ConnStatus.DIS_CONNECT, app.connStatus)
    }
}
