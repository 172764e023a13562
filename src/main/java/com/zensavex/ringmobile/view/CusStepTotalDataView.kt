/*
 * Shows a step summary card with step count, distance and calories. setTotalData fills the three
 * NaviTxt fields, and setNoData resets them to dashes. Distance arrives in kilometres. It is shown
 * either as is or converted to miles, depending on the unit setting read on each call.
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
import java.util.Locale

/***
 * description（计步统计：步数、距离、消耗）
 */

class CusStepTotalDataView:LinearLayout {
    constructor(context: Context):super(context){
        initViews(context)
    }
    constructor(context:Context,attrs: AttributeSet):super(context,attrs){
        initViews(context)
    }

    constructor(context: Context,attrs: AttributeSet,defStyle:Int):super(context,attrs,defStyle){
        initViews(context)
    }

    /**
     * Bound once in initViews; they stay null only if the layout lacks the ids.
     */
    private var cusStepTotalDistanceTv:NaviTxt?=null
    private var cusStepTotalConsumeTv:NaviTxt?=null
    private var cusStepTotalStepTv:NaviTxt?=null

    private fun initViews(context: Context){
        var view=LayoutInflater.from(context).inflate(R.layout.cus_step_total_data_layout, this,true)
        cusStepTotalDistanceTv=view.findViewById<NaviTxt>(R.id.cusStepTotalDistanceTv)
        cusStepTotalConsumeTv=view.findViewById<NaviTxt>(R.id.cusStepTotalConsumeTv)
        cusStepTotalStepTv=view.findViewById<NaviTxt>(R.id.cusStepTotalStepTv)
    }

    //设置总计数据
    fun setTotalData(step:Int,distance:Float,kcal:Int){
        // True selects metric; the setting is read fresh on every call, so a changed preference
        // takes effect on the next update.
        val unitType=MMkvUtils.getAppUnit()

        cusStepTotalStepTv?.setText(step.toString())
        // Calories are shown as a whole number with the kcal unit attached through SpannableUtils.
        cusStepTotalConsumeTv?.setText(SpannableUtils.getTargetType(kcal.toString(),context.resources.getString(R.string.string_kcal_txt)))

        // Distance uses two decimals with Locale.CHINA, so the separator is always a period. For
        // example, 3.456 km becomes "3.46". In imperial mode the value goes through kmToMiValue
        // first.
        if(unitType){
            // 公制
            cusStepTotalDistanceTv?.setText(SpannableUtils.getTargetType(String.format(Locale.CHINA,"%.2f",distance),context.resources.getString(R.string.string_km_unit)))

        }else{
            //英制

            cusStepTotalDistanceTv?.setText(SpannableUtils.getTargetType(String.format(Locale.CHINA,"%.2f", CalculateUtils.kmToMiValue(distance)),context.resources.getString(R.string.string_km_mi_unit)))
        }
    }

    //设置空数据
    fun setNoData(){
        // Placeholder dashes with no units, used when there is no data for the period.
        cusStepTotalStepTv?.setText("--")
        cusStepTotalDistanceTv?.setText("--")
        cusStepTotalConsumeTv?.setText("--")

    }

}
