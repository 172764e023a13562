/*
 * Shows the weekly or monthly step totals: total steps, distance, calories and the daily average.
 * setTotalSteps fills all four fields, and setDefaultValues resets them to dashes. Distance comes
 * in as kilometres. It is converted to miles when the stored unit setting is not metric.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils

/**
 * description:计步周月目标
 */

class CusStepWeekAndMonthView:LinearLayout {
    constructor(context: Context):super(context){
        initViews(context)
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle:Int):super(context,attrs,defStyle){
        initViews(context)
    }

    /**
     * Bound in initViews from the inflated layout; they stay null only if an id is missing.
     */
    private var cusStepTotalStepTextView:NaviTxt? =null
    private var cusStepTotalStepDisTv:NaviTxt? =null
    private var cusStepTotalStepKcalTv:NaviTxt?  =null
    private var cusStepTotalAvgDayStepTv:NaviTxt? =null

    private fun initViews(context: Context){
        var view=LayoutInflater.from(context).inflate(R.layout.step_week_and_month_goal_layout,this,true)
        cusStepTotalStepTextView=view.findViewById<NaviTxt>(R.id.cusStepTotalStepTextView)
        cusStepTotalAvgDayStepTv=view.findViewById<NaviTxt>(R.id.cusStepTotalAvgDayStepTv)
        cusStepTotalStepDisTv=view.findViewById<NaviTxt>(R.id.cusStepTotalStepDisTv)
        cusStepTotalStepKcalTv=view.findViewById<NaviTxt>(R.id.cusStepTotalStepKcalTv)
    }

    /**
     * The avgStep value is displayed exactly as given; no average is computed here.
     */
    fun setTotalSteps(step:Int,distance:Float,kcal:Int,avgStep:Int){
        var unitType=MMkvUtils.getAppUnit()

        cusStepTotalStepTextView?.setText(step.toString())

        if(unitType){
            // Here String.format uses the device default locale, so the decimal separator follows
            // the device language. The "km" and "mi" unit texts are fixed strings rather than
            // resources. For example, 12.5 becomes "12.50" km.
            cusStepTotalStepDisTv?.setText(SpannableUtils.getTargetType(String.format("%.2f",distance),"km"))
        }else{
            // The value is converted with kmToMiValue before formatting, so callers always pass
            // kilometres.
            cusStepTotalStepDisTv?.setText(SpannableUtils.getTargetType(String.format("%.2f", CalculateUtils.kmToMiValue(distance)),"mi"))
        }

        // Calories are shown as an integer followed by the fixed "kcal" unit.
        cusStepTotalStepKcalTv?.setText(SpannableUtils.getTargetType(kcal.toString(),"kcal"))
        cusStepTotalAvgDayStepTv?.setText(avgStep.toString())

    }

    /**
     * Puts plain dashes in all four fields, with no units, for periods without step data.
     */
    fun setDefaultValues(){
        cusStepTotalStepTextView?.setText("--")
        cusStepTotalStepDisTv?.setText("--")
        cusStepTotalStepKcalTv?.setText("--")
        cusStepTotalAvgDayStepTv?.setText("--")

    }

}
