/*
 * Hosts the two-tab home screen, with a data page and a mine page in a ViewPager that a bottom
 * RecyclerView navigation drives. initData obtains the view models, registers a broadcast receiver
 * for ring connection, sync and firmware-update actions, builds both adapters and subscribes to
 * LiveData for user info, the bound device, the app version and unread counts. A connection
 * broadcast starts a battery read, which then starts a full data fetch. The sync-complete
 * broadcast saves the write log, records the sync time, uploads data and requests firmware info.
 * Fragments subscribe through setHomeConnStateListener and setOnRealCountDownListener.
 */
package com.zensavex.ringmobile

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zensavex.blelibrary.listener.WriteCommBackListener
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.action.AppFragment
import com.zensavex.ringmobile.adapter.NavigationAdapter
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.DataOperateViewModel
import com.zensavex.ringmobile.comconfig.AppPermissionBean
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.mobile.MobileViewModel
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.ui.OnRealTimeCountDownListener
import com.zensavex.ringmobile.ui.bean.SequentialFlowQueryProcessor
import com.zensavex.ringmobile.ui.data.MenuHomeItem
import com.zensavex.ringmobile.ui.data.RingHomeDataUIFragment
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.ui.mine.ZoneMineFragment
import com.zensavex.ringmobile.ui.ring.viewmodel.SportRingRecordViewModel
import com.zensavex.ringmobile.ui.ring.viewmodel.UploadDataViewModel
import com.zensavex.ringmobile.utils.AppVersionUtils
import com.zensavex.ringmobile.utils.FlowTimer
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.DfuViewModel
import com.zensavex.ringmobile.viewmodel.RedPointSharedViewModel
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.ScanDeviceViewModel
import com.zensavex.ringmobile.viewmodel.SharedDataViewModel
import com.hjq.base.FragmentPagerAdapter
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Implements OnNavigationListener so that taps on the bottom navigation arrive in
 * onNavigationItemSelected.
 */
class HomeActivity : AppActivity(), NavigationAdapter.OnNavigationListener {

    private var mViewPager: ViewPager? = null

    private var mNavigationView: RecyclerView? = null

    private var mNavigationAdapter: NavigationAdapter? = null

    private var mPagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    /**
     * Bundle key under which onSaveInstanceState stores the current page and
     * onRestoreInstanceState reads it back.
     */
    private val INTENT_KEY_IN_FRAGMENT_INDEX =

        "fragmentIndex"

    /**
     * Intent extra holding a fragment Class; onNewIntent looks up its index in the pager adapter
     * to pick the page.
     */
    private val INTENT_KEY_IN_FRAGMENT_CLASS =

        "fragmentClass"

    private var mExitTime: Long = 0  //表示按下返回键时的时间

    private var isNeedAutoSync = false

    private var viewModel: HomeMineViewModel? = null

    private var scanDeviceViewModel: ScanDeviceViewModel? = null

    private var userInfoBean: UserInfoApi.UserInfoBean? = null


    private var mobileViewModel: MobileViewModel? = null

    private var scanViewModel: ScanDeviceViewModel? = null

    private var operateViewModel: DataOperateViewModel? = null

    private var homeViewModel: HomeMineViewModel? = null

    private var sportFitnessViewModel: SportRingRecordViewModel? = null
    /**
     * Built directly rather than through ViewModelProvider, so it belongs to this activity
     * instance only; it is created on the first uploadTotalData call.
     */
    private val uploadDataViewModel: UploadDataViewModel by lazy {
        UploadDataViewModel(SequentialFlowQueryProcessor(Dispatchers.IO))
    }


    private var dfuViewModel: DfuViewModel? = null

    /**
     * Only one listener is held, so each call to setHomeConnStateListener replaces the previous
     * one.
     */
    private var onHomeListener: OnHomeConnStateListener? = null

    /**
     * Job returned by FlowTimer; startToCountDown sets it and onDestroy cancels it.
     */
    private var mTimer: Job? = null
    /**
     * Last tab chosen through the navigation; only onNavigationItemSelected updates it.
     */
    private var selectorIndex = 1
    //定义一个接口，传递手表的一些状态

    interface OnHomeConnStateListener {
        /**
         * Called on connected, disconnected and status broadcasts.
         */
        fun onConnStatus()
        fun onSyncDataComplete() //同步数据完成了
        /**
         * Called after a battery read succeeds, just before the full data fetch starts.
         */
        fun syncDataIng() //正在同步数据
    }

    private var ringDbViewModel: RingDbDataViewModel? = null

    /**
     * Receives backCountTime(0) on every tick of the timer started in startToCountDown.
     */
    private var countDownListener: OnRealTimeCountDownListener? = null
    fun setHomeConnStateListener(c: OnHomeConnStateListener) {
        this.onHomeListener = c
    }

    fun setOnRealCountDownListener(l: OnRealTimeCountDownListener) {
        this.countDownListener = l
    }

    private val redPointSharedViewModel: RedPointSharedViewModel by viewModels()
    private val sharedDataViewModel: SharedDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 120Hz 刷新率
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = window
            val lp = window.attributes

            // 设置为自动模式
            lp.preferredDisplayModeId = 0
            window.attributes = lp

            // 获取设备支持的所有刷新率模式
            val display = display!!
            val supportedModes = display.supportedModes

            // 查找支持120Hz的模式
            val mode = supportedModes.find { it.refreshRate == 120f }
            mode?.let {
                // 设置为120Hz刷新率
                lp.preferredDisplayModeId = it.modeId
                // The attributes are assigned again because changes to lp take effect only when
                // they are set back on the window.
                window.attributes = lp
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.homeRootView, R.id.rv_home_navigation)
        mViewPager = findViewById(R.id.vp_home_pager)
        mNavigationView = findViewById(R.id.rv_home_navigation)
        mNavigationView?.isFocusable = true

    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initData() {
        mobileViewModel = ViewModelProvider(this)[MobileViewModel::class.java]
        scanViewModel = ViewModelProvider(this)[ScanDeviceViewModel::class.java]
        operateViewModel = ViewModelProvider(this)[DataOperateViewModel::class.java]
        homeViewModel = ViewModelProvider(this)[HomeMineViewModel::class.java]
        sportFitnessViewModel = ViewModelProvider(this)[SportRingRecordViewModel::class.java]
        dfuViewModel = ViewModelProvider(this)[DfuViewModel::class.java]
        ringDbViewModel = ViewModelProvider(this)[RingDbDataViewModel::class.java]
        // ViewModelProvider with the same owner returns the same instance, so viewModel and
        // homeViewModel are one object, and so are scanDeviceViewModel and scanViewModel.
        viewModel = ViewModelProvider(this)[HomeMineViewModel::class.java]
        scanDeviceViewModel = ViewModelProvider(this)[ScanDeviceViewModel::class.java]
        val filter = IntentFilter()
        filter.addAction("com.zensavex.hahawatch.countdown") //倒计时
        filter.addAction("audio_checked")
        filter.addAction("com.zensavex.sleepring.launch")
        filter.addAction("audio_parent")
        filter.addAction("com.zensavex.blelibrary.connected")
        filter.addAction("com.zensavex.blelibrary.dis_connected")
        filter.addAction("com.zensavex.blelibrary.sync_complete")
        filter.addAction("com.zensavex.blelibrary.status")
        filter.addAction("com.zensavex.blelibrary.pair_success")
        filter.addAction("com.zensavex.blelibrary.dfu_mode")

        // The receiver is registered here and unregistered in onDestroy, so it lives for the whole
        // activity.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(broadcastReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, filter)
        }

        // The order of the navigation items must match the order of the pager fragments: index 0
        // is the data page and index 1 the mine page. switchFragment, onNavigationItemSelected and
        // setHomeMineRedVisibility all depend on these two indexes.
        val adapter = NavigationAdapter(this)
        adapter.addItem(
            MenuHomeItem(
                adapter.getString(R.string.home_menu_data), ContextCompat.getDrawable(
                    this, R.drawable.home_menu_data
                ), false
            )
        )// 数据tab

        adapter.addItem(
            MenuHomeItem(
                adapter.getString(R.string.home_menu_mine), ContextCompat.getDrawable(
                    this, R.drawable.home_menu_mine
                ), false
            )
        )
        adapter.setOnNavigationListener(this)
        mNavigationView?.adapter = adapter
        mNavigationAdapter = adapter
        val adapter1 = FragmentPagerAdapter<AppFragment<*>>(this)

        adapter1.addFragment(RingHomeDataUIFragment.getInstance())

        adapter1.addFragment(ZoneMineFragment.getInstance())
        mViewPager?.adapter = adapter1
        mPagerAdapter = adapter1
        // The first page is selected first, then onNewIntent runs so that a fragment class passed
        // in the launch intent can override it.
        switchFragment(0)
        onNewIntent(intent)
        // The firmware dialog is shown only when device info arrives non-null and isNo200 returns
        // false.
        dfuViewModel?.deviceInfoData?.observe(this) {
            if (it != null && !it.isNo200()) {
                viewModel?.showDfuVersionDialog(this, it)
            }
        }

        // Every emission triggers logout, whatever value it carries.
        homeViewModel?.tokenInvalidStatus?.observe(this) {
            tokenValid()
        }

        // The latest user info, null included, is cached for getUserInfoData and passed to the
        // application. User id, database user, maximum heart rate and shared data are updated only
        // for a non-null value.
        homeViewModel?.userInfoData?.observe(this) {
            this.userInfoBean = it
            BaseApplication.getApplication().setUserInfo(it)
            if (it != null) {
                MMkvUtils.setUseId(it.userId)
                DBManager.getInstance().updateUserDbForServerUser(it)
                MMkvUtils.saveUserMaxHr(it.heartRateRegion.max)
                sharedDataViewModel.setUserInfoData(it)  // 更新数据
            }
        }
        scanDeviceViewModel?.permissionDenied?.observe(this) {
            //显示权限弹窗
            viewModel?.showPermissionDialog(this)
        }

        // The upgrade prompt needs three conditions: the app is not on the latest version,
        // updateMethod is non-zero, and the installed version name differs from versionCode when
        // compared in lowercase. For example, "1.2.0" against "1.2.0" shows nothing.
        viewModel?.appVersionInfo?.observe(this) {
            if (it != null && !it.isLastVersion && it.updateMethod != 0) {
                if (AppVersionUtils.getAppVersionName(this)!!
                        .lowercase(Locale.ROOT) != it.versionCode.lowercase(
                        Locale.ROOT
                    )
                ) {
                    viewModel?.showUpgradeDialog(this, it, this)
                }

            }
        }
        // Fed by findUserBindDevice below. A null value clears the stored bound device and stops
        // scanning. A device sends a heart report when its cmei equals the cached one; otherwise
        // the new cmei is saved and mobile info is fetched. In both cases it sends a heartbeat and
        // auto-connects if the ring is not connected.
        homeViewModel?.userBindDeviceName?.observe(this) {
            if (it == null) {
                MMkvUtils.saveConnDeviceName("")
                sharedDataViewModel.setBindDeviceRecord(null)
                BaseApplication.getApplication().connectStatusService?.stopScanDevice()

            } else {

                MMkvUtils.saveConnDeviceName(it.deviceName)
                sharedDataViewModel.setBindDeviceRecord(it.deviceName) //更新数据
                val cacheCme = MMkvUtils.getCMEI()
                Timber.e("-----保存的CMEI=${cacheCme} ${it.cmei}")
                if (!WatchUtils.isEmpty(cacheCme) && cacheCme == it.cmei) {
                    mobileViewModel?.mobileHeartReport(it.cmei)
                    homeViewModel?.deviceHeartBeat(this)
                } else {
                    MMkvUtils.saveCMEI(it.cmei)
                    mobileViewModel?.getMobileInfoData(it.cmei, it.deviceName)
                    homeViewModel?.deviceHeartBeat(this)
                }
                if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
                    autoConnDevice()
                }
            }
        }
        // Both permission sources open the same connection-permission dialog on any emission.
        viewModel?.getPermissionStatusData()?.observe(this) {
            showConnFailedDialog()
        }
        sharedDataViewModel.permissionData.observe(this) {
            showConnFailedDialog()
        }
        // Any mobile data result turns the AI entrance flag on, whatever the content.
        mobileViewModel?.mobileData?.observe(this) {
            sharedDataViewModel.setShowMobileAiEntrance(1)
        }

        // The observers above are attached before these requests are issued, so their results land
        // in those observers.
        homeViewModel?.findUserBindDevice(this)
        startToCountDown()
        getCheckAppVersion()

        // A count above zero shows the red point on the mine tab and passes the count on to the
        // shared red-point model.
        viewModel?.feedPointData?.observe(this) {
            redPointSharedViewModel.setMsgRedPoint(it)
            setHomeMineRedVisibility(it > 0)
        }
    }


    fun dealOneCountSleep() {
    }

    /**
     * Uploads any saved abnormal-exercise record first, even with no bound device. Then, if a
     * device name is stored, it waits 2 s and uploads the pending data. The delayed upload is
     * cancelled if the activity is destroyed first.
     */
    private fun uploadErrorFitness() {
        val fitRecordBean = MMkvUtils.getSavedFitnessData()
        if (fitRecordBean != null) {
            //有数据
            sportFitnessViewModel?.uploadAbnormalHrExercise(this, fitRecordBean)
        }
        val userId = MMkvUtils.getUserId().toString()
        val deviceName = MMkvUtils.getConnDeviceName()
        if (WatchUtils.isEmpty(deviceName)) {
            return  //还没有绑定
        }
        lifecycleScope.launch {
            delay(2000)
            sportFitnessViewModel?.uploadNotUploadData(this@HomeActivity, userId, deviceName)
        }
    }

    private fun getCheckAppVersion() {
        viewModel?.getCommonCheckAppVersion(false, this)  //查看版本升级信息
        viewModel?.checkNotifyPermission(this)  //检查是否有通知权限、
    }

    override fun onResume() {
        super.onResume()
        // User info, the H5 URL and the unread count are refreshed on every resume, not only on
        // the first.
        homeViewModel?.getUserInfoData(this)

        viewModel?.getCommH5Url(this)
        // The unread query runs 500 ms after resume and is cancelled with the lifecycle.
        this.lifecycleScope.launch {
            delay(500)
            queryFeedBackNumbers()
        }
        if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
            viewModel?.hidDfuDialog()
        }
        if (BaseApplication.getApplication().connStatus == ConnStatus.CONNECTED) {
            val saveTime = MMkvUtils.getSyncDataTime()
            val currentTime = System.currentTimeMillis()
            // Elapsed time since the last sync, in seconds. For example, saved at 10:00:00 and now
            // 10:06:00 gives 360 > 300, so a sync starts unless syncState is already true.
            val diffTime = (currentTime - saveTime) / 1000L
            if (diffTime > 300L) {
                //同步数据时间5分种以上的话
                if (operateViewModel?.syncState != true) {
                    toRefreshDeviceData() //主动发起同步数据
                }
            }
        }
        // Republishes the stored device name on each resume so that observers of the shared data
        // see the current binding.
        sharedDataViewModel.setBindDeviceRecord(MMkvUtils.getConnDeviceName())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewPager?.currentItem?.let { outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, it) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 when the key is missing, which selects the data page.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // switchFragment ignores -1 and any index other than 0 or 1, so an unknown class leaves
        // the page unchanged.
        mPagerAdapter?.getFragmentIndex(getSerializable<Class<AppFragment<*>>>(INTENT_KEY_IN_FRAGMENT_CLASS))
            ?.let {
                switchFragment(
                    it
                )
            }
    }

    /**
     * 切换 Fragment
     */
    private fun switchFragment(fragmentIndex: Int) {
        // Moves both the pager and the navigation highlight. Unlike onNavigationItemSelected, it
        // does not update selectorIndex or query the unread count.
        if (fragmentIndex == -1) {
            return
        }
        if (fragmentIndex == 0 || fragmentIndex == 1) {
            mViewPager?.currentItem = fragmentIndex
            //切换底部导航底部
            mNavigationAdapter?.setSelectedPosition(fragmentIndex)
        }
    }

    /**
     * For 0 or 1 it changes the page, records the tab, refreshes the unread count and returns
     * true. Any other position returns false with nothing changed.
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        when (position) {
            0, 1 -> {
                mViewPager?.setCurrentItem(position)

            }
            else -> {
                return false
            }
        }
        selectorIndex = position
        queryFeedBackNumbers()
        return true

    }

    /**
     * Two presses within 2000 ms exit. For example, a first press at t shows the toast and is
     * consumed; a press at t+1500 finishes all activities, while a press at t+2500 only shows the
     * toast again. After exiting, the event still goes on to super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            //判断用户是否点击了"返回键"
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //与上次点击返回键时刻作差
                mExitTime = System.currentTimeMillis()
                //大于2000ms则使用Toast进行提示
                ToastUtils.show(resources.getString(R.string.string_double_click_exit))
                //并记录下本次点击"返回键"的时刻，以便下次进行判断
                return true
            } else {
                //小于2000ms则认为是用户确实希望退出程序，关闭所有Activity
                ActivityManager.getInstance().finishAllActivities()
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pairs with the registration in initData and the timer started in startToCountDown.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        cancelCountDown()
    }


    //刷新设备的基本信息
    fun toRefreshDeviceData() {
        // Reads the battery first; the full data fetch starts only inside its callback, so a
        // failed read never starts a sync.
        BaseApplication.getBleOperate().readBattery(object : WriteCommBackListener {
            override fun backCommData(vararg value: Int) {
                // The first value is taken as the battery level; a level of 20 or below also opens
                // the low-battery dialog.
                MMkvUtils.saveDeviceBattery(value[0])  //保存电量
                if (value[0] <= 20) {
                    viewModel?.showLogBatteryDialog(this@HomeActivity) //显示电量过低的弹窗

                }
                onHomeListener?.syncDataIng()

                operateViewModel?.getAllSourceData(this@HomeActivity, 6);
            }

            override fun backCommStrDate(vararg value: String) {
            }

        })

    }

    /**
     * The flag lives in operateViewModel. The sync-complete path resets it to false, and onResume
     * reads it to avoid starting a second sync.
     */
    fun setDataSync(sync: Boolean) {
        operateViewModel?.syncState = sync
    }

    /**
     * Returns false when operateViewModel is null.
     */
    fun getDataSync(): Boolean {
        return operateViewModel?.syncState == true
    }

    /**
     * Receives only the actions added in initData; only dfu_mode, connected, dis_connected,
     * sync_complete and status are handled.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getAction()
            Timber.e("-----action=${intent?.action}")
            when (action) {
                "com.zensavex.blelibrary.dfu_mode" -> {  // 升级的版本
                    toDfuDialog()
                }
                "com.zensavex.blelibrary.connected" -> {

                    // A connect broadcast is ignored while no bound device name is stored.
                    if (WatchUtils.isEmpty(MMkvUtils.getConnDeviceName())) {
                        return  //当前没有任何连接绑定。不触发

                    }
                    val connectService =
                        BaseApplication.getApplication().connectStatusService  //回调状态
                    connectService?.stopScanDevice()  //停止扫描
                    onHomeListener?.onConnStatus()  //连接状态
                    Timber.e("---22----isNedd=${isNeedAutoSync}")

                    // Each connection starts a battery read and a full data fetch, which leads
                    // later to the sync_complete broadcast.
                    toRefreshDeviceData()
                    if (viewModel?.checkPermissionDescDialogStatus() == true) { //检查弹窗状态
                        showConnFailedDialog()
                    }
                }
                "com.zensavex.blelibrary.dis_connected" -> {
                    onHomeListener?.onConnStatus()

                }
                "com.zensavex.blelibrary.sync_complete" -> {

                    onHomeListener?.onSyncDataComplete()
                    uploadErrorFitness()

                    // After a sync, the firmware is read; its string reply drives log saving, the
                    // sync-time stamp, the upload and the device-info request.
                    BaseApplication.getBleOperate()
                        .readDeviceFirmware(object : WriteCommBackListener {
                            override fun backCommData(vararg value: Int) {
                            }

                            override fun backCommStrDate(vararg value: String) {
                                val cname = MMkvUtils.getConnDeviceName()
                                val list =
                                    BaseApplication.getBleApplication().bleManager.writeByteData  //拿到所有的数据
                                BaseApplication.getApplication().bleManager.clearAllWriteByteData()
                                DBManager.getInstance().saveRecordLog(cname, list)
                                val info = value[0]
                                setDataSync(false)
                                //保存本地存储的时间
                                MMkvUtils.saveSyncTime()
                                uploadTotalData()

                                // The result arrives in the deviceInfoData observer in initData,
                                // which may open the firmware dialog.
                                dfuViewModel?.getDeviceInfo(
                                    this@HomeActivity,
                                    "W596",
                                    "NORMAL",
                                    0,
                                    info
                                )
                            }

                        })

                }
                "com.zensavex.blelibrary.status" -> { //状态发生改变的时候触发
                    onHomeListener?.onConnStatus()

                }
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Scanning needs BLUETOOTH_SCAN from
     * Android 12 and fine location below it. Without that permission, a non-cancelable prompt
     * appears and only button index 0 goes on to request it.
     */
    fun autoConnDevice() {
        if (isFinishing || isDestroyed) { //Activity
            return
        }
        val deviceName = MMkvUtils.getConnDeviceName()
        val open = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (open) { //有扫描所需的权限
            scanDeviceViewModel?.getPermission(
                this,
                deviceName
            )
        } else {
            val confirmDialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
            confirmDialogView.show()
            confirmDialogView.setConfirmTitle(resources.getString(R.string.string_prompt))
            confirmDialogView.setContent(resources.getString(R.string.string_scan_device_local_desc))
            confirmDialogView.setCancelable(false)
            confirmDialogView.setClick { index ->
                confirmDialogView.dismiss()
                if (index == 0) {
                    scanDeviceViewModel?.getPermission(
                        this,
                        deviceName
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than 0 (RESULT_CANCELED) counts, RESULT_OK being -1. In that case
            // the permission dialog is shown when needed and auto-connect is retried.
            1001 -> {
                if (resultCode != 0) {
                    if (viewModel?.checkPermissionDescDialogStatus() == true) {
                        showConnFailedDialog()
                    }
                    autoConnDevice()
                }
            }

            else -> {}
        }
    }

    private fun startToCountDown() {
        // Job.start() returns true only when it starts a job that had not yet started, and false
        // for one that is already active or finished.
        if (mTimer != null && (mTimer!!.start() == true)) {
            return
        }
        // Runs Int.MAX_VALUE ticks in lifecycleScope; each tick calls backCountTime(0) on the
        // listener, and nothing happens on finish.
        mTimer = FlowTimer(//准备提交倒计时
            Int.MAX_VALUE, lifecycleScope, { millisUntilFinished ->
                countDownListener?.backCountTime(0)
            }, onFinish = { }
        ).start()

    }

    private fun cancelCountDown() {
        if (mTimer != null) mTimer?.cancel()
    }

    fun showConnFailedDialog() {
        // Builds the app permission list from the scan view model and hands it to the permission
        // dialog.
        if (isFinishing) return
        val appPermission = scanViewModel?.getAppPermissionsData(this)
        viewModel?.showConnPermissionDialog(this, appPermission as MutableList<AppPermissionBean>)
    }


    private fun toDfuDialog() {

        // The firmware dialog is skipped while finishing or while the app is not in the
        // foreground.
        if (isFinishing || !ActivityManager.getInstance().isForeground) {
            return
        }
        viewModel?.toDfuDialog(this)
    }

    /**
     * Returns the last value from the userInfoData observer; it is null before the first emission.
     */
    fun getUserInfoData(): UserInfoApi.UserInfoBean? {

        return userInfoBean
    }

    /**
     * Skipped while no device name is stored; otherwise it uploads all data for the stored user id
     * and device.
     */
    fun uploadTotalData() {
        val userId = MMkvUtils.getUserId().toString()
        val deviceName = MMkvUtils.getConnDeviceName()
        if (WatchUtils.isEmpty(deviceName)) {
            return  //还没有绑定
        }
        uploadDataViewModel.uploadAllData(this, userId, deviceName)
    }

    /**
     * Disconnects the ring and clears the stored device name, token and user id. After 300 ms it
     * opens the login screen and finishes; if the activity is destroyed first, the delayed step is
     * cancelled.
     */
    private fun tokenValid() {
        ToastUtils.show(resources.getString(R.string.http_token_error))
        BaseApplication.getBleOperate().disConnYakDevice()
        MMkvUtils.saveConnDeviceName("")
        MMkvUtils.setAppToken("")
        MMkvUtils.setUseId(0)
        lifecycleScope.launch {
            delay(300)
            startActivity(NewLoginActivity::class.java)
            finish()
        }
    }


    //看一下有没有未读的数据
    private fun queryFeedBackNumbers() {
        viewModel?.queryUserFeedBackNum()
    }

    /**
     * Item 1 is the mine tab. The item's red point is updated and the item is written back with
     * setItem so the adapter redraws it.
     */
    private fun setHomeMineRedVisibility(isVisible: Boolean) {
        val model = mNavigationAdapter?.getSelectItem(1) as MenuHomeItem
        model.setRedPointShow(isVisible)
        mNavigationAdapter?.setItem(1, model)
    }


}
