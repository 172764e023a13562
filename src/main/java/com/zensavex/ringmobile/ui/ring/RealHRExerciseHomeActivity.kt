/*
 * Runs a live heart-rate workout screen for a connected ring: a Ready/3/2/1 countdown starts a
 * timer, and each elapsed-time value from the timer view model drives one pass of
 * toDealWithSportData. That pass reads the latest ring heart rate, which the broadcast receiver
 * stores in tempLastHrValue, and updates calories, statistics, the timer face and audio cues.
 * Ending goes through showTypeDialog or endSport, which checks the session lasted at least two
 * wall-clock minutes. It then pulls the ring's per-minute day arrays over BLE, slicing two days
 * when the session crossed midnight, saves the day's heart data, asks for a feeling rating, stores
 * and uploads the record, and shows a summary. The minute fields starSportMinute and
 * endSportMinute are minute-of-day values (0–1439) shared by the end checks and the BLE slicing.
 */
package com.zensavex.ringmobile.ui.ring

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.blelibrary.listener.OnSourceDataListener
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.bean.FitnessRealHrBean
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.dialog.HrExerciseEndDialogView
import com.zensavex.ringmobile.dialog.ProgressDialogView
import com.zensavex.ringmobile.emu.SportHrSportConstant
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.sport.db.SportContentItemDb
import com.zensavex.ringmobile.ui.activity.AppRunPermissionActivity
import com.zensavex.ringmobile.ui.ring.viewmodel.SportDataUploadViewModel
import com.zensavex.ringmobile.ui.ring.viewmodel.TimerViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.MediaPlayerType
import com.zensavex.ringmobile.utils.MediaPlayerUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHrAreaView
import com.zensavex.ringmobile.view.FreeExerciseConnStatusView
import com.zensavex.ringmobile.view.HrExerciseTimerView
import com.zensavex.ringmobile.view.ReadyTxt
import com.zensavex.ringmobile.view.RealTimeHrView
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.zensavex.ringmobile.viewmodel.ScanDeviceViewModel
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Collections

class RealHRExerciseHomeActivity : AppActivity() {

    /**
     * Exercise type from the "hr_exercise_type" extra; it sets the title and timer name and is
     * stored with the saved and uploaded record.
     */
    private var hrExerciseType = 0
    private var mTimer: Job? = null
    /**
     * Latest ring heart rate from the "real_sport" broadcast; readings below 30 and disconnects
     * store 0. Every timer pass reads it, so a value can count for several seconds if no new
     * broadcast arrives.
     */
    private var tempLastHrValue = 0
    /**
     * Seconds counter raised once per timer pass and moved forward in onResume when wall-clock
     * time has run ahead of it.
     */
    private var totalTime = 0
    /**
     * Calories summed over all timer passes as a Double; the result of each heart-rate-to-calorie
     * call is added on.
     */
    private var totalConsume = 0.00
    private var hrExerciseTitleBar: TitleBar? = null
    private var hrExerciseReadyGoTv: ReadyTxt? = null
    private var hrExerciseConnStatusView: FreeExerciseConnStatusView? = null
    private var hrExerciseRealTimeHrView: RealTimeHrView? = null
    private var hrExerciseHomeTimerView: HrExerciseTimerView? = null
    private var scanDeviceViewModel: ScanDeviceViewModel? = null
    /**
     * Sparse heart-rate samples, taken at tick 1 and at every tenth tick.
     */
    private var sportHrList: MutableList<Int>? = null
    /**
     * Session start in epoch seconds; it is stored as the record start and used by onResume to
     * measure elapsed wall time.
     */
    private var startTimeLong = 0L
    private var tempWarringHrCount = 0
    private var totalBena: TotalSportRecordBean? = null
    private val timerViewModel: TimerViewModel by viewModels()
    private var hrExerciseHomeMaxHrView: SportAllRecordMaxMinView? = null
    private val gson = Gson()
    private var uploadViewModel: SportDataUploadViewModel? = null
    private var fitnessRealHrBean: FitnessRealHrBean? = null
    /**
     * Timer layout from the "group_model" extra: 0 counts up, 1 counts down from sourceTotalTime,
     * and any other value follows the app-wide exercise group list.
     */
    private var groupModel = 0
    /**
     * Planned length in seconds from the "total_time" extra; it is set only when "is_normal_model"
     * is false and stays 0 otherwise, which disables the countdown end checks.
     */
    private var sourceTotalTime: Int = 0
    private var mediaPlayerUtils: MediaPlayerUtils? = null
    private var hrExerciseAreaView: CusHrAreaView? = null
    private var dataProgress: ProgressDialogView? = null
    /**
     * Minute-of-day values (0–1439) used to measure session length and to choose which per-minute
     * ring samples belong to the session.
     */
    private var endSportMinute = 0
    private var starSportMinute = 0
    private var isSporting = false
    private var hrExerciseAreaTxt:TextView?=null
    //最大平均最小
    private fun showAvhMaxMinHr(avgHr: Int, maxHr: Int, minHr: Int) {
        hrExerciseHomeMaxHrView?.setMaxMinAvgData(avgHr, maxHr, minHr)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_real_hr_exercise_home_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setupWindowInsets(R.id.realRootView, R.id.realScrollView)
        hrExerciseAreaTxt = findViewById(R.id.hrExerciseAreaTxt)
        hrExerciseReadyGoTv = findViewById(R.id.hrExerciseReadyGoTv)
        hrExerciseTitleBar = findViewById(R.id.hrExerciseTitleBar)
        hrExerciseConnStatusView = findViewById(R.id.hrExerciseConnStatusView)
        hrExerciseRealTimeHrView = findViewById(R.id.hrExerciseRealTimeHrView)
        hrExerciseHomeTimerView = findViewById(R.id.hrExerciseHomeTimerView)
        hrExerciseHomeMaxHrView = findViewById(R.id.hrExerciseHomeMaxHrView)
        hrExerciseAreaView = findViewById(R.id.hrExerciseAreaView)
        hrExerciseRealTimeHrView?.setIsHrExerciseState(true)
        hrExerciseAreaTxt?.text = SpannableUtils.getTargetType(resources.getString(R.string.string_heart_area), "/bpm")
        // The timer view's stop button applies the same two-minute rule as onBackPressed. A
        // session that crossed midnight is measured as end + 1440 − start; for example, a start of
        // 1439 and an end of 0 gives 1 minute, which counts as too short.
        hrExerciseHomeTimerView?.setOnListener { stateCode ->
            endSportMinute = WatchUtils.getFormatCurrentMinute()
            if (endSportMinute < starSportMinute) {
                if (endSportMinute + 1440 - starSportMinute < 2) {
                    showTypeDialog(0, true)
                    return@setOnListener
                }
            } else {
                if (endSportMinute - starSportMinute < 2) {
                    showTypeDialog(0, false)
                    return@setOnListener
                }
            }
            showTypeDialog(1, false)
        }
        // Tapping the connection view while not connected starts a reconnect to the last saved
        // device name through the scan view model.
        hrExerciseConnStatusView?.setOnListener { stateCode: Int ->
            if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
                val deviceName = MMkvUtils.getConnDeviceName()
                scanDeviceViewModel?.getPermission(this, deviceName)
                hrExerciseConnStatusView?.setFreeConnStatus(BaseApplication.getApplication().connStatus)
            }
        }
        hrExerciseTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {

            }

            override fun onTitleClick(titleBar: View?) {

            }

            override fun onRightClick(titleBar: View?) {
                startActivity(AppRunPermissionActivity::class.java)
            }
        })
    }

    override fun initData() {
        mediaPlayerUtils = MediaPlayerUtils()
        // The list is a field initialised at declaration, so it is cleared here to start each
        // session with no stored samples.
        allSportHrList.clear()
        uploadViewModel = ViewModelProvider(this).get(SportDataUploadViewModel::class.java)
        val intentFilter = IntentFilter("com.zensavex.blelibrary.connected")
        intentFilter.addAction("com.zensavex.blelibrary.dis_connected")
        intentFilter.addAction("com.zensavex.blelibrary.real_sport")
        intentFilter.addAction("com.zensavex.blelibrary.status")
        // On API 26+ the three-argument overload registers the receiver as not exported, so these
        // actions are not delivered from other apps.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
        hrExerciseConnStatusView?.setFreeConnStatus(BaseApplication.getApplication().connStatus)
        val battery = MMkvUtils.getDeviceBattery()
        hrExerciseConnStatusView?.setFreeBattery(battery)
        scanDeviceViewModel = ViewModelProvider(this).get(ScanDeviceViewModel::class.java)
        sportHrList = ArrayList()
        startTimeLong = System.currentTimeMillis() / 1000
        val userMaxHr = HeartRateConvertUtils.getUserMaxHr()
        Timber.e("-------最大心率=$userMaxHr")
        hrExerciseAreaView?.setUserMaxHr(userMaxHr)
        // Puts the ring in real-sport mode and starts heart-rate measurement before the Ready
        // countdown, so readings can arrive before the timer runs.
        BaseApplication.getApplication().getBleManager().setRealSportSport(true)
        BaseApplication.getBleOperate().startOrEndMeasureHr(true)
        val hrType = intent.getIntExtra("hr_exercise_type", 0)
        setHRExerciseType(hrType)
        this.hrExerciseType = hrType
        groupModel = intent.getIntExtra("group_model", 0)
        hrExerciseHomeTimerView?.setHrExerciseModel(groupModel)
        hrExerciseReadyGoTv?.visibility = View.VISIBLE
        // Provisional start minute; startHrSport sets it again after the countdown.
        starSportMinute = WatchUtils.getFormatCurrentMinute()
        showCountDownTxt()
        // Each elapsed-time value from the timer view model triggers one full update pass.
        // collectLatest cancels an unfinished collector block when a newer value arrives.
        lifecycleScope.launch {
            timerViewModel.elapsedTime.collectLatest { it ->
                Timber.e("-------计时=$it")
                toDealWithSportData(it.toInt())
            }
        }
        lifecycleScope.launch {
            timerViewModel.isRunning.collectLatest { result ->
                if (!result && timerViewModel.totalSeconds > 0L) {
                    Timber.e("------计时器结束=" + (timerViewModel.totalSeconds))
                }
            }
        }
    }

    /**
     * Runs one per-second update from the timer's elapsed seconds. It returns early without a user
     * profile, and it works on the last stored heart rate instead of waiting for a fresh reading.
     */
    fun toDealWithSportData(totalTime: Int) {
        val userInfo = BaseApplication.getApplication().getUserInfo()
        if (userInfo == null) {
            return
        }
        val age = userInfo.getAge()
        val maxHrValue = MMkvUtils.getUserMaxHr()
        // The heart-rate percent uses the saved user maximum from MMkvUtils, and the calorie
        // choice uses gender 0 for the male formula and any other value for the female one.
        var hrPercent = HeartRateConvertUtils.hearRate2Percent(tempLastHrValue, maxHrValue)
        val hrPoint = HeartRateConvertUtils.hearRate2Point(tempLastHrValue, hrPercent)
        val consumeSport = if (userInfo.getGender() == 0) {
            HeartRateConvertUtils.hearRate2CaloriForMan(tempLastHrValue, age, userInfo.getWeight())
        } else {
            HeartRateConvertUtils.hearRate2CaloriForWoman(tempLastHrValue, age, userInfo.getWeight())
        }
        totalConsume += consumeSport
        //显示心率
        hrExerciseRealTimeHrView?.setShowRealHrValue(tempLastHrValue)
        //显示最大 小平均
        allSportHrList.add(tempLastHrValue)
        // Sampling rule: ticks 1, 10, 20, 30 and so on. From tick 120 onward, each sampled tick
        // also refreshes the auto-save marker, so it is written every ten seconds after two
        // minutes.
        if (totalTime == 1 || (totalTime % 10 == 0 && totalTime != 0)) {
            sportHrList?.add(tempLastHrValue)
            if (totalTime >= 2 * 60) {
                autoSaveSport()
            }
        }
        //计算最大 最小 平均
        var avgCount = 0
        var avgHr = 0
        var maxHr = 0
        var minHr = 1000
        for (value in allSportHrList) {
            if (31 <= value && value < 255) {
                avgCount += 1
                avgHr += value
            }
            if (value > maxHr) {
                maxHr = value
            }
            if (value < minHr && value != 0) {
                minHr = value
            }
        }
        if (avgHr != 0) {
            showAvhMaxMinHr(avgHr / avgCount, maxHr, minHr)
        }
        hrExerciseRealTimeHrView?.showRealTotalTime(totalTime)
        var currentGroupCount = 0
        // Count-up mode shows elapsed seconds.
        if (groupModel == 0) {
            hrExerciseHomeTimerView?.setTimerTimeShow(totalTime)
        } else if (groupModel == 1) {
            // Countdown mode: for example, with sourceTotalTime 600 at tick 598, it shows 2
            // seconds left and plays a beep. Beeps play at 3, 2 and 1 seconds remaining, and the
            // session auto-ends once remaining reaches 0 or below.
            hrExerciseHomeTimerView?.setTimerTimeShow(sourceTotalTime - totalTime)
            hrExerciseHomeTimerView?.setProgressValue(totalTime)
            if (sourceTotalTime > 0) {
                val playTime = sourceTotalTime - totalTime
                if (playTime in 1..3) {
                    mediaPlayerUtils?.playToAudio(context, MediaPlayerType.AUDIO_DI_DI)
                }
            }
            if (sourceTotalTime > 0) {
                val playTime = sourceTotalTime - totalTime
                if (playTime <= 0) {
                    endSport(true)
                }
            }
        } else {
            // Grouped mode: each group has start and end seconds and type 1 for rest, with any
            // other type counted as a work group. The group whose window (start+1..end) holds the
            // current tick sets the label and the remaining seconds.
            val sportGroupList = BaseApplication.getApplication().getHrExerciseGroupList()
            //设置进度条
            hrExerciseHomeTimerView?.setProgressValue(totalTime)
            sportGroupList?.let {
                for (hrSportGroup in it) {
                    val type = hrSportGroup.getType()
                    val start = hrSportGroup.getStartTime() + 1//开始显示
                    val end = hrSportGroup.getEndTime()
                    if (start <= totalTime && totalTime <= end) {
                        val name = if (type == 1) {
                            resources.getString(R.string.string_resting)
                        } else {
                            "${resources.getString(R.string.string_current_group)}${currentGroupCount / 2 + 1}/${(sportGroupList.size + 1) / 2}"
                        }
                        hrExerciseHomeTimerView?.setGroupStatesTxt(name)
                        hrExerciseHomeTimerView?.setTimerTimeShow(end - totalTime)
                    }
                    // Each group plays its cue one second before it ends: the rest cue when a
                    // type-0 group ends after tick 1, and the continue cue when any other group
                    // ends.
                    if (type == 0) {
                        //运动分组
                        if (end - totalTime == 1 && totalTime > 1) {
                            mediaPlayerUtils?.playToAudio(context, MediaPlayerType.AUDIO_SPOT_REST)
                        }
                    } else {
                        if ((end - totalTime) == 1) {
                            mediaPlayerUtils?.playToAudio(context, MediaPlayerType.AUDIO_SPORT_CONTINUE)
                        }
                    }
                    currentGroupCount++
                }
            }
            // Whole-session beeps and auto-end use sourceTotalTime in the same way as countdown
            // mode. When it is 0, the remaining time is negative, so no beep plays and the end
            // check is skipped.
            val playTime = sourceTotalTime - totalTime
            if (playTime in 1..3) {
                mediaPlayerUtils?.playToAudio(context, MediaPlayerType.AUDIO_DI_DI)
            }
            if (sourceTotalTime > 0) {
                val playTime = sourceTotalTime - totalTime
                if (playTime <= 0) {
                    endSport(true)
                }
            }
        }
        // This increments the field, while the setters below use the tick value passed in, which
        // shadows the field name.
        this.totalTime += 1
        totalBena?.setTotalTime(totalTime)
        totalBena?.setTotalCalorie(totalConsume.toInt())
        totalBena?.setHrStrength(hrPercent.toInt())
        totalBena?.setRealHr(tempLastHrValue)
        totalBena?.setHrPoint(hrPoint)
    }

    /**
     * Shows Ready, 3, 2 and 1 at one-second steps. The handler message -1, sent one second later,
     * switches to GO and starts the session, so the timer starts about four seconds after this
     * call.
     */
    private fun showCountDownTxt() {
        hrExerciseReadyGoTv?.text = "Ready"
        lifecycleScope.launch {
            delay(1000)
            runOnUiThread {
                hrExerciseReadyGoTv?.text = "3"
            }
            delay(1000)
            runOnUiThread {
                hrExerciseReadyGoTv?.text = "2"
            }
            delay(1000)
            runOnUiThread {
                hrExerciseReadyGoTv?.text = "1"
            }
            handlers.sendEmptyMessageDelayed(-1, 1000)
        }
    }

    /**
     * Runs on the main looper. It delivers the end of the countdown and the delayed BLE retries,
     * and onDestroy removes all of its pending messages.
     */
    private val handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == -1) {
                hrExerciseReadyGoTv?.text = "GO"
                hrExerciseReadyGoTv?.visibility = View.GONE
                startHrSport()
            }
        }
    }

    /**
     * On Android 13+ without notification permission, it requests the permission and returns. Only
     * the grant callback calls this method again, so the timer starts only after the permission is
     * granted.
     */
    private fun startHrSport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            XXPermissions.with(this).permission(Manifest.permission.POST_NOTIFICATIONS).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                    startHrSport()
                }
            })
            return
        }
        //保存运动开始时间
        starSportMinute = WatchUtils.getFormatCurrentMinute()
        // A false "is_normal_model" extra loads the planned total and draws the group segments on
        // the timer before starting. Either way, the same timer start follows.
        val normalModel = intent.getBooleanExtra("is_normal_model", true)
        if (normalModel) {
            startToCountDown()
        } else {
            val currentTime = intent.getIntExtra("total_time", 0)
            sourceTotalTime = currentTime
            val sportGroupList = BaseApplication.getApplication().getHrExerciseGroupList()
            hrExerciseHomeTimerView?.setGroupBgData(sportGroupList, sourceTotalTime)
            startToCountDown()
        }
    }

    /**
     * Dialog type 0 warns that the session is too short, and type 1 asks whether to end it. A
     * callback value of 0 with type 0 stops measurement and closes the screen; with type 1 it runs
     * endSport(false), and it also closes the screen when backClick is true. For type 0 the
     * backClick flag changes nothing.
     */
    private fun showTypeDialog(dialogType: Int, backClick: Boolean) {
        val hrExerciseEndDialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        hrExerciseEndDialogView.show()
        hrExerciseEndDialogView.setConfirmTitle(resources.getString(R.string.string_prompt))
        val content = if (dialogType == 0) {
            resources.getString(R.string.string_real_sport_less_data)
        } else {
            resources.getString(R.string.string_hr_sport_end_prompt)
        }
        hrExerciseEndDialogView.setContent(content)
        hrExerciseEndDialogView.setCancelTxt(resources.getString(R.string.string_hr_sport_end_cancel))
        hrExerciseEndDialogView.setConfirmTxt(resources.getString(R.string.string_confirm))
        hrExerciseEndDialogView.setClick {
            hrExerciseEndDialogView.dismiss()
            if (dialogType == 0 && it == 0) {
                cancelCountDown()
                finish()
            }
            if (dialogType == 1 && it == 0) {
                endSport(false)
            }
            if (dialogType == 1 && it == 0 && backClick) {
                finish()
            }
        }
    }

    /**
     * The timer and ring measurement are stopped before the duration check, so the too-short
     * dialog appears with the session already halted. Equal minutes take the first branch and fail
     * the check.
     */
    private fun endSport(autoEnd: Boolean) {
        endSportMinute = WatchUtils.getFormatCurrentMinute()
        cancelCountDown()
        minuteHrList.clear()
        var endMinute = WatchUtils.getFormatCurrentMinute()
        // Equal minutes fall into the first branch. Only a past-midnight end gets 1440 added
        // before the 2-minute check.
        if (endSportMinute >= starSportMinute) {
            if (endMinute - starSportMinute < 2) {
                showTypeDialog(0, true)
                return
            }
        } else if (endSportMinute < starSportMinute) {
            // A past-midnight end is shifted by a full day. For example, a start of 1439 and an
            // end of 1 gives 1441 − 1439 = 2 minutes, which passes.
            endMinute += 1440
            if (endMinute - starSportMinute < 2) {
                showTypeDialog(0, true)
                return
            }
        }
        // Ending needs a live connection because the per-minute data is read from the ring;
        // otherwise the disconnect dialog offers to leave.
        if (BaseApplication.getApplication().connStatus == ConnStatus.CONNECTED) {
            showDataProgress()
            toEndSport(starSportMinute, endSportMinute, System.currentTimeMillis())
        } else {
            disConnDialog()
        }
    }

    /**
     * An end minute below the start minute means the session crossed midnight, so two day arrays
     * are joined. Otherwise day 0 is read once.
     */
    private fun toEndSport(startMinute: Int, endMinute: Int, currentTime: Long) {
        if (endMinute < startMinute) {
            dealDoubleDayHrData(1, true, startMinute)
        } else {
            BaseApplication.getBleOperate().getDataForDay(0, object : OnSourceDataListener {
                override fun backSourceData(
                    heartArray: ByteArray?,
                    sleepArray: ByteArray?,
                    spo2: ByteArray?,
                    temp: ByteArray?,
                    hrvArray: ByteArray?,
                    stressArray: ByteArray?,
                    activityArray: ByteArray?,
                    sleepMove: ByteArray?,
                ) {
                    hidDataProgress()
                    val cacheHrList: MutableList<Int> = ArrayList()
                    val heartList: MutableList<Int> = ArrayList()
                    // Each byte is read unsigned, and its index is the minute of the day. Only
                    // minutes in [starSportMinute, endSportMinute) are kept, taken from the fields
                    // and not the parameters. For example, a start of 600 and an end of 630 keeps
                    // 30 samples, minutes 600–629.
                    var i = 0
                    heartArray?.let {
                        for (heart in it) {
                            val hr = heart.toInt() and 0xFF
                            val index = i
                            i++
                            if (index < endSportMinute && starSportMinute <= index) {
                                cacheHrList.add(hr)
                            }
                            heartList.add(hr)
                        }
                    }
                    // The whole day array is stored as the day's heart record, while only the
                    // session slice goes on to the rating dialog.
                    saveHrToDb(heartList)
                    minuteHrList.clear()
                    minuteHrList.addAll(cacheHrList)
                    showFeelDialog(currentTime, minuteHrList)
                }

                // State 4 retries the same read after one second with no retry limit. State 6 only
                // hides the progress dialog, which leaves the session without a rating dialog.
                override fun isNoResponseData(stateCode: Int) {
                    if (stateCode == 4) {
                        handlers.postDelayed({ toEndSport(startMinute, endMinute, currentTime) }, 1000)
                    }
                    if (stateCode == 6) {
                        hidDataProgress()
                    }
                }
            })
        }
    }

    /**
     * Values below 30 become 0. The maximum covers all values, while the minimum and average use
     * only nonzero values. For example, [0, 25, 60, 80] becomes [0, 0, 60, 80], with a minimum of
     * 60, a maximum of 80 and an average of 70. The record is saved only when some value is at
     * least 30.
     */
    private fun saveHrToDb(heartList: MutableList<Int>) {
        var minHr = 0
        var maxHr = 0
        var calendar = 0
        var totalHr = 0
        val hrListMatch: MutableList<Int> = ArrayList()
        for (heart in heartList) {
            var hrValue = heart
            if (hrValue < 30) {
                hrValue = 0
            }
            if (hrValue != 0) {
                if (minHr == 0) {
                    minHr = hrValue
                }
                totalHr += hrValue
                calendar++
            }
            if (hrValue > maxHr) {
                maxHr = hrValue
            }
            if (hrValue < minHr && hrValue != 0) {
                minHr = hrValue
            }
            hrListMatch.add(hrValue)
        }
        val maxValue = if (hrListMatch.isEmpty()) 0 else Collections.max(hrListMatch)
        if (maxValue >= 30) {
            val avg = if (totalHr == 0) totalHr else totalHr / calendar
            val oneDayHeartDb = OneDayHeartDb()
            oneDayHeartDb.setDayStr(WatchUtils.getCurrDate())
            oneDayHeartDb.setDeviceName(MMkvUtils.getConnDeviceName())
            oneDayHeartDb.setDeviceMac(MMkvUtils.getConnDeviceMac())
            oneDayHeartDb.setMaxHr(maxHr)
            oneDayHeartDb.setMinHr(minHr)
            oneDayHeartDb.setAvgHr(avg)
            oneDayHeartDb.setHeartList(hrListMatch)
            DBManager.getInstance()
                .saveOneDayHeart(MMkvUtils.getUserId().toString(), MMkvUtils.getConnDeviceName(), oneDayHeartDb)
        }
    }

    /**
     * Session per-minute heart rates. endSport clears it, and the cross-midnight path fills it
     * across two BLE reads.
     */
    private val minuteHrList = ArrayList<Int>()
    /**
     * For the start day (dayCount 1), it appends minutes startTimeMinute..1439 and then reads day
     * 0, appending minutes 0..endSportMinute−1. For example, a start of 1430 and an end of 5 gives
     * 10 + 5 = 15 samples. subList expects a full 1440-entry array and throws on a shorter one.
     */
    private fun dealDoubleDayHrData(dayCount: Int, isStartDay: Boolean, startTimeMinute: Int) {
        BaseApplication.getBleOperate().getDataForDay(dayCount, object : OnSourceDataListener {
            override fun backSourceData(
                heartArray: ByteArray?,
                sleepArray: ByteArray?,
                spo2: ByteArray?,
                temp: ByteArray?,
                hrvArray: ByteArray?,
                stressArray: ByteArray?,
                activityArray: ByteArray?,
                sleepMove: ByteArray?,
            ) {
                hidDataProgress()
                val heartList: MutableList<Int> = ArrayList()
                heartArray?.let {
                    for (heart in it) {
                        val hr = heart.toInt() and 0xFF
                        heartList.add(hr)
                    }
                }
                if (isStartDay) {
                    minuteHrList.addAll(heartList.subList(startTimeMinute, 24 * 60))
                    dealDoubleDayHrData(0, false, endSportMinute)
                } else {
                    minuteHrList.addAll(heartList.subList(0, startTimeMinute))
                    showFeelDialog(System.currentTimeMillis(), minuteHrList)
                }
            }

            override fun isNoResponseData(stateCode: Int) {
                // Both states 4 and 6 retry the same day after one second, with no limit.
                if (stateCode == 4 || stateCode == 6) {
                    handlers.postDelayed({ dealDoubleDayHrData(dayCount, isStartDay, startTimeMinute) }, 1000)
                }
            }
        })
    }

    /**
     * The non-cancelable rating dialog blocks leaving until a feeling is chosen. The choice
     * triggers the per-minute calorie calculation, the database save, the upload and the summary.
     */
    private fun showFeelDialog(endTime: Long, resultHrList: MutableList<Int>) {
        mediaPlayerUtils?.playToAudio(this, MediaPlayerType.AUDIO_SPORT_END)
        val hrExerciseEndDialogView = HrExerciseEndDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        hrExerciseEndDialogView.show()
        hrExerciseEndDialogView.setCancelable(false)
        hrExerciseEndDialogView.setOnListener { feel ->
            hrExerciseEndDialogView.dismiss()
            val userInfo = BaseApplication.getApplication().getUserInfo()
            val caloriesValue = if (userInfo.getGender() == 0) {
                HeartRateConvertUtils.hearRateListCaloriesMinuteForMan(resultHrList, userInfo.getAge(), userInfo.getWeight())
            } else {
                HeartRateConvertUtils.hearRateCaloriesMinuteForWoman(resultHrList, userInfo.getAge(), userInfo.getWeight())
            }
            // A null result means the database layer stored nothing, and only a no-data toast is
            // shown. On success the auto-save marker is cleared with an empty string.
            val saveSportRecord = DBManager.getInstance().saveSportRecord(startTimeLong, resultHrList, caloriesValue, endTime, feel, hrExerciseType)
            if (null != saveSportRecord) {
                MMkvUtils.saveFitnessRecordData("")
                val sportContentItemDb = saveSportRecord.getSportRecordBean()
                sportContentItemDb.setHrType(hrExerciseType)
                uploadViewModel?.uploadHrSport(this, saveSportRecord.getSportRecordBean())
                val totalSportRecordBean = saveSportRecord.getTotalSportRecordBean()
                showCompleteDialog(totalSportRecordBean, sportContentItemDb)
            } else {
                ToastUtils.show("${resources.getString(R.string.string_heart)} ${resources.getString(R.string.string_no_data)}")
            }
        }
        val dialogWindow = hrExerciseEndDialogView.getWindow()
        val layoutParams = dialogWindow?.getAttributes()
        val display = resources.displayMetrics
        layoutParams?.width = display.widthPixels
        dialogWindow?.setAttributes(layoutParams)
    }

    /**
     * Both buttons also close the exercise chooser screen. Button 0 hands the record to the detail
     * screen through a static field on SportHrSportConstant plus the day string, and button 1 only
     * closes.
     */
    private fun showCompleteDialog(totalBena: TotalSportRecordBean, contentItemDb: SportContentItemDb) {
        val ringSportOverDialogView = RingSportOverDialogView(this@RealHRExerciseHomeActivity)
        ringSportOverDialogView.show()
        ringSportOverDialogView.setTotalShowData(totalBena)
        ringSportOverDialogView.setCancelable(false)
        ringSportOverDialogView.setClick {
            ActivityManager.getInstance().finishActivity(ChooseExerciseTypeActivity::class.java)
            if (it == 0) {
                //查看详情
                SportHrSportConstant.sportContentItemDb = contentItemDb
                val intent = Intent(this@RealHRExerciseHomeActivity, SportRecordDetailActivity::class.java)
                intent.putExtra("dayStr", totalBena.getTimeStr())
                startActivity(intent)
                ringSportOverDialogView.dismiss()
                finish()
            }
            if (it == 1) {
                ringSportOverDialogView.dismiss()
                finish()
            }
        }
        val dialogWindow = ringSportOverDialogView.getWindow()
        val layoutParams = dialogWindow?.getAttributes()

        val display = resources.displayMetrics
        layoutParams?.width = display.widthPixels
        layoutParams?.height = display.heightPixels
        layoutParams?.horizontalMargin = 0f
        dialogWindow?.setAttributes(layoutParams)
    }

    /**
     * Index 1 of the type's image/name pair is the name string resource passed to the timer.
     */
    private fun startToCountDown() {
        val imgIdAndName = SportHrType.getImgIdAndName(hrExerciseType)
        timerViewModel.startTimer(resources.getString(imgIdAndName[1]))
        BaseApplication.getApplication().getBleManager().setRealSportSport(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending handler messages keeps a delayed GO or BLE retry from running after the
        // screen is gone.
        handlers.removeCallbacksAndMessages(null)
        cancelCountDown()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Clears the real-sport flag, stops the timer and stops ring heart-rate measurement; endSport,
     * the short-session exit and onDestroy share this path.
     */
    private fun cancelCountDown() {
        BaseApplication.getApplication().getBleManager().setRealSportSport(false)
        timerViewModel.stopTimer()
        BaseApplication.getBleOperate().startOrEndMeasureHr(false)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // The heart rate arrives as text in "ble_params". Text that does not parse keeps the
            // previous value, and readings below 30 are stored as 0.
            if ("com.zensavex.blelibrary.real_sport" == action) {
                val straddr = intent?.getStringExtra("ble_params")
                val parsedHrValue = straddr?.trim()?.toIntOrNull()
                if (parsedHrValue != null) {
                    val realHrValue = parsedHrValue
                    tempLastHrValue = realHrValue
                    if (realHrValue < 30) {
                        tempLastHrValue = 0
                    }
                }
            }
            // A disconnect zeroes the heart rate, so the following timer passes record 0 and add
            // whatever the calorie formula gives for it.
            if ("com.zensavex.blelibrary.dis_connected" == action) {
                hideDialog()
                tempLastHrValue = 0
                hrExerciseConnStatusView?.setFreeConnStatus(BaseApplication.getApplication().connStatus)
            }
            if ("com.zensavex.blelibrary.connected" == action) {
                hideDialog()
                hrExerciseConnStatusView?.setFreeConnStatus(BaseApplication.getApplication().connStatus)
                val battery = MMkvUtils.getDeviceBattery()
                hrExerciseConnStatusView?.setFreeBattery(battery)
                ToastUtils.show(resources.getString(R.string.string_connected))
            }
            if ("com.zensavex.blelibrary.status" == action) {
                hideDialog()
                hrExerciseConnStatusView?.setFreeConnStatus(BaseApplication.getApplication().connStatus)
            }
        }
    }

    /**
     * Same two-minute rule as the timer stop button, plus an explicit check for equal minutes. A
     * too-short same-day session passes backClick false, but type 0 closes the screen either way.
     */
    override fun onBackPressed() {
        endSportMinute = WatchUtils.getFormatCurrentMinute()
        if (endSportMinute == starSportMinute) {
            showTypeDialog(0, true)
            return
        }
        if (endSportMinute < starSportMinute) {
            if (endSportMinute + 1440 - starSportMinute < 2) {
                showTypeDialog(0, true)
                return
            }
        } else {
            if (endSportMinute - starSportMinute < 2) {
                showTypeDialog(0, false)
                return
            }
        }
        showTypeDialog(1, false)
    }

    private fun setHRExerciseType(type: Int) {
        val imgIdAndName = SportHrType.getImgIdAndName(type)
        hrExerciseTitleBar?.setTitle(imgIdAndName[1])
    }

    /**
     * Writes a JSON marker of the running session to MMkvUtils with start time, type, save time
     * and day; showFeelDialog and the disconnect dialog clear it with an empty string.
     */
    private fun autoSaveSport() {
        if (fitnessRealHrBean == null) {
            fitnessRealHrBean = FitnessRealHrBean()
        }
        fitnessRealHrBean?.setStartHrTime(startTimeLong)
        fitnessRealHrBean?.setHrSportType(hrExerciseType)
        fitnessRealHrBean?.setSaveHrTime(System.currentTimeMillis() / 1000)
        fitnessRealHrBean?.setSaveDay(WatchUtils.getCurrDate())
        MMkvUtils.saveFitnessRecordData(gson.toJson(fitnessRealHrBean))
    }


    /**
     * Reuses one progress dialog, shows it only when it is hidden, and sets it to 85% of the
     * screen width.
     */
    private fun showDataProgress() {
        if (dataProgress == null) {
            dataProgress = ProgressDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        }
        if (dataProgress?.isShowing == false) {
            dataProgress?.show()
        }
        dataProgress?.setCancelable(false)
        val window = dataProgress?.getWindow()
        val layoutParams = window?.getAttributes()

        val display = resources.displayMetrics
        layoutParams?.width = (display.widthPixels * 0.85f).toInt()
        window?.setAttributes(layoutParams)
    }

    private fun hidDataProgress() {
        dataProgress?.dismiss()
    }

    /**
     * Value 0 from the click callback clears the auto-save marker and closes both this screen and
     * the exercise chooser. Any other value only dismisses the dialog.
     */
    private fun disConnDialog() {
        val hrExerciseEndDialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        hrExerciseEndDialogView.show()
        hrExerciseEndDialogView.setConfirmTitle(resources.getString(R.string.string_prompt))
        hrExerciseEndDialogView.setCancelable(false)
        hrExerciseEndDialogView.setContent(resources.getString(R.string.string_device_conn_error))
        hrExerciseEndDialogView.setCancelTxt(resources.getString(R.string.string_confirm))
        hrExerciseEndDialogView.setConfirmTxt(resources.getString(R.string.string_to_home))
        hrExerciseEndDialogView.setClick {
            hrExerciseEndDialogView.dismiss()
            if (it == 0) {
                MMkvUtils.saveFitnessRecordData("")
                ActivityManager.getInstance().finishActivity(ChooseExerciseTypeActivity::class.java)
                finish()

            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Moves the seconds field forward when wall time has run ahead of it by at least 2 seconds.
     * For example, with a start of 1000, a current time of 1100 and totalTime 90, the difference
     * is 100, so totalTime becomes 100.
     */
    override fun onResume() {
        super.onResume()
        val elapsedTime = System.currentTimeMillis() / 1000
        val diff = elapsedTime - startTimeLong
        Timber.e("-------差值=$diff totalTime=${totalTime}")
        if (diff - totalTime >= 2) {
            totalTime = diff.toInt()
        }
    }

    override fun getLayoutView(): View? {
        return null
    }

    /**
     * One entry per timer pass, used for the live average, maximum and minimum.
     */
    private var allSportHrList = ArrayList<Int>()


}
