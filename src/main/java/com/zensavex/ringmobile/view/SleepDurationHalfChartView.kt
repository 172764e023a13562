/*
 * Shows a sleep score as a ring progress with its number and a quality label, each coloured by
 * score band. setHalfSleepData sets the ring, texts and colours from one value, and setEmptyData
 * resets them to white dashes. The bands are 85..100, 70..84 and 60..69; any other score,
 * including negatives and values above 100, falls into the last band. Taps on the description area
 * go to the listener given to setOnListener.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.widget.view.CircleProgress

class SleepDurationHalfChartView : LinearLayout {

    private var detailSleepScoreTv: NaviTxt? = null

    public fun setOnListener(c: OnCommonListener) {
        this.click = c
    }

    private var detailSleepScoreProgress: CircleProgress? = null

    private var detailSleepScoreQualityTv: TextView? = null

    /**
     * Stays null until setOnListener is called, so taps before then do nothing.
     */
    private var click: OnCommonListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context, attributes, defaultValue
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_sleep_duration_half_sleep_chart, this, true)

        detailSleepScoreTv = view.findViewById(R.id.detailSleepScoreTv)
        detailSleepScoreQualityTv = view.findViewById(R.id.detailSleepScoreQualityTv)
        detailSleepScoreProgress = view.findViewById(R.id.detailSleepScoreProgress)

        detailSleepScoreProgress?.setUsedSleep(true)
        detailSleepScoreProgress?.setNeedGradient(false)
        // The maximum of 100 matches the score scale that the band checks below assume.
        detailSleepScoreProgress?.setMaxValue(100f)


        view.findViewById<LinearLayout>(R.id.durationSleepDescLayout).setOnClickListener {
            // The tap is reported as item index 0.
            click?.onItemClick(0)
        }
    }

    //设置进度
    public fun setHalfSleepData(prgress: Int) {
        // For example a score of 72 falls in 70..84, giving the second colour pair for the ring,
        // the string_sleep_s_2 label and #2EAAFF for the label text.
        val getSleepStateColor = getSleepStateColor(prgress)
        detailSleepScoreProgress?.setSleepProgressColorArray(getSleepStateColor)

        // The score is not clamped, so 120 is passed on as 120f while taking the last band's label
        // and colours.
        detailSleepScoreProgress?.value = prgress.toFloat()
        detailSleepScoreQualityTv?.text = getQuality(prgress)
        detailSleepScoreTv?.text = "" + prgress
        val sleepColor = getSleepColor(prgress)
        detailSleepScoreQualityTv?.setTextColor(sleepColor)
    }

    public fun getSleepScore(): Int? {
        // Reads the score back from the ring and truncates the float; the result is null only when
        // the progress view was not found in the layout.
        return detailSleepScoreProgress?.value?.toInt()
    }

    public fun setEmptyData() {
        detailSleepScoreProgress?.setSleepProgressColor(Color.WHITE)
        detailSleepScoreProgress?.value = 0f
        detailSleepScoreQualityTv?.text = "--"
        detailSleepScoreTv?.text = "--"
        detailSleepScoreQualityTv?.setTextColor(Color.WHITE)
    }

    /**
     * The three helpers repeat the same band edges, so a range changed in one must be changed in
     * all three to keep the label, its colour and the ring colours in step.
     */
    private fun getQuality(score: Int): String {
        if (score in 85..100) return context.getString(R.string.string_sleep_s_1)
        if (score in 70..84) return context.getString(R.string.string_sleep_s_2)
        if (score in 60..69) return context.getString(R.string.string_sleep_s_3)
        return context.getString(R.string.string_sleep_s_4)
    }

    private fun getSleepColor(score: Int): Int {
        if (score in 85..100) return Color.parseColor("#1ED0AE")
        if (score in 70..84) return Color.parseColor("#2EAAFF")
        if (score in 60..69) return Color.parseColor("#FFB960")

        return Color.parseColor("#FF6F65")
    }

    /**
     * Returns the colour pair for the ring; in each band the first colour equals the label colour
     * from getSleepColor.
     */
    private fun getSleepStateColor(score: Int): IntArray {
        if (score in 85..100) return intArrayOf(Color.parseColor("#1ED0AE"), Color.parseColor("#3DFAE8"))
        if (score in 70..84) return intArrayOf(Color.parseColor("#2EAAFF"), Color.parseColor("#2ED0FF"))
        if (score in 60..69) return intArrayOf(Color.parseColor("#FFB960"), Color.parseColor("#FFDD99"))

        return intArrayOf(Color.parseColor("#FF6F65"), Color.parseColor("#FFA89E"))
    }

}
