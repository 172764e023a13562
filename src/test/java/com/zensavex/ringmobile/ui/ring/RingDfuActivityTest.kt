/*
 * Robolectric tests for RingDfuActivity. openBound signs in, sets up a StandInRing on firmware
 * 1.0.0 with a given battery level, binds it through ScanSteps and opens the screen. passUntil
 * then advances until the button text changes. One test follows the download, the handover to
 * DfuService, an error broadcast and the later restart of the service. The other test checks that
 * a low battery stops the download. After each test, leave runs on whichever ring openBound set
 * last.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ble.DfuService
import com.zensavex.ringmobile.ui.data.ScanSteps
import com.zensavex.ringmobile.ui.data.ScanSteps.passUntil
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ring.StandInRing
import java.io.File

/** The firmware upgrade screen: the server's newer file downloaded and handed to the DFU service. */
@RunWith(RobolectricTestRunner::class)
class RingDfuActivityTest {

    private var ring = StandInRing("ZX-R33-3A50", "C8:33:10:3A:50:01")
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun leave() = ScanSteps.leave(ring)

    private fun openBound(phone: String, battery: Int): RingDfuActivity {
        TestSupport.signIn(phone)
        // The name and MAC come from the phone number. For example, 13715000006 gives ZX-R33-0006
        // and C8:33:10:3A:06:01.
        ring = StandInRing("ZX-R33-" + phone.takeLast(4), "C8:33:10:3A:" + phone.takeLast(2) + ":01") // a ring of its own per account
        // Firmware 1.0.0 is older than the V1.0.2 the server offers, which is why the download
        // button appears.
        ring.setBattery(battery).setFirmwareVersion("1.0.0").setPaired(true).putInRange()
        ScanSteps.bind(ring)
        return Robolectric.buildActivity(RingDfuActivity::class.java).setup().get()
    }

    /** The DFU service the app started since the last look, if any. */
    private fun startedDfuService(): Intent? =
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == DfuService::class.java.name }

    /** What the DFU service tells its listeners, standing in for its run against the ring's bootloader. */
    private fun dfuServiceSays(intent: Intent) = LocalBroadcastManager.getInstance(app).sendBroadcast(intent)

    @Test
    fun theNewerFirmwareIsDownloadedAndHandedToTheDfuServiceAndAFailureRescansForDfuTarg() {
        // At 64 % the battery is above the 20 % limit, so the download goes ahead.
        val activity = openBound("13715000006", 64)
        val button = activity.findViewById<TextView>(R.id.dfuDownloadTv)
        // The download text shows once the server's newer version is known.
        passUntil { button.text.toString() == activity.getString(R.string.string_string_download) }
        assertEquals(String.format(activity.getString(R.string.string_last_version), "V1.0.2"),
            activity.findViewById<TextView>(R.id.dfuLastVersionTv).text.toString())

        button.performClick()
        // After a successful download, the same button turns into the update button.
        passUntil { button.text.toString() == activity.getString(R.string.string_update) }
        // The zip is saved under ota/ in the app's external files directory and keeps the server's
        // file name.
        val zip = File(activity.getExternalFilesDir(null), "ota/W596_V1.0.2.zip")
        assertEquals(File("stubs/server/files/W596_V1.0.2.zip").length(), zip.length())

        // The second click comes right after the first, so the tap guard is cleared to let it
        // through.
        TestSupport.clearTapGuard()
        button.performClick()
        // The !! fails the test if the click did not start DfuService.
        val dfu = startedDfuService()!!
        assertEquals(ring.mac, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals(zip.path, dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH))

        // the ring restarts into its bootloader, the service reaches it there and then fails
        ring.setDfuMode(true)
        // A progress broadcast for the ring's address, followed by an error broadcast, is the
        // sequence the screen listens for.
        dfuServiceSays(Intent(DfuBaseService.BROADCAST_PROGRESS)
            .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, ring.address).putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_STARTING))
        dfuServiceSays(Intent(DfuBaseService.BROADCAST_ERROR).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, ring.address)
            .putExtra(DfuBaseService.EXTRA_DATA, 133).putExtra(DfuBaseService.EXTRA_ERROR_TYPE, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE))
        // three seconds on the app scans for DfuTarg, links it and starts the DFU service again
        var again: Intent? = null
        // startedDfuService consumes the started-service queue, so the first start, already taken,
        // is not counted again here.
        passUntil { again = startedDfuService(); again != null }
        assertEquals(ring.address, again!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
    }

    @Test
    fun aBatteryUnder20PercentRefuses() {
        // 15 % is under the 20 % limit.
        val activity = openBound("13715000007", 15)
        val button = activity.findViewById<TextView>(R.id.dfuDownloadTv)
        passUntil { button.text.toString() == activity.getString(R.string.string_string_download) }
        button.performClick()
        assertEquals(activity.getString(R.string.string_low_battery_alert), ShadowToast.getTextOfLatestToast())
        // Idling the main looper runs pending work, so the check below would see any queued change
        // to the button.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.string_string_download), button.text.toString())
        // The refused download leaves no zip on disk.
        assertFalse(File(activity.getExternalFilesDir(null), "ota/W596_V1.0.2.zip").exists())
    }
}
