/*
 * Exercises the app's ring link against a StandInRing. Each test sets the ring's state, then scans
 * through BaseApplication.getBleOperate(), connects and waits for notifications before checking a
 * feature built on that link: reading and syncing a day, a sync that loses the ring, and pairing
 * an unpaired ring. The user id and the device name and address are stored in MMkvUtils as the app
 * would, and time is advanced by idling the main looper, since replies are posted back to it.
 */
package com.zensavex.ringmobile.ble

import android.bluetooth.BluetoothDevice
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.listener.WriteCommBackListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.ring.StandInRing
import java.util.concurrent.TimeUnit

/** The app's ring link (BleOperateManager over BleManager) against the stand-in ring. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RingLinkTest {

    /**
     * scanAndConnect checks the found device's address against this MAC, and picks the device by
     * the "ZX-R33" part of its name.
     */
    private val ring = StandInRing("ZX-R33-4F21", "D4:12:66:0A:3C:21")
    private val userId = 1001

    @After
    fun leave() {
        ring.leaveRange()
        // The explicit disconnect, with a second of looper time after it, means the next test's
        // scan starts with no link open.
        BaseApplication.getBleOperate().disConnYakDevice()
        idle(1)
    }

    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Scans, links and waits for the notifications to be on, as the scan screen does. */
    private fun scanAndConnect(): BluetoothDevice {
        val op = BaseApplication.getBleOperate()
        val found = mutableListOf<BluetoothDevice>()
        op.scanYakBleDevice(object : SearchResponse {
            override fun onSearchStarted() {}
            override fun onDeviceFounded(device: SearchResult) {
                found.add(device.device)
            }
            override fun onSearchStopped() {}
            override fun onSearchCanceled() {}
        }, 10000, 1)
        // One second of looper time is enough for the ring in range to be reported; the scan is
        // then stopped instead of being left to run out.
        idle(1)
        op.stopScanDevice()
        // first throws when no found device's name contains "ZX-R33", failing the test before any
        // connect is tried.
        val device = found.first { it.name.contains("ZX-R33") }
        assertEquals(ring.mac, device.address)

        var notice = -1
        op.connYakDevice(device, object : ConnStatusListener {
            override fun connStatus(i: Int) {}
            override fun setNoticeStatus(state: Int) {
                notice = state
            }
            override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {}
        })
        idle(3)
        // notice stays -1 if setNoticeStatus never ran within the three idle seconds; the helper
        // takes a reported 0 as notifications being on.
        assertEquals(0, notice)
        return device
    }

    @Test
    fun scanConnectReadAndSyncTheRingsDay() {
        // Battery 64 and bound user id 1001 are read back below, as readBattery's first value and
        // as the firmware info's deviceId.
        ring.setBattery(64).setBoundUserId(userId).setPaired(true).putInRange()
        ring.day(0).setHeartRate(480, 61).setHeartRate(481, 75).setHeartRate(482, 20)
            .setSteps(600, 42).setSteps(601, 18).setSleep(130, 2)
            .setSpo2(16, 97).setHrv(16, 48).setStress(16, 35).setStress(17, 70)
        MMkvUtils.setUseId(userId)
        val device = scanAndConnect()
        MMkvUtils.saveConnDeviceName(device.name)
        MMkvUtils.saveConnDeviceMac(device.address)

        var info: DeviceInfoBean? = null
        var battery = -1
        BaseApplication.getBleOperate().readFirmwareInfo { info = it }
        BaseApplication.getBleOperate().readBattery(object : WriteCommBackListener {
            override fun backCommData(vararg arr: Int) {
                battery = arr[0]
            }
            override fun backCommStrDate(vararg arr: String?) {}
        })
        idle(1)
        assertEquals(userId, info!!.deviceId)
        assertTrue(info!!.isPair)
        assertEquals(64, battery)

        val sync = DataOperate.dataOperate
        // The number of days to fetch is taken from the ring's own firmware info.
        sync.getAllSourceData(info!!.historyDay)
        // the day is parsed on a pool thread, then the handler ends the sync on the main looper
        for (i in 0 until 100) {
            // Up to 100 rounds of one second of looper time plus a 20 ms real sleep, so the pool
            // thread gets time to parse before the main looper is run again.
            if (!sync.getSyncState()) break
            idle(1)
            Thread.sleep(20)
        }
        assertFalse(sync.getSyncState())

        val day = WatchUtils.getDayForDay(0)
        val db = DBManager.getInstance()
        val heart = db.getOneDayHeart(userId.toString(), device.name, day)
        // The value 20 at minute 482 is not counted: max 75, min 61, and avg 68 = (61 + 75) / 2.
        assertEquals(listOf(75, 61, 68), listOf(heart.maxHr, heart.minHr, heart.avgHr))
        // 42 + 18 steps set for the two minutes give 60.
        assertEquals(60, db.getOneDayStep(userId.toString(), device.name, day).totalStep)
        assertEquals(97, db.getOneDaySpo2(userId.toString(), device.name, day).spo2List[16])
        val stress = db.getOneDayStressForDay(userId.toString(), device.name, day)
        // Stress 35 and 70 give avg (35 + 70) / 2 = 52.5, stored as 52.
        assertEquals(listOf(70, 35, 52), listOf(stress.maxStress, stress.minStress, stress.avgStress))
    }

    @Test
    fun aLastDayThatGetsNoAnswerEndsTheSyncAtItsTimeout() {
        ring.setBoundUserId(userId).setPaired(true).putInRange()
        ring.day(1).setSteps(600, 42)
        MMkvUtils.setUseId(userId)
        val device = scanAndConnect()
        MMkvUtils.saveConnDeviceName(device.name)
        MMkvUtils.saveConnDeviceMac(device.address)

        val sync = DataOperate.dataOperate
        // countDay is private and read by reflection; reaching 0 is taken as day 1 being done and
        // day 0 being the one left to ask for.
        val countDay = DataOperate::class.java.getDeclaredField("countDay").apply { isAccessible = true }
        sync.getAllSourceData(1)
        // day 1 is parsed; the ring goes out of reach before day 0 is asked for
        for (i in 0 until 100) {
            if (countDay.getInt(sync) == 0) break
            // Short 50 ms steps, so the ring can be taken away just as countDay reaches 0, before
            // day 0 gets an answer.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(0, countDay.getInt(sync))
        ring.leaveRange()
        // Eleven seconds of looper time with no ring in reach; the sync state must clear through
        // its own timeout, since no reply comes.
        idle(11)
        assertFalse(sync.getSyncState())
    }

    @Test
    fun anUnpairedRingIsPairedBondedAndSetToConnected() {
        // The ring starts unpaired; readDeviceInfoData must pair it, set its clock and leave the
        // app CONNECTED.
        ring.setBoundUserId(userId).setPaired(false).putInRange()
        scanAndConnect()
        // The service is built directly here, not bound through the app, and is used only for the
        // one call below.
        val service = Robolectric.buildService(ConnectStatusService::class.java).create().get()

        service.readDeviceInfoData()
        idle(5)

        assertTrue(ring.isPaired)
        assertNotNull(ring.clock)
        assertEquals(ConnStatus.CONNECTED, BaseApplication.getApplication().connStatus)
    }
}
