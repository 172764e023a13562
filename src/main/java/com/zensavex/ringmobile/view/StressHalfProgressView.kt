/*
 * Builds a compound stress widget by inflating a layout that holds a circular progress bar, a
 * score text, a state icon and a state label, then fills them all from one stress value.
 * setStressValue looks up the value's band through getStressState and applies that band's progress
 * colours, label text, icon and label colour. setEmptyData shows placeholders instead.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.hjq.widget.view.CircleProgress

class StressHalfProgressView:LinearLayout {
    constructor(context:Context):super(context){
        initViews(context)
    }
    constructor(context:Context, attributes: AttributeSet):super(context, attributes){
        initViews(context)
    }
    constructor(context:Context, attributes: AttributeSet, defaultValue:Int):super(context, attributes, defaultValue){
        initViews(context)
    }
    /**
     * These child views are bound in initViews and stay nullable, so every later access goes
     * through ?.
     */
    private var stressScoreProgress:CircleProgress?=null

    private var detailStressScoreTv: NaviTxt?=null
    private var stressScoreStateImgView:ImageView?=null

    private var stressScoreStateTv:TextView?=null


    /**
     * attachToRoot is true, so the layout's children become children of this view.
     */
    private fun initViews(context:Context){
        val lookView = LayoutInflater.from(context).inflate(R.layout.view_stress_half_circle_layout, this, true)
        stressScoreProgress = lookView.findViewById(R.id.stressScoreProgress)
        detailStressScoreTv = lookView.findViewById(R.id.detailStressScoreTv)
        stressScoreStateImgView = lookView.findViewById(R.id.stressScoreStateImgView)
        stressScoreStateTv = lookView.findViewById(R.id.stressScoreStateTv)

        // The bar is configured on a 0..100 scale with its gradient turned off, before any value
        // is set.
        stressScoreProgress?.setMaxValue(100f)
        stressScoreProgress?.setUsedSleep(true)
        stressScoreProgress?.setNeedGradient(false)
    }

    fun setStressValue(stress:Int){
        val stressBean = getStressState(stress)

        stressScoreProgress?.setSleepProgressColorArray(stressBean.progressArray)
        stressScoreProgress?.setValue(stress.toFloat())

        // The raw number is shown as given, even when it falls outside 0..100.
        detailStressScoreTv?.text = stress.toString()

        stressScoreStateTv?.setText(stressBean.resourceName)
        stressScoreStateImgView?.setImageResource(stressBean.resourceImg)
        stressScoreStateTv?.setTextColor(stressBean.stateColor)


    }

    /**
     * Sets the bar to 0 and puts "--" in both texts. The state label keeps whatever text colour
     * the last setStressValue gave it.
     */
    fun setEmptyData(){

        stressScoreProgress?.setValue(0f)

        detailStressScoreTv?.text = "--"

        stressScoreStateTv?. text = "--"
        // Resource id 0 removes the state icon.
        stressScoreStateImgView?.setImageResource(0)
    }

    /**
     * Holds one band's label string id, icon id, label colour and two-colour progress gradient.
     */
    private class StressStateBean(val stressValue:Int, val resourceName:Int, val resourceImg:Int, val stateColor:Int, val progressArray:IntArray){

    }

    /**
     * The bands are 1-25, 26-50, 51-75 and everything else. For example, 30 maps to the
     * normal-stress band, while 0, negative values and anything from 76 up fall into the last
     * band.
     */
    private fun getStressState(value:Int):StressStateBean{
        if (1<=value && value<26){
            val colorArray = intArrayOf(Color.parseColor("#31A6FF"), Color.parseColor("#72CCFF"))
            val stressBean = StressStateBean(value, R.string.string_stress_relax, R.mipmap.ic_stress_3, Color.parseColor("#6BB6EF"), colorArray)
            return stressBean
        }else if(26<=value && value<51){
            val colorArray = intArrayOf(Color.parseColor("#00F29D"), Color.parseColor("#56FFB2"))
            val stressBean = StressStateBean(value, R.string.string_stress_normal_stress, R.mipmap.ic_stress_2, Color.parseColor("#16E9A4"), colorArray)
            return stressBean
        }else if(51<=value && value<76){
            val colorArray = intArrayOf(Color.parseColor("#FFA41A"), Color.parseColor("#FFD94E"))
            val stressBean = StressStateBean(value, R.string.string_stress_low_stress, R.mipmap.ic_stress_1, Color.parseColor("#F5A92F"), colorArray)
            return stressBean
        }else{
            val colorArray = intArrayOf(Color.parseColor("#FF5151"), Color.parseColor("#FF8D67"))
            val stressBean = StressStateBean(value, R.string.string_stress_bad_stress, R.mipmap.ic_stress_0, Color.parseColor("#FF5151"), colorArray)
            return stressBean
        }

    }
}
