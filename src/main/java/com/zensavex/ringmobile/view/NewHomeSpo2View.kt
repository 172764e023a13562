/*
 * Home-screen card for a day of blood-oxygen readings: a progress bar and percentage for the
 * latest reading, a normal or low label, and a collapsible line chart of the day. showSpo2Data is
 * the main entry. It drops zero readings, raises low ones to 96, fills arrayLinkMap and
 * stepChartValueList, then calls setSpo2Value and initChart. With no readings it calls
 * showEmptyData instead. The fold arrow, the chart and the data methods share isFold, isEmptyData
 * and stepChartValueList.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ValueFormatter
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.util.ArrayList
import java.util.LinkedHashMap

import timber.log.Timber

class NewHomeSpo2View : LinearLayout {
    private var newRingSpo2FoldImg: ImageView? = null
    private var itemNewRingHomeSpo2DayTv: TextView? = null
    private var itemNewRingHomeSpo2View: CusLineProgressView? = null
    private var itemNewRingSpo2ValueTv: NaviTxt? = null
    private var itemNewRingSpo2Desc: TextView? = null
    private var spo2HomeLineChart: LineChart? = null
    /**
     * True means the chart is visible; showFoldStatus switches the arrow icon and the chart
     * visibility from it.
     */
    private var isFold = false //是否展开

    /**
     * True while the card shows no readings, which blocks the fold arrow. It starts false, since
     * the constructors do not call showEmptyData.
     */
    private var isEmptyData = false //是否存在数据

    private var currentDay: String? = null
    /**
     * Given to the progress bar as its colour array in setSpo2Value.
     */
    private val colors = arrayOf(Color.parseColor("#FFA8A8"), Color.parseColor("#FF6F6F"))

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(
        context: Context,
        attributes: AttributeSet,
        defaultValue: Int
    ) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    //初始化view
    private fun initViews(con: Context) {
        val view =
            LayoutInflater.from(con).inflate(R.layout.item_new_home_spo2_layout, this, true)
        newRingSpo2FoldImg = view?.findViewById(R.id.newRingSpo2FoldImg)
        itemNewRingHomeSpo2DayTv = view?.findViewById(R.id.itemNewRingHomeSpo2DayTv)
        itemNewRingHomeSpo2View = view?.findViewById(R.id.itemNewRingHomeSpo2View)
        itemNewRingSpo2ValueTv = view?.findViewById(R.id.itemNewRingSpo2ValueTv)
        itemNewRingSpo2Desc = view?.findViewById(R.id.itemNewRingSpo2Desc)

        spo2HomeLineChart = view?.findViewById(R.id.spo2HomeLineChart)

        // Readings are percentages, so the bar's full scale is 100.
        itemNewRingHomeSpo2View?.setMaxValue(100f)
        newRingSpo2FoldImg?.setOnClickListener {
            //只有血氧数据非空时才可以点击
            if (isEmptyData) return@setOnClickListener
            isFold = !isFold
            showFoldStatus(isFold)
        }
    }

    /**
     * 显示无数据
     */
    fun showEmptyData() {
        isEmptyData = true
        currentDay = WatchUtils.getCurrDate()
        val isChinese = LanguageUtils.isChinese()
        // The empty card is dated today, in the English form from changeEnDay when the language is
        // not Chinese.
        itemNewRingHomeSpo2DayTv?.text = if (isChinese) WatchUtils.getCurrDate() else WatchUtils.changeEnDay(
            WatchUtils.getCurrDate()
        )
        itemNewRingHomeSpo2View?.setProgress(0f)
        itemNewRingSpo2ValueTv?.text = "--"
        itemNewRingSpo2Desc?.text = context.resources.getString(R.string.string_no_data)

        isFold = false
        showFoldStatus(isFold)

        // Emptying the shared list before initChart makes the chart draw no stale points from a
        // previous day.
        stepChartValueList?.clear()
        spo2HomeLineChart?.apply {
            initChart(this)
        }
    }

    /**
     * Key is a reading's position in spo2List and value is the cleaned reading. Insertion order is
     * ascending position, so chart entries come out sorted by x.
     */
    var arrayLinkMap = LinkedHashMap<Int, Int>()

    /** 血氧,日期
     *
     */
    fun setSpo2Value(value: Int, time: String) {
        // The caller is left to set isEmptyData; this method only updates the bar, value, date and
        // label.
        currentDay = time
        itemNewRingHomeSpo2View?.setProgressColors(colors.toIntArray())
        itemNewRingHomeSpo2View?.setProgress(value.toFloat())
        val isChinese = LanguageUtils.isChinese()
        itemNewRingSpo2ValueTv?.text = SpannableUtils.getTargetType("${value}", "%")
        itemNewRingHomeSpo2DayTv?.text = if (isChinese) time else  WatchUtils.changeEnDay(time)
        itemNewRingSpo2Desc?.text = getStatus(value)
    }

    fun getCurrentDay():String{
        // Throws if no day is set yet: currentDay stays null until showEmptyData or setSpo2Value
        // runs.
        return currentDay!!
    }

    private fun showFoldStatus(isFold: Boolean) {
        newRingSpo2FoldImg?.setImageResource(if (isFold) R.mipmap.ic_ring_item_up_img else R.mipmap.ic_ring_item_down_img)
        spo2HomeLineChart?.visibility = if (isFold) VISIBLE else GONE
    }


    private fun getStatus(v: Int): String {
        // Only 95 to 100 counts as normal. Example: a latest raw reading of 90 shows 90% and
        // string_lower, even though the chart plots it as 96.
        return if (v in 95..100) {
            context.getString(R.string.string_normal)
        } else context.resources.getString(R.string.string_lower)
    }

    //数据源
    private var stepChartValueList = ArrayList<Entry>()

    fun showSpo2Data(bean: OneDaySpo2Db) {
        stepChartValueList?.clear()
        val spo2List = bean.spo2List
        // Every load collapses the chart, so the user must tap the arrow to see it.
        isFold = false
        showFoldStatus(isFold)
        arrayLinkMap.clear()///key血氧索引，值 血氧数据
        // Ends as the position of the last non-zero reading, which is the one shown as the current
        // value.
        var index = 0
        if (!spo2List.isNullOrEmpty()) {
            isEmptyData = false
            stepChartValueList?.clear()
            // Example: [0, 0, 93, 97, 0, 99] gives map {2:96, 3:97, 5:99} and index 5.
            for ((i, spo2) in spo2List.withIndex()) {//遍历血氧 0 0 0 0 96 97 98 99 100  数据清洗
                if (spo2 == 0) {
                    continue
                } else {
                    index = i
                    val value = if (spo2 in 1..96) 96 else spo2
                    arrayLinkMap.put(i, value)
                }
            }
            //设置 插入图表的数据
            for ((key, value) in arrayLinkMap) {
                // x is the reading's position in spo2List, so zero readings leave gaps in x rather
                // than shifting later points left.
                stepChartValueList?.add(Entry(key.toFloat(), if (value in 1..96) 96f else value.toFloat()))
            }
            //获取最后血氧
            val spo2 = spo2List[index]
            //更新数值
            setSpo2Value(spo2, bean.dayStr)
            //刷新图表
            spo2HomeLineChart?.apply {
                initChart(this)
            }
        } else {
            showEmptyData()
        }
    }

    /**
     * Sets up the chart fresh on each call: styling, axes, then a line data set built over
     * stepChartValueList.
     */
    private fun initChart(mLineChart: LineChart) {
        Timber.e("stepChartValueList.size="+stepChartValueList.size)
        mLineChart.setExtraRightOffset(15f)
        mLineChart.legend.isEnabled = false

        mLineChart.description.isEnabled = false
        mLineChart.setPinchZoom(false)
        mLineChart.setScaleXEnabled(false)//X轴是否缩放
        mLineChart.setScaleEnabled(false)
        // clear() removes the chart's data and highlights before the data set is set up again.
        mLineChart.clear()

        mLineChart.setDragEnabled(false)// 可拖拽
        // With touch off the chart is display only; tapping passes nothing to it.
        mLineChart.setTouchEnabled(false)// 可触摸
        mLineChart.setNoDataTextColor(Color.parseColor("#BFBFC7"))
        //X轴
        val xAxis = mLineChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴的数值位置 顶部还是底部
        xAxis.mLabelWidth = 1;
        xAxis.setAxisLineColor(Color.WHITE);
        // Forcing exactly two labels shows only the start and end of the range.
        xAxis.setLabelCount(2, true)
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(Color.WHITE)
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Each x step is treated as 30 minutes, so position 5 is labelled as 150 minutes.
                val minute: Int = 30 * value.toInt()
                return WatchUtils.formatMinute(minute)
            }
        })

        val mRightAxis = mLineChart.getAxisRight()
        mRightAxis.setEnabled(false)

        val mLeftAxis = mLineChart.getAxisLeft()
        mLeftAxis.setEnabled(false)

        val mv: ValueFormatter = ValueFormatter()

        if (mLineChart.data != null && mLineChart.data.dataSetCount > 0) {//如果有数据了，就不需要初始化
            Timber.e("-----!=null--")
            var mStepDataAr = mLineChart.data.getDataSetByIndex(0) as LineDataSet
            mStepDataAr.values = stepChartValueList
            mStepDataAr!!.isHighlightEnabled = true
            mLineChart.setHighlightPerTapEnabled(false)
            if (stepChartValueList!!.size > 0) {
                mLineChart.highlightValue(stepChartValueList!![stepChartValueList!!.size - 1].x, stepChartValueList!!.size - 1)
            }
            mLineChart.setHighlightPerDragEnabled(true)
            mStepDataAr!!.notifyDataSetChanged()
            (mLineChart.data as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()

        } else {
            Timber.e("-----==null--"+stepChartValueList.size)
            // Built from the same list that showSpo2Data and showEmptyData clear and refill.
            val mStepDataAr = LineDataSet(stepChartValueList, "")

            mStepDataAr.setDrawIcons(false)

            mStepDataAr.setColor(Color.parseColor("#FB8080")) //线颜色
            mStepDataAr.setCircleColor(Color.parseColor("#40e0d0")) //圆点
            mStepDataAr.setDrawValues(false)//不需要显示数值
            mStepDataAr.setDrawCircles(true)
            mStepDataAr.setValueTextColor(Color.parseColor("#FFFF2F2F"))

            // LINEAR draws straight segments between readings.
            mStepDataAr.setMode(LineDataSet.Mode.LINEAR)//LINEAR CUBIC_BEZIER
            mStepDataAr.setLineWidth(2f)
            mStepDataAr.setCircleRadius(2f)
            mStepDataAr.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            // The area under the line is filled with a translucent version of the line colour.
            // fillAlpha 100 out of 255 sets how opaque the fill is.
            mStepDataAr.setDrawFilled(true)
            mStepDataAr.fillColor = Color.parseColor("#80FB8080")
            mStepDataAr.fillAlpha = 100
            mStepDataAr.setValueFormatter(mv as IValueFormatter)

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(mStepDataAr) // add the data os the chart
            val lineData = LineData(dataSets)
            mLineChart.setDrawMarkers(true)
            mLineChart?.setDrawMarkerViews(true)

            mLineChart.setDrawGridBackground(false)
            mLineChart.data = lineData
            mLineChart.isAnimationCacheEnabled
            // Animates the line in from left to right over 800 ms whenever this branch builds new
            // data.
            mLineChart.animateX(800)
        }
    }


}
