/*
 * Follows one path through the ring log viewer. An account binds a ring name, and one log is saved
 * for it now and one eleven days back; then HomeActivity's Mine tab is opened and its FAQ bar held
 * for five seconds. The hold must start LogRecordActivity and not the FAQ web page, and the list
 * must show only the recent log. Opening that log starts LogActivity, whose export writes a text
 * file and offers it through a share chooser. A long press and confirm then delete the log, after
 * which the database holds none.
 */
package com.zensavex.ringmobile.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.LogHexBean
import com.zensavex.ringmobile.ui.LogActivity
import com.zensavex.ringmobile.ui.LogRecordActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import org.junit.After
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The ring log viewer: a 5 s hold on the Mine tab's FAQ bar, the last ten days of saved logs, one shown, exported and deleted. */
@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    private val ring = "ZX-R33-0017" // a ring no other test binds on the shared server

    @Before
    fun setUp() {
        // Reading server starts it once and sets the property that points the app at it, before
        // signIn and any screen use the backend.
        TestSupport.server
        // Clears the double-tap guard and FileProvider's cached roots left by earlier tests in the
        // same process.
        clearStaticState()
    }

    @After
    fun tearDown() {
        clearStaticState()
    }

    private fun passes(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aHoldOnTheFaqBarOpensTheLogsAndALogIsShownExportedAndDeleted() {
        TestSupport.signIn("13800000017")
        val bind = DeviceBindViewModel()
        bind.bindUserDevice(TestSupport.resumedOwner(), ring)
        TestSupport.await(bind.bindOrUnbindDeviceData)
        MMkvUtils.saveConnDeviceName(ring)
        // The text saved here must come back unchanged both in LogActivity and in the exported
        // file.
        DBManager.getInstance().saveRecordLog(ring, "write data: 01 02")
        LogHexBean().apply {
            deviceName = ring
            dateStr = "old"
            // 11 × 24 × 3600 × 1000 ms before now lies outside the last ten days, so the list
            // below must hold one item, not two.
            saveTime = System.currentTimeMillis() - 11 * 24 * 3600 * 1000L
            logStr = "older than ten days"
        }.save()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Position 1 of the navigation is the Mine tab, where the FAQ bar lives.
        home.findViewById<RecyclerView>(R.id.rv_home_navigation).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val faqBar = home.findViewById<View>(R.id.zoneCommonProblemBar)
        val down = SystemClock.uptimeMillis()
        // Down, five seconds of looper time, then up at the same point, with the same down time in
        // both events, make the hold.
        faqBar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        passes(5)
        faqBar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        val logs = shadowOf(home).nextStartedActivity
        assertEquals(LogRecordActivity::class.java.name, logs.component?.className)
        // Drains the intents started after the first one; generateSequence stops at the first
        // null.
        val later = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse("the hold opened the FAQ page as well", CommConfigWebViewActivity::class.java.name in later)

        val list = Robolectric.buildActivity(LogRecordActivity::class.java, logs).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.logRecordRecyclerView)
        // The list fills after the activity is set up, so wait for its single item.
        TestSupport.awaitMain { recycler.adapter!!.itemCount == 1 }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(LogActivity::class.java.name, open.component?.className)

        val log = Robolectric.buildActivity(LogActivity::class.java, open).setup().get()
        assertEquals("write data: 01 02", log.findViewById<TextView>(R.id.logTv).text.toString())
        log.findViewById<View>(R.id.exportBtn).performClick()
        passes(1)
        // Export writes to Log/<current date>.txt under the activity's external files folder.
        val file = File(log.getExternalFilesDir(null), "Log/" + WatchUtils.getCurrDate() + ".txt")
        assertEquals("write data: 01 02", file.readText())
        // Two more seconds pass before the share chooser is started.
        passes(2)
        val share = shadowOf(log).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream is served under the app's FileProvider authority, whose cached roots
        // clearStaticState resets.
        assertEquals("com.zensavex.ringmobile.provider", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)

        // The long press opens a ConfirmDialogView; confirmTv confirms deleting the entry.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialogView).findViewById<View>(R.id.confirmTv)!!.performClick()
        passes(1)
        TestSupport.awaitMain { recycler.adapter!!.itemCount == 0 }
        // queryAllLog must return null here, with no log left at all, the eleven-day-old entry
        // included.
        assertNull(DBManager.getInstance().queryAllLog())
    }
}
