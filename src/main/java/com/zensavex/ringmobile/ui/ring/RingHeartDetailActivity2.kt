/*
 * Shows one day's heart data: a two-page pager of minute-level and half-hour heart fragments, an
 * HRV line chart with a tap-to-inspect readout, and a rate-zone breakdown in HrAnalysisView.
 * initData picks the day from the "day" extra or today, wires the view-model observers, then calls
 * initHrTab, which fills the pager. Changing the day by arrow or calendar runs addFragment, which
 * replaces both pages and asks RingDbDataViewModel for that day's HRV. The oneDayHrData observer
 * then draws the chart through showHrvData or showEmptyHrv. Sharing hides the share button,
 * captures the scroll content as a bitmap and sends it through a chooser, then brings the button
 * back.
 */
package com.zensavex.ringmobile.ui.ring

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.LoginAdapter
import com.zensavex.ringmobile.bean.HrAreaBean
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartChartUtils
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.fragment.HalfHourHeartFragment
import com.zensavex.ringmobile.ui.fragment.RingHrChartFragment
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SFileUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.zensavex.ringmobile.view.HrAnalysisView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.shape.view.ShapeTextView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber
import java.io.File

class RingHeartDetailActivity2:AppActivity() {

    private var hrAnalysisView: HrAnalysisView?=null
    private var hrDetailDateView: CommStepDateCheckView?=null
    private var detailHrViewPager2: ViewPager2?=null
    private var detailHrTabLayout: TabLayout?=null
    private var tabLayoutMediator: TabLayoutMediator?=null
    private var fragmentList: MutableList<Fragment>?=null
    private var pager2Adapter: LoginAdapter?=null
    private var fragmentManager: FragmentManager?=null
    /**
     * The minute-level chart fragment most recently built by addFragment, which also stores it at
     * page 0.
     */
    private var fragment: Fragment?=null

    private var detailHrValueTv: NaviTxt?=null
    private var hrvSelectedTimeTv: TextView?=null
    private var hrDetailLineChart: LineChart?=null
    private var hrvChartUtils: StepChartViewUtils?=null
    private var heartChartUtils: HeartChartUtils?=null

    private var hrScrollView: NestedScrollView?=null
    private var shareHrTv: ShapeTextView?=null

    private var heartDateTv: TextView? = null
    private var detailHrFullScreenImageView: ImageView?=null
    private var detailHrLeftDateImg: ImageView?=null
    private var detailHrRightDateImg: ImageView?=null

    private var ringDbDataViewModel:RingDbDataViewModel?=null
    /**
     * Dates that have heart records, gathered from heartMonthDayData. They are kept free of
     * duplicates so the calendar marks each day once.
     */
    private val calendarRecordList:MutableList<String>  = ArrayList()
    /**
     * Selected day as shown by the date views. It is non-null after initData, and the many
     * currentDay!! uses elsewhere rely on that.
     */
    private var currentDay:String?=null
    /**
     * Runs on the main looper. Any message, queued by shareImage one second after the chooser
     * opens, shows the share button again.
     */
    private val handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showShare(false)
        }
    }

    private var heartHrvTempTv: TextView?=null
    private var heartTopDateLayout: LinearLayout?=null
    private var hrvResultTv: TextView?=null
    /**
     * Points of the HRV chart now shown. The selection listener reads it to map a tapped entry
     * back to its time.
     */
    private val hrvList: MutableList<ChartHrBean> = ArrayList()
    /**
     * Read once when the activity is created, so a language change while it is open does not
     * switch the date format.
     */
    private val isChinese = LanguageUtils.isChinese()
    override fun getLayoutId(): Int {
        return R.layout.activity_heart_detail_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.hrRootView, R.id.hrScrollView)
        hrAnalysisView = findViewById(R.id.hrAnalysisView)
        hrDetailDateView = findViewById(R.id.hrDetailDateView)
        detailHrViewPager2 = findViewById(R.id.detailHrViewPager2)
        detailHrTabLayout = findViewById(R.id.detailHrTabLayout)
        fragmentList = ArrayList()

        heartHrvTempTv = findViewById(R.id.heartHrvTempTv)
        heartTopDateLayout = findViewById(R.id.heartTopDateLayout)
        hrvResultTv = findViewById(R.id.hrvResultTv)

        detailHrValueTv = findViewById(R.id.detailHrValueTv)
        hrvSelectedTimeTv = findViewById(R.id.hrvSelectedTimeTv)
        hrDetailLineChart = findViewById(R.id.hrDetailLineChart)
        hrScrollView = findViewById(R.id.hrScrollView)
        shareHrTv = findViewById(R.id.shareHrTv)
        heartDateTv = findViewById(R.id.heartDateTv)
        detailHrFullScreenImageView = findViewById(R.id.detailHrFullScreenImageView)
        detailHrLeftDateImg = findViewById(R.id.detailHrLeftDateImg)
        detailHrRightDateImg = findViewById(R.id.detailHrRightDateImg)

        // Swipes are disabled, so pages change only when a tab is tapped.
        detailHrViewPager2?.isUserInputEnabled = false
        setOnClickListener(
            detailHrFullScreenImageView,detailHrLeftDateImg,detailHrRightDateImg
        )


        // The button is hidden first, and the 200 ms delay gives the layout time to redraw without
        // it before toShare captures the screen.
        shareHrTv?.setOnClickListener {
            showShare(true)
            lifecycleScope.launch {
                delay(200)
                toShare()
            }
        }
        //选择时间
        hrDetailDateView?.setOnItemClick(object : OnCommonListener {
            // Position 0 passes goBack = true to checkDate. Every other position passes false.
            override fun onItemClick(position: Int) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                var flag = false
                if (position == 0) {
                    flag = true
                }
                checkDate(flag)

            }

        })

    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        // Opens the calendar with the marked record dates, starting at the current day. The choice
        // comes back through the calendarData observer.
        ringDbDataViewModel?.showDateSelector(calendarRecordList, this, currentDay!!)
    }

    override fun initData() {
        fragmentManager = supportFragmentManager
        // Clears the app-wide selected date before the day is resolved, then sets it again once
        // currentDay is known.
        BaseApplication.getApplication().setCurrentSelectedDate(null)
        ringDbDataViewModel = ViewModelProvider(this,).get(RingDbDataViewModel::class.java)
        currentDay = intent.getStringExtra("day")
        if (currentDay ==null) {
            currentDay =  WatchUtils.getCurrDate()
        }
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        hrDetailDateView?.setTimeValue(if (isChinese) currentDay!! else WatchUtils.changeEnDay(currentDay))
        // The right arrow is hidden when WatchUtils.compareDay(currentDay, today) returns true,
        // and shown otherwise.
        hrDetailDateView?.setRightVisibility(!WatchUtils.compareDay(currentDay, WatchUtils.getCurrDate()))
        
        hrvChartUtils = StepChartViewUtils(hrDetailLineChart, true)
        showCheckDateTvData(currentDay!!)
        // Merges each batch of month record dates into calendarRecordList, skipping ones already
        // present. It then republishes the whole list as calendar marks, even when the batch is
        // null.
        ringDbDataViewModel?.heartMonthDayData?.observe(this) {
            if (it!=null) {
                it.forEach {
                    if (!calendarRecordList.contains(it)) {
                        calendarRecordList.add(it)
                    }
                }
            }
            ringDbDataViewModel?.setCalendarDialogMarkDate(calendarRecordList)
        }

        // A null pick or a pick equal to currentDay is ignored, so the pages are not rebuilt for
        // the same day. Any other pick updates the global date and the label and rebuilds both
        // pages.
        ringDbDataViewModel?.calendarData?.observe(this) {
            it ?: return@observe
            if (it == currentDay) {
                return@observe
            }
            BaseApplication.getApplication().setCurrentSelectedDate(it)
            currentDay = it
            showCheckDateTvData(it)
            addFragment()

        }

        // Paging the calendar to another month converts the month through WatchUtils.changeMonth
        // and loads that month's record dates.
        ringDbDataViewModel?.calendarMonthData?.observe(this) {
            it ?: return@observe
            val formatMonth = WatchUtils.changeMonth(it)
            getHeartRecordByMonth(formatMonth)
        }

        //hrv-----start
        ringDbDataViewModel?.oneDayHrData?.observe(this) {
            // Old points are cleared before any branch. A null result, a no-data result, or a
            // missing or empty hrvList draws the empty chart.
            hrvList.clear()
            if (it == null || it.isNoData) {
                showEmptyHrv()
                return@observe
            }
            if (it.hrvList != null && it.hrvList.isNotEmpty()) {
                showHrvData(it.hrvList)
                return@observe
            }
            showEmptyHrv()
        }
        // Loads record dates for the month of the device clock, written as yyyyMM, so the calendar
        // has marks before it is first opened.
        val date = WatchUtils.getFormatDate(System.currentTimeMillis(), "yyyyMM")
        getHeartRecordByMonth(date)
        //hrv-----end


        if (intent.getBooleanExtra("hrv", false)) {
            //滚动到HRV区域
            hrScrollView?.post {
                // Posted so the scroll runs after layout, when heartHrvTempTv has its real top. If
                // that view is missing, nothing scrolls.
                val top = heartHrvTempTv?.top ?: return@post
                hrScrollView?.smoothScrollTo(0,top)
            }
        }
        // Must run after currentDay is set, because it builds both fragments for that day and asks
        // for the day's HRV.
        initHrTab()
    }

    /**
     * Uses at most the first 48 values, one per 30-minute slot. Slot index i becomes x = i × 30
     * minutes, so index 3 is plotted at 90. Zero values are dropped, so the chart gets gaps
     * instead of points at 0.
     */
    @SuppressLint("SetTextI18n")
    private fun showHrvData(hrvListData: List<Int>) {
        hrvList.clear()
        var maxHrv = 0
        val hrListMax: MutableList<Int> = ArrayList()
        if (hrvListData.size > 48) {
            val subList = hrvListData.subList(0, 48)
            hrListMax.addAll(subList)
        } else {
            hrListMax.addAll(hrvListData)
        }

        hrListMax.forEachIndexed { index, i ->
            if (i != 0) {
                // For example, a value of 42 at index 5 becomes a point at x 150 with y 42.
                val hrBean = ChartHrBean(index * 30, i)
                hrvList.add(hrBean)
                if (i > maxHrv) {
                    maxHrv = i
                }
            }
        }
        // A tapped point fills the time label with its slot time and the value label with the HRV
        // number. The result label gets the band chosen by judgeHrv.
        hrDetailLineChart?.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val xIntValue = e?.x?.toInt()
                val yIntValue = e?.y?.toInt()
                if (xIntValue != null && yIntValue != null) {
                    if (hrvList.isEmpty()) {
                        return
                    }
                    if (hrvList.size >= xIntValue) {
                        val time = hrvList[xIntValue].time
                        val timeStr = WatchUtils.formatMinute(time)
                        val judgeHrv = judgeHrv(yIntValue)
                        hrvSelectedTimeTv?.text = timeStr
                        detailHrValueTv?.text = "$yIntValue"
                        hrvResultTv?.text = judgeHrv
                    }

                }
            }

            override fun onNothingSelected() {

            }

        })
        // The chart is drawn with the filtered points even if all were zero. In that case maxHrv
        // stays 0 and the empty chart replaces it right after.
        hrvChartUtils?.setHrvChartData(hrvList,true,false)
        if (maxHrv == 0) {
            showEmptyHrv()
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Opens the landscape heart view for the same day, passed under the "day" key.
        if (view == detailHrFullScreenImageView) {
            startActivity(HorizontalHeartActivity::class.java, arrayOf("day"), arrayOf(currentDay))
        }
    }


    /**
     * Moves the day one step through WatchUtils.getDayForDay. The goBack flag comes from the date
     * view's item position.
     */
    private fun checkDate(goBack: Boolean) {
        val dayForDay = WatchUtils.getDayForDay(goBack, currentDay)
        hrDetailDateView?.setRightVisibility(!WatchUtils.compareDay(dayForDay, WatchUtils.getCurrDate()))
        // A step past today clamps to today and updates only the header date label. It returns
        // before the date view text is set and before addFragment, so the pages stay as they were.
        if (WatchUtils.compareDayMoreThan(dayForDay, WatchUtils.getCurrDate())) {
            currentDay = WatchUtils.getCurrDate()
            // 如果超过当前日期 就不处理 布局
            val currentDay = WatchUtils.getCurrDate()
            showCheckDateTvData(currentDay)
            BaseApplication.getApplication().setCurrentSelectedDate(this.currentDay)
            return
        }
        // A normal step updates the date view, the global selected date and the header label, then
        // rebuilds the pages for the new day.
        currentDay = dayForDay
        hrDetailDateView?.setTimeValue(if (isChinese) dayForDay else WatchUtils.changeEnDay(dayForDay))
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        showCheckDateTvData(currentDay!!)
        addFragment()
    }

    //刷新设备数据的日期
    private fun showCheckDateTvData(currentDay: String) {
        // Writes the day into the header label: as given for Chinese, and through
        // WatchUtils.changeEnDay otherwise.
        val chinese = LanguageUtils.isChinese()
        heartDateTv?.text = if (chinese) currentDay else WatchUtils.changeEnDay(currentDay)
    }


    fun isChinese(): Boolean {
        return isChinese
    }

    //刷新分钟级别的心率和半个小时的数据 同时刷新hrv数据
    private fun addFragment() {
        // Replaces pages 0 and 1 in place, so fragmentList must already hold two entries from
        // initHrTab. Otherwise set() throws. It then refreshes the adapter and asks for the new
        // day's HRV, which reaches the oneDayHrData observer.
        hrDetailDateView?.setTimeValue(if (isChinese) currentDay!! else WatchUtils.changeEnDay(currentDay))
        fragment = RingHrChartFragment.getInstance(currentDay!!)
        hrDetailDateView?.setRightVisibility(!WatchUtils.compareDay(currentDay, WatchUtils.getCurrDate()))
        fragmentList?.set(0, fragment!!)

        fragmentList?.set(1,HalfHourHeartFragment.getInstance(currentDay!!))
        pager2Adapter?.notifyDataSetChanged()
        val userId = MMkvUtils.getUserId()
        ringDbDataViewModel?.getOneDayHrvData(userId,MMkvUtils.getConnDeviceName(),currentDay!!)
    }

    /**
     * The result arrives through heartMonthDayData. The month string is passed as the caller
     * formatted it.
     */
    private fun getHeartRecordByMonth(date: String) {
        Timber.e("------获取心率的月份=$date")
        ringDbDataViewModel?.getMonthHeart(date, MMkvUtils.getConnDeviceName())
    }

    /**
     * Fills all six zones, types 0 to 5, with 0 of 100, then sorts them to 5 down to 0 so the
     * order matches setHrListData. The total time shown is 0.
     */
    fun setEmptyHrData() {
        val list: ArrayList<HrAreaBean> = ArrayList()
        list.add(HrAreaBean(0, 0, 100))
        list.add(HrAreaBean(1, 0, 100))
        list.add(HrAreaBean(2, 0, 100))
        list.add(HrAreaBean(3, 0, 100))
        list.add(HrAreaBean(4, 0, 100))
        list.add(HrAreaBean(5, 0, 100))
        if (list.size > 1) {
            list.sortByDescending {
                it.type
            }
        }
        hrAnalysisView?.setAreaData(list)
        hrAnalysisView?.setTotalTime(0)
    }

    /**
     * Counts one unit of time per sample. Readings below 30 are zeroed before
     * HeartRateConvertUtils maps them to a zone. For [25, 72], 25 is counted as 0 and the total is
     * 2. A zone value outside 0 to 5 adds to the total but to no zone.
     */
    fun setHrListData(hrList: List<Int>) {
        val list: ArrayList<HrAreaBean> = ArrayList()
        var verySlowTime = 0
        var slowTime = 0
        var normalTime = 0
        var fastTine = 0
        var faseestTime = 0
        var maxTime = 0
        var totalTime = 0
        hrList.forEach {
            var hr = it
            if (hr < 30) {
                hr = 0
            }
            val area = HeartRateConvertUtils.hearRate2Point(hr)
            totalTime++
            if (area == 0) {
                verySlowTime++
            }
            if (area == 1) {
                slowTime++
            }
            if (area == 2) {
                normalTime++
            }
            if (area == 3) {
                fastTine++
            }

            if (area == 4) {
                faseestTime++
            }
            if (area == 5) {
                maxTime++
            }
        }
        // Each zone carries its count and the shared total, so the view can set each zone against
        // the same whole.
        list.add(HrAreaBean(0, verySlowTime, totalTime))
        list.add(HrAreaBean(1, slowTime, totalTime))
        list.add(HrAreaBean(2, normalTime, totalTime))
        list.add(HrAreaBean(3, fastTine, totalTime))
        list.add(HrAreaBean(4, faseestTime, totalTime))
        list.add(HrAreaBean(5, maxTime, totalTime))
        //按类型倒序
        if (list.size > 1) {
            list.sortByDescending {
                it.type
            }
        }
        hrAnalysisView?.setAreaData(list)
        hrAnalysisView?.setTotalTime(totalTime)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * If the captured bitmap cannot be saved (an empty path), the share button is restored at once
     * and nothing is sent. Otherwise the file is exposed through the FileProvider authority
     * packageName + ".provider".
     */
    fun toShare() {
        val bm = shotNestedScrollView(hrScrollView)
        val pathName = SFileUtils.savePic(bm, this)
        if (WatchUtils.isEmpty(pathName)) {
            showShare(false)
            return
        }
        val imageUri =  FileProvider.getUriForFile(context, context.packageName + ".provider", File(pathName))
        shareImage(
            this, imageUri,
            resources.getString(R.string.string_share))
       
    }

    /**
     * 将ScrollView截屏
     *
     * @param scrollView
     * @return
     */
    private fun shotNestedScrollView(scrollView: NestedScrollView?): Bitmap? {
        // Height is the sum of all children's heights, but only child 0 is drawn onto the dark
        // background fill. An OutOfMemoryError leaves bitmap as it was, null if allocation itself
        // failed.
        var bitmap: Bitmap? = null
        try {
            if (scrollView != null) {
                val childCount = scrollView.childCount
                var heightTotal = 0
                for (i in 0 until childCount) {
                    //把所有的子类高度想加
                    heightTotal += scrollView.getChildAt(i).height
                }
                //获取bitmap的(ScrollView)总高度，总宽度，得到bitmap对象
                bitmap = Bitmap.createBitmap(
                    scrollView.width,
                    heightTotal,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                //绘制背景, 因为图片是在一个ScrollView中根据你的背景颜色或者背景图片确定
                canvas.drawColor(Color.parseColor("#324047"))
                scrollView.getChildAt(0).draw(canvas)
            }
        } catch (error: OutOfMemoryError) {
        }
        return bitmap
    }

    /**
     * 分享图片
     */
    private fun shareImage(context: Context, uri: Uri, title: String?) {
        // Sends the image as image/png through a chooser. A message queued for one second later
        // shows the share button again, whatever the user does in the chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(intent, title))
        handlers.sendEmptyMessageDelayed(0, 1000)

    }

    /**
     * Any activity result also restores the share button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("------分享=$resultCode $requestCode")
        showShare(false)
    }


    /**
     * true hides the button (GONE), false shows it.
     */
    private fun showShare(showShare: Boolean) {
        shareHrTv?.visibility = if (showShare) View.GONE else View.VISIBLE
    }

    /**
     * Maps an HRV value to one of three labels: below 19, 19 to 85 inclusive, and above 85. For
     * example, 50 gives string_hrv_2 and 86 gives string_hrv_3.
     */
    private fun judgeHrv(hrv: Int): String {
        val hrvStr: String
        if (hrv < 19) {
            hrvStr = resources.getString(R.string.string_hrv_1)
        } else if (hrv in 19..85) {
            hrvStr = resources.getString(R.string.string_hrv_2)
        } else {
            hrvStr = resources.getString(R.string.string_hrv_3)
        }
        return hrvStr
    }


    fun showEmptyHrv() {
        // The two zero points span x 0 to 1410, the slot-47 position (47 × 30), so the empty chart
        // covers the same range as a full 48-slot day. The labels are reset to blank and "--".
        val hrvBean1 = ChartHrBean(0, 0)
        val hrvBean2 = ChartHrBean(1410, 0)
        val emptyList = ArrayList<ChartHrBean>()
        emptyList.add(hrvBean1)
        emptyList.add(hrvBean2)
        hrvChartUtils?.setHrvChartData(emptyList,true,true)
        hrvSelectedTimeTv?.text = ""
        detailHrValueTv?.text = "--"
        hrvResultTv?.text = ""
    }


    private fun initHrTab() {
        // The adapter wraps the same fragmentList instance that addFragment later edits in place.
        pager2Adapter = LoginAdapter(fragmentList!!, this)
        detailHrViewPager2?.adapter = pager2Adapter
        detailHrViewPager2?.registerOnPageChangeCallback(callback)
        // Both tabs get the minute label here, and the mediator's strategy sets each tab's text
        // once attached.
        val t1 = detailHrTabLayout?.newTab()
        t1?.text = context.resources.getString(R.string.string_minute)
        detailHrTabLayout?.addTab(t1!!)
        val t2 = detailHrTabLayout?.newTab()
        t2?.text = context.resources.getString(R.string.string_minute)
        detailHrTabLayout?.addTab(t2!!)


        // Page 0 is the minute-level chart and page 1 is the half-hour view, both for currentDay.
        val hrFragment = RingHrChartFragment.getInstance(currentDay!!)
        val hrvFragment = HalfHourHeartFragment.getInstance(currentDay!!)

        fragmentList?.add(hrFragment) //分钟级心率界面
        fragmentList?.add(hrvFragment)

        // Keeps both pages alive off screen, so switching tabs does not rebuild them.
        detailHrViewPager2?.offscreenPageLimit = 2
        pager2Adapter?.notifyDataSetChanged()


        // The mediator names tab 0 with string_complete_minute and the other with
        // string_half_hour. Long-press is consumed, and on API 26 or later the tooltip is cleared,
        // so no hint pops up.
        tabLayoutMediator = TabLayoutMediator(
            detailHrTabLayout!!, detailHrViewPager2!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = context.resources.getString(if (position == 0) (R.string.string_complete_minute) else (R.string.string_half_hour))
                //屏蔽长按提示
                tab.view.setOnLongClickListener { true }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }

            }
        )
        // After the tabs exist, this requests the first day's HRV, the same call addFragment makes
        // on later day changes.
        tabLayoutMediator?.attach()
        val id = MMkvUtils.getUserId()
        ringDbDataViewModel?.getOneDayHrvData(id,MMkvUtils.getConnDeviceName(),currentDay!!)

    }

    /**
     * Only onPageSelected adds work: it logs the page and sets the current item without animation.
     */
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Timber.e("---page2=$position")
            detailHrViewPager2?.setCurrentItem(position, false)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    /**
     * Draws the view at its current laid-out width and height into a new ARGB_8888 bitmap.
     */
    fun getViewBitmap(view: View):Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(returnedBitmap))
        return returnedBitmap
    }

    /**
     * Returns null, so the activity uses the layout id from getLayoutId.
     */
    override fun getLayoutView(): View? {
        return null
    }
}
