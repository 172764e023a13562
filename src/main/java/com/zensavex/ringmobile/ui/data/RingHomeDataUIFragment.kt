/*
 * Drives the home data tab: it shows either the bound-ring layout or the add-device layout, fills
 * the health menu cards from HomeDataViewModel and WomenViewModel, and runs the live heart rate
 * card. onResume rebuilds menuList in the saved order and asks the view models for each metric's
 * latest day. Their LiveData observers, set up in initData, write values into the matching bean
 * and redraw that row. HomeActivity's callbacks update the device card, end a pull-to-refresh and
 * reload the cards after a sync. Live readings arrive by broadcast into lastRealHr and are shown
 * on HomeActivity's one-second tick while isRealHrOpen is set.
 */
package com.zensavex.ringmobile.ui.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.bean.HomeMenuSourceBean
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.dialog.HrStrengthDescDialog
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.OnRealTimeCountDownListener
import com.zensavex.ringmobile.ui.activity.SortHomeMenuActivity
import com.zensavex.ringmobile.ui.ring.RingHeartDetailActivity2
import com.zensavex.ringmobile.ui.ring.RingHrvDetailActivity
import com.zensavex.ringmobile.ui.ring.RingSettingActivity
import com.zensavex.ringmobile.ui.ring.RingSleepDetailActivity
import com.zensavex.ringmobile.ui.ring.RingSpo2DetailActivity
import com.zensavex.ringmobile.ui.ring.RingSportHomeActivity
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.ui.ring.RingStressDetailActivity
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SleepUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.DeviceConnStatusView
import com.zensavex.ringmobile.view.HomeExerciseView
import com.zensavex.ringmobile.view.RealTimeHrView
import com.zensavex.ringmobile.viewmodel.SharedDataViewModel
import com.zensavex.ringmobile.women.MenstrualPeriodGuideActivity
import com.zensavex.ringmobile.women.WomenPeriodCalendarActivity
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import timber.log.Timber

/**
 * 首页数据tab: the device card, the health menu cards in the saved order, the live heart rate
 * card and the exercise card (layout fragment_ring_home_menu_ui_layout). Each menu card opens its
 * detail screen with the card's day as the "day" extra.
 */
class RingHomeDataUIFragment : TitleBarFragment<HomeActivity>(), HomeActivity.OnHomeConnStateListener {

    companion object {
        /**
         * Each call returns a new fragment with no arguments; its inputs are read from MMkvUtils,
         * the activity and the view models.
         */
        fun getInstance(): RingHomeDataUIFragment {
            return RingHomeDataUIFragment()
        }
    }

    private var newHomeDataRefreshLayout: SmartRefreshLayout? = null
    private var deviceConnStatusView: DeviceConnStatusView? = null
    private var homeDataRecyclerView: RecyclerView? = null
    private var homeEnterView: HomeExerciseView? = null
    private var newHomeRealTimeHrView: RealTimeHrView? = null
    private var newHomeBindDeviceLayout: FrameLayout? = null
    private var newHomeNoBondDeviceLayout: ConstraintLayout? = null

    /**
     * Its currentList holds the same bean objects as menuList, because initMenuList submits a copy
     * of the list and not copies of the beans. This is what lets updateMenuItem find a row by
     * indexOf.
     */
    private var menuAdapter: HomeMenuAdapter? = null

    //菜单数据, 按保存的排序
    private val menuList = ArrayList<HomeMenuSourceBean>()

    /**
     * Both of these are scoped to this fragment through ViewModelProvider(this) in initData.
     * sharedDataViewModel is shared with HomeActivity and its other fragments.
     */
    private var homeDataViewModel: HomeDataViewModel? = null
    private var womenViewModel: WomenViewModel? = null
    private val sharedDataViewModel: SharedDataViewModel by activityViewModels()

    //实时心率是否打开
    private var isRealHrOpen = false

    //最近收到的实时心率
    private var lastRealHr = 0

    /**
     * It is set right after registerReceiver in initData and cleared on unregister, so
     * onDestroyView unregisters only a receiver that is registered.
     */
    private var isReceiverRegistered = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_home_menu_ui_layout
    }

    override fun initView() {
        newHomeDataRefreshLayout = findViewById(R.id.newHomeDataRefreshLayout)
        deviceConnStatusView = findViewById(R.id.deviceConnStatusView)
        homeDataRecyclerView = findViewById(R.id.homeDataRecyclerView)
        homeEnterView = findViewById(R.id.homeEnterView)
        newHomeRealTimeHrView = findViewById(R.id.newHomeRealTimeHrView)
        newHomeBindDeviceLayout = findViewById(R.id.newHomeBindDeviceLayout)
        newHomeNoBondDeviceLayout = findViewById(R.id.newHomeNoBondDeviceLayout)

        // The cards sit in a scroll view, so the list measures all its rows and does not scroll
        // itself.
        homeDataRecyclerView?.layoutManager = object : LinearLayoutManager(attachActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        menuAdapter = HomeMenuAdapter(attachActivity)
        homeDataRecyclerView?.adapter = menuAdapter
        // The position is checked against the adapter's currentList, the list the rows were drawn
        // from, and a position outside it is ignored.
        menuAdapter?.setOnMenuClickListener(OnCommonListener { position ->
            if (ClickUtils.isFastDoubleClick()) return@OnCommonListener
            val list = menuAdapter?.currentList ?: return@OnCommonListener
            if (position < 0 || position >= list.size) return@OnCommonListener
            openMenuDetail(list[position])
        })

        //设备卡片: 0 添加设备, 1 和 -1 重新连接, 2 设备设置
        deviceConnStatusView?.setOnItemClick(OnCommonListener { code ->
            when (code) {
                0 -> startActivity(ScanDeviceActivity::class.java)
                2 -> startActivity(RingSettingActivity::class.java)
                1, -1 -> attachActivity.autoConnDevice()
            }
        })

        //未绑定时的添加设备
        findViewById<ShapeTextView>(R.id.newHomeAddTv)?.setOnClickListener {
            // The fast-double-click guard keeps one tap from opening the scan screen twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(ScanDeviceActivity::class.java)
        }

        //编辑菜单排序
        findViewById<ShapeTextView>(R.id.ringHomeEditTv)?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(SortHomeMenuActivity::class.java)
        }

        //实时心率: 0 打开, 1 关闭, 2 开始运动, 8 心率强度说明
        newHomeRealTimeHrView?.setShowRealChart(false)
        newHomeRealTimeHrView?.setRealHrListener(OnCommonListener { code ->
            when (code) {
                0 -> openRealHr()
                1 -> closeRealHr()
                // Live heart rate is stopped before the sport screen opens, so this card does not
                // leave the ring's measurement or setRealSportSport switched on.
                2 -> {
                    closeRealHr()
                    startActivity(RingSportHomeActivity::class.java)
                }
                8 -> HrStrengthDescDialog(attachActivity, com.hjq.base.R.style.BaseDialogTheme).show()
            }
        })

        newHomeDataRefreshLayout?.setOnRefreshListener {
            // Only a connected ring that is not already syncing is asked for its data; the pull
            // ends when the sync completes.
            if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
                ToastUtils.show(resources.getString(R.string.string_device_not_conn))
                it.finishRefresh()
                return@setOnRefreshListener
            }
            // While a sync is already running no second request is sent; that sync's
            // onSyncDataComplete still ends this pull.
            if (!attachActivity.getDataSync()) {
                attachActivity.toRefreshDeviceData()
            }
        }
    }

    override fun initData() {
        homeDataViewModel = ViewModelProvider(this).get(HomeDataViewModel::class.java)
        womenViewModel = ViewModelProvider(this).get(WomenViewModel::class.java)

        // This registers the fragment for HomeActivity's onConnStatus, onSyncDataComplete and
        // syncDataIng callbacks.
        attachActivity.setHomeConnStateListener(this)
        // HomeActivity ticks once a second; each tick shows the last live reading while it is on.
        attachActivity.setOnRealCountDownListener(OnRealTimeCountDownListener {
            if (isRealHrOpen) {
                newHomeRealTimeHrView?.setShowRealHrValue(lastRealHr)
            }
        })

        // The receiver is registered with RECEIVER_NOT_EXPORTED where the flags overload of
        // registerReceiver exists (API 26 and up), and without flags below that.
        val filter = IntentFilter("com.zensavex.blelibrary.real_sport")
        if (Build.VERSION.SDK_INT >= 26) {
            attachActivity.registerReceiver(realHrReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            attachActivity.registerReceiver(realHrReceiver, filter)
        }
        isReceiverRegistered = true

        // On the step card the unit text is the daily goal. With a goal of 8000 and 5230 steps,
        // the card gets typeValue 5230f and unitTxt "8000"; a day with no data shows 0 against the
        // same goal.
        homeDataViewModel?.lastDayStepData?.observe(this) {
            val goal = MMkvUtils.getGoal()
            updateMenuItem(HomeMenuEnum.MENU_TYPE_STEP.type, it.dayStr, if (it.isNoData) 0f else it.totalStep.toFloat(), goal.toString())
        }
        // This observer and the ones after it pass null as unit text, which clears any unit text
        // on that bean, and pass 0 when the day has no data.
        homeDataViewModel?.lastDayHeartData?.observe(this) {
            updateMenuItem(HomeMenuEnum.MENU_TYPE_HR.type, it.dayStr, if (it.isNoData) 0f else it.avgHr.toFloat(), null)
        }
        homeDataViewModel?.lastDaySpo2Data?.observe(this) {
            updateMenuItem(HomeMenuEnum.MENU_TYPE_SPO2.type, it.dayStr, if (it.isNoData) 0f else it.lastValidData.toFloat(), null)
        }
        homeDataViewModel?.lastStressData?.observe(this) {
            updateMenuItem(HomeMenuEnum.MENU_TYPE_STRESS.type, it.dayStr, if (it.isEmpty) 0f else it.avgStress.toFloat(), null)
        }
        homeDataViewModel?.oneDayHrvData?.observe(this) {
            // The card shows the latest non-zero reading of the day.
            val lastHrv = if (it.isNoData) 0 else (it.hrvList?.lastOrNull { v -> v != null && v != 0 } ?: 0)
            // For hrvList [42, 0, 57, 0], lastHrv is 57. A list of only zeros or nulls, a null
            // list or a no-data day all give 0.
            updateMenuItem(HomeMenuEnum.MENU_TYPE_HRV.type, it.dayStr, lastHrv.toFloat(), null)
        }
        homeDataViewModel?.sleepOneDayData?.observe(this) {
            // sleepScore is written onto the bean before updateMenuItem, so the redraw it triggers
            // already shows the new score. Without a sleep card in menuList the result is dropped.
            val bean = findMenuItem(HomeMenuEnum.MENU_TYPE_SLEEP.type) ?: return@observe
            bean.sleepScore = if (it.isEmptyData) 0 else SleepUtils.sleepScore(it)
            updateMenuItem(HomeMenuEnum.MENU_TYPE_SLEEP.type, it.sleepDay, if (it.isEmptyData) 0f else it.totalSleepTime.toFloat(), null)
        }

        womenViewModel?.womenHomeArrayData?.observe(this) {
            // The women card is set to typeValue 1, the cycle-state case, and keeps its day. A
            // null result leaves the card as it was.
            val bean = findMenuItem(HomeMenuEnum.MENU_TYPE_WOMEN.type) ?: return@observe
            if (it == null) return@observe
            bean.spannableString = it
            updateMenuItem(HomeMenuEnum.MENU_TYPE_WOMEN.type, null, 1f, null)
        }

        // Binding is judged by whether the recorded device is empty per WatchUtils.isEmpty. Each
        // change toggles the layouts and either reloads the cards or stops live heart rate through
        // showBindState.
        sharedDataViewModel.bindDeviceRecordData.observe(this) {
            showBindState(!WatchUtils.isEmpty(it))
        }
        sharedDataViewModel.showMobileAiEntrance.observe(this) {
            deviceConnStatusView?.setShowMobileAi(it == 1)
        }
        // The women card shows only when femaleHealthStatus is 1; null user info hides it.
        sharedDataViewModel.parentUserInfoData.observe(this) {
            showWomenMenu(it?.femaleHealthStatus == 1)
        }

        // This sets the layouts from the stored device name right away, without waiting for the
        // shared record to change.
        showBindState(!WatchUtils.isEmpty(MMkvUtils.getConnDeviceName()))
    }

    override fun onResume() {
        super.onResume()
        // The order may have been changed on SortHomeMenuActivity.
        initMenuList()
        // loadHomeData runs after initMenuList so that each result finds its bean. showWomenMenu
        // likewise needs the women card to be in menuList already.
        loadHomeData()
        showWomenMenu(attachActivity.getUserInfoData()?.femaleHealthStatus == 1)
        // The sync badge is set from HomeActivity's current flag, not only from the syncDataIng
        // and onSyncDataComplete callbacks.
        deviceConnStatusView?.setSyncStatus(attachActivity.getDataSync())
    }

    override fun onDestroyView() {
        // closeRealHr runs while the views are still attached. It does nothing when live heart
        // rate is off.
        closeRealHr()
        if (isReceiverRegistered) {
            attachActivity.unregisterReceiver(realHrReceiver)
            isReceiverRegistered = false
        }
        super.onDestroyView()
    }

    /**
     * Builds the cards in the saved order, keeping the values of cards already shown.
     */
    private fun initMenuList() {
        val sortData = MMkvUtils.getMenuSortData()
        val newList = ArrayList<HomeMenuSourceBean>()
        // Types repeated in the saved order are taken once, and a type already shown keeps its
        // bean. For example, a saved order of [3, 1, 3], with a bean for 1 already shown, gives
        // [new bean 3, existing bean 1]. Types missing from the saved order are dropped.
        sortData.forEach { type ->
            if (newList.any { it.dataType == type }) return@forEach
            val bean = menuList.firstOrNull { it.dataType == type } ?: HomeMenuSourceBean(type, null)
            newList.add(bean)
        }
        menuList.clear()
        menuList.addAll(newList)
        // A copy is submitted, so clearing or refilling menuList later does not change the list
        // the adapter holds.
        menuAdapter?.submitList(ArrayList(menuList))
    }

    private fun findMenuItem(type: Int): HomeMenuSourceBean? {
        return menuList.firstOrNull { it.dataType == type }
    }

    /**
     * The bean is changed in place, so the adapter's diff sees no change; the row is redrawn by
     * position.
     */
    private fun updateMenuItem(type: Int, day: String?, value: Float, unitTxt: String?) {
        // A type without a card makes this a no-op. day is kept when null, while typeValue and
        // unitTxt are always overwritten.
        val bean = findMenuItem(type) ?: return
        if (day != null) {
            bean.day = day
        }
        bean.typeValue = value
        bean.unitTxt = unitTxt
        // If the bean is not in the adapter's current list, position is -1 and only the bean is
        // changed.
        val position = menuAdapter?.currentList?.indexOf(bean) ?: -1
        if (position != -1) {
            menuAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Reads the latest stored day of each metric for the bound ring.
     */
    private fun loadHomeData() {
        // Without a stored device name nothing is requested, so the cards keep what they showed.
        val deviceName = MMkvUtils.getConnDeviceName()
        if (WatchUtils.isEmpty(deviceName)) {
            return
        }
        // Each result comes back through the observers set in initData. Sleep takes the user id as
        // it is; the others take it as a string.
        val userId = MMkvUtils.getUserId()
        homeDataViewModel?.getLastOneDayStep(userId.toString(), deviceName)
        homeDataViewModel?.getLastOneDayHeartData(userId.toString(), deviceName)
        homeDataViewModel?.getLastOneDaySpo2Data(userId.toString(), deviceName)
        homeDataViewModel?.getLastOneStressData(userId.toString(), deviceName)
        homeDataViewModel?.getLastOneHrvData(userId.toString(), deviceName)
        homeDataViewModel?.findLastDaySleepData(userId, deviceName)
    }

    /**
     * typeValue 0 hides the women's card, -1 shows the set-up prompt and 1 the cycle state.
     */
    private fun showWomenMenu(show: Boolean) {
        // Without a women card in the saved order nothing is changed.
        if (findMenuItem(HomeMenuEnum.MENU_TYPE_WOMEN.type) == null) return
        if (!show) {
            updateMenuItem(HomeMenuEnum.MENU_TYPE_WOMEN.type, null, 0f, null)
            return
        }
        // A user with no stored last period date gets the set-up prompt (-1). Otherwise
        // calculateWomen is given the stored info, and the observer on womenHomeArrayData is where
        // the card becomes 1.
        val userInfoDb = DBManager.getInstance().userInfoDb
        if (userInfoDb?.lastPeriodDate == null) {
            updateMenuItem(HomeMenuEnum.MENU_TYPE_WOMEN.type, null, -1f, null)
            return
        }
        womenViewModel?.calculateWomen(userInfoDb, attachActivity)
    }

    private fun openMenuDetail(bean: HomeMenuSourceBean) {
        // A card that never received a day opens on the current date.
        val day = bean.day ?: WatchUtils.getCurrDate()
        // Card types without a detail screen return from the else branch without starting
        // anything.
        val cls: Class<*> = when (bean.dataType) {
            HomeMenuEnum.MENU_TYPE_SLEEP.type -> RingSleepDetailActivity::class.java
            HomeMenuEnum.MENU_TYPE_STRESS.type -> RingStressDetailActivity::class.java
            HomeMenuEnum.MENU_TYPE_HR.type -> RingHeartDetailActivity2::class.java
            HomeMenuEnum.MENU_TYPE_HRV.type -> RingHrvDetailActivity::class.java
            HomeMenuEnum.MENU_TYPE_STEP.type -> RingStepDetailActivity::class.java
            HomeMenuEnum.MENU_TYPE_SPO2.type -> RingSpo2DetailActivity::class.java
            HomeMenuEnum.MENU_TYPE_WOMEN.type -> {
                // Without a last period date the cycle is set up first.
                if (bean.typeValue == -1f) MenstrualPeriodGuideActivity::class.java else WomenPeriodCalendarActivity::class.java
            }
            else -> return
        }
        val intent = Intent(attachActivity, cls)
        // The women screens get no day extra.
        if (bean.dataType != HomeMenuEnum.MENU_TYPE_WOMEN.type) {
            intent.putExtra("day", day)
        }
        startActivity(intent)
    }

    /**
     * An empty bound-device record hides newHomeBindDeviceLayout, shows newHomeNoBondDeviceLayout
     * and stops live heart rate. A non-empty record does the reverse and reloads the cards.
     */
    private fun showBindState(isBind: Boolean) {
        newHomeBindDeviceLayout?.visibility = if (isBind) View.VISIBLE else View.GONE
        newHomeNoBondDeviceLayout?.visibility = if (isBind) View.GONE else View.VISIBLE
        deviceConnStatusView?.setHasBind(isBind)
        if (isBind) {
            loadHomeData()
        } else {
            closeRealHr()
        }
    }

    private fun openRealHr() {
        // lastRealHr is reset so a reading from an earlier session is not shown. Until a new
        // broadcast arrives, each tick shows 0.
        isRealHrOpen = true
        lastRealHr = 0
        newHomeRealTimeHrView?.clearRealHrData()
        // Both setRealSportSport on the BLE manager and the ring's measurement are switched on;
        // closeRealHr switches both off.
        BaseApplication.getApplication().bleManager.setRealSportSport(true)
        BaseApplication.getBleOperate().startOrEndMeasureHr(true)
    }

    private fun closeRealHr() {
        // The early return makes repeated calls from onDestroyView, showBindState and onConnStatus
        // do nothing. It also keeps a stop command from being sent when nothing was started.
        if (!isRealHrOpen) return
        isRealHrOpen = false
        newHomeRealTimeHrView?.setShowRealChart(false)
        BaseApplication.getApplication().bleManager.setRealSportSport(false)
        // The stop command is sent only while connected; the flag and the chart are reset either
        // way.
        if (BaseApplication.getApplication().connStatus == ConnStatus.CONNECTED) {
            BaseApplication.getBleOperate().startOrEndMeasureHr(false)
        }
    }

    /**
     * The receiver only stores the value; the screen is updated on HomeActivity's tick. So at most
     * one value per second is shown, and a reading that arrives between ticks replaces the
     * previous one. For example, " 72 " becomes 72.
     */
    private val realHrReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Non-numeric text keeps the previous reading.
            val hr = intent?.getStringExtra("ble_params")?.trim()?.toIntOrNull() ?: return
            lastRealHr = hr
        }
    }

    override fun onConnStatus() {
        val connStatus = BaseApplication.getApplication().connStatus
        Timber.e("-----首页连接状态=$connStatus")
        deviceConnStatusView?.setConnectStatus(connStatus)
        if (connStatus == ConnStatus.CONNECTED) {
            deviceConnStatusView?.setDeviceBattery(MMkvUtils.getDeviceBattery())
        } else if (connStatus != ConnStatus.CONNECTING) {
            // CONNECTING changes only the status view. Any other non-connected state ends a
            // pending pull, which otherwise ends only in onSyncDataComplete or at pull time, and
            // stops live heart rate.
            newHomeDataRefreshLayout?.finishRefresh()
            closeRealHr()
        }
    }

    /**
     * This ends the pull and reloads every card from storage.
     */
    override fun onSyncDataComplete() {
        deviceConnStatusView?.setSyncStatus(false)
        newHomeDataRefreshLayout?.finishRefresh()
        loadHomeData()
    }

    override fun syncDataIng() {
        deviceConnStatusView?.setSyncStatus(true)
    }
}
