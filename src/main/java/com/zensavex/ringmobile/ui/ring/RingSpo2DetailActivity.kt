/*
 * Shows one day of ring blood-oxygen readings as a line chart and a summary array view, lets the
 * user step between days or pick one from a calendar, and starts a timed measurement on the
 * connected ring. Loading runs as request then observe: getDaySpo2 and getSpo2RecordByMonth call
 * into RingDbDataViewModel, and the LiveData observers registered in initData render each result
 * through showSpo2Data or showEmptyData. currentDay is the shared cursor that the day arrows, the
 * calendar and the date selector all read and replace, and initData must set it before any of them
 * runs. A measurement sets isMeasureSpo2 and a Handler message clears it 40 seconds later; while
 * the flag is set, leaving the screen asks for confirmation.
 */
package com.zensavex.ringmobile.ui.ring

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.chartview.ValueFormatter
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.Spo2MeasureDb
import com.zensavex.ringmobile.ui.data.HomeDataViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommDateCheckView
import com.zensavex.ringmobile.view.HrvArrayView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import kotlinx.coroutines.launch

import timber.log.Timber

class RingSpo2DetailActivity : AppActivity() {


    private var spo2TitleBar: TitleBar? = null
    private var spo2MeasureTv: ShapeTextView? = null
    private var spo2SelectTimeTv: TextView? = null
    private var detailSpo2ValueTv: NaviTxt? = null
    private var spo2CheckDateView: CommDateCheckView? = null
    private var spo2LineChart: LineChart? = null
    /**
     * Months with records, as emitted by typeRecordByMonth, collected without duplicates across
     * every month the user browses; they are passed to the date selector and used to mark calendar
     * dates.
     */
    private val recordMonthList: MutableList<String> = ArrayList()

    private val measureList: MutableList<Int> = ArrayList()

    private var viewModel: RingDbDataViewModel? = null
    private var homeDataViweModel: HomeDataViewModel? = null
    var measureDb: Spo2MeasureDb? = null
    private var spo2MaxArrayView: HrvArrayView? = null
    /**
     * Read once when the activity is constructed; showCheckTimeDay uses it to choose between the
     * raw day string and WatchUtils.changeEnDay.
     */
    private val isChinese = LanguageUtils.isChinese()

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_spo2_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.spo2RootView, R.id.spo2ScrollView)
        spo2TitleBar = findViewById(R.id.spo2TitleBar)
        spo2MeasureTv = findViewById(R.id.spo2MeasureTv)
        spo2SelectTimeTv = findViewById(R.id.spo2SelectTimeTv)
        detailSpo2ValueTv = findViewById(R.id.detailSpo2ValueTv)
        spo2CheckDateView = findViewById(R.id.spo2CheckDateView)
        spo2LineChart = findViewById(R.id.spo2LineChart)
        spo2MaxArrayView = findViewById(R.id.spo2MaxArrayView)
        spo2MaxArrayView?.setSpo2()
        // The date view reports 0 for the previous-day control, so checkDate receives true to move
        // back and false to move forward.
        spo2CheckDateView?.setOnItemClick(OnCommonListener { data: Int -> checkDate(data == 0) })
        spo2MeasureTv?.setOnClickListener {
            // A second tap during a measurement only shows the in-progress toast and does not send
            // another start command.
            if (isMeasureSpo2) {
                ToastUtils.show(resources.getString(R.string.string_measure_ing))
                return@setOnClickListener
            }
            startOrStopMeasure(true)
        }
        spo2TitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                // While measuring, the title bar's back control goes through the same confirmation
                // as the back key.
                if (isMeasureSpo2) showExitPrompt()
                else finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
                // Double taps are ignored; currentDay is non-null here because initData always
                // assigns it, falling back to today.
                if (ClickUtils.isFastDoubleClick()) return
                viewModel?.showDateSelector(recordMonthList, this@RingSpo2DetailActivity, currentDay!!)
            }
        })
    }

    override fun initData() {
        BaseApplication.getApplication().setCurrentSelectedDate(null)
        homeDataViweModel = ViewModelProvider(this)[HomeDataViewModel::class.java]
        viewModel = ViewModelProvider(this)[RingDbDataViewModel::class.java]
        // A caller may open a specific day through the day extra; otherwise today is used.
        currentDay = intent.getStringExtra("day") ?: WatchUtils.getCurrDate()
        val currDate = WatchUtils.getCurrDate()
        // The label shows today first; the getDaySpo2 call at the end of initData replaces it with
        // currentDay.
        showCheckTimeDay(currDate)

        viewModel?.spo2DateByDay?.observe(this) {
            Timber.e("------血氧=" + Gson().toJson(it))
            // A null or no-data result still records currentDay as the selected date, so the
            // app-wide selection follows the day that was requested.
            if (it == null || it.isNoData) {
                BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
                showEmptyData()
            } else {
                BaseApplication.getApplication().setCurrentSelectedDate(it.dayStr)
                showSpo2Data(it as OneDaySpo2Db)
            }
        }

        viewModel?.calendarData?.observe(this) {
            if (it == null) return@observe
            // Picking the day already shown triggers no reload.
            if (it == currentDay) return@observe
            BaseApplication.getApplication().setCurrentSelectedDate(it)
            currentDay = it
            getDaySpo2(it)
        }

        viewModel?.calendarMonthData?.observe(this) {
            // The calendar's month value goes through WatchUtils.changeMonth before the record
            // query is made.
            val s = WatchUtils.changeMonth(it)
            getSpo2RecordByMonth(s)
        }
        viewModel?.typeRecordByMonth?.observe(this) {
            if (it == null) return@observe
            // Each month is added only once, so browsing back and forth makes the calendar marks
            // grow rather than be replaced.
            for (s in it) {
                if (!recordMonthList.contains(s)) {
                    recordMonthList.add(s)
                }
            }
            viewModel?.setCalendarDialogMarkDate(recordMonthList)
        }

        // The home view model feeds the same two renderers, so whichever source emits last decides
        // what is shown.
        homeDataViweModel?.lastDaySpo2Data?.observe(this) {
            if (it == null || it.isNoData) {
                showEmptyData()
            } else {
                showSpo2Data(it as OneDaySpo2Db)
            }
        }

        // Record months for the current calendar month are requested first, then the day itself.
        val formatDate = WatchUtils.getFormatDate(System.currentTimeMillis(), "yyyyMM")
        getSpo2RecordByMonth(formatDate)
        getDaySpo2(currentDay!!)

    }

    private var currentDay: String? = null
    private var isMeasureSpo2 = false
    private var isMeasureSpo2Value = false

    private fun checkDate(lastDay: Boolean) {
        val day = WatchUtils.getDayForDay(lastDay, currentDay)
        // Stepping past today is clamped: currentDay becomes today and only the label is
        // refreshed, with no new query.
        if (WatchUtils.compareDayMoreThan(day, WatchUtils.getCurrDate())) {
            currentDay = WatchUtils.getCurrDate()
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            showCheckTimeDay(currentDay!!)
        } else {
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            getDaySpo2(day!!)
        }
    }

    private fun getDaySpo2(day: String) {
        // currentDay is updated before the query, so a calendar echo of the same day is ignored by
        // the calendarData observer.
        currentDay = day
        showCheckTimeDay(day)
        viewModel?.getOneDaySpo2ByDay(day, MMkvUtils.getUserId(), MMkvUtils.getConnDeviceName())
        // The forward control is shown only when compareDay(currentDay, today) returns false.
        spo2CheckDateView?.setRightVisibility(!WatchUtils.compareDay(currentDay, WatchUtils.getCurrDate()))
    }

    /**
     * Maps the index of each nonzero reading in spo2List to its displayed value. Insertion order
     * follows ascending index, which keeps the chart entries sorted by x, as a line chart needs.
     */
    var arrayLinkMap: LinkedHashMap<Int, Int?> = LinkedHashMap()
    private val stepChartValueList: ArrayList<Entry> = ArrayList()
    /**
     * Rebuilds the map, the entries, the summary and the chart from scratch on each call, so
     * switching days leaves nothing from the previous day.
     */
    private fun showSpo2Data(spo2Db: OneDaySpo2Db) {
        BaseApplication.getApplication().setCurrentSelectedDate(spo2Db.dayStr)
        stepChartValueList.clear()
        val spoList = spo2Db.spo2List
        showCheckTimeDay(spo2Db.dayStr)
        arrayLinkMap.clear()
        val valueList: MutableList<Int> = ArrayList()

        // Example: spo2List [0, 94, 98] gives arrayLinkMap {1=96, 2=98} and valueList [96, 98].
        // The zero slot is skipped, so it leaves a gap in x instead of plotting a point at 0.
        for (i in spoList.indices) {
            val num = spoList[i]
            if (num == 0) continue
            // Values from 1 to 96 are shown as 96
            val value = if (num in 1..96) 96 else num
            arrayLinkMap[i] = value
            valueList.add(value)
        }

        // The summary figures for the array view are computed only from the nonzero, adjusted
        // values.
        val hrvArray = CalculateUtils.calculateValueArray(valueList, 0)
        spo2MaxArrayView?.setHrvValueArray(hrvArray, true)

        arrayLinkMap.entries.forEach {
            stepChartValueList.add(Entry(it.key.toFloat(), it.value?.toFloat()!!))
        }

        spo2LineChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Entry x is the slot index, so the time shown is the index times 30; tapping x=4
                // formats 120.
                val position = e?.x?.toInt()
                Timber.e("-----position=$position")
                position?.let {
                    val value = e!!.y.toInt()
                    detailSpo2ValueTv?.text = SpannableUtils.getTargetTypeTrim(value.toString(), "%")
                    spo2SelectTimeTv?.text = WatchUtils.formatAudioTime(position * 30)
                } ?: run {
                    detailSpo2ValueTv?.text = "--"
                    spo2SelectTimeTv?.text = ""
                }
            }

            override fun onNothingSelected() {
            }
        })

        spo2LineChart?.let { initChart(it) }
        // After a redraw the text shows the latest reading, which is the entry with the highest
        // index.
        if (stepChartValueList.size > 0) {
            val lastData = stepChartValueList[stepChartValueList.size - 1]
            showLastSelected(lastData.x.toInt() , lastData.y.toInt())
        }

    }

    private fun showLastSelected(time:Int, value: Int) {
        detailSpo2ValueTv?.text = SpannableUtils.getTargetTypeTrim(value.toString(), "%")
        spo2SelectTimeTv?.text = WatchUtils.formatAudioTime(time * 30)
    }


    private fun showEmptyData() {
        // Three zeros reset the summary array view.
        spo2MaxArrayView?.setHrvValueArray(IntArray(3), true)
        detailSpo2ValueTv?.text = "--"
        spo2SelectTimeTv?.text = " "
        stepChartValueList.clear()
        // Redrawing with an empty list clears the chart, and initChart returns before any
        // highlight.
        initChart(spo2LineChart!!)
    }

    private fun startOrStopMeasure(start: Boolean) {
        // Without a connected ring nothing changes: no countdown starts, no flag is set and no
        // command is sent.
        if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
            ToastUtils.show(resources.getString(R.string.string_no_connected))
            return
        }
        // The delayed handler message posted here is what later clears isMeasureSpo2 and restores
        // the button text.
        startMeasureCountDown()
        measureList.clear()
        isMeasureSpo2 = true
        spo2MeasureTv?.text = resources.getString(R.string.string_measure_ing)
        BaseApplication.getBleOperate().startMeasureSpo2()
    }

    private fun getSpo2RecordByMonth(month: String) {
        val userId = MMkvUtils.getUserId()
        val deviceName = MMkvUtils.getConnDeviceName()
        // deviceName is asserted non-null, so the request needs a stored connected-device name.
        viewModel?.getMonthDaysByType(userId, deviceName!!, 3, month)
    }

    private fun initChart(chart: LineChart) {
        // The chart is cleared and its limit lines removed on every call, so repeated redraws do
        // not stack up copies of the 95 line.
        spo2LineChart?.clear()

        val leftAxis = chart.axisLeft
        leftAxis?.removeAllLimitLines()

        Timber.e("stepChartValueList.size=" + stepChartValueList.size)

        chart.setExtraRightOffset(15F)
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setScaleXEnabled(false)
        chart.setScaleEnabled(false)
        spo2LineChart?.setTouch(true)

        chart.clear()

        spo2LineChart?.setDragEnabled(true)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.mLabelWidth = 1
        xAxis.setAxisLineColor(Color.WHITE)
        xAxis.setLabelCount(2, true)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.parseColor("#D0D0D0")
        // X labels use the same index-times-30 conversion as the selection text, passed to
        // formatMinute; with two forced labels, only the two ends of the axis get labels.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            WatchUtils.formatMinute(value.toInt() * 30)
        }

        chart.axisRight.isEnabled = false
        val lowUnHintAxis = chart.axisLeft
        lowUnHintAxis.setAxisLineColor(Color.parseColor("#3B4048"))
        lowUnHintAxis.setAxisLineWidth(1F)
        lowUnHintAxis.setDrawLabels(true)
        lowUnHintAxis.setDrawGridLines(false)
        lowUnHintAxis.textColor = Color.parseColor("#D0D0D0")
        lowUnHintAxis.labelCount = 5
        // After the mapping in showSpo2Data every plotted value is at least 96, so the fixed range
        // of 80 to 105 holds each point unless a reading is above 105.
        lowUnHintAxis.axisMaximum = 105f
        lowUnHintAxis.axisMinimum = 80f
        lowUnHintAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Only ticks that land exactly on 95 or 100 get a percent label, such as "95%";
                // any other tick, for example one at 85, shows nothing.
                val labelValue = value.toInt()
                if (labelValue == 95 || labelValue == 100) {
                    lowUnHintAxis.textColor = Color.parseColor("#D0D0D0")
                    lowUnHintAxis.gridColor = Color.TRANSPARENT
                    return "$labelValue%"
                }
                return ""
            }
        }

        // A dashed reference line at 95, with an empty label, is drawn across the chart.
        val ll = LimitLine(95f, "")
        ll.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        ll.textSize = 10f
        ll.xOffset = 10f
        ll.enableDashedLine(10f, 10f, 0f)
        ll.lineWidth = 0.3f
        ll.lineColor = Color.WHITE
        ll.textColor = Color.WHITE
        lowUnHintAxis.addLimitLine(ll)

        val valueFormatter = ValueFormatter()
        if (chart.data != null && chart.data.dataSetCount > 0) {
            Timber.e("-----!=null--")
            val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(stepChartValueList)
            set1.setHighlightEnabled(true)
            chart.isHighlightPerTapEnabled = false
            chart.isHighlightPerDragEnabled = true
            set1.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            Timber.e("-----==null--" + stepChartValueList.size)
            val set1 = LineDataSet(stepChartValueList, "")
            set1.setDrawIcons(false)
            set1.color = Color.parseColor("#FF3656")
            set1.setCircleColor(Color.parseColor("#FB8080"))
            set1.setDrawValues(false)
            set1.setDrawCircles(true)
            set1.valueTextColor = Color.parseColor("#FF2F2F")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.lineWidth = 2f
            set1.circleRadius = 2f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.setDrawFilled(true)
            set1.fillColor = Color.parseColor("#80FF3656")
            set1.valueFormatter = valueFormatter
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val lineData = LineData(dataSets)
            chart.setDrawMarkers(true)
            chart.setDrawMarkerViews(true)
            chart.setDrawGridBackground(false)
            chart.data = lineData
            chart.isAnimationCacheEnabled
            chart.animateX(300)
        }

        // With no entries there is nothing to highlight, and reading the last entry would fail.
        if (stepChartValueList.size == 0) return

        // Highlighting the last entry's x on data set 0 puts the marker on the latest reading,
        // which matches the text set by showLastSelected.
        val x: Float = stepChartValueList[stepChartValueList.size - 1].x
        chart.lineData.isHighlightEnabled = true
        chart.highlightValue(x, 0)
        chart.invalidate()
    }

    override fun onBackPressed() {
        if (isMeasureSpo2) {
            showExitPrompt()
        } else {
            finish()
        }
    }

    /**
     * Runs on the main looper, so the reset can touch views directly; any message, whatever its
     * what value, triggers it.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Measurement time is up: reset the measuring state
            isMeasureSpo2 = false
            isMeasureSpo2Value = false
            spo2MeasureTv?.text = resources.getString(R.string.string_start_measure)
        }
    }

    private fun showExitPrompt() {
        showCommPromptDialog(resources.getString(R.string.string_exit_measure_prompt), object : OnCommonListener {
            override fun onItemClick(position: Int) {
                // Position 0 is the confirm choice; for any other position this listener does
                // nothing.
                if (position == 0) {
                    dismissCommDialog()
                    finish()
                }
            }
        })
    }

    private fun startMeasureCountDown() {
        // The coroutine only posts the message and then ends, while the 40,000 ms delay lives in
        // the handler queue. Cancelling lifecycleScope does not remove that message, which is why
        // onDestroy clears the handler.
        lifecycleScope.launch {
            handler.sendEmptyMessageDelayed(0, 1000 * 40L)
        }
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun onDestroy() {
        // Removing pending messages stops the countdown from updating spo2MeasureTv after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showCheckTimeDay(timeDay: String) {
        // For non-Chinese locales the day string is reformatted by WatchUtils.changeEnDay.
        spo2CheckDateView?.setCommCheckDate(if (!isChinese) WatchUtils.changeEnDay(timeDay) else timeDay)
    }

}
