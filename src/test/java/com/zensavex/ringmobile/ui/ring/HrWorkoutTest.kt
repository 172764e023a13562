package com.zensavex.ringmobile.ui.ring

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.FitnessRealHrBean
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import com.google.gson.Gson
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.adapter.EditExerciseAdapter
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.ConnectStatusService
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.ring.StandInRing
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Heart-rate workouts, each job from its start as a user runs it, with the stand-in ring linked. */
@RunWith(RobolectricTestRunner::class)
class HrWorkoutTest {

    private val ring = StandInRing("ZX-R33-7A10", "D4:12:66:0A:7A:10")
    private val userId = 1001

    private val zone = TimeZone.getDefault()

    @Before
    fun emptyStore() {
        // The record database is a process-wide instance, so earlier tests' workouts would stay.
        BaseApplication.getApplication().recordDataBase.clearAllTables()
    }

    @After
    fun leave() {
        TimeZone.setDefault(zone)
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

    /** Signs in against the backend stand-in as the login screen does, so uploads reach the account. */
    private fun signIn() {
        TestSupport.signIn("13900000017")
        DBManager.getInstance().initUserDb()
    }

    /**
     * The app reads the minute of the day from the wall clock; the test sets the clock's zone so
     * that it reads the start of [minute] now (a later call moves it on without waiting), so the
     * real clock has a whole minute to run before that minute turns.
     */
    private fun clockAt(minute: Int) {
        val utc = (System.currentTimeMillis() % 86_400_000).toInt()
        TimeZone.setDefault(SimpleTimeZone(minute * 60_000 - utc, "workout"))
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

    @Test
    fun aWorkoutRunsOnTheLiveHeartRateAndIsSavedUploadedAndShown() {
        linkRing()
        signIn()
        ring.setLiveHeartRate(150)
        // The ring's minute record of the session (10:00 to 10:03): what the record is made of.
        ring.day(0).setHeartRate(600, 96).setHeartRate(601, 150).setHeartRate(602, 138).setHeartRate(603, 138)
        clockAt(600)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), RealHRExerciseHomeActivity::class.java)
            .putExtra("hr_exercise_type", 2).putExtra("group_model", 0).putExtra("is_normal_model", true)
        val run = Robolectric.buildActivity(RealHRExerciseHomeActivity::class.java, intent).setup().get()
        assertTrue(ring.isMeasuringHeartRate)
        idle(4) // Ready, 3, 2, 1
        idle(125)
        // The live rate drives the readout, its zone (150 of 180 is zone 4) and the min/avg/max.
        assertEquals("150", run.findViewById<TextView>(R.id.exerciseTimeHrValueTv).text.toString())
        assertEquals("150", run.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.toString())
        assertTrue(run.findViewById<TextView>(R.id.hrTimerTimeTv).text.contains("02:0"))
        // Past two minutes the running state is saved.
        val saved = MMkvUtils.getSavedFitnessData()
        assertEquals(2, saved.hrSportType)

        clockAt(603)
        run.findViewById<View>(R.id.hrExerciseTimerEndTv).performClick()
        dialog().findViewById<View>(R.id.confirmTv)!!.performClick() // end it
        idle(2) // the day is read back from the ring
        dialog().findViewById<View>(R.id.feelDialogConfirmTv)!!.performClick() // how it felt: the first choice
        val db = BaseApplication.getApplication().recordDataBase.sportContentItemDAO()
        TestSupport.awaitMain { db.queryAllSportType().isNotEmpty() } // after the server's answer
        val record = db.queryAllSportType().single()
        assertTrue(record.recordId > 0)
        assertEquals(listOf(96, 150, 128), listOf(record.minHr, record.maxHr, record.avgHr))
        assertEquals("[96,150,138]", record.heartArray)
        assertEquals(listOf(180, 2), listOf(record.totalDuration, record.hrType))

        dialog().findViewById<View>(R.id.freeExerciseOverDTv)!!.performClick() // see the details
        val detailIntent = started(run)
        assertEquals(SportRecordDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = Robolectric.buildActivity(SportRecordDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("128", detail.findViewById<TextView>(R.id.itemAllRecordAvgTv).text.toString())
        assertEquals("96", detail.findViewById<TextView>(R.id.itemAllRecordMinTv).text.toString())
    }

    @Test
    fun theWorkoutScreenMarksTheZoneBoundsOfTheUsersMaximum() {
        linkRing()
        signIn()
        MMkvUtils.saveUserMaxHr(180) // a user of 40
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), RealHRExerciseHomeActivity::class.java)
            .putExtra("hr_exercise_type", 2).putExtra("group_model", 0).putExtra("is_normal_model", true)
        val run = Robolectric.buildActivity(RealHRExerciseHomeActivity::class.java, intent).setup().get()
        // The zone bar shows its bounds above it: 50, 60, 70, 80 and 90 % of 180.
        val area = run.findViewById<View>(R.id.hrExerciseAreaView)
        area.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        area.layout(0, 0, 1080, 160)
        val canvas = Canvas(Bitmap.createBitmap(1080, 160, Bitmap.Config.ARGB_8888))
        area.draw(canvas)
        val drawn = shadowOf(canvas).let { shadow -> (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text } }
        assertEquals(listOf("90", "108", "126", "144", "162"), drawn.filter { it.toIntOrNull() != null })
    }

    @Test
    fun anInterruptedWorkoutIsRecoveredOnTheNextSyncAndUploaded() {
        signIn()
        MMkvUtils.setUseId(userId)
        val owner = TestSupport.resumedOwner()
        DeviceBindViewModel().apply { bindUserDevice(owner, ring.name); TestSupport.await(bindOrUnbindDeviceData) }
        ring.day(0).setHeartRate(600, 96).setHeartRate(601, 150).setHeartRate(602, 138).setHeartRate(603, 138)
        // A workout of type 7 started at 10:00 and last saved at 10:03, then the app was closed.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val start = today.timeInMillis / 1000
        MMkvUtils.saveFitnessRecordData(Gson().toJson(FitnessRealHrBean(start, start + 180, 7).apply { saveDay = WatchUtils.getCurrDate() }))

        // Home is opened and the ring links: Home syncs it, and the sync's end recovers the workout
        // from the day's minutes and uploads what is not uploaded yet.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        linkRing()
        val db = BaseApplication.getApplication().recordDataBase.sportContentItemDAO()
        TestSupport.awaitMain(30_000) { db.queryAllSportType().any { it.recordId > 0 } || false.also { idle(1) } }
        val record = db.queryAllSportType().single()
        assertEquals(listOf(96, 150, 130, 7), listOf(record.minHr, record.maxHr, record.avgHr, record.hrType))
        assertEquals("[96,150,138,138]", record.heartArray)
        assertEquals(null, MMkvUtils.getSavedFitnessData())
        home.pause().stop().destroy()
    }

    /** Stores a finished workout as the app does: built by saveSportRecord, kept in Room on the upload's answer. */
    private fun storeWorkout(endMillis: Long, type: Int, hearts: List<Int>) {
        val built = DBManager.getInstance().saveSportRecord(endMillis / 1000 - hearts.size * 60, hearts, 100.0, endMillis, 1, type)
        SportRecordDbManager.getSportDBManager().saveRealHrRecord(built.sportRecordBean)
    }

    @Test
    fun historyListsTheStoredWorkoutsByDayFiltersByTypeAndOpensADetail() {
        MMkvUtils.setUseId(userId)
        DBManager.getInstance().initUserDb()
        val now = System.currentTimeMillis()
        storeWorkout(now - 86_400_000, 5, listOf(100, 120))
        storeWorkout(now, 2, listOf(90, 150, 138))
        storeWorkout(now, 5, listOf(80, 100))

        val history = Robolectric.buildActivity(NewRecordSportActivity::class.java).setup().get()
        TestSupport.awaitMain { rows(history, R.id.newAllSportRecordRy).adapter!!.itemCount == 2 }
        assertEquals("3", history.findViewById<TextView>(R.id.recordTotalTimesTv).text.toString())
        // Today's day opens first and lists its two workouts; a row opens that workout's detail.
        lateinit var today: RecyclerView
        TestSupport.awaitMain {
            today = rows(history, R.id.newAllSportRecordRy).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<RecyclerView>(R.id.itemAllSportRecyclerView)!!.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
            today.adapter!!.itemCount == 2
        }
        val row = today.findViewHolderForAdapterPosition(0)!!.itemView
        val rowMax = row.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.toString()
        assertTrue(rowMax in listOf("150", "100"))
        row.performClick()
        val detail = Robolectric.buildActivity(SportRecordDetailActivity::class.java, started(history)).setup().get()
        TestSupport.awaitMain { detail.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.isNotEmpty() }
        assertEquals(rowMax, detail.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.toString())

        // The filter offers all and the stored types (2, 5); type 5 leaves two workouts.
        history.findViewById<TitleBar>(R.id.allSportRecordTitleBar).getChildAt(2).performClick() // its right part
        val types = dialog().findViewById<RecyclerView>(R.id.dialogAllSportFilterRy)!!.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        assertEquals(3, types.adapter!!.itemCount)
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestSupport.awaitMain { history.findViewById<TextView>(R.id.recordTotalTimesTv).text.toString() == "2" }
        assertEquals(2, rows(history, R.id.newAllSportRecordRy).adapter!!.itemCount)
    }

    @Test
    fun theRealTimeCardOpensTheRingRecordsWithTotalsAndADetail() {
        signIn() // Home reads the account
        val now = System.currentTimeMillis()
        storeWorkout(now - 86_400_000, 5, listOf(100, 120))
        storeWorkout(now, 2, listOf(90, 150, 138))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<View>(R.id.realHrViewRecordTv).performClick()
        val records = Robolectric.buildActivity(RingSportRecordActivity::class.java, started(home.get())).setup().get()
        TestSupport.awaitMain { rows(records, R.id.sportRecordRecyclerView).adapter!!.itemCount == 2 }
        assertEquals("2", records.findViewById<TextView>(R.id.recordTotalTimesTv).text.toString())
        // The newest day is open; its workout opens the detail of that workout.
        val day = rows(records, R.id.sportRecordRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val workouts = day.findViewById<RecyclerView>(R.id.itemSportRecordChildRy).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        workouts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(SportRecordDetailActivity::class.java, started(records)).setup().get()
        assertEquals("150", detail.findViewById<TextView>(R.id.itemAllRecordMaxTv).text.toString())
        assertEquals("126", detail.findViewById<TextView>(R.id.itemAllRecordAvgTv).text.toString())
        home.pause().stop().destroy()
    }

    @Test
    fun aFreeExerciseFromTheLiveCardRunsOnTheLiveRateAndEndsThroughItsDialog() {
        linkRing()
        signIn() // Home reads the account
        ring.setLiveHeartRate(141)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // On the data tab the live card is turned on, then "start exercise" is tapped.
        TestSupport.tap(home.get().findViewById(R.id.homeRealTimeStartMeasureTv))
        TestSupport.tap(home.get().findViewById(R.id.realHrTimeStartSportTv))
        val free = Robolectric.buildActivity(RingSportHomeActivity::class.java, started(home.get())).setup().get()
        idle(4) // Ready, 3, 2, 1, GO
        assertEquals(View.GONE, free.findViewById<View>(R.id.realHeartReadyGoTv).visibility)
        fun shown(slot: Int) = free.findViewById<View>(slot).findViewById<TextView>(R.id.itemFreeRealDataTv).text.toString()
        idle(5)
        assertEquals("141", free.findViewById<TextView>(R.id.freeExerciseRealTopDataTv).text.toString())
        val maxHr = MMkvUtils.getUserMaxHr() // the account's, from its age
        assertEquals("${141 * 100 / maxHr}%", shown(R.id.freeExerciseRightItemView)) // intensity
        val calories = shown(R.id.freeExerciseBottomItemView).toInt()
        ring.setLiveHeartRate(165)
        idle(5)
        assertEquals("165", free.findViewById<TextView>(R.id.freeExerciseRealTopDataTv).text.toString())
        assertEquals("${165 * 100 / maxHr}%", shown(R.id.freeExerciseRightItemView))
        assertTrue(shown(R.id.freeExerciseBottomItemView).toInt() > calories)
        // Ended after six samples (at 1, 10 ... 50 s): the end dialog closes the screen.
        idle(40)
        free.findViewById<View>(R.id.freeExerciseDTv).performClick()
        dialog().findViewById<View>(R.id.confirmTv)!!.performClick()
        assertTrue(free.isFinishing)
        home.pause().stop().destroy()
    }

    @Test
    fun theFreeExerciseScreenRunsItsConnectionServiceInTheForeground() {
        // The platform's binding of the app's connection service, which BaseApplication binds when
        // an activity comes to the foreground while no ring is connected.
        val app = BaseApplication.getApplication()
        val bind = Intent(app, ConnectStatusService::class.java)
        val service = Robolectric.buildService(ConnectStatusService::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, service.onBind(bind))
        Robolectric.buildActivity(ChooseExerciseTypeActivity::class.java).setup()
        idle(1)
        assertTrue(app.connectStatusService === service)
        linkRing()
        DBManager.getInstance().initUserDb()

        while (shadowOf(app).nextStartedService != null) Unit // the services started so far
        val free = Robolectric.buildActivity(RingSportHomeActivity::class.java).setup()
        val started = shadowOf(app).nextStartedService
        assertEquals(ConnectStatusService::class.java.name, started.component?.className)
        service.onStartCommand(started, 0, 1) // the platform delivers the start
        assertEquals(102, shadowOf(service).lastForegroundNotificationId)
        free.pause().stop().destroy()
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
