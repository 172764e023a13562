package com.zensavex.ringmobile.ui.ring

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.EditExerciseAdapter
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.ConnectStatusService
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.ring.StandInRing
import java.util.concurrent.TimeUnit

/** Heart-rate workouts, each job from its start as a user runs it, with the stand-in ring linked. */
@RunWith(RobolectricTestRunner::class)
class HrWorkoutTest {

    private val ring = StandInRing("ZX-R33-7A10", "D4:12:66:0A:7A:10")
    private val userId = 1001

    @After
    fun leave() {
        ring.leaveRange()
        BaseApplication.getBleOperate().disConnYakDevice()
        idle(1)
    }

    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Links the ring as the scan screen does and lets the app's connection service set it connected. */
    private fun linkRing() {
        ring.setBoundUserId(userId).setPaired(true).putInRange()
        MMkvUtils.setUseId(userId)
        val op = BaseApplication.getBleOperate()
        val found = mutableListOf<SearchResult>()
        op.scanYakBleDevice(object : SearchResponse {
            override fun onSearchStarted() {}
            override fun onDeviceFounded(device: SearchResult) { found.add(device) }
            override fun onSearchStopped() {}
            override fun onSearchCanceled() {}
        }, 10000, 1)
        idle(1)
        op.stopScanDevice()
        val device = found.first { it.address == ring.mac }.device
        op.connYakDevice(device, object : ConnStatusListener {
            override fun connStatus(i: Int) {}
            override fun setNoticeStatus(state: Int) {}
            override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {}
        })
        idle(3)
        MMkvUtils.saveConnDeviceName(device.name)
        MMkvUtils.saveConnDeviceMac(device.address)
        Robolectric.buildService(ConnectStatusService::class.java).create().get().readDeviceInfoData()
        idle(5)
        assertEquals(ConnStatus.CONNECTED, BaseApplication.getApplication().connStatus)
    }

    private fun rows(activity: Activity, id: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    private fun dialog(): AppCompatDialog = ShadowDialog.getLatestDialog() as AppCompatDialog

    private fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing started")

    @Test
    fun chooseAndEditExerciseTypesInEachMode() {
        linkRing()
        val chooser = Robolectric.buildActivity(ChooseExerciseTypeActivity::class.java).setup()
        val choose = chooser.get()
        var list = rows(choose, R.id.chooseExerciseTypeRy)
        assertEquals(26, list.adapter!!.itemCount) // 25 types and the edit card
        // The edit card opens the editor; type 23 is dragged below the divider and the editor closed.
        list.findViewHolderForAdapterPosition(25)!!.itemView.performClick()
        assertEquals(EditExerciseTypeActivity::class.java.name, started(choose).component?.className)
        val edit = Robolectric.buildActivity(EditExerciseTypeActivity::class.java).setup().get()
        val adapter = rows(edit, R.id.editExerciseRecyclerView).adapter as EditExerciseAdapter
        adapter.onItemMoved(23, 24)
        adapter.onItemMoved(24, 25)
        edit.onBackPressed()
        assertTrue(edit.isFinishing)
        assertEquals((0..24).filter { it != 23 }, MMkvUtils.getFilterExerciseType())
        // Back on the chooser the hidden type is gone; the editor shows it under the divider.
        Robolectric.buildActivity(EditExerciseTypeActivity::class.java).setup().get().let {
            val hidden = rows(it, R.id.editExerciseRecyclerView).adapter as EditExerciseAdapter
            assertEquals(listOf(0, 23), hidden.list.drop(24).map { bean -> bean.type })
            assertFalse(hidden.list[25].isVisibility)
        }
        chooser.pause().resume()
        list = rows(choose, R.id.chooseExerciseTypeRy)
        assertEquals(25, list.adapter!!.itemCount)

        fun pickMode(position: Int, mode: Int): Intent {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val modes = dialog()
            modes.findViewById<View>(listOf(R.id.dialogModelForwardTv, R.id.dialogModelCountdownTv, R.id.dialogModelGroupTv)[mode])!!.performClick()
            while (shadowOf(choose).peekNextStartedActivity() == null) {
                dialog().findViewById<View>(R.id.commSingleDialogConfirmTv)!!.performClick() // the offered choice
            }
            return started(choose)
        }
        // Normal mode counts up; timed mode runs 21 minutes in one segment;
        // group mode runs 4 groups of 3 minutes with 30 s rests.
        val normal = pickMode(5, 0)
        assertEquals(RealHRExerciseHomeActivity::class.java.name, normal.component?.className)
        assertEquals(5, normal.getIntExtra("hr_exercise_type", -1))
        assertTrue(normal.getBooleanExtra("is_normal_model", false))
        val timed = pickMode(5, 1)
        assertEquals(listOf(1, 21 * 60), listOf(timed.getIntExtra("group_model", -1), timed.getIntExtra("total_time", -1)))
        assertEquals(21 * 60, BaseApplication.getApplication().hrExerciseGroupList.single().endTime)
        val group = pickMode(23, 2)
        assertEquals(24, group.getIntExtra("hr_exercise_type", -1))
        assertEquals(listOf(2, 4 * 180 + 3 * 30), listOf(group.getIntExtra("group_model", -1), group.getIntExtra("total_time", -1)))
        assertEquals(listOf(0, 1, 0, 1, 0, 1, 0), BaseApplication.getApplication().hrExerciseGroupList.map { it.type })
    }
}
