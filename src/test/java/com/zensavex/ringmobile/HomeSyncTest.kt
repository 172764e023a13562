/*
 * Each test signs in with its own number, sets up a ring and binds it through ScanSteps, launches
 * HomeActivity, and waits with passUntil for an effect of the sync. The three effects are the
 * firmware offer with the upload marks, a low-battery dialog after a pull to refresh, and no
 * time-out broadcast left over after two quick refreshes. A fresh ring name and address per test,
 * plus the leave in tearDown, keep one test's binding out of the next. Each test destroys its
 * activity at the end.
 */
package com.zensavex.ringmobile

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zensavex.ringmobile.ble.DataOperate
import com.zensavex.ringmobile.dialog.DfuUpgradeDialog
import com.zensavex.ringmobile.ring.db.DBManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zensavex.ringmobile.ui.data.RingHomeDataUIFragment
import com.zensavex.ringmobile.ui.data.ScanSteps
import com.zensavex.ringmobile.ui.data.ScanSteps.passUntil
import com.zensavex.ringmobile.ui.ring.RingDfuActivity
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ring.StandInRing
import java.time.Duration

/** Home with the ring just bound: it syncs, posts the synced days' totals and offers the server's newer firmware. */
@RunWith(RobolectricTestRunner::class)
class HomeSyncTest {

    /**
     * rings lives in the companion, so the count carries across the separate instance JUnit
     * creates for each test.
     */
    private val ring = StandInRing("ZX-R33-2F6${++rings}", "C8:33:10:2F:6$rings:01") // one per test: the server keeps bindings

    companion object {
        private var rings = 0
    }

    @After
    fun tearDown() {
        // @After runs even when the test fails, so the ring is always left before the next test
        // binds its own.
        ScanSteps.leave(ring)
    }

    @Test
    fun afterTheSyncTheDaysArePostedAndTheNewerFirmwareOffered() {
        val userId = TestSupport.signIn("13715000008").userId.toString()
        // Firmware 1.0.0 is the version this test pairs with the upgrade offer it waits for below.
        ring.setBattery(64).setFirmwareVersion("1.0.0").setPaired(true).putInRange()
        ring.day(0).setHeartRate(480, 70).setSteps(600, 30)
        ring.day(1).setHeartRate(480, 62).setSteps(600, 1200)
        ScanSteps.bind(ring)

        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        passUntil { ShadowDialog.getLatestDialog() is DfuUpgradeDialog }
        // Confirming the offer must start RingDfuActivity as the next activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dfuUpgradeConfirmTv).performClick()
        assertEquals(RingDfuActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)

        // yesterday is posted and marked; today's totals still grow and stay unmarked
        val db = DBManager.getInstance()
        // Waits until yesterday's row is marked uploaded, which is uploadState 1. While the row
        // does not exist yet, ?. turns the check into null, and the wait goes on.
        passUntil { db.getOneDayHeart(userId, ring.name, WatchUtils.getDayForDay(1))?.uploadState == 1 }
        // After the upload, only today's day string may remain in the not-uploaded list.
        assertEquals(listOf(WatchUtils.getDayForDay(0)), db.getAllNoUploadHeartData(userId, ring.name).map { it.dayStr })
        controller.pause().stop().destroy()
    }

    @Test
    fun aLowBatteryWarnsWhenTheDataIsPulled() {
        TestSupport.signIn("13715000009")
        ring.setBattery(15).putInRange()
        ScanSteps.bind(ring)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits for the sync started by the binding to end, so the pull below happens while no
        // sync is running.
        passUntil { !DataOperate.dataOperate.getSyncState() }

        // the user pulls the data tab down: the ring is asked for its data and warns of its battery
        controller.get().supportFragmentManager.fragments.filterIsInstance<RingHomeDataUIFragment>().single().requireView()
            .findViewById<SmartRefreshLayout>(R.id.newHomeDataRefreshLayout).autoRefresh()
        val warning = controller.get().getString(R.string.string_device_low_battery)
        // The warning may share the screen with other dialogs, so every shown dialog is searched
        // for one that is showing and whose confirmContentTv holds the warning text.
        passUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.confirmContentTv)?.text?.toString() == warning } }
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefreshDuringTheSyncLeavesNoTimeOutBehindIt() {
        TestSupport.signIn("13715000011")
        ring.setBattery(64).setPaired(true).putInRange()
        ring.day(0).setHeartRate(480, 70)
        ScanSteps.bind(ring)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        passUntil { !DataOperate.dataOperate.getSyncState() }
        val home = controller.get()
        // HomeActivity's own sync flag must also be clear before the two refreshes.
        passUntil { !home.getDataSync() }

        // the second refresh finds the first one's sync running and only arms its 25 s timeout
        home.toRefreshDeviceData()
        home.toRefreshDeviceData()
        // The flag has to rise and fall again, which shows that the sync started by the first
        // refresh ran to its end.
        passUntil { home.getDataSync() }
        passUntil { !home.getDataSync() }
        // Lets 30 s of main-looper time pass, more than the 25 s timeout, so a timeout left armed
        // would already have sent its broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Searches every broadcast the application sent for the time-out action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.zensavex.blelibrary.time_out" })
        controller.pause().stop().destroy()
    }
}
