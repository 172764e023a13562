/*
 * Runs a live heart-rate workout screen for a connected ring: it turns on the ring's real-time
 * mode, registers a receiver for connection, status and heart-rate broadcasts, and drives a
 * repeating FlowTimer whose ticks post message 0 to a main-looper Handler. Each tick turns the
 * latest broadcast heart rate into an intensity percentage, a zone point, a colour and calories,
 * accumulates totals in one TotalSportRecordBean and samples the chart and list. A Ready/3/2/1/GO
 * countdown cancels the timer, then posts message 1, which zeroes every total and restarts the
 * timer. The tick handler, receiver and click listeners all share the same mutable fields on the
 * main thread, and leaving goes through confirm dialogs that stop the timer before finishing.
 */
package com.zensavex.ringmobile.ui.ring

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.bean.TempSportRecordBean
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.ConnectStatusService
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.utils.FlowTimer
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.MediaPlayerType
import com.zensavex.ringmobile.utils.MediaPlayerUtils
import com.zensavex.ringmobile.view.CusRealHrView
import com.zensavex.ringmobile.view.FreeExerciseConnStatusView
import com.zensavex.ringmobile.view.FreeExerciseRealDataView
import com.zensavex.ringmobile.view.ReadyTxt
import com.zensavex.ringmobile.viewmodel.ScanDeviceViewModel
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Expects initData to run after initView, because the start-button, end-button and connection
 * listeners read scanDeviceViewModel and totalBena, which only initData creates.
 */
class RingSportHomeActivity : AppActivity() {
    private var realHeartReadyGoTv: ReadyTxt? = null
    private var freeExerciseStartTv: ShapeTextView? = null
    private var freeExerciseTitleBar: TitleBar? = null

    /**
     * Shared serializer for the temporary record built on each sampling tick.
     */
    private val gson = Gson()

    private var scanDeviceViewModel: ScanDeviceViewModel? = null

    private var freeExerciseView: FreeExerciseRealDataView? = null
    private var freeExerciseConnStatusView: FreeExerciseConnStatusView? = null

    /**
     * Job returned by FlowTimer; it is cancelled and replaced whenever the GO countdown restarts
     * the session.
     */
    private var mTimer: Job? = null

    /**
     * Session start in epoch seconds, not milliseconds; it is set in initData and reset when GO
     * fires.
     */
    private var startTimeLong: Long = 0


    private var wakeLock: PowerManager.WakeLock? = null

    private var freeExerciseRealHrView: CusRealHrView? = null

    private var freeExerciseDTv: ShapeTextView? = null
    /**
     * Single mutable totals object that each tick overwrites and passes to the real-data view;
     * message 1 dereferences it with !!, so it must exist before the countdown ends.
     */
    private var totalBena: TotalSportRecordBean? = null

    /**
     * Sampled heart rates; its size decides whether ending the workout warns about too little data
     * (below 6) or asks to confirm the end.
     */
    private var sportHrList: MutableList<Int>? = null

    /**
     * Set when GO fires or the end button is tapped; while true, back and the title-bar back
     * button open a dialog instead of closing.
     */
    private var isSporting: Boolean = false

    @SuppressLint("HandlerLeak")
    private val handlers: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // What 0 is one timer tick: every value is derived from tempLastHrValue as it stands
            // now, so a disconnect (which sets it to 0) keeps the timer running with a zero rate.
            if (msg.what == 0) {
                val mUserInfo = BaseApplication.getApplication().userInfo
                //最大心率
                val maxHr = MMkvUtils.getUserMaxHr()
                val hrStrength = HeartRateConvertUtils.hearRate2Percent(tempLastHrValue, maxHr)
                val hrPoint = HeartRateConvertUtils.hearRate2Point(tempLastHrValue, hrStrength)
                val realColor =
                    HeartRateConvertUtils.getColorByPoint(getContext(), hrPoint)

                // Gender 0 uses the male formula and every other value the female one; the
                // per-tick result is added to the running total.
                var calori = 0.0
                if (mUserInfo.gender == 0) {
                    calori = HeartRateConvertUtils.hearRate2CaloriForMan(
                        tempLastHrValue, mUserInfo.age, mUserInfo.weight
                    )
                } else {
                    calori = HeartRateConvertUtils.hearRate2CaloriForWoman(
                        tempLastHrValue, mUserInfo.age, mUserInfo.weight
                    )
                }
                totalConsume += calori

                // Samples on the tick where totalTime is 1 and then on every nonzero multiple of
                // 10, checked before the increment: ticks 1, 10, 20, 30, 40 and 50 give six
                // samples, the first count that skips the too-little-data dialog.
                if (totalTime == 1 || (totalTime % 10 == 0 && totalTime != 0)) {
                    freeExerciseView?.setTotalRealHr(tempLastHrValue, realColor)
                    sportHrList?.add(tempLastHrValue)
                    if (isSporting) {
                        //自动保存
                        autoSaveSport()
                    }
                }
                // totalTime counts ticks since GO, and the bean copies every derived value so the
                // view redraws from one object.
                totalTime++
                totalBena?.totalTime = totalTime
                totalBena?.totalCalorie = totalConsume.toInt()
                totalBena?.hrStrength = hrStrength.toInt()
                totalBena?.realHr = tempLastHrValue
                totalBena?.hrPoint = hrPoint
                totalBena?.let { freeExerciseView?.setRealTotalHrData(it) }


                // 告警
                if (hrPoint == 5) {
                    if (tempWarringHrCount == 0 || tempWarringHrCount % 10 == 0) {
                        tempWarringHrCount = 0
                        functionAlert(0)
                    }
                    tempWarringHrCount++
                }

            }

            // What 1 is sent by the GO step of the countdown, after the timer has been cancelled;
            // it clears totals, the chart and the sample list, stamps a new start time and starts
            // a fresh timer.
            if (msg.what == 1) {
                freeExerciseDTv?.text = resources.getString(R.string.string_end_sport)
                isSporting = true

                realHeartReadyGoTv?.visibility = View.GONE
                totalConsume = 0.0
                totalBena?.totalTime = 0
                totalBena?.realHr = 0
                totalBena?.totalCalorie = 0
                totalBena?.hrStrength = 0
                freeExerciseView?.clearRealHrChartView()
                startTimeLong = System.currentTimeMillis() / 1000
                totalTime = 0
                // Throws if initData has not created totalBena yet.
                freeExerciseView?.setRealTotalHrData(totalBena!!)
                sportHrList?.clear()

                tempWarringHrCount = 0

                startToCountDown()
            }
        }
    }


    /**
     * One alert dialog kept and reused, so repeated zone-5 alerts update a single window instead
     * of stacking new ones.
     */
    private var functionDialog: ConfirmDialogView? = null
    private var totalTime = 0
    private var totalConsume = 0.0

    /**
     * Latest heart rate from the real_sport broadcast; readings under 30 and disconnects store 0.
     */
    private var tempLastHrValue = 0

    private var tempWarringHrCount = 0


    /**
     * Builds a snapshot of the running session from the stored device name, session start, total
     * calories and sampled rates, stamped with the current epoch milliseconds.
     */
    private fun autoSaveSport() {
        val connDeviceName = MMkvUtils.getConnDeviceName()
        //未锁定运动,执行中的,
        val tempBean =
            TempSportRecordBean(startTimeLong, connDeviceName, totalConsume, sportHrList)
        tempBean.timeLong = System.currentTimeMillis()
        gson.toJson(tempBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_sport_home_layout
    }

    /**
     * Wires views and listeners only; the timer and broadcast registration start in initData.
     */
    override fun initView() {
        sportHrList = ArrayList()
        realHeartReadyGoTv = findViewById(R.id.realHeartReadyGoTv)
        freeExerciseStartTv = findViewById(R.id.freeExerciseStartTv)
        freeExerciseTitleBar = findViewById(R.id.freeExerciseTitleBar)
        freeExerciseView = findViewById(R.id.freeExerciseView)
        freeExerciseConnStatusView = findViewById(R.id.freeExerciseConnStatusView)
        freeExerciseRealHrView = findViewById(R.id.freeExerciseRealHrView)
        freeExerciseDTv = findViewById(R.id.freeExerciseDTv)
        freeExerciseStartTv?.let {
            // When the ring is not connected, checks for a Bluetooth adapter, then that it is
            // enabled (otherwise shows the Bluetooth alert), then asks the view model for
            // permission and connection using the stored device name, which must not be null. When
            // connected, it starts the countdown unless a session is already running.
            it.setOnClickListener { v ->
                //未连接,权限
                if (BaseApplication.getApplication()
                        .connStatus !== ConnStatus.CONNECTED
                ) {
                    val bluetoothAdapter =
                        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
                    if (bluetoothAdapter == null) {
                        ToastUtils.show(resources.getString(R.string.string_device_invalid_ble))
                        return@setOnClickListener
                    }
                    Timber.e("------蓝牙状态=" + bluetoothAdapter.isEnabled())
                    //未开启蓝牙
                    if (!bluetoothAdapter.isEnabled()) {
                        functionAlert(1)
                        return@setOnClickListener
                    }
                    val mLastMacAddress = MMkvUtils.getConnDeviceName()
                    scanDeviceViewModel?.getPermission(
                        this@RingSportHomeActivity, mLastMacAddress!!
                    )

                    showDialog("connecting..")
                    freeExerciseConnStatusView?.setFreeConnStatus(
                        BaseApplication.getApplication().connStatus
                    )
                } else {
                    if (!isSporting) {
                        realHeartReadyGoTv?.visibility = View.VISIBLE
                        freeExerciseStartTv?.visibility = View.GONE
                        startReadyGo()
                    }
                }
            }
        }
        // Marks the session as running before choosing the dialog, so back presses then prompt as
        // well; fewer than 6 samples gives the too-little-data warning, otherwise the end
        // confirmation.
        freeExerciseDTv?.setOnClickListener {
            isSporting = true
            freeExerciseDTv?.text = resources.getString(R.string.string_end_sport)

            //需要保存的记录
            if (sportHrList!!.size < 6) {
                showTypeDialog(0)
            } else {
                showTypeDialog(1)
            }
        }

        freeExerciseTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                // Outside a session the back arrow closes directly; during one it always shows the
                // end confirmation, whatever the sample count.
                if (!isSporting) {
                    finish()
                } else {
                    showTypeDialog(1)
                }
            }

            override fun onRightClick(v: View) {

            }

            override fun onTitleClick(v: View) {

            }
        })

        // Tapping the status view retries permission and connection only while disconnected, then
        // refreshes the displayed status.
        freeExerciseConnStatusView?.setOnListener {
            //设备未连接
            if (BaseApplication.getApplication()
                    .connStatus !== ConnStatus.CONNECTED
            ) {
                val mLastMacAddress = MMkvUtils.getConnDeviceName()
                scanDeviceViewModel?.getPermission(
                    this@RingSportHomeActivity, mLastMacAddress!!
                )
                MMkvUtils.getConnDeviceMac()

                freeExerciseConnStatusView?.setFreeConnStatus(
                    BaseApplication.getApplication().connStatus
                )
            }
        }

    }

    /**
     * Starts the notification service, registers the four BLE actions, switches the ring to
     * real-time heart-rate measuring, then starts both the timer and the countdown. Ticks before
     * GO add to the totals, but message 1 resets them.
     */
    override fun initData() {
        scanDeviceViewModel = ViewModelProvider(this).get(ScanDeviceViewModel::class.java)
        val connectStatusService = BaseApplication.getApplication().connectStatusService
        connectStatusService?.setIsNotify(true)
        //启动通知栏服务
        startService(Intent(this, ConnectStatusService::class.java))

        totalBena = TotalSportRecordBean()
        //注册广播接收器
        val intentFilter = IntentFilter("com.zensavex.blelibrary.connected")
        intentFilter.addAction("com.zensavex.blelibrary.dis_connected")
        intentFilter.addAction("com.zensavex.blelibrary.real_sport")
        intentFilter.addAction("com.zensavex.blelibrary.status")
        // From Android O the receiver is registered with the not-exported flag, so it only gets
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                broadcastReceiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
        //启动实时模式
        BaseApplication.getApplication().bleManager.setRealSportSport(true)
        BaseApplication.getBleOperate().startOrEndMeasureHr(true)

        startTimeLong = System.currentTimeMillis() / 1000
        sportHrList = ArrayList()

        freeExerciseConnStatusView?.setFreeConnStatus(
            BaseApplication.getApplication().connStatus
        )
        val battery = MMkvUtils.getDeviceBattery()
        freeExerciseConnStatusView?.setFreeBattery(battery)
        startToCountDown()
        realHeartReadyGoTv?.visibility = View.VISIBLE
        freeExerciseStartTv?.visibility = View.GONE
        startReadyGo()

    }

    /**
     * Creates a partial wake lock once and acquires it on each call.
     */
    private fun acquireWakeLock() {
        if (wakeLock == null) {
            val powerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                localClassName.javaClass.canonicalName
            )
        }
        if (wakeLock != null) {
            if (wakeLock != null) wakeLock!!.acquire()
        }
    }

    /**
     * Job.start() returns true only when it starts a job that had not started yet; for a running
     * or cancelled timer it returns false, so a new unbounded FlowTimer is made whose every tick
     * posts message 0.
     */
    private fun startToCountDown() {
        BaseApplication.getApplication().bleManager.setRealSportSport(true)
        if (mTimer != null && mTimer!!.start()) {
            return
        }

        mTimer = FlowTimer(Int.MAX_VALUE, lifecycleScope, {
            handlers.sendEmptyMessage(0)
        }, onFinish = {

        }).start()
    }

    /**
     * Mirrors the end button's sample-count check during a session, but without setting
     * isSporting.
     */
    override fun onBackPressed() {
        if (isSporting) {
            //需要保存的记录
            if (sportHrList!!.size < 6) {
                showTypeDialog(0)
            } else {
                showTypeDialog(1)
            }
        } else {
            super.onBackPressed()

        }
    }


    /**
     * Unregisters the receiver and cancels the timer, which also turns real-time mode off, then
     * stops status notifications.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        cancelCountDown()
        BaseApplication.getApplication().connectStatusService?.setIsNotify(false)
        BaseApplication.getApplication().connectStatusService?.cancelNotification()
    }

    /**
     * Turns real-time mode off before cancelling, so startToCountDown must turn it on again
     * whenever the timer restarts.
     */
    private fun cancelCountDown() {
        BaseApplication.getApplication().bleManager.setRealSportSport(false)
        if (mTimer != null) {
            mTimer!!.cancel()
        }
    }

    /**
     * 运动弹窗
     * @param type 0 无足够记录提示, 1 是否需要结束运动的弹窗
     */
    private fun showTypeDialog(type: Int) {
        // A new dialog is built on every call, unlike the reused alert dialog.
        val sportDialog = ConfirmDialogView(
            this,
            com.hjq.base.R.style.BaseDialogTheme
        )
        sportDialog.let {
            it.show()

            val string = resources.getString(R.string.string_prompt)
            it.setConfirmTitle(string)

            var setContent: String = ""
            if (type == 0) {
                setContent = resources.getString(R.string.string_real_sport_less_data)
            } else {
                setContent = resources.getString(R.string.string_hr_sport_end_prompt)
            }

            it.setContent(setContent)

            val cancelString = resources.getString(R.string.string_hr_sport_end_cancel)
            it.setCancelTxt(cancelString)
            val confirmString = resources.getString(R.string.string_confirm)
            it.setConfirmTxt(confirmString)

            it.setClick { i ->

                it.dismiss()
                // Button index 0 on the too-little-data dialog stops the timer and closes without
                // saving; index 0 on the end dialog goes through endSport. Any other index only
                // dismisses.
                if (type == 0 && i == 0) {
                    cancelCountDown()
                    finish()
                }
                if (type == 1 && i == 0) {
                    //关闭蓝牙中的实时模式
                    endSport()

                }
            }

        }
    }

    /**
     * Stops the timer and real-time mode, then closes the screen.
     */
    private fun endSport() {
        cancelCountDown()
        finish()
    }

    /**
     * Shows the non-cancelable summary dialog: button 0 opens the record detail screen keyed by
     * the bean's timeStr and closes this one, button 1 just closes.
     */
    private fun showCompleteDialog(bean: TotalSportRecordBean) {


        var sportOverDialogView = RingSportOverDialogView(this)
        sportOverDialogView.show()
        sportOverDialogView.setTotalShowData(bean)
        sportOverDialogView.setCancelable(false)
        sportOverDialogView.setClick {
            if (it == 0) {
                freeExerciseStartTv?.visibility = View.VISIBLE
                val intent = Intent(this, SportRecordDetailActivity::class.java)
                intent.putExtra("dayStr", bean.timeStr)
                startActivity(intent)
                sportOverDialogView.dismiss()
                finish()
            }
            if (it == 1) {
                sportOverDialogView.dismiss()
                finish()

            }
        }
        // Sizes the dialog window to the full display width and height in pixels.
        val alertDialogWindow = sportOverDialogView.window
        val lp = alertDialogWindow?.attributes
        //获取手机屏幕分辨率
        val dm = resources.displayMetrics
        lp?.width = dm.widthPixels
        lp?.height = dm.heightPixels
        lp?.horizontalMargin = 0f
        alertDialogWindow?.attributes = lp
    }


    /**
     * 广播接收
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on the main thread like the handler, so updates to tempLastHrValue and the timer
        // reads that use it happen one at a time.
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            when (action) {
                "com.zensavex.blelibrary.real_sport" -> {
                    val bleParams = intent?.getStringExtra("ble_params")
                    bleParams?.let {
                        // The payload is trimmed and parsed: "72 " gives 72, "25" gives 0 because
                        // it is under 30, and text that is not a number leaves the previous value
                        // in place.
                        tempLastHrValue = it.trim().toIntOrNull() ?: return@let
                        if (tempLastHrValue < 30) {
                            tempLastHrValue = 0
                        }
                    }
                }

                "com.zensavex.blelibrary.dis_connected" -> {
                    // Each connection-related broadcast closes the connecting dialog opened by the
                    // start button and redraws the status from the application's connection state.
                    hideDialog()
                    tempLastHrValue = 0
                    freeExerciseConnStatusView?.setFreeConnStatus(
                        BaseApplication.getApplication().connStatus
                    )
                }

                "com.zensavex.blelibrary.connected" -> {
                    hideDialog()
                    freeExerciseConnStatusView?.setFreeConnStatus(
                        BaseApplication.getApplication().connStatus
                    )
                    // On connect, the stored battery level and a connected toast are shown as
                    // well.
                    val battery = MMkvUtils.getDeviceBattery()
                    freeExerciseConnStatusView?.setFreeBattery(battery)
                    ToastUtils.show(resources.getString(R.string.string_connected))
                }

                "com.zensavex.blelibrary.status" -> {
                    hideDialog()
                    freeExerciseConnStatusView?.setFreeConnStatus(
                        BaseApplication.getApplication().connStatus
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * 准备倒数
     */
    private fun startReadyGo() {
        // Shows Ready for 500 ms, then 3, 2 and 1 for 1000 ms each, then GO, about 3.5 seconds in
        // all; the coroutine is tied to lifecycleScope, so destroying the screen stops it before
        // message 1.
        realHeartReadyGoTv?.text = "Ready"
        lifecycleScope.launch(Dispatchers.Main) {
            realHeartReadyGoTv?.text = "Ready"
            delay(500)
            realHeartReadyGoTv?.text = "3"
            delay(1000)
            realHeartReadyGoTv?.text = "2"
            delay(1000)

            realHeartReadyGoTv?.text = "1"
            delay(1000)

            realHeartReadyGoTv?.text = "GO"
            // The old timer is cancelled before message 1 so the timer restart in startToCountDown
            // creates a fresh Job.
            cancelCountDown()

            handlers.sendEmptyMessage(1)

        }
    }

    // 0 温馨提示 1 蓝牙未打开
    private fun functionAlert(code: Int) {
        // The warning sound plays on every zone-5 alert, even when the dialog is already visible.
        if (code == 0) {
            MediaPlayerUtils().playToAudio(this, MediaPlayerType.AUDIO_WARING_HEART)
        }
        if (functionDialog == null) {
            functionDialog = ConfirmDialogView(
                this,
                com.hjq.base.R.style.BaseDialogTheme
            )
        }
        // The dialog is shown only when hidden; its title, text and click handler are set again on
        // every call, so the latest code decides what the button does.
        if (functionDialog != null && !functionDialog!!.isShowing) {
            functionDialog?.show()
        }
        functionDialog?.let {
            val string = resources.getString(R.string.string_prompt)
            it.setConfirmTitle(string)

            val setContent = if (code == 0) {
                resources.getString(R.string.string_heart_height_warring)
            } else {
                resources.getString(R.string.string_ble_not_open)
            }
            it.setContent(setContent)
            it.setIsSingle(true)

            it.setClick { i ->
                functionDialog?.dismiss()
                // For the Bluetooth-off alert, button 0 retries permission and connection with the
                // stored device name, which must not be null.
                if (code == 1 && i == 0) {
                    val mLastMacAddress = MMkvUtils.getConnDeviceName()
                    scanDeviceViewModel?.getPermission(
                        this@RingSportHomeActivity, mLastMacAddress!!
                    )
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutView(): View? {
        return null
    }


}
