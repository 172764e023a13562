/*
 * A compound view with three numeric value fields and three caption fields. init inflates the
 * layout and caches all six views. setValues or setEmptyData fill in the numbers, setColorsArray
 * tints them by score band, and setTxtArray sets the captions. Text and colour are set separately,
 * so callers must call both.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R

class MaxAndMineAndAvgView @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null,defStyleAttr:Int = 0)
    :LinearLayout(context,attrs,defStyleAttr) {

    private var maxTv: NaviTxt? = null
    private var minValueTv: NaviTxt? = null
    private var avgValueTv: NaviTxt? = null
    private var avgTxtTv: TextView? = null
    private var minTxtTv: TextView? = null
    private var maxTxtTv: TextView? = null

    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.max_min_avg_layout, this, true)
        maxTv = inflate.findViewById(R.id.maxValue)
        minValueTv = inflate.findViewById(R.id.minValueTv)
        avgValueTv = inflate.findViewById(R.id.avgValueTv)

        avgTxtTv = inflate.findViewById(R.id.avgTxtTv)
        minTxtTv = inflate.findViewById(R.id.minTxtTv)
        maxTxtTv = inflate.findViewById(R.id.maxTxtTv)
    }

    fun setValues(max:Int,min:Int,avg:Int) {
        // Numbers are written as given, so 0 shows as "0"; setEmptyData is the way to show "--".
        maxTv?.text = max.toString()
        minValueTv?.text = min.toString()
        avgValueTv?.text = avg.toString()
    }

    /**
     * Each value gets its own colour. For example, max 80, min 20 and avg 55 give the bad, relax
     * and a-little colours.
     */
    fun setColorsArray(max:Int,min:Int,avg:Int) {
        maxTv?.setTextColor(getColor(max))
        minValueTv?.setTextColor(getColor(min))
        avgValueTv?.setTextColor(getColor(avg))
    }

    fun setEmptyData() {
        maxTv?.text = "--"
        minValueTv?.text = "--"
        avgValueTv?.text = "--"
    }

    fun setTxtArray(maxStr:String,minStr:String,avgStr:String) {
        maxTxtTv?.text = maxStr
        minTxtTv?.text = minStr
        avgTxtTv?.text = avgStr
    }

    private fun getColor(value: Int): Int {
        // The bands are inclusive. 0, negative values and values above 100 fall back to the relax
        // colour, the same as 1..25.
        return when (value) {
            in 1..25 -> context.resources.getColor(R.color.stress_relax_color)
            in 26..50 -> context.resources.getColor(R.color.stress_normal_color)
            in 51..75 -> context.resources.getColor(R.color.stress_a_little_color)
            in 76..100 -> context.resources.getColor(R.color.stress_bad_color)
            else -> context.resources.getColor(R.color.stress_relax_color)
        }
    }
}
