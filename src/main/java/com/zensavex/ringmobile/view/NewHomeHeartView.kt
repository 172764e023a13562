/*
 * Shows one day's heart-rate summary as a card: a date, the average rate, a six-band scale with a
 * marker, a description and a line chart that can be expanded. setHeartData fills everything from
 * a RingHeartBean, and showEmptyData resets the card to placeholders. Either call sets currentDay,
 * which getCurrentDay returns. The fold button toggles isFold and the chart's visibility through
 * showFoldStatus. Taps are ignored while isEmptyData is set, and the button is hidden when there
 * are fewer than two chart points.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.RingHeartBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.mikephil.charting.charts.LineChart

class NewHomeHeartView : LinearLayout {
    private var itemNewRingHeartScaleView: ScaleLevelView? = null

    private var newRingHeartDateTv: TextView? = null

    private var newRingHeartFoldImg: ImageView? = null

    private var homeHeartChart: LineChart? = null

    private var itemNewRingHeartAvgTv: NaviTxt? = null

    private var itemNewRingHeartDescTv: TextView? = null

    private var chartViewUtils: StepChartViewUtils? = null

    /**
     * True while the chart is expanded; showFoldStatus makes the chart visible only when this is
     * true.
     */
    private var isFold = false

    private var chartHrBeanList: MutableList<ChartHrBean>? = null

    private var currentDay: String? = null

    /**
     * Set by showEmptyData and cleared by setHeartData; while true, taps on the fold button do
     * nothing.
     */
    private var isEmptyData = false

    /**
     * Marker positions, one per band set in setLevel: each is 4 into its 10-wide band, so band
     * index 2 (20 to 29) puts the marker at 24.
     */
    private val pointArray = arrayOf(4, 14, 24, 34, 44, 54)

    /**
     * @param context：用于在代码中创建视图对象。
     * @param attrs：如果视图是要在XML中声明的，则提供AttributeSet对象。如果未提供，则将使用默认值创建视图。
     * @param defStyleAttr 如果将您的视图用作组件的一部分，您可以在应用于该组件的主题中声明默认样式。将一个属性定义系数应用于当前样式。。此属性也可以为零，以禁用此行为。提供0和attrs具有一种样式，因为你认为应该有。
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_new_ring_heart_view, this, true)


        itemNewRingHeartScaleView = inflate.findViewById(R.id.itemNewRingHeartScaleView)
        newRingHeartDateTv = inflate.findViewById(R.id.newRingHeartDateTv)
        newRingHeartFoldImg = inflate.findViewById(R.id.newRingHeartFoldImg)
        homeHeartChart = inflate.findViewById(R.id.homeHeartChart)
        itemNewRingHeartAvgTv = inflate.findViewById(R.id.itemNewRingHeartAvgTv)
        itemNewRingHeartDescTv = inflate.findViewById(R.id.itemNewRingHeartDescTv)
        setLevel()

        chartViewUtils = StepChartViewUtils(homeHeartChart)
        // Each tap reverses the expanded state, unless the card is showing empty data.
        newRingHeartFoldImg?.setOnClickListener {
            if (isEmptyData) return@setOnClickListener
            isFold = !isFold
            showFoldStatus(isFold)
        }
    }

    /**
     * Expanded shows the chart with the up icon; collapsed uses GONE, so the chart takes no layout
     * space.
     */
    private fun showFoldStatus(fold: Boolean) {
        newRingHeartFoldImg?.setImageResource(if (fold) R.mipmap.ic_ring_item_up_img else R.mipmap.ic_ring_item_down_img)
        homeHeartChart?.visibility = if (fold) View.VISIBLE else View.GONE
    }


    /**
     * Six bands of width 10 covering 0 to 59, in the same order as the six entries of pointArray
     * and the six descriptions in getDescStr.
     */
    private fun setLevel() {
        val one = ScaleLevelView.ScaleLevelBean(0, 9, resources.getColor(R.color.hr_color_1))
        val two = ScaleLevelView.ScaleLevelBean(10, 19, resources.getColor(R.color.hr_color_2))
        val three = ScaleLevelView.ScaleLevelBean(20, 29, resources.getColor(R.color.hr_color_3))
        val four = ScaleLevelView.ScaleLevelBean(30, 39, resources.getColor(R.color.hr_color_4))
        val five = ScaleLevelView.ScaleLevelBean(40, 49, resources.getColor(R.color.hr_color_5))
        val six = ScaleLevelView.ScaleLevelBean(50, 59, resources.getColor(R.color.hr_color_6))
        val levels = arrayListOf(one, two, three, four, five, six)
        itemNewRingHeartScaleView?.setLevels(levels)
    }

    /**
     * Falls back to the displayed date text when neither setHeartData nor showEmptyData has run
     * yet.
     */
    fun getCurrentDay(): String {
        return currentDay ?: newRingHeartDateTv?.text.toString()
    }

    public fun setHeartData(hrBean: RingHeartBean) {
        isEmptyData = false
        currentDay = hrBean.heartDay
        val chinese = LanguageUtils.isChinese()
        newRingHeartDateTv?.text =
            if (chinese) hrBean.heartDay else WatchUtils.changeEnDay(hrBean.heartDay)
        itemNewRingHeartAvgTv?.text = hrBean.avgHeart.toString()
        val userMaxHr = MMkvUtils.getUserMaxHr()
        // The average is turned into a percent of the stored user maximum and then into a band
        // index. That index picks both the description and the pointArray marker position.
        val percent = HeartRateConvertUtils.hearRate2Percent(hrBean.avgHeart, userMaxHr)
        val point = HeartRateConvertUtils.hearRate2Point(hrBean.avgHeart, percent)
        itemNewRingHeartDescTv?.text = getDescStr(point)
        // Only one key is set, so the scale shows a single marker.
        val hashMap = HashMap<Int, Boolean>()
        hashMap[pointArray[point]] = true
        itemNewRingHeartScaleView?.setIndicatorValue(hashMap)
        val list = hrBean.sourceList

        // A new chart helper is built for each data set on the same LineChart. Touch is turned
        // off, so the chart only displays.
        chartViewUtils = StepChartViewUtils(homeHeartChart)
        homeHeartChart?.isFocusable = false
        homeHeartChart?.setTouchEnabled(false)
        chartHrBeanList = arrayListOf()
        // Zero readings are dropped, but each kept reading keeps its original index as x. A list
        // [70, 0, 72] gives points at x 0 and x 2 with a gap between them.
        list!!.forEachIndexed { index, it ->
            if (it != null && it == 0) {
            } else {
                val chartHrBean = ChartHrBean(index, it!!)
                chartHrBeanList?.add(chartHrBean)
            }
        }
        // With fewer than two points there is no line to draw, so the card is forced collapsed and
        // the fold button is hidden.
        if ((chartHrBeanList?.size ?: 0) < 2) {//少于两个点数据不做图表显示
            isFold = false
            showFoldStatus(false)
            newRingHeartFoldImg?.visibility = View.GONE
            return
        }
        newRingHeartFoldImg?.visibility = View.VISIBLE
        chartViewUtils?.setChartData(context, chartHrBeanList, arrayListOf(), false, false)

    }

    /**
     * Placeholders for a day without data; currentDay becomes today's date, so getCurrentDay still
     * returns a day.
     */
    public fun showEmptyData() {
        currentDay = WatchUtils.getCurrDate()
        isEmptyData = true
        itemNewRingHeartAvgTv?.text = "--"
        itemNewRingHeartDescTv?.text = "--"
        itemNewRingHeartDescTv?.text = "--"
        newRingHeartDateTv?.text = "--"
        isFold = false
        showFoldStatus(false)
        val hashMap = HashMap<Int, Boolean>()
        // 4 is the first pointArray entry, which places the marker in the lowest band.
        hashMap[4] = true
        itemNewRingHeartScaleView?.setIndicatorValue(hashMap)
        newRingHeartFoldImg?.visibility = View.GONE

    }


    /**
     * Maps a band index from 0 to 5 onto its description string, in band order; indexes above 6
     * fall back to the first description.
     */
    private fun getDescStr(index: Int): String {
        val array = arrayOf(
            resources.getString(R.string.strign_hr_1_desc),
            resources.getString(R.string.string_hr_2_desc),
            resources.getString(R.string.string_hr_3_desc),
            resources.getString(R.string.string_hr_4_desc),
            resources.getString(R.string.string_hr_5_desc),
            resources.getString(R.string.string_hr_6_desc)
        )
        return if (index > 6) array[0] else array[index]
    }
}
