/*
 * Shows one day of ring temperature readings as a line chart, with a date stepper to move between
 * days. initData gets the view model, sets today as the current day, observes temperatureDayData
 * and requests that day. Each result either fills stepChartValueList and rebuilds the chart, or
 * clears the list and rebuilds an empty chart. checkDate moves the day, stops at today, and asks
 * for data again. Picking a chart point writes its temperature and time of day into the two text
 * views, and initChart highlights the last point so those texts also fill in after each load.
 */
package com.zensavex.ringmobile.ui.ring

import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.chartview.ValueFormatter
import com.zensavex.ringmobile.ring.db.OneDayTemperatureDb
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.zensavex.ringmobile.view.CustomTemperatureView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson

import timber.log.Timber

class RingTemperatureActivity : AppActivity() {

    private var temperatureSelectDateTv: TextView? = null
    private var detailChartTempValueTv: NaviTxt? = null
    private var temperatureLineChart: LineChart? = null
    private var tempCheckDateView: CommStepDateCheckView? = null
    private var temperatureCheckDateTv: TextView? = null
    private var homeTempScheduleBgView: CustomTemperatureView? = null
    /**
     * Assigned in initData and read by checkDate and getTempData, so it must be set before the
     * first date click.
     */
    private lateinit var currentDay: String
    private var viewModel: RingDbDataViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_ring_temperature_layout
    }

    override fun initView() {
        temperatureSelectDateTv = findViewById(R.id.temperatureSelectDateTv)
        detailChartTempValueTv = findViewById(R.id.detailChartTempValueTv)
        temperatureLineChart = findViewById(R.id.temperatureLineChart)
        tempCheckDateView = findViewById(R.id.tempCheckDateView)
        temperatureCheckDateTv = findViewById(R.id.temperatureCheckDateTv)
        homeTempScheduleBgView = findViewById(R.id.homeTempScheduleBgView)
        homeTempScheduleBgView?.setCornersState(true)
        // Position 0 goes to checkDate as true and any other position as false;
        // WatchUtils.getDayForDay decides which direction each value means.
        tempCheckDateView?.setOnItemClick { position ->
            checkDate(position == 0)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        currentDay = WatchUtils.getCurrDate()
        temperatureCheckDateTv?.text = currentDay
        tempCheckDateView?.setTimeValue(currentDay)
        // Null or isNoData results clear the chart and reset the texts; any other result is drawn.
        // The list is rebuilt on each emission, so points from the previous day never carry over.
        viewModel?.temperatureDayData?.observe(this) {
            Timber.e("----温度=" + Gson().toJson(it))
            if (it != null && !it.isNoData) {
                showTemperatureData(it)
            } else {
                showEmptyData()
            }
        }
        getTempData(currentDay)
        temperatureLineChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The x value is the reading's index in temperatureList, and each index stands for
                // 5 units of time, so index 12 is formatted from 60. The y value is stored times
                // ten, so 365 is divided back to 36.5 with one decimal.
                val index = e?.x?.toInt()
                if (index != null) {
                    val value = e!!.y.toDouble()
                    val resValue =
                        CalculateUtils.div(value, 10.0, 1)
                    detailChartTempValueTv?.text = "$resValue"
                    temperatureSelectDateTv?.text = WatchUtils.formatAudioTime(index * 5)
                }
            }

            override fun onNothingSelected() {
            }

        })
    }

    private fun checkDate(boolean: Boolean) {
        // If stepping would go past today, the day is reset to today and no new request is made,
        // so the chart keeps what it already shows.
        val checkDay = WatchUtils.getDayForDay(boolean, currentDay)
        if (WatchUtils.compareDayMoreThan(checkDay, WatchUtils.getCurrDate())) {
            currentDay = WatchUtils.getCurrDate()
            tempCheckDateView?.setTimeValue(currentDay)
        } else {
            currentDay = checkDay
            tempCheckDateView?.setTimeValue(currentDay)
            getTempData(currentDay)
        }
    }

    private fun getTempData(currentDay: String) {
        // The stored user id and connected device name pick whose data is loaded. The result is
        // not returned here; it arrives through the temperatureDayData observer.
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        viewModel?.getOneDayTemperature(currentDay, userId, connDeviceName)
    }

    /**
     * Shared by showTemperatureData, showEmptyData and initChart. initChart hands this same list
     * to the data set, so it must be filled or cleared before initChart runs.
     */
    private val stepChartValueList = ArrayList<Entry>()

    private fun showEmptyData() {
        stepChartValueList.clear()
        detailChartTempValueTv?.text = "--"
        temperatureSelectDateTv?.text = ""
        // Rebuilds the chart from the now empty list so the previous day's points are removed.
        initChart(temperatureLineChart!!)
    }

    private fun showTemperatureData(it: OneDayTemperatureDb) {
        stepChartValueList.clear()
        it.temperatureList.forEachIndexed { index, fl ->
            if (fl != 0f && fl > 35f) {
                stepChartValueList.add(Entry(index.toFloat(), (fl * 10)))
            }
        }
        if (temperatureLineChart != null) {
            initChart(temperatureLineChart!!)
        }
    }

    /**
     * 初始化图表的方法
     */
    private fun initChart(chart: LineChart) {
        chart.setExtraRightOffset(15f);
        chart.setNoDataText(resources.getString(R.string.string_no_data));
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(false);
        chart.setScaleEnabled(false);
        // Removes the previous data before the axes and data set are set up again from
        // stepChartValueList.
        chart.clear()
        chart.setDragEnabled(true)
        val xAxis: XAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.mLabelWidth = 1
        xAxis.setAxisLineColor(Color.WHITE);
        // Forces exactly two x labels, one at each end of the visible range.
        xAxis.setLabelCount(2, true);
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Uses the same conversion as the selection listener: index times 5 is formatted
                // as a time.
                val index = value.toInt()
                Timber.e("--------valiue=$value $index ")
                return WatchUtils.formatAudioTime(index * 5)
            }
        })
        val mRightAxis: YAxis = chart.getAxisRight()
        //隐藏右边 的坐标轴
        mRightAxis.setEnabled(false)
        val mLeftAxis: YAxis = chart.getAxisLeft()
        mLeftAxis.setAxisLineColor(Color.WHITE);
        mLeftAxis.setAxisLineWidth(0.5f)
        mLeftAxis.setDrawLabels(true)
        mLeftAxis.setDrawGridLines(false)
        mLeftAxis.setTextColor(Color.WHITE);
        // The range 340 to 430 covers 34.0 to 43.0 degrees in the same times-ten units as the
        // entries.
        mLeftAxis.setLabelCount(45)
        mLeftAxis.setAxisMaximum(43 * 10f)
        mLeftAxis.setAxisMinimum(34 * 10f)
        // Values are stored as temperature * 10; only the limit lines get a label
        mLeftAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val valueInt = value.toInt()
                if (valueInt == 35 * 10 + 2) return "35.0"
                if (valueInt == 37 * 10 + 2) return "37.2"
                if (valueInt == 38 * 10) return "38.0"
                if (valueInt == 42 * 10) return "42.0"
                return ""
            }
        })

        // Four dashed reference lines are drawn at 352, 372, 380 and 420. Their own labels are
        // empty; the axis formatter above supplies the text.
        val yLimit35 = LimitLine(35 * 10f + 2, "")
        yLimit35.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        yLimit35.textSize = 10f
        yLimit35.xOffset = 10f
        yLimit35.enableDashedLine(10f, 10f, 0f)
        yLimit35.lineWidth = 0.3f
        yLimit35.lineColor = Color.WHITE
        yLimit35.textColor = Color.WHITE
        mLeftAxis.addLimitLine(yLimit35)


        val yLimit37 = LimitLine(37 * 10f + 2, "")
        yLimit37.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        yLimit37.textSize = 10f
        yLimit37.xOffset = 10f
        yLimit37.enableDashedLine(10f, 10f, 0f)
        yLimit37.lineWidth = 0.3f
        yLimit37.lineColor = Color.WHITE
        yLimit37.textColor = Color.WHITE
        mLeftAxis.addLimitLine(yLimit37)

        val yLimit38 = LimitLine(38 * 10f, "")
        yLimit38.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        yLimit38.textSize = 10f
        yLimit38.xOffset = 10f
        yLimit38.enableDashedLine(10f, 10f, 0f)
        yLimit38.lineWidth = 0.3f
        yLimit38.lineColor = Color.WHITE
        yLimit38.textColor = Color.WHITE
        mLeftAxis.addLimitLine(yLimit38)

        val yLimit41 = LimitLine(42 * 10f, "")
        yLimit41.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        yLimit41.textSize = 10f
        yLimit41.xOffset = 10f
        yLimit41.enableDashedLine(10f, 10f, 0f)
        yLimit41.lineWidth = 0.3f
        yLimit41.lineColor = Color.WHITE
        yLimit41.textColor = Color.WHITE
        mLeftAxis.addLimitLine(yLimit41)
        val valueFormatter = ValueFormatter()

        // If the chart still holds a data set, only its values are replaced and the chart is
        // notified. Otherwise a new styled data set is built.
        if (chart.getData() != null && (chart.getData() as LineData).getDataSetCount() > 0) {
            Timber.e("-----!=null--")
            val mLine: LineDataSet = chart.data!!.getDataSetByIndex(0) as LineDataSet
            mLine.values = stepChartValueList
            mLine.setHighlightEnabled(true);
            chart.setHighlightPerTapEnabled(false);
            chart.setHighlightPerDragEnabled(true);
            mLine.notifyDataSetChanged()
            chart.data!!.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            Timber.e("-----==null--")
            // Wraps the shared list directly, so later changes to stepChartValueList change what
            // this set draws once the chart is notified.
            val dataSet = LineDataSet(stepChartValueList, "")
            dataSet.setDrawIcons(false)
            dataSet.setColor(Color.parseColor("#42FF8F"))
            dataSet.setCircleColor(Color.parseColor("#40e0d0"))
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.setValueTextColor(Color.parseColor("#FFFF2F2F"))
            //显示成曲线还是直线
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setLineWidth(2f)
            dataSet.setCircleRadius(-1f)
            //启用虚线
            dataSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            //填充曲线下方区域
            dataSet.setDrawFilled(true)
            // The area under the curve is filled in the same color as the line.
            dataSet.setFillColor(Color.parseColor("#42FF8F"));
            dataSet.setValueFormatter(valueFormatter)

            // create a data object with the data sets
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            dataSets.add(dataSet)
            val data = LineData(dataSets)
            chart.setDrawMarkers(true);
            chart.setDrawMarkerViews(true);
            chart.setDrawGridBackground(false);
            chart.setData(data)

            chart.isAnimationCacheEnabled()
            chart.animateX(800);
        }
        chart.getLineData().setHighlightEnabled(true);
        // Passes the last point's x value on data set 0; on an empty list this is -1. Highlighting
        // this way also calls the selection listener, so the value and time texts fill in without
        // a tap.
        chart.highlightValue(stepChartValueList.lastOrNull()?.x ?: -1f, 0);
        chart.invalidate()
    }

    override fun getLayoutView(): View? {
        return null
    }
}
