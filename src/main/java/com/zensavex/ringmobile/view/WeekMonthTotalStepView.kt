/*
 * Shows a week or month step summary: total steps, daily average, distance with its unit, and
 * calories. Every constructor calls initViews, so the child views are looked up before any setter
 * runs, whichever constructor the layout inflater picks. Callers then push values in through the
 * setters, and setDayAvgVisibility shows or hides the daily-average row.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MMkvUtils

/**
 * 周月总步数-录入卡路里消耗-里程
 */
class WeekMonthTotalStepView : LinearLayout {

    // 周月总步数-显示里程-录入卡路里数据布局
    private var weekMonthTotalStepTv: NaviTxt? = null    // 周月总步数
    private var weekMonthStepDayAvgStepTv: NaviTxt? = null // 日平均步数
    private var weekMonthDistanceTv: NaviTxt? = null //  周月总步数对应的里程
    private var stepWeekMonthStepDisUnitTv: TextView? = null //  周月总步数对应的里程 单位 km/mi

    private var stepWeekMonthConsumeTv: NaviTxt? = null //  消耗卡路里

    /**
     * These two views are only ever shown or hidden together, through setDayAvgVisibility.
     */
    private var dayAvgStepLayout: LinearLayout? = null
    private var dayAvgStepTmpView: View? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context,
        attributes,
        defaultValue
    ) {
        initViews(context)
    }


    /**
     * Inflating with this as the root attaches the layout's children straight to this
     * LinearLayout. Any id the layout lacks leaves its field null, and the setters' safe calls
     * then do nothing.
     */
    private fun initViews(context: Context) {
        var view =
            LayoutInflater.from(context).inflate(R.layout.step_week_month_total_step_layout, this)
        weekMonthTotalStepTv = view.findViewById(R.id.weekMonthTotalStepTv)
        weekMonthStepDayAvgStepTv = view.findViewById(R.id.weekMonthStepDayAvgStepTv)
        weekMonthDistanceTv = view.findViewById(R.id.weekMonthDistanceTv)
        stepWeekMonthStepDisUnitTv = view.findViewById(R.id.stepWeekMonthStepDisUnitTv)
        stepWeekMonthConsumeTv = view.findViewById(R.id.stepWeekMonthConsumeTv)
        dayAvgStepLayout = view.findViewById(R.id.dayAvgStepLayout)
        dayAvgStepTmpView = view.findViewById(R.id.dayAvgStepTmpView)

    }


    fun setDayAvgVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row gives up its space.
        dayAvgStepLayout?.visibility = if (show) View.VISIBLE else View.GONE
        dayAvgStepTmpView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置周月总步数
     */
    fun setTotalSteps(step: Int) {
        // Writing the number through a string template makes it shown as digits; passing a raw Int
        // to setText would treat it as a string resource id.
        weekMonthTotalStepTv?.text = "$step"

    }

    /**
     * 设置日平均步数
     */
    fun setDayAvgStep(step: Int) {
        weekMonthStepDayAvgStepTv?.text = "$step"
    }

    /**
     * 设置周月总步数距离
     */
    fun setDistance(distance: Float) {
        var unitType = MMkvUtils.getAppUnit()
        // When the unit flag is true, the distance is shown as passed in; otherwise it goes
        // through kmToMiValue first. The Float is printed as is, so 3.5 shows as "3.5".
        var showDis = if (unitType) distance else CalculateUtils.kmToMiValue(distance)
        weekMonthDistanceTv?.setText("$showDis")
        // The unit label is chosen from the same flag, so the number and its unit always agree.
        stepWeekMonthStepDisUnitTv?.setText(if (unitType) context.resources.getString(R.string.string_km_unit_str) else context.resources.getString(R.string.string_km_mi_unit))
    }

    /**
     * 设置消耗卡路里
     */
    fun setConsume(consume: Int) {
        stepWeekMonthConsumeTv?.setText("$consume")
    }
}
