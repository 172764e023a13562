/*
 * Covers the app update offer and the settings' cache bar for a signed-in account. The first test
 * lowers the installed versionName below the server's so HomeActivity offers AppUpgradeDialog,
 * confirms it and waits for the downloaded APK to reach an ACTION_VIEW intent. It then shows a
 * forced update through HomeMineViewModel and checks that the settings' version bar raises the
 * dialog again. The second test writes a 4096-byte cache file, checks the size the cache bar
 * shows, clears it through the confirm dialog and expects "0b".
 */
package com.zensavex.ringmobile.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hjq.widget.layout.SettingBar
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.comconfig.AppUpgradeDialog
import com.zensavex.ringmobile.comconfig.AppVersionInfoBean
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ui.activity.SetActivity
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The app update from Home and from the settings' version bar; the settings' cache size and clearing. */
@RunWith(RobolectricTestRunner::class)
class SetAndUpgradeTest {
    /**
     * The application instance, used for its package manager, cache folder and external files
     * folder.
     */
    private val app = BaseApplication.getApplication()

    @Before
    fun setUp() {
        // Static state is cleared before signing in, so a tap time or FileProvider roots left by
        // an earlier test do not reach the screens opened next.
        clearStaticState()
        TestSupport.signIn("13800000015")
    }

    @After
    fun tearDown() {
        clearStaticState()
    }

    private fun upgradeDialog(): AppUpgradeDialog {
        // The dialog appears only after the version reply comes back, so wait until the latest
        // dialog is an AppUpgradeDialog.
        TestSupport.awaitMain { ShadowDialog.getLatestDialog() is AppUpgradeDialog }
        return ShadowDialog.getLatestDialog() as AppUpgradeDialog
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // The installed app is older than the server's 1.0.0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val offered = upgradeDialog()
        assertTrue(shadowOf(offered).isCancelable)
        offered.findViewById<View>(R.id.appUpgradeConfirmTv)!!.performClick()
        // The place the download is expected to land; its length is compared with the server's
        // file.
        val apk = File(app.getExternalFilesDir(null), "sleep_ring.apk")
        var started: Intent? = null
        TestSupport.awaitMain {
            // Each round runs two seconds of looper time, then drains the started intents looking
            // for ACTION_VIEW; any other intents are dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            started = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            started != null
        }
        val install = started!!
        // The path is relative to the test run's working folder; equal lengths show the whole file
        // arrived.
        assertEquals(File("stubs/server/files/app-1.0.0.apk").length(), apk.length())
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.zensavex.ringmobile.provider", install.data!!.authority)
        assertFalse(offered.isShowing)

        // A forced update cannot be dismissed; its cancel closes the app.
        val forced = AppVersionInfoBean().apply { versionCode = "1.0.0"; updateMethod = 2 }
        ViewModelProvider(home)[HomeMineViewModel::class.java].showUpgradeDialog(home, forced, home)
        val dialog = upgradeDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.appUpgradeCancelImg)!!.performClick()
        assertTrue(home.isFinishing)

        // The settings' version bar runs the same check.
        ShadowDialog.reset()
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        set.findViewById<View>(R.id.setVersionBar).performClick()
        assertTrue(upgradeDialog().isShowing)
        set.finish()
    }

    @Test
    fun theSettingsShowTheCacheSizeAndClearIt() {
        File(app.cacheDir, "page.bin").writeBytes(ByteArray(4096))
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val bar = set.findViewById<SettingBar>(R.id.setCacheBar)
        // Child 0 of the SettingBar is read as the size label, for example "4096b", which parses
        // to 4096 once the "b" is stripped.
        val size = { (bar.getChildAt(0) as TextView).text.toString() }
        assertTrue(size(), size().removeSuffix("b").toLong() >= 4096)
        bar.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialogView
        confirm.findViewById<View>(R.id.confirmTv)!!.performClick()
        // Clearing may finish after the click, so wait until the label reads "0b" before checking
        // the file is gone.
        TestSupport.awaitMain { size() == "0b" }
        assertFalse(File(app.cacheDir, "page.bin").exists())
    }
}
