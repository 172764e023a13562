/*
 * Shows a stress summary made of an embedded StressMaxMinAvgView plus four progress bars with
 * percentage labels for stress bands. setValueArray, setColorArray and setEmptyData pass through
 * to the child view. setStressPercentData counts readings into bands and writes the bars and
 * labels itself. Taps on the four day layouts are reported as indexes 0–3 to the listener given to
 * setOnListener; with no listener they are ignored.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.CalculateUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class StressPercentView : LinearLayout {

    /**
     * Null until setOnListener is called. The click handlers read it at tap time, so it can be set
     * after inflation.
     */
    private var onListener: OnCommonListener? = null

    fun setOnListener(c: OnCommonListener) {
        this.onListener = c
    }

    private var stressManMinAvgView: StressMaxMinAvgView? = null
    private var stressPercent1ProgressView: CusLineProgressView? = null
    private var stressPercent2ProgressView: CusLineProgressView? = null
    private var stressPercent3ProgressView: CusLineProgressView? = null
    private var stressPercent4ProgressView: CusLineProgressView? = null

    private var stressPercent1Tv: TextView? = null
    private var stressPercent2Tv: TextView? = null
    private var stressPercent3Tv: TextView? = null
    private var stressPercent4Tv: TextView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.stress_day_percentage_layout, this, true)
        stressManMinAvgView = view.findViewById(R.id.stressManMinAvgView)
        stressPercent1ProgressView = view.findViewById(R.id.stressPercent1ProgressView)
        stressPercent2ProgressView = view.findViewById(R.id.stressPercent2ProgressView)
        stressPercent3ProgressView = view.findViewById(R.id.stressPercent3ProgressView)
        stressPercent4ProgressView = view.findViewById(R.id.stressPercent4ProgressView)

        stressPercent1Tv = view.findViewById(R.id.stressPercent1Tv)
        stressPercent2Tv = view.findViewById(R.id.stressPercent2Tv)
        stressPercent3Tv = view.findViewById(R.id.stressPercent3Tv)
        stressPercent4Tv = view.findViewById(R.id.stressPercent4Tv)

        // Lookups on this view reach the same tree as the inflated root, because inflate with
        // attachToRoot true returns this view as the root.
        findViewById<ConstraintLayout>(R.id.stressDay1Layout)?.setOnClickListener {
            onListener?.onItemClick(0)
        }
        findViewById<ConstraintLayout>(R.id.stressDay2Layout)?.setOnClickListener {
            onListener?.onItemClick(1)
        }
        findViewById<ConstraintLayout>(R.id.stressDay3Layout)?.setOnClickListener {
            onListener?.onItemClick(2)
        }
        findViewById<LinearLayout>(R.id.stressDay4Layout)?.setOnClickListener {
            onListener?.onItemClick(3)
        }
    }


    /**
     * Sets the bars to zero and the labels to blank, then delegates the max/min/avg reset so the
     * whole card returns to its placeholder state.
     */
    fun setEmptyData()
    {
        stressPercent1ProgressView?.setProgress(0f)
        stressPercent1Tv?.setText("")

        stressPercent2ProgressView?.setProgress(0f)
        stressPercent2Tv?.setText("")

        stressPercent3ProgressView?.setProgress(0f)
        stressPercent3Tv?.setText("")

        stressPercent4Tv?.setText("")
        stressPercent4ProgressView?.setProgress(0f)

        stressManMinAvgView?.setEmptyData()
    }

    /**
     * 设置压力最大,最小,平均值
     */
    fun setValueArray(
        stressMax: Int,
        stressMaxTime: Int,
        stressMin: Int,
        stressMinTime: Int,
        stressAvg: Int
    ) {
        stressManMinAvgView?.setMaxMinAvgValue(
            stressMax,
            stressMaxTime,
            stressMin,
            stressMinTime,
            stressAvg
        )
    }

    /**
     * Only tints the child's numbers; the text itself is set separately through setValueArray.
     */
    fun setColorArray(
        stressMax: Int,
        stressMin: Int,
        stressAvg: Int
    ) {
        stressManMinAvgView?.setColorsArray(stressMax, stressMin, stressAvg)
    }


    /**
     * 压力百分比
     */
    fun setStressPercentData(stressList: List<Int>) {
        //low 1-25
        //medium 26-50
        //high 51-75

        var relax = 0
        var normalStress = 0
        var lowStress = 0
        var validOpportunity = 0
        // Zero readings are skipped and do not count toward the denominator. Readings of 76 or
        // more, and negatives, count in validOpportunity but fall in none of the first three
        // bands, so they end up in the fourth, remainder share. For example, [10, 30, 0, 80] gives
        // validOpportunity 3, relax 1, normalStress 1 and lowStress 0.
        stressList.forEachIndexed { index, i ->
            if (i != 0) {
                validOpportunity++
                if (1 <= i && i < 26) {
                    relax++
                }
                if (26 <= i && i < 51) {
                    normalStress++
                }
                if (51 <= i && i < 76) {
                    lowStress++
                }
            }
        }
        // Chinese locale symbols use '.' as the decimal separator, so the formatted strings parse
        // back with toFloat below whatever the device locale is.
        val df1: DecimalFormat =
            DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.CHINA))
        // With an empty or all-zero list, validOpportunity is 0 and each division passes a zero
        // divisor to CalculateUtils.div. Any exception thrown in this block is only printed, so
        // bars set before the throw keep their new values and later ones stay unchanged.
        try {
            var div =
                CalculateUtils.div(relax.toDouble(), validOpportunity.toDouble(), 4) * 100f

            var str1Value = df1.format(div)
            stressPercent1ProgressView?.setProgress(div.toFloat())
            stressPercent1Tv?.text = str1Value.toString() + "%"

            div = CalculateUtils.div(normalStress.toDouble(), validOpportunity.toDouble(), 4) * 100f
            stressPercent2ProgressView?.setProgress(div.toFloat())
            var str2Value = df1.format(div)
            stressPercent2Tv?.text = str2Value.toString() + "%"

            div = CalculateUtils.div(lowStress.toDouble(), validOpportunity.toDouble(), 4) * 100f
            stressPercent3ProgressView?.setProgress(div.toFloat())
            var str3Value = df1.format(div)
            stressPercent3Tv?.text = str3Value.toString() + "%"

            // The fourth share is the remainder left after the three rounded strings, not a count
            // of its own, so the four shares are made to total 100.0. For "33.3", "33.3" and "0.0"
            // it is 33.4. Rounding can push the remainder to zero or below, and such a remainder
            // is shown as 0.0%.
            var mCount = 100f - str1Value.toFloat() - str2Value.toFloat() - str3Value.toFloat()
            stressPercent4Tv?.text = if (mCount <= 0) "0.0%" else df1.format(mCount.toDouble()) + "%"
            stressPercent4ProgressView?.setProgress(if (mCount <= 0) 0f else mCount.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
