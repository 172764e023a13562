/*
 * A compound view that shows labelled maximum, minimum and average values through view binding.
 * Initialisation sets generic titles. setSpo2 can replace them with SpO2-specific titles, and
 * setHrvValueArray fills in the three values with a unit.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.databinding.HrvMaxMinAvgLayoutBinding
import com.zensavex.ringmobile.utils.SpannableUtils

class HrvArrayView :LinearLayout {
    /**
     * Assigned in intViews, which both constructors call, so it is always initialised before any
     * public method runs.
     */
    private lateinit var binding: HrvMaxMinAvgLayoutBinding
    constructor(context: Context) : super(context) {
        intViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        intViews(context)
    }

    private fun intViews(context: Context) {
        binding = HrvMaxMinAvgLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        binding.hrvArrayMaxTitleTv.text = context.resources.getString(R.string.string_max_value)
        binding.hrvArrayMinTitleTv.text  = context.resources.getString(R.string.string_min_value)
        binding.hrvArrayAvgTitleTv.text  = context.resources.getString(R.string.string_avg_value)
    }

    /**
     * Each title is built by joining the min, max or avg word with the SpO2 string. The displayed
     * values and their unit are not changed; the unit follows the isSpo2 flag passed to
     * setHrvValueArray.
     */
    fun setSpo2(){
        binding.hrvArrayMaxTitleTv.text = context.resources.getString(R.string.string_comm_max)+
                context.resources.getString(R.string.string_spo2)

        binding.hrvArrayMinTitleTv.text  = context.resources.getString(R.string.string_comm_min)+
                context.resources.getString(R.string.string_spo2)
        binding.hrvArrayAvgTitleTv.text  = context.resources.getString(R.string.string_comm_avg)+
                context.resources.getString(R.string.string_spo2)
    }

    /**
     * The array is read as max, min, avg at indices 0 to 2, so fewer than three elements throws. A
     * zero is shown as "--". For example, [85, 40, 0] with isSpo2 false shows 85, 40 and "--",
     * each with the ms unit.
     */
    fun setHrvValueArray(array:IntArray,isSpo2:Boolean){
        val unit = if (isSpo2) "%" else context.resources.getString(R.string.string_ms_txt)
        binding.hrvArrayMaxTv.text = SpannableUtils.getTargetTypeTrim(if (array[0] == 0) "--" else array[0].toString(),unit)
        binding.hrvArrayMinTv.text = SpannableUtils.getTargetTypeTrim(if (array[1] == 0) "--" else array[1].toString(),unit)
        binding.hrvArrayAvgTv.text = SpannableUtils.getTargetTypeTrim(if (array[2] == 0) "--" else array[2].toString(),unit)
    }
}
