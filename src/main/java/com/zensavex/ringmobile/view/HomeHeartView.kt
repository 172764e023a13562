/*
 * Shows one day of heart-rate data: the day label, the average as a value with a unit, and a line
 * chart. setHeartData either fills these views or falls back to setNoData. It falls back when
 * maxHeart is 0 or when fewer than two nonzero samples remain. Chart points are built from the
 * nonzero entries of sourceList, keeping each sample's index as its position. noDataTxtColor
 * switches the value text between its no-data colour and white, so the two display paths stay
 * visually distinct. currentDay records the last day passed in with a nonzero maximum.
 */
package com.zensavex.ringmobile.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.RingHeartBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.mikephil.charting.charts.LineChart

/**
 * 文件描述:首页心率数据view
 */
class HomeHeartView : LinearLayout {
    // 当前的时间
    var currentDay: String = WatchUtils.getCurrDate()
        /**
         * Only setHeartData changes this value. setNoData clears the day label but leaves
         * currentDay as it was.
         */
        private set
    private var homeHeartDayTv: TextView? = null
    private var homeHeartValueTv: NaviTxt? = null
    private var homeHeartChart: LineChart? = null
    private var homeHeartEmptyImageView: ImageView? = null
    private var homeHeartNoDataTv: TextView? = null

    /**
     * 表格工具类
     */
    private var chartViewUtils: StepChartViewUtils? = null

    /**
     * Rebuilt from scratch on every setHeartData call, so points never carry over from a previous
     * day.
     */
    private var chartHrBeanList: MutableList<ChartHrBean>? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        val itemRoot = inflater.inflate(R.layout.item_ring_heart_layout, this, true)

        homeHeartDayTv = itemRoot.findViewById(R.id.homeHeartDayTv)
        homeHeartValueTv = itemRoot.findViewById(R.id.homeHeartValueTv)
        homeHeartChart = itemRoot.findViewById(R.id.homeHeartChart)
        homeHeartEmptyImageView = itemRoot.findViewById(R.id.homeHeartEmptyImageView)
        homeHeartNoDataTv = itemRoot.findViewById(R.id.homeHeartNoDataTv)
    }

    /**
     * 图表可获取焦点，但不响应触摸
     */
    fun setChartFocus() {
        homeHeartChart?.isFocusable = true
        homeHeartChart?.setTouchEnabled(false)
    }


    /**
     * 设置心率数据
     *
     * @param heartBean
     */
    @SuppressLint("SetTextI18n")
    fun setHeartData(heartBean: RingHeartBean) {

        val isChinese = LanguageUtils.isChinese()

        // A zero maximum means the day has no readings, so the chart is not built at all.
        if (heartBean.maxHeart == 0) {
            setNoData()
            return
        }
        homeHeartNoDataTv?.visibility = GONE
        homeHeartEmptyImageView?.visibility = GONE
        homeHeartChart?.visibility = VISIBLE
        // Chinese locales show the stored day string as is, while other locales pass it through
        // changeEnDay.
        homeHeartDayTv?.text = if (isChinese) heartBean.heartDay else WatchUtils.changeEnDay(heartBean.heartDay)
        noDataTxtColor(false)
        // Set before the point-count check, so a day that later falls back to setNoData still
        // becomes currentDay.
        currentDay = heartBean.heartDay
        homeHeartValueTv?.text =
            SpannableUtils.getTargetType(heartBean.avgHeart.toString(), context.resources.getString(R.string.string_times_minute))
        val sourceList = heartBean.sourceList

        // A new chart helper is bound to the same chart on every call.
        chartViewUtils = StepChartViewUtils(homeHeartChart)
        homeHeartChart?.isFocusable = true
        homeHeartChart?.setTouchEnabled(false)
        chartHrBeanList = java.util.ArrayList<ChartHrBean>()
        // Zero samples are skipped, but the original index is kept as the x value so gaps stay in
        // place. For example, [0, 72, 0, 80] becomes points (1, 72) and (3, 80).
        for ((i, value) in sourceList.withIndex()) {
            if (value != 0) {
                val chartHrBean = ChartHrBean(i, value)
                chartHrBeanList!!.add(chartHrBean)
            }
        }
        // For example, [0, 65, 0] has a nonzero maximum but yields only one point, so the no-data
        // view is shown instead of a chart.
        if (chartHrBeanList!!.size < 2) {
            setNoData()
            return
        }
        chartViewUtils!!.setChartData(context, chartHrBeanList, ArrayList(), false, false)
    }

    /**
     * 设置无数据的显示
     */
    fun setNoData() {
        homeHeartNoDataTv?.visibility = VISIBLE
        homeHeartEmptyImageView?.visibility = VISIBLE
        homeHeartChart?.visibility = GONE
        // The unit stays visible, with "--" in place of the number.
        homeHeartValueTv?.text = SpannableUtils.getTargetType("--", context.resources.getString(R.string.string_times_minute))
        homeHeartDayTv?.text = ""
        noDataTxtColor(true)
    }

    /**
     * 设置文字是否有数据灰色
     *
     * @param isNoData
     */
    private fun noDataTxtColor(isNoData: Boolean) {
        // True selects the no-data colour resource and false selects white.
        homeHeartValueTv?.setTextColor(
            context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white)
        )
    }
}
