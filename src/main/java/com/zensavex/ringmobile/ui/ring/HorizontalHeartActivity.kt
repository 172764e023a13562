/*
 * Shows one day's heart-rate curve on a full-screen landscape screen, with buttons to move between
 * days and a touch-driven readout. initData picks the day from the "day" intent extra or today,
 * then asks RingDbDataViewModel for that day's heart data. The heart observer trims the list to
 * its non-zero span, hands it to CusHeartCoverView, and only then requests the same day's
 * sleep-step data. The sleep-step observer slices the step array over the start and end indices
 * the cover view stored. showSelectAllData reads both lists back from the view at one shared
 * position to fill the time, value, colour and sleep icon.
 */
package com.zensavex.ringmobile.ui.ring

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHeartCoverView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

import timber.log.Timber

/**
 * description:横屏查看心率
 *
 */
class HorizontalHeartActivity : AppCompatActivity(), View.OnClickListener {
    private var detailHorizontalHrValueTv: NaviTxt? = null
    private var horizontalHrTitleBar: TitleBar? = null
    private var horizontalHrDayTv: TextView? = null
    private var horizontalTimeTv: TextView? = null
    private var horizontalHrLeftImgView: ImageView? = null
    private var horizontalHrRightImgView: ImageView? = null
    private var chartViewUtils: StepChartViewUtils? = null
    /**
     * Cleared before use; showEmptyData passes it, empty, to the line chart.
     */
    private val tempHrList = mutableListOf<ChartHrBean>()
    private var hrDetailLineChart: LineChart? = null
    /**
     * Date string used as the key for both view-model queries; it is non-null once initData has
     * run.
     */
    private var currentDay: String? = null //当前选择的日期
    private var viewModel: RingDbDataViewModel? = null
    /**
     * Heart values from the trimmed span; each entry's time is its index in the day's full heart
     * list.
     */
    private var coverHeartList = mutableListOf<ChartTimeBean>()
    private var cusHeartCoverView: CusHeartCoverView? = null
    private var horiSleepStatusImgView: ImageView? = null
    private var sleepStepStatusImageView: ImageView? = null
    /**
     * Evaluated once when the activity is constructed; showCheckDateTv uses it to choose between
     * the raw day string and WatchUtils.changeEnDay.
     */
    val isChinese=LanguageUtils.isChinese()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The navigation bar colour is only set on Android 10 (API 29) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val color = "#0E1215"
            window?.setNavigationBarColor(Color.parseColor(color))
        }
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_horizontal_heart_layout)
        initView()
        initData()
    }

    private fun initView() {
        horiSleepStatusImgView = findViewById(R.id.horiSleepStatusImgView)
        cusHeartCoverView = findViewById(R.id.cusHeartCoverView)
        horizontalTimeTv = findViewById(R.id.horizontalTimeTv)
        detailHorizontalHrValueTv = findViewById(R.id.detailHorizontalHrValueTv)
        horizontalHrDayTv = findViewById(R.id.horizontalHrDayTv)
        hrDetailLineChart = findViewById(R.id.homeHorizontalHeartChart)
        horizontalHrRightImgView = findViewById(R.id.horizontalHrRightImgView)
        horizontalHrLeftImgView = findViewById(R.id.horizontalHrLeftImgView)
        horizontalHrTitleBar = findViewById(R.id.horizontalHrTitleBar)
        horizontalHrTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {
            }

            override fun onRightClick(titleBar: View?) {

            }
        })
        horizontalHrRightImgView?.setOnClickListener(this)
        horizontalHrLeftImgView?.setOnClickListener(this)
        MMkvUtils.getUserMaxHr()
        // The cover view reports a selected index, and that same index is used for both the heart
        // list and the sleep-step list.
        cusHeartCoverView?.setOnPositionListener(object : CusHeartCoverView.OnPositionSelectListener {
            override fun selectPosition(position: Int) {
                showSelectAllData(position)
            }
        })
    }

    private fun initData() {
        chartViewUtils = StepChartViewUtils(hrDetailLineChart)

        viewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        currentDay = intent.getStringExtra("day")
        if (currentDay == null) {
            currentDay = WatchUtils.getCurrDate()
        }
        showCheckDateTv(currentDay!!)
        // Runs on every emission, including reloads after changeDay; a null result or isNoData
        // clears the screen through showEmptyData.
        viewModel?.heartDataByDay?.observe(this, Observer {
            Timber.e("------一天的心率=" + Gson().toJson(it))
            if (it == null || it.isNoData) {
                showEmptyData()
            } else {
                //显示图表
                showHrData(it)
            }
        })
        //获取睡眠步数
        viewModel?.oneDaySleepStepDb?.observe(this, Observer {
            // A null emission is ignored, so the previous sleep list and icon stay as they were.
            if (it == null) {
                return@Observer
            }
            //睡眠步数
            val sleepStepArray = it.sleepStepList
            sleepStepList.clear()
            // These indices were stored by showHrData, so the step slice lines up with the heart
            // list. For example, a heart span from index 30 to 95 copies steps 30..95, which is 66
            // entries, and position 0 in both lists means index 30.
            val startAndEndIndex = cusHeartCoverView?.getStartAndEndIndex()
            var startIndex = startAndEndIndex?.get(0)
            val endIndex = startAndEndIndex?.get(1)
            for (i in startIndex!!..endIndex!!) {
                sleepStepList.add(ChartTimeBean(i, sleepStepArray[i]))
            }
            cusHeartCoverView?.setSleepStepSourceData(sleepStepList)
            // Selects the last entry, matching the heart list's default selection of
            // coverHeartList.size - 1.
            showSelectAllData(sleepStepList.size - 1)
        })
        getDbDataByDay()
    }

    private var sleepStepList = mutableListOf<ChartTimeBean>()

    /**
     * 0 maps to rest. Any other value up to 250, negatives included, maps to activity, and
     * anything above 250 maps to sleep. For example, 120 gives activity and 300 gives sleep.
     */
    private fun getSleepImg(type: Int): Int {
        if (type == 0) {
            return R.mipmap.ic_sleep_step_rest
        } else if (type <= 250) {
            return R.mipmap.ic_sleep_step_activity
        } else {
            return R.mipmap.ic_sleep_step_sleep
        }
    }


    /**
     * The left arrow passes true to changeDay and the right arrow passes false.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.horizontalHrLeftImgView -> {
                changeDay(true)
            }
            R.id.horizontalHrRightImgView -> {
                changeDay(false)
            }
        }
    }

    /**
     * If compareDayMoreThan reports the computed day as beyond today, currentDay is reset to today
     * and only the label is refreshed. No new query is made, so the data already shown stays.
     */
    private fun changeDay(isLeft: Boolean) {
        var selectDay = WatchUtils.getDayForDay(isLeft, currentDay)
        Timber.e("----selectDay=$selectDay")
        if (WatchUtils.compareDayMoreThan(selectDay, WatchUtils.getCurrDate())) {
            currentDay = WatchUtils.getCurrDate()
            showCheckDateTv(currentDay!!)
            return
        }
        currentDay = selectDay
        showCheckDateTv(currentDay!!)
        getDbDataByDay()

    }

    /**
     * The query is keyed by day, user id and connected device name, and its result arrives through
     * the heartDataByDay observer.
     */
    private fun getDbDataByDay() {
        viewModel?.getOneDayHeartByDay(
            currentDay!!,
            MMkvUtils.getUserId(),
            MMkvUtils.getConnDeviceName()
        )
    }

    private fun showCheckDateTv(day: String) {
        horizontalHrDayTv?.text =if (isChinese) day else WatchUtils.changeEnDay(day)
    }

    private fun showHrData(bean: OneDayHeartDb) {
        tempHrList.clear()
        tempHrList.clear()
        coverHeartList.clear()
        val hrList = bean.heartList
        // first index holding a non-zero value, 0 if none
        var startEndIndex = 0
        for (i in hrList.indices) {
            if (hrList[i] != 0) {
                startEndIndex = i
                break
            }
        }
        // last index holding a non-zero value, 0 if none
        var endIndex=0
         for (i in hrList.indices.reversed()) {
             if (hrList[i] != 0) {
                 endIndex=i
                 break
             }

        }
        Timber.e("-----startEnd=$startEndIndex endIndex=$endIndex")
        // The counter is the offset within the sublist, so adding startEndIndex restores the
        // original index. The example above yields (2,72), (3,80), (4,0) and (5,65); zeros inside
        // the span are kept.
        var startIndex=0
        for (i in hrList.subList(startEndIndex,endIndex+1)) {
            coverHeartList.add(ChartTimeBean(startIndex + startEndIndex, i!!))
            startIndex++
        }
        var connDeviceName = MMkvUtils.getConnDeviceName()
        // These indices must be set before the sleep-step request below, because its observer
        // reads them back from the view.
        cusHeartCoverView?.setStartAndEndIndex(startEndIndex,endIndex)
        cusHeartCoverView?.setHeartSourceData(coverHeartList, true)
        // The last entry of the trimmed span is selected by default.
        cusHeartCoverView?.setDefaultPosition(coverHeartList.size - 1)

        // Sleep-step data is requested only here, after the heart data and indices have been given
        // to the cover view.
        viewModel?.getOneDaySleepStepData(
            MMkvUtils.getUserId().toString(),
            connDeviceName!!,
            currentDay!!
        )

    }

    /**
     * Resets the cover view, chart, value, time and sleep icon for a day with no heart data.
     */
    private fun showEmptyData() {
        cusHeartCoverView?.setEmptyData()
        tempHrList.clear()
        chartViewUtils?.setChartData(this, tempHrList, ArrayList(), true, false)
        detailHorizontalHrValueTv?.text = "--"
        horizontalTimeTv?.text = ""
        horiSleepStatusImgView?.visibility = View.GONE
    }

    private fun showSelectAllData(position: Int) {
        //数据改变
        val sleepStepSourceData = cusHeartCoverView?.getSleepStepSourceData()
        // Each list is bounds-checked on its own, so the sleep icon changes only when the sleep
        // list has this position; otherwise the previous icon stays visible.
        if (sleepStepSourceData != null && !sleepStepSourceData.isEmpty() && position < sleepStepSourceData.size) {
            val timeBean = sleepStepSourceData[position]
            horiSleepStatusImgView?.visibility = View.VISIBLE
            horiSleepStatusImgView?.setImageResource(getSleepImg(timeBean.value))
        }
        val heartSourceData = cusHeartCoverView?.getHeartSourceData()
        if (heartSourceData != null && !heartSourceData.isEmpty() && position < heartSourceData.size) {
            val userMaxHr = MMkvUtils.getUserMaxHr()
            val timeBean = heartSourceData[position]
            // The time is the entry's index in the day's heart list, formatted by
            // WatchUtils.formatAudioTime.
            horizontalTimeTv?.text = WatchUtils.formatAudioTime(timeBean.time)
            // A zero inside the trimmed span shows as "--" rather than 0.
            detailHorizontalHrValueTv?.text = if (timeBean.value == 0) "--" else timeBean.value.toString()
            // The text colour is derived from the selected value together with the user's stored
            // maximum heart rate.
            var hrValueColor = HeartRateConvertUtils.hrValueColor(
                timeBean.value,
                userMaxHr,
                this
            )
            detailHorizontalHrValueTv?.setTextColor(hrValueColor)

        }
    }
}
