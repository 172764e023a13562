/*
 * Shows one day's HRV summary as a card: the date, the latest reading, a three-band scale with a
 * marker, a description and a foldable line chart. setHomeHrvData rebuilds the chart points from a
 * OneDayHrvDb and shows the last non-zero reading. When there is no usable reading it falls back
 * to showEmptyData. Either path sets currentDay, which getCurrentDay needs. The fold button is
 * ignored while isEmptyData is set and is hidden for empty data.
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
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.mikephil.charting.charts.LineChart
import timber.log.Timber

class NewHomeHrvView : LinearLayout {
    private var newRingHrvDateTv: TextView? = null

    private var newRingHrvFoldImg: ImageView? = null

    private var itemNewRingHrvScaleView: ScaleLevelView? = null

    private var itemNewRingHrvTv: NaviTxt? = null

    private var itemNewRingHrvDescTv: TextView? = null

    /**
     * Chart points for the current day; cleared at the start of each setHomeHrvData call, so
     * repeated calls do not pile up points.
     */
    private var hrvList: MutableList<ChartHrBean> = arrayListOf()

    private var newRingHomeHrvChart: LineChart? = null

    private var hrvChartUtils: StepChartViewUtils? = null

    private var isFold = false

    private var currentDay: String? = null

    private var isEmptyData = false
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
            LayoutInflater.from(context).inflate(R.layout.item_new_ring_home_hrv_layout, this, true)
        newRingHrvDateTv = inflate.findViewById(R.id.newRingHrvDateTv)
        newRingHrvFoldImg = inflate.findViewById(R.id.newRingHrvFoldImg)
        itemNewRingHrvScaleView = inflate.findViewById(R.id.itemNewRingHrvScaleView)
        itemNewRingHrvTv = inflate.findViewById(R.id.itemNewRingHrvTv)
        itemNewRingHrvDescTv = inflate.findViewById(R.id.itemNewRingHrvDescTv)
        newRingHomeHrvChart = inflate.findViewById(R.id.newRingHomeHrvChart)
        // The chart helper is created once here and reused for every data set. Touch and focus are
        // off, so the chart only displays.
        hrvChartUtils = StepChartViewUtils(newRingHomeHrvChart, true)
        newRingHomeHrvChart?.isFocusable = false
        newRingHomeHrvChart?.setTouchEnabled(false)

        setLevel()

        newRingHrvFoldImg?.setOnClickListener {
            if (isEmptyData) return@setOnClickListener
            isFold = !isFold
            showFoldStatus(isFold)
        }
    }

    private fun showFoldStatus(fold: Boolean) {
        newRingHrvFoldImg?.setImageResource(if (fold) R.mipmap.ic_ring_item_up_img else R.mipmap.ic_ring_item_down_img)
        newRingHomeHrvChart?.visibility = if (fold) View.VISIBLE else View.GONE
    }


    /**
     * Bands 1 to 19, 19 to 85 and 85 to 100, the same thresholds judgeHrv uses to pick its
     * descriptions.
     */
    private fun setLevel() {
        val one = ScaleLevelView.ScaleLevelBean(1, 19, resources.getColor(R.color.hrv_1_color))
        val two = ScaleLevelView.ScaleLevelBean(19, 85, resources.getColor(R.color.hrv_2_color))
        val three = ScaleLevelView.ScaleLevelBean(85, 100, resources.getColor(R.color.hrv_3_color))
        val levels = arrayListOf(one, two, three)
        itemNewRingHrvScaleView?.setLevels(levels)
    }

    /**
     * Throws until setHomeHrvData or showEmptyData has set currentDay.
     */
    fun getCurrentDay(): String {
        return currentDay!!
    }

    fun showEmptyData() {
        currentDay = WatchUtils.getCurrDate()
        isEmptyData = true
        val chinese = LanguageUtils.isChinese()
        newRingHrvDateTv?.text =
            if (chinese) (WatchUtils.getCurrDate()) else WatchUtils.changeEnDay(WatchUtils.getCurrDate())
        itemNewRingHrvTv?.text = "--"
        itemNewRingHrvDescTv?.text = resources.getString(R.string.string_no_data)
        // Two zero points at x 0 and x 1410 span the same x range as a full 48-reading day (47 ×
        // 30 = 1410), so the empty chart keeps its normal width.
        val bean1 = ChartHrBean(0, 0)
        val bean2 = ChartHrBean(1410, 0)
        val temp = arrayListOf(bean1, bean2)
        hrvChartUtils?.setHrvChartData(temp, true, true)
        val hashMap = HashMap<Int, Boolean>()
        // 5 falls in the lowest band (1 to 19), which places the marker there.
        hashMap[5] = true
        itemNewRingHrvScaleView?.setIndicatorValue(hashMap)
        isFold = false
        showFoldStatus(false)
        newRingHrvFoldImg?.visibility = View.GONE
    }

    /**
     * Keeps at most the first 48 readings and gives reading i the x value i × 30, so reading 2
     * lands at 60. Zero readings are skipped without shifting the x values of later ones.
     */
    public fun setHomeHrvData(db: OneDayHrvDb) {
        hrvList.clear()
        Timber.e("-----------hrv setHomeData")
        var list = db.hrvList!!
        if (list.isNotEmpty()) {
            currentDay = db.dayStr
            isEmptyData = false
            if (list.size > 48) {
                list = list.subList(0, 48)
            }
            list.forEachIndexed { index, it ->
                if (it != null && it == 0) {

                } else {
                    hrvList.add(ChartHrBean(index * 30, it!!))
                }
            }

            // Every reading was zero, so the day is shown as empty.
            if (hrvList.size == 0) {
                showEmptyData()
                return
            }
            hrvChartUtils?.setHrvChartData(hrvList, false, false)

            // The last kept point is the latest non-zero reading; it supplies the number, the
            // description and the marker.
            val lastHrv = hrvList[hrvList.size - 1].hrValue
            itemNewRingHrvTv?.text = lastHrv.toString()
            itemNewRingHrvDescTv?.text = judgeHrv(lastHrv)

            val chinese = LanguageUtils.isChinese()
            newRingHrvDateTv?.text =
                if (chinese) db.dayStr else WatchUtils.changeEnDay(db.dayStr)
            val hashMap = HashMap<Int, Boolean>()
            // The raw reading is used directly as the marker position; it is not mapped to a band
            // midpoint.
            hashMap[lastHrv] = true
            itemNewRingHrvScaleView?.setIndicatorValue(hashMap)
            // The fold button becomes visible, but isFold is left unchanged, so the chart keeps
            // its previous expanded or collapsed state.
            newRingHrvFoldImg?.visibility = View.VISIBLE
        } else {
            showEmptyData()
        }

    }

    /**
     * Below 19 gives the first description, 19 through 85 inclusive the second, and anything above
     * 85 the third; for example, 86 returns string_hrv_3.
     */
    private fun judgeHrv(value: Int): String {
        if (value < 19) {
            return resources.getString(R.string.string_hrv_1)
        } else if (value in 19..85) {
            return resources.getString(R.string.string_hrv_2)
        } else {
            return resources.getString(R.string.string_hrv_3)
        }
    }

}
