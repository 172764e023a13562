/*
 * Shows the maximum, minimum and average stress readings as three number labels, each paired with
 * a second label. Every constructor inflates the layout and caches the six labels. Callers then
 * fill the labels with setMaxMinAvgValue and tint the numbers with setColorsArray, which are two
 * separate calls, or reset everything with setEmptyData. The state word and the tint both come
 * from the same four bands (1–25, 26–50, 51–75 and 76–100); a reading outside them gets "--" or
 * white.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.WatchUtils

class StressMaxMinAvgView : LinearLayout {

    private var stressViewMaxTv: NaviTxt? = null
    private var stressViewMaxTimeTv: TextView? = null

    private var stressViewMinTv: NaviTxt? = null
    private var stressViewMinTimeTv: TextView? = null

    private var stressViewAvgTv: NaviTxt? = null
    private var stressViewAvgTimeTv: TextView? = null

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

    /**
     * Inflating with attachToRoot true adds the layout as children of this view, so the lookups
     * below find the labels inside it. A missing id leaves its field null, and the later safe
     * calls then skip that label.
     */
    private fun initViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_stress_max_min_avg_layout, this, true)
        stressViewMaxTv = view.findViewById(R.id.stressViewMaxTv)
        stressViewMaxTimeTv = view.findViewById(R.id.stressViewMaxTimeTv)

        stressViewMinTv = view.findViewById(R.id.stressViewMinTv)
        stressViewMinTimeTv = view.findViewById(R.id.stressViewMinTimeTv)

        stressViewAvgTv = view.findViewById(R.id.stressViewAvgTv)
        stressViewAvgTimeTv = view.findViewById(R.id.stressViewAvgTimeTv)
    }

    /**
     * Unlike max and min, the average's second label gets a state word from getStressState instead
     * of a time, so an average of 40 shows string_stress_normal_stress. Colors are not touched
     * here, so setColorsArray must be called as well.
     */
    fun setMaxMinAvgValue(
        stressMax: Int,
        stressMaxTime: Int,
        stressMin: Int,
        stressMinTime: Int,
        stressAvg: Int
    ) {
        stressViewMaxTv?.setText(stressMax.toString() + "")
        stressViewMaxTimeTv?.setText(WatchUtils.formatMinute(stressMaxTime))

        stressViewMinTv?.setText(stressMin.toString() + "")
        stressViewMinTimeTv?.setText(WatchUtils.formatMinute(stressMinTime))

        stressViewAvgTv?.setText(stressAvg.toString() + "")
        stressViewAvgTimeTv?.setText(getStressState(stressAvg))
    }

    fun setColorsArray(
        stressMax: Int,
        stressMin: Int,
        stressAvg: Int
    ) {
        stressViewMaxTv?.setTextColor(getColor(stressMax))
        stressViewMinTv?.setTextColor(getColor(stressMin))
        stressViewAvgTv?.setTextColor(getColor(stressAvg))
    }

    /**
     * Resets to placeholders and white, the same color getColor returns for readings outside
     * 1–100.
     */
    fun setEmptyData() {
        stressViewMaxTv?.setText("--")
        stressViewMaxTimeTv?.setText("--")
        stressViewMinTv?.setText("--")
        stressViewMinTimeTv?.setText("--")
        stressViewAvgTv?.setText("--")
        stressViewAvgTimeTv?.setText("--")
        stressViewMaxTv?.setTextColor(Color.WHITE)
        stressViewMinTv?.setTextColor(Color.WHITE)
        stressViewAvgTv?.setTextColor(Color.WHITE)
    }

    /**
     * Bands are half-open, so 25 maps to string_stress_relax and 26 maps to
     * string_stress_normal_stress. Zero, negatives and anything above 100 fall through to "--".
     */
    private fun getStressState(stress: Int): String {
        if (1 <= stress && stress < 26) {
            return context?.resources!!.getString(R.string.string_stress_relax)
        } else if (26 <= stress && stress < 51) {
            return context?.resources!!.getString(R.string.string_stress_normal_stress)
        } else if (51 <= stress && stress < 76) {
            return context?.resources!!.getString(R.string.string_stress_low_stress)
        } else if (76 <= stress && stress < 101) {
            return context?.resources!!.getString(R.string.string_stress_bad_stress)
        }
        return "--"
    }

    /**
     * Uses the same band bounds as getStressState, so for any one reading the number's color and
     * the state word come from the same band.
     */
    private fun getColor(stress: Int): Int {
        if (1 <= stress && stress < 26) {
            return context?.resources!!.getColor(R.color.stress_relax_color)
        } else if (26 <= stress && stress < 51) {
            return context?.resources!!.getColor(R.color.stress_normal_color)
        } else if (51 <= stress && stress < 76) {
            return context?.resources!!.getColor(R.color.stress_a_little_color)
        } else if (76 <= stress && stress < 101) {
            return context?.resources!!.getColor(R.color.stress_bad_color)
        }
        return Color.WHITE
    }
}
