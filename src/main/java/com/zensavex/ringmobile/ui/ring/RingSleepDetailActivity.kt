/*
 * Shows one day of ring sleep data: a score, stage totals, a stage chart with a touch indicator,
 * nap entries, and heart rate, HRV and SpO2 ranges for the sleep window, above a month pager of
 * RingSleepMonthFragment pages. initView binds views and click handlers. initData then creates the
 * view models, reads the "day" extra, registers the LiveData observers through backSleepDbData,
 * and only after that requests the first day and month. Every day load, whether from the day
 * arrows, the calendar dialog or the full-screen result, goes through getDayDbSleep. Its result
 * arrives in the sleepOneDayData observer, which redraws the page and starts the HR, HRV and SpO2
 * queries on the IO dispatcher. currentDay and currentMonth are the shared state, and each day
 * change is also published to BaseApplication through setCurrentSelectedDate.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.LoginAdapter
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.dialog.SleepScoreQualityDialog
import com.zensavex.ringmobile.dialog.SleepSuggestDialog
import com.zensavex.ringmobile.interfaces.OnSleepNapsListener
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ui.activity.SleepReportActivity
import com.zensavex.ringmobile.ui.fragment.RingSleepMonthFragment
import com.zensavex.ringmobile.ui.ring.viewmodel.SleepNapsViewModel
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SleepUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommDateCheckView
import com.zensavex.ringmobile.view.CusSleepAnalysisView
import com.zensavex.ringmobile.view.CusSleepTitleView
import com.zensavex.ringmobile.view.CustomNewSleepIndicatorView
import com.zensavex.ringmobile.view.CustomNewSleepView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SleepActivityCoefficientView
import com.zensavex.ringmobile.view.SleepDurationDataView
import com.zensavex.ringmobile.view.SleepViewStartAndEndTimeView
import com.zensavex.ringmobile.viewmodel.HomeRelaxViewModel
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.SleepServerViewModel
import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen state lives in nullable view fields filled in initView and in view models created in
 * initData, so handlers and observers assume both have run.
 */
class RingSleepDetailActivity: AppActivity() {


    private var sleepDetailDayTv: TextView? = null

    private var sleepScoreQualityTv: TextView? = null

    private var sleepScrollView: NestedScrollView? = null
    private var sleepTotalHourTv: NaviTxt? = null
    private var checkSleepTimeTv: TextView? = null

    private var cusSleepAnalysisView: CusSleepAnalysisView? = null

    private var sleepTimeView: SleepViewStartAndEndTimeView? = null

    private var detailNewSleepView: CustomNewSleepView? = null

    private var sleepSeekBar: SeekBar? = null

    private var sleepIndicatorView:CustomNewSleepIndicatorView?=null

    private var sleepTitleView: CusSleepTitleView? = null

    private var commSleepDateCheckView: CommDateCheckView? = null

    private var ringDbViewModel: RingDbDataViewModel? = null

    /**
     * Days that have records, gathered from every month queried so far. The list is kept free of
     * duplicates and is handed to the date dialog for marking.
     */
    private var markRecordList:MutableList<String> = mutableListOf()

    /**
     * Day currently shown. It is set from the "day" extra and dereferenced with !! in several
     * places, so it must stay non-null after initData.
     */
    private var currentDay: String? = null

    /**
     * Month shown in the pager header. It has to match an entry of monthList so that the page
     * callbacks and checkDate agree on the position.
     */
    private var currentMonth: String? = null

    private var sleepMonthLeftImg: ImageView? = null

    private var sleepMonthRightImg: ImageView? = null

    private var sleepMonthTv: TextView? = null

    private var sleepMonthViewPager2: ViewPager2? = null

    /**
     * Pager pages, kept in the same order as monthList so that one position indexes both lists.
     */
    private var fragmentList: MutableList<Fragment>? = null

    private var pager2Adapter: LoginAdapter? = null

    /**
     * Month strings backing the pager. Earlier months are inserted at index 0 and later ones
     * appended, so the list stays in time order.
     */
    private var monthList: MutableList<String>? = null

    private var viewModel: HomeRelaxViewModel? = null

    // 标记屏幕是否在用户滑动过程中
    private var isScrolling = false

    // 标志是否动画是向左翻页
    private var isLeft: Boolean = false

    private var downX = 0f

    /**
     * True while the whole night is shown, false after a single nap entry has been picked.
     */
    private var isShowAllSleep=true
    private var sleepActivityCoefficientView: SleepActivityCoefficientView? = null
    private var sleepNapsViewModel: SleepNapsViewModel?=null

    private var sleepTopLayout:ShapeLinearLayout?=null

    /**
     * Index of the selected nap entry, or -1 when none is selected. It is forwarded to the
     * full-screen chart as "select_index".
     */
    private var selectSleepIndex=-1


    override fun getLayoutId(): Int {
        return R.layout.activity_ring_sleep_detail_layout
    }

    override fun getLayoutView(): View? {
        return null
    }

    /**
     * Binds views and wires handlers only; data loading starts in initData.
     */
    override fun initView() {
        //关联顶部栏Id和底部Id
        setupWindowInsets(R.id.sleepRootView, R.id.sleepScrollView)
        sleepScoreQualityTv = findViewById(R.id.sleepScoreQualityTv)
        sleepScoreTv = findViewById(R.id.sleepScoreTv)

        sleepActivityCoefficientView = findViewById(R.id.sleepActivityCoefficientView)
        sleepDurationView = findViewById(R.id.sleepDurationView)
        cusSleepAnalysisView = findViewById(R.id.cusSleepAnalysisView)
        sleepTimeView=findViewById(R.id.sleepTimeView)
        sleepTopLayout=findViewById(R.id.sleepTopLayout)
        sleepScrollView=findViewById(R.id.sleepScrollView)
        detailNewSleepView=findViewById(R.id.detailNewSleepView)
        sleepSeekBar=findViewById(R.id.sleepSeekBar)
        sleepIndicatorView=findViewById(R.id.sleepIndicatorView)
        commSleepDateCheckView=findViewById(R.id.commSleepDateCheckView)
        sleepTitleView=findViewById(R.id.sleepTitleView)
        checkSleepTimeTv=findViewById(R.id.checkSleepTimeTv)
        sleepDetailDayTv=findViewById(R.id.sleepDetailDayTv)
        sleepTotalHourTv=findViewById(R.id.sleepTotalHourTv)

        sleepMonthViewPager2=findViewById(R.id.sleepMonthViewPager2)
        sleepMonthLeftImg = findViewById(R.id.sleepMonthLeftImg)
        sleepMonthTv = findViewById(R.id.sleepMonthTv)
        sleepMonthRightImg = findViewById(R.id.sleepMonthRightImg)
        // Both arrows are routed to onClick, which moves the month pager one month back or
        // forward.
        setOnClickListener(sleepMonthLeftImg, sleepMonthRightImg)

        findViewById<LinearLayout>(R.id.sleepDescLayout)?.setOnClickListener {
            showSleepScoreDialog()
        }

        //指示数据回调
        detailNewSleepView?.setIndicatorListener(object : CustomNewSleepView.OnSleepChartIndicatorListener{
            // Receives a horizontal chart position. It moves the indicator and shows the segment
            // under it through setProgressData.
            override fun sleepIndicatorValue(value: Float) {



                val sleepDataSource=detailNewSleepView?.getSleepDataSource()

                // Nothing can be pointed at when the chart has no data source or a total sleep
                // time of 0.
                if (sleepDataSource==null||sleepDataSource.totalSleepTime==0) {
                    return
                }

                val chartWidth=detailNewSleepView?.getChartWidth()
                // Positions below 1 or past the chart width are ignored, so setProgressData only
                // sees positions inside the chart.
                if (value<1||value>chartWidth!!) {
                    return
                }

                sleepIndicatorView?.setIndicatorPoint(value)
                setProgressData(sleepDataSource,value)
            }

        })

        findViewById<ImageView>(R.id.sleepDetailSuggestImg).setOnClickListener {

            showSleepSuggestDialog()

        }


        sleepTitleView?.setSleepTitle(resources.getString(R.string.string_sleep))

        // Title item indices: 0 closes the screen, 1 opens the report for currentDay, 2 opens the
        // date dialog.
        sleepTitleView?.setOnItemClick {
            if (it==0)
            {
                finish()
            }

            if (it==1)
            {
                val intent= Intent(this, SleepReportActivity::class.java)
                intent.putExtra("day",currentDay)
                startActivity(intent)
            }


            if (it==2)
            {
                //日期选择
                if (ClickUtils.isFastDoubleClick())
                {
                    return@setOnItemClick
                }
                // The picked day comes back through calendarData, observed in initData. The
                // double-click guard stops a second dialog from opening.
                ringDbViewModel?.showDateSelector(markRecordList,this,currentDay!!)
            }


        }


        // Position 0 steps to the previous day; any other position steps to the next day.
        commSleepDateCheckView?.setOnItemClick { position ->
            if (ClickUtils.isFastDoubleClick())
            {
                return@setOnItemClick
            }
            checkSleepDate(position==0)

        }


        findViewById<ImageView>(R.id.detailSleepFullScreenImageView)?.let {

            // Opens the landscape chart for the same day and nap index. Its result is read in
            // onActivityResult under request code 1001.
            it.setOnClickListener({
                val intent=Intent(this,RingHorizontalSleepActivity::class.java)
                intent.putExtra("day",currentDay)
                intent.putExtra("select_index",selectSleepIndex)
                startActivityForResult(intent, 1001)
            })
        }


        cusSleepAnalysisView?.setOnClick(object : CusSleepAnalysisView.OnSleepAnalysisClickListener{
            override fun onSleepNounData(typeData: String, referenceData: String, stateData: String, colorData: Int,type:Int)
            {

                // Types -1 and 4 always open the description screen. Other types open it only when
                // referenceData is non-empty.
                if (type==-1||type==4)
                {
                    val intent=Intent(this@RingSleepDetailActivity,SleepNounDesActivity::class.java)
                    intent.putExtra("type_desc",typeData)
                    intent.putExtra("reference_desc",referenceData)
                    intent.putExtra("state_data",stateData)
                    intent.putExtra("color",colorData)
                    intent.putExtra("type",type)
                    startActivity(intent)
                    return
                }

                if (WatchUtils.isEmpty(referenceData))
                {
                    return
                }

                val intent=Intent(this@RingSleepDetailActivity,SleepNounDesActivity::class.java)
                intent.putExtra("type_desc",typeData)
                intent.putExtra("reference_desc",referenceData)
                intent.putExtra("state_data",stateData)
                intent.putExtra("color",colorData)
                intent.putExtra("type",type)
                startActivity(intent)
            }


        })


        // Tapping the header redraws the chart from its current data source and resets the header
        // to that source's total, clearing the per-segment text.
        sleepTopLayout?.setOnClickListener {


            val sleepDataSource=detailNewSleepView?.getSleepDataSource()
            if (sleepDataSource!=null)
            {
                detailNewSleepView?.setSleepData(sleepDataSource)

            }else
            {
                return@setOnClickListener
            }

            // A total of 0 shows "--" instead of a formatted duration.
            sleepTotalHourTv?.text=
                if (sleepDataSource.totalSleepTime==0) "--"
                else {
                    SpannableUtils.getTargetTime(sleepDataSource.totalSleepTime,this,"")

                }

            sleepTotalHourTv?.setTextColor(Color.WHITE)
            checkSleepTimeTv?.text=""
        }
        

    }

    /**
     * The order of steps matters: view models first, then the observers in backSleepDbData, then
     * the first day and month requests.
     */
    override fun initData() {
        // Clears any previously selected day before the day from the intent is published below.
        BaseApplication.getApplication().setCurrentSelectedDate(null)
        ringDbViewModel= ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        viewModel= ViewModelProvider(this).get(HomeRelaxViewModel::class.java)
        durationViewModel= ViewModelProvider(this).get(SleepServerViewModel::class.java)
        sleepNapsViewModel=ViewModelProvider(this).get(SleepNapsViewModel::class.java)

        currentDay=intent.getStringExtra("day")
        // The "day" extra is expected; the !! throws when the screen is started without it.
        showCheckDateTv(currentDay!!)

        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)


        currentMonth= WatchUtils.getCurrentMonth()

        // The pager starts with a single page for the current month, mirrored by the single entry
        // added to monthList below.
        fragmentList= ArrayList()

        pager2Adapter= LoginAdapter(fragmentList!!, this)
        monthList= ArrayList()
        fragmentList?.add(RingSleepMonthFragment.getInstance(currentMonth!!))



        // Swiping is disabled, so pages change through the arrows and checkDate.
        sleepMonthViewPager2?.isUserInputEnabled=false
        sleepMonthViewPager2?.setAdapter(pager2Adapter)
        sleepMonthViewPager2?.registerOnPageChangeCallback(pageCallBack)



        showCheckMonthTv(currentMonth!!)



        monthList?.add(currentMonth!!)

        // Day picked in the date dialog. Null and the day already shown are ignored, so picking
        // the same day does not reload.
        ringDbViewModel?.calendarData?.observe(this, Observer {
            dayString->


            if (dayString==null)
            {
                return@Observer
            }

            if (dayString==currentDay)
            {
                return@Observer
            }


            currentDay=dayString


            BaseApplication.getApplication().setCurrentSelectedDate(dayString)

            getDayDbSleep(dayString)
        })



        // Month shown in the date dialog. It is converted with WatchUtils.changeMonth, and its
        // record days are loaded for marking.
        ringDbViewModel?.calendarMonthData?.observe(this, Observer {
            month1->

            val april2023 = WatchUtils.changeMonth(month1)
            getMonthRecordSleep(april2023)


        })


        // Registers the observers before the first day and month requests below.
        backSleepDbData()
        getDayDbSleep(currentDay!!)

        val april2023 = WatchUtils.changeMonth(currentMonth!!)
        getMonthRecordSleep(april2023)
    }


    /**
     * Registers the nap listener and all LiveData observers. It loads nothing itself and is called
     * once from initData.
     */
    private fun backSleepDbData() {


        sleepActivityCoefficientView?.setSleepNapsViewListener(object :
            OnSleepNapsListener {
            // Called when a nap entry is picked. It puts that entry's sleep data on the chart, the
            // time range, the stage breakdown and the header, then queries HR, HRV and SpO2 for
            // its window.
            override fun napsItemData(sleepNapTypeBean: SleepNapTypeBean?,index:Int)
            {

                //显示
                val ringSleepBeanNaps=sleepNapTypeBean?.ringSleepBean
                if(ringSleepBeanNaps==null)
                {
                    return
                }

                selectSleepIndex=index

                // napType -1 marks the whole-night entry, which keeps the nap row in the analysis
                // view visible; any other entry hides that row.
                if (sleepNapTypeBean!!.napType==-1)
                {
                    isShowAllSleep=true
                    cusSleepAnalysisView?.setNapVisibility(View.VISIBLE)
                }else
                {
                    cusSleepAnalysisView?.setNapVisibility(View.GONE)
                    isShowAllSleep=false
                }


                Timber.e("---------小睡点击了="+ Gson().toJson(sleepNapTypeBean))
                //处理页面展示
                detailNewSleepView?.setSleepData(ringSleepBeanNaps)
                sleepTimeView?.setSleepTime(ringSleepBeanNaps)
                cusSleepAnalysisView?.setAllSleepTime(ringSleepBeanNaps.totalSleepTime,
                ringSleepBeanNaps.deepTotalTime,ringSleepBeanNaps.lightTotalTime,
                ringSleepBeanNaps.remTotalTime,ringSleepBeanNaps.awakeTotalTime)


                WatchUtils.getHourAndMinute(ringSleepBeanNaps.totalSleepTime)
                sleepTotalHourTv?.text=
                    if (ringSleepBeanNaps.totalSleepTime==0) "--"
                    else {
                        SpannableUtils.getTargetTime(ringSleepBeanNaps.totalSleepTime,this@RingSleepDetailActivity,"")
                    }
                sleepTotalHourTv?.setTextColor(Color.WHITE)
                checkSleepTimeTv?.text="--"


                // Read after setSleepTime above, so the window belongs to the picked entry.
                val startTime=sleepTimeView!!.getStartTime()
                val endTime=sleepTimeView!!.getEndTime()


                // The queries run on the IO dispatcher, and their results come back through the
                // three durationViewModel observers below. getConnDeviceName must return non-null,
                // or the !! throws.
                lifecycleScope.launch(Dispatchers.IO) {

                    durationViewModel?.querySleepHeartDayData(startTime,endTime, MMkvUtils.getUserId().toString() , MMkvUtils.getConnDeviceName()!!)
                    durationViewModel?.querySleepDurationHrv(startTime,endTime, MMkvUtils.getUserId().toString() ,MMkvUtils.getConnDeviceName()!!)
                    durationViewModel?.querySleepDurationSpo2(startTime,endTime, MMkvUtils.getUserId().toString())
                }



            }
        })


        // Nap list for the shown day, produced by dealWidthNapsSleep. A null list clears the
        // selection, the nap total and the nap row.
        sleepNapsViewModel?.napsArrayData?.observe(this, Observer {


            if (it==null)
            {
                selectSleepIndex=-1
                cusSleepAnalysisView?.setNapsSleepTime(0)
                sleepActivityCoefficientView?.setSleepNapsData(mutableListOf())
                cusSleepAnalysisView?.setNapVisibility(View.GONE)

                return@Observer
            }else
            {
                cusSleepAnalysisView?.setNapVisibility(View.GONE)
                sleepActivityCoefficientView?.setSleepNapsData(it)
            }




            var napSleepDuration=0

            // The last checked entry becomes the selection. Only entries with napType 0 add to the
            // nap total, e.g. naps of 20 and 35 give 55.
            it.forEachIndexed { index, bean ->

                if (bean.isChecked())
                {
                    selectSleepIndex=index
                }
                
                if (bean.napType==0)
                {
                    napSleepDuration+=bean.sleepDuration
                }

            }


            cusSleepAnalysisView?.setNapsSleepTime(napSleepDuration)


            // Nap row visibility is decided from the first entry's day: hidden when that day is
            // today, shown otherwise.
            if (it[0].ringSleepBean.sleepDay== WatchUtils.getCurrDate())
            {
                cusSleepAnalysisView?.setNapVisibility(View.GONE)
            }else
            {
                cusSleepAnalysisView?.setNapVisibility(View.VISIBLE)
            }

            WatchUtils.getFormatCurrentMinute()




        })



        // Heart rate for the sleep window. Null or empty data goes to showEmptySleepHr instead.
        durationViewModel?.sleepDurationDbHrBean?.observe(this, Observer {

            if (it==null||it.isEmptyData)
            {
                showEmptySleepHr()
                return@Observer
            }


            sleepDurationView?.setSleepDurationHrData(it.sleepDay,it.chartHrBeanList)
            sleepDurationView?.setMaxMinAvgHr(it.getAreaMaxHr(), it.getAreaMinHr(), it.getAreaAvgHr())


        })


        // SpO2 range for the window; null shows 0 and 0.
        durationViewModel?.sleepDurationDbSpo2Data?.observe(this, Observer {
            if (it==null)
            {
                showEmptySleepSpo2()
                return@Observer
            }

            sleepDurationView?.setSpo2MinAndMaxValue(it.minSpo2,it.maxSpo2)
        })


        // HRV range for the window; null or no-data shows 0 and 0.
        durationViewModel?.sleepDurationDBHrvData?.observe(this, Observer {

            if (it==null||it.isNoData)
            {
                showEmptySleepHrv()
                return@Observer
            }


            sleepDurationView?.setHrvMinAndMaxValue(it.minHrv,it.maxHrv)
        })


        // Record days of each queried month are merged into markRecordList without duplicates, so
        // the list grows as more months are viewed.
        ringDbViewModel?.typeRecordByMonth?.observe(this, Observer {
            notList->

            if (notList==null)
            {
                return@Observer
            }


            for (day in notList) {
                if (!markRecordList.contains(day)) {
                    markRecordList.add(day)
                }
            }
            ringDbViewModel?.setCalendarDialogMarkDate(markRecordList)
        })


        // Result of getDayDbSleep. Null, empty data, or a day with no segments resets the page
        // through showEmptySleepData.
        ringDbViewModel?.sleepOneDayData?.observe(this, Observer {

            if (it==null)
            {
                showEmptySleepData()
                return@Observer
            }

            val day=it.sleepDay

            // The date header follows the day in the result, not currentDay.
            showCheckDateTv(day)

            Timber.e("----睡眠回调="+Gson().toJson(it))


            if (it.isEmptyData||it.sourceList==null||it.sourceList.size==0)
            {
                showEmptySleepData()
            }else
            {
                val sleepScore = SleepUtils.sleepScore(it)
                Timber.e("----return-$sleepScore")

                sleepScoreTv?.setText(sleepScore.toString())
                sleepScoreQualityTv?.setText(SleepUtils.getQuality(sleepScore, this))
                sleepScoreQualityTv?.setTextColor(SleepUtils.getSleepColor(sleepScore))

                // showDataSleep is called with isAll false, so it returns at once and the header
                // keeps the day total set below.
                val lastSleepTem = it.sourceList[it.sourceList.size - 1]
                showDataSleep(lastSleepTem, false)
                WatchUtils.getHourAndMinute(it.totalSleepTime)
                sleepTotalHourTv?.text=
                    if (it.totalSleepTime==0) "--"
                    else{
                        SpannableUtils.getTargetTime(it.totalSleepTime,this,"")
                    }

                var deepSleepTime=it.deepTotalTime
                // A negative deep total is wrapped by adding 1440, e.g. -30 becomes 1410.
                if (deepSleepTime<0)
                {
                    deepSleepTime=1440+deepSleepTime
                }


                cusSleepAnalysisView?.setAllSleepTime(it.totalSleepTime,deepSleepTime,
                    it.lightTotalTime,it.remTotalTime,it.awakeTotalTime)


                //开始的时间和睡眠持续时间
                sleepTimeView?.setSleepTime(it)
                // Gives the chart the data source that the indicator and header handlers read back
                // later. The indicator is then set to -100, the same value used when the page is
                // cleared.
                detailNewSleepView?.setSleepData(it)
                sleepIndicatorView?.setIndicatorPoint(-100f)
                // Must follow setSleepTime above, which fills the start and end that this window
                // is built from.
                val startTime=sleepTimeView!!.getStartTime()
                val endTime=sleepTimeView!!.getEndTime()

                // Derives the nap list, which is delivered through the napsArrayData observer
                // above.
                sleepNapsViewModel?.dealWidthNapsSleep(it)




                lifecycleScope.launch(Dispatchers.IO) {

                    durationViewModel?.querySleepHeartDayData(startTime,endTime, MMkvUtils.getUserId().toString() , MMkvUtils.getConnDeviceName()!!)
                    durationViewModel?.querySleepDurationHrv(startTime,endTime, MMkvUtils.getUserId().toString() ,MMkvUtils.getConnDeviceName()!!)
                    durationViewModel?.querySleepDurationSpo2(startTime,endTime, MMkvUtils.getUserId().toString())
                }




            }
        })
    }



    /**
     * Passes the day to the date check view shown in the header.
     */
    private fun showCheckDateTv(day: String) {
        LanguageUtils.isChinese()
        commSleepDateCheckView?.setCommCheckDate(day)
    }



    /**
     * A Chinese locale shows the month string as is; other locales use WatchUtils.changeEnMonth.
     * The right arrow is hidden when WatchUtils.compareMonthSize holds for this month against the
     * current month.
     */
    private fun showCheckMonthTv(month1: String) {


        val chinese = LanguageUtils.isChinese()
        sleepMonthTv?.setText(
            if (chinese) month1 else WatchUtils.changeEnMonth(
                month1
            )
        )
        sleepMonthRightImg?.setVisibility(
            if (WatchUtils.compareMonthSize(
                    month1,
                    WatchUtils.getCurrentMonth()
                )
            ) View.INVISIBLE else View.VISIBLE
        )
    }

    /**
     * Fills the header for one segment, and does nothing unless isAll is true. It shows the
     * segment length, the stage name with the start~end times, and colours the length by stage.
     */
    private fun showDataSleep(rb: RingSleepBean.SleepItemBean, isAll: Boolean) {


        if (!isAll) {
            return
        }
        val startAndEndList = rb.startTime
        var endTime = rb.endTime
        // A positive end is shown one less than stored, e.g. 420 is formatted as 419. An end of 0
        // stays 0.
        if (endTime > 0) {
            endTime -= 1
        }
        WatchUtils.getHourAndMinute(rb.lenght)
        sleepTotalHourTv?.text=if (rb.lenght==0) "--" else{
            SpannableUtils.getTargetTime(rb.lenght,this,"")
        }
        checkSleepTimeTv?.text = getSleepState(rb.sleepState) +
                WatchUtils.formatAudioTime(startAndEndList) + "~" + WatchUtils.formatAudioTime(
            endTime
        )

        sleepTotalHourTv?.setTextColor(showSleepTimeColor(rb.sleepState))

    }


    /**
     * Clears the segment text and sets the right day arrow from comparing the day with today. It
     * then asks for the day's data, which arrives in the sleepOneDayData observer.
     */
    private fun getDayDbSleep(day: String) {

        checkSleepTimeTv?.text="--"

        commSleepDateCheckView?.setRightVisibility(!WatchUtils.compareDay(day, WatchUtils.getCurrDate()))

        ringDbViewModel?.getOneDaySleepData(day, MMkvUtils.getUserId(), MMkvUtils.getConnDeviceName()!!,false);
    }

    /**
     * Assigned in initData; source of the HR, HRV and SpO2 LiveData.
     */
    private var durationViewModel: SleepServerViewModel?=null

    /**
     * Bound in initView together with sleepScoreTv below.
     */
    private var sleepDurationView: SleepDurationDataView?=null
    private var sleepScoreTv: NaviTxt?=null






    /**
     * Asks for the month's record days with type 2; the results land in the typeRecordByMonth
     * observer.
     */
    private fun getMonthRecordSleep(month1: String) {

        ringDbViewModel?.getMonthDaysByType(MMkvUtils.getUserId(), MMkvUtils.getConnDeviceName()!!, 2, month1)
    }

    /**
     * The left arrow goes to the previous month, the right arrow to the next month.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        if (view === sleepMonthLeftImg) {
            checkDate(true)
        }

        if (view === sleepMonthRightImg) {
            checkDate(false)
        }
    }

    /**
     * Moves one day back when isLast is true, forward otherwise. A target later than today resets
     * currentDay to today without loading, so the data already shown stays.
     */
    private fun checkSleepDate(isLast: Boolean) {

        val dayForDay = WatchUtils.getDayForDay(isLast,currentDay)
        commSleepDateCheckView?.setRightVisibility(!WatchUtils.compareDay(dayForDay, WatchUtils.getCurrDate()))
        //超过今天不查询
        if (WatchUtils.compareDayMoreThan(dayForDay,WatchUtils.getCurrDate()))
        {
            currentDay=WatchUtils.getCurrDate()
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            return
        }
        currentDay=dayForDay
        BaseApplication.getApplication().setCurrentSelectedDate(dayForDay)
        getDayDbSleep(dayForDay)
    }

    /**
     * Moves the month pager by one month, to the previous month when isLast is true.
     */
    private fun checkDate(isLast: Boolean) {
        //获取前一个月或者后一个月
        val currentMonth =
            WatchUtils.getLeftOrRightMonth(isLast, currentMonth)


        // When compareMonth holds for the target against today, currentMonth snaps back to the
        // current month and no page changes.
        if (WatchUtils.compareMonth(currentMonth,WatchUtils.getCurrDate())) {

            this.currentMonth = WatchUtils.getCurrentMonth()
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            showCheckMonthTv(this.currentMonth!!)
            return
        }

        this.currentMonth = currentMonth
        showCheckMonthTv(currentMonth)
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)




        //检查fragment列表是否有这个内容
        var isHas: String? = null
        // Looks for an existing page for the month, so each month gets at most one page.
        if (monthList != null) {
            for (month in monthList!!) {
                if (this.currentMonth == month) {
                    isHas = month
                    break
                }
            }
        }


        //不包含fragment列表中不存在这个月份
        if (isHas == null) {
            // Earlier months go to the front of both lists and later ones to the back, keeping
            // positions aligned. For example, going back from a one-month list puts the new month
            // at position 0 and moves the old one to 1.
            if (isLast) {
                monthList?.add(0, this.currentMonth!!)
                fragmentList?.add(
                    0,
                    RingSleepMonthFragment.getInstance(
                        this.currentMonth!!
                    )
                )
            } else {
                monthList?.add(this.currentMonth!!)
                fragmentList?.add(RingSleepMonthFragment.getInstance(this.currentMonth!!))
            }
        }
        //替换数据刷新
        pager2Adapter?.notifyDataSetChanged()

        Timber.e("----isHas=$isHas")
        if (monthList != null) {
            for (i in monthList!!.indices) {
                if (monthList!![i] == this.currentMonth) {
                    Timber.e("----停止=" + monthList!![i] + ","+i)
                    sleepMonthViewPager2?.setCurrentItem(i)
                    break
                }
            }
        }


    }




    /**
     * Keeps currentMonth and the header in step with the selected page. It also pages by one month
     * on idle when the settle phase was skipped.
     */
    private val pageCallBack: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            Timber.e("----onPageSelected----=$position")
            // The position indexes monthList, which mirrors fragmentList.
            currentMonth = if (monthList != null) monthList!![position] else null

            showCheckMonthTv(currentMonth!!)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            Timber.e("--------onPageScrollStateChanged=$state")

            // States follow ViewPager2: 1 is dragging, 2 is settling, 0 is idle. A drag clears
            // isScrolling and a settle sets it.
            if (state==1)
            {
                isScrolling=false;
            }

            if (state==2)
            {
                isScrolling=true;
            }

            if (state==0)
            {

                // Idle after a drag that never settled pages by one month: forward when isLeft is
                // true, back otherwise.
                if (!isScrolling)
                {

                    if (isLeft)
                    {
                        checkDate(false)
                    }else
                    {
                        checkDate(true)
                    }

                }
            }

        }
    }


    /**
     * Resets every part of the page to its empty form. That means no segment text, an empty chart
     * from a new RingSleepBean, an empty time range, the indicator at -100 and no naps. Total,
     * score and quality show "--", with the colour for score 0.
     */
    private fun showEmptySleepData()
    {

        cusSleepAnalysisView?.setNapVisibility(View.GONE)
        sleepDurationView?.setEmptyData()

        checkSleepTimeTv?.text="--"

        showCheckDateTv(currentDay!!)
        cusSleepAnalysisView?.setEmptyData()
        detailNewSleepView?.setSleepData(RingSleepBean())
        sleepTimeView?.setEmptyTime(true)
        sleepIndicatorView?.setIndicatorPoint(-100f)
        sleepActivityCoefficientView?.setSleepNapsData(mutableListOf())


        sleepTotalHourTv?.setTextColor(Color.WHITE)
        sleepTotalHourTv?.text="--"
        sleepScoreTv?.setText("--")
        sleepScoreQualityTv?.setText("--")
        sleepScoreQualityTv?.setTextColor(SleepUtils.getSleepColor(0))
    }





    /**
     * Maps stage codes 0 to 4 to their label strings; any other code gives a single space.
     */
    private fun getSleepState(sleepState: Int): String {
        if (sleepState == 0) {
            return resources.getString(R.string.string_activity)
        }
        if (sleepState == 1) {
            return resources.getString(R.string.string_sleep_deep)
        }
        if (sleepState == 2) {
            return resources.getString(R.string.string_sleep_light)
        }
        if (sleepState == 3) {
            return resources.getString(R.string.string_sleep_rem)
        }
        return if (sleepState == 4) {
            resources.getString(R.string.string_sleep_awake)
        } else " "
    }




    /**
     * Codes 1 to 4 take the stage colours from resources; 0 and any other code fall back to one
     * fixed colour.
     */
    private fun showSleepTimeColor(code: Int): Int {
        return if (code == 1) {
            resources.getColor(R.color.color_sleep_deep)
        } else if (code == 2) {
            resources.getColor(R.color.color_sleep_light)
        } else if (code == 3) {
            resources.getColor(R.color.color_sleep_rem)
        } else if (code == 4) {
            resources.getColor(R.color.color_sleep_awake)
        } else {
            Color.parseColor("#9d5bf9")
        }
    }


    /**
     * 根据触摸位置显示对应的睡眠段
     */
    private fun setProgressData(sleepBean: RingSleepBean,touchX:Float)
    {
        // Works in chart pixels per minute. Wake segments (state 0, 10 minutes or longer) are
        // drawn as 10 minutes each, so the width per minute is chartWidth over (startAndEndList
        // size − their real minutes + 10 per such segment). Example: size 480, one 60-minute wake
        // and width 860 give 860 / (480 − 60 + 10) = 2 px per minute.
        try {

            var chartWidth = detailNewSleepView?.getChartWidth()
            val averageWidth: Float

            if (sleepBean.startAndEndList==null||sleepBean.sourceList==null)
            {
                return
            }

            val waveSumData = sleepBean.sourceList

            var wakeSumMinute=0
            var wakeSumInterval=0

            waveSumData?.forEach {
                if (it.sleepState == 0 && it.lenght >= 10)
                {
                    wakeSumMinute += it.lenght
                    wakeSumInterval += 10
                }
            }

            if (wakeSumMinute != 0) {
                val sleepTotal = sleepBean.startAndEndList.size
                averageWidth =
                    chartWidth!! / (sleepTotal - wakeSumMinute + wakeSumInterval)
                        .toFloat()
            } else {
                val sleepTotal = sleepBean.startAndEndList.size
                averageWidth = chartWidth!!/sleepTotal.toFloat()
            }


            // Clears the checked flag on every segment before searching.
            waveSumData?.forEach { it.isChecked = false }
            var sumWidth = 0f

            waveSumData?.forEach {

                val startMinute=it.startTime
                val endMinute=it.endTime
                var totalMinute = endMinute - startMinute
                // A segment crossing the wrap point gets 1440 added, e.g. start 1400 and end 30
                // give -1370 + 1440 = 70 minutes. A zero span counts as 1 minute, so it still gets
                // some width.
                if (totalMinute < 0) {
                    totalMinute = 1440 + totalMinute
                }
                if (totalMinute==0)
                {
                    totalMinute=1
                }

                if (wakeSumMinute!=0)
                {
                    if (it.sleepState == 0 && it.lenght >= 10)
                    {
                        totalMinute=10
                    }
                }



                // Segments are laid end to end, and the first whose span [sumWidth − width,
                // sumWidth] contains touchX is shown. At 2 px per minute, a 100-minute segment
                // covers 0–200 and a following compressed wake covers 200–220, so touchX 210
                // selects the wake.
                var serverSleepWidth = totalMinute * averageWidth
                sumWidth += serverSleepWidth
                if (sumWidth - serverSleepWidth <= touchX && touchX <= sumWidth) {
                    showDataSleep(it,true);
                    sleepIndicatorView?.setIndicatorPoint(touchX)
                    return
                }

            }
        } catch (e: Exception) {
            // Any exception during the search is only printed, and the header keeps its current
            // text.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the request code and the result code are 1001 and a "day" extra
        // comes back.
        if (requestCode == 1001 && resultCode == 1001) {
            val day = data?.getStringExtra("day")

            if (day!=null)
            {
                currentDay=day
                getDayDbSleep(currentDay!!)
            }
        }
    }



    private fun showSleepSuggestDialog()
    {

            // The suggestion dialog is widened to the full screen width by changing its window
            // attributes after show().
            val dialog = SleepSuggestDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        val win = dialog.window
        val layoutParams = win?.attributes
        val screenWidth = resources.displayMetrics.widthPixels
        layoutParams?.width = screenWidth
        win?.setAttributes(layoutParams)

    }

    private fun showSleepScoreDialog()
    {
        // The score dialog is centred at 85% of the screen width, e.g. 1080 px gives 918 px.
        val dialog = SleepScoreQualityDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        val win = dialog.window
        val layoutParams = win?.attributes
        val screenWidth = resources.displayMetrics.widthPixels
        layoutParams?.width = (screenWidth * 0.85f).toInt()
        layoutParams?.gravity = Gravity.CENTER
        win?.setAttributes(layoutParams)
    }


    /**
     * Used when the heart rate result is null or empty.
     */
    private fun showEmptySleepHr() {
        sleepDurationView?.setEmptyData()
    }

    /**
     * Used when the SpO2 result is null; shows a range of 0 and 0.
     */
    private fun showEmptySleepSpo2() {
        sleepDurationView?.setSpo2MinAndMaxValue(0, 0)
    }

    /**
     * Used when the HRV result is null or has no data; shows a range of 0 and 0.
     */
    private fun showEmptySleepHrv() {
        sleepDurationView?.setHrvMinAndMaxValue(0, 0)
    }

}
