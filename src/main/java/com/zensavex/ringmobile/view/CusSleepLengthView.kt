/*
 * Shows deep, light, REM and awake sleep, each as a duration and as a share of total sleep, in an
 * inflated group of text views. setTotalSleepTime only stores the total, and each stage setter
 * reads it when called. The total therefore has to be set before the stage values, and changing it
 * later does not refresh text already shown. A zero total makes every stage show the zero-minute
 * text and "--%", whatever its own value.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.WatchUtils
import kotlin.math.roundToInt

class CusSleepLengthView : LinearLayout {

    /**
     * Denominator for all four percentages; it stays 0 until set, and 0 selects the placeholder
     * texts.
     */
    private var totalSleepTime = 0
    private var sleepTimeDeepPercentTv: TextView? = null
    private var sleepTimeDeepLengthTv: TextView? = null
    private var sleepTimeLightPercentTv: TextView? = null
    private var sleepTimeLightLengthTv: TextView? = null
    private var sleepTimeRemPercentTv: TextView? = null
    private var sleepTimeRemLengthTv: TextView? = null
    private var sleepTimeAwakePercentTv: TextView? = null
    private var sleepTimeAwakeLengthTv: TextView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue) {
        initViews(context)
    }


    private fun initViews(context: Context) {
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and the lookups below find them there.
        val view = LayoutInflater.from(context).inflate(R.layout.item_sleep_time_view, this, true)
        sleepTimeDeepPercentTv = view.findViewById(R.id.sleepTimeDeepPercentTv)
        sleepTimeDeepLengthTv = view.findViewById(R.id.sleepTimeDeepLengthTv)

        sleepTimeLightPercentTv = view.findViewById(R.id.sleepTimeLightPercentTv)
        sleepTimeLightLengthTv = view.findViewById(R.id.sleepTimeLightLengthTv)

        sleepTimeRemPercentTv = view.findViewById(R.id.sleepTimeRemPercentTv)
        sleepTimeRemLengthTv = view.findViewById(R.id.sleepTimeRemLengthTv)

        sleepTimeAwakePercentTv = view.findViewById(R.id.sleepTimeAwakePercentTv)
        sleepTimeAwakeLengthTv = view.findViewById(R.id.sleepTimeAwakeLengthTv)
    }


    /**
     * Stores the total without updating any text.
     */
    fun setTotalSleepTime(totalTime: Int) {
        totalSleepTime = totalTime
    }

    fun setDeepTime(deepTime: Int) {
        // A zero total replaces the duration too, not only the percentage, even when deepTime is
        // nonzero.
        sleepTimeDeepLengthTv?.text = if (totalSleepTime==0) WatchUtils.formatZeroMinute(context)
        else WatchUtils.formatMinuteNoHour(deepTime, context)
        // Stage time over total at 2 decimals, times 100, rounded to an int. Example: 120 of 480
        // gives 0.25, so "25%". Rounded shares need not add up to 100.
        sleepTimeDeepPercentTv?.text = if (totalSleepTime==0) "--%" else
            (CalculateUtils.div(deepTime, totalSleepTime, 2) * 100).roundToInt().toString() + "%"
    }

    /**
     * Same rules as setDeepTime, applied to the light-sleep pair of text views.
     */
    fun setLightTime(lightTime: Int) {
        sleepTimeLightLengthTv?.text = if (totalSleepTime==0) WatchUtils.formatZeroMinute(context)
        else WatchUtils.formatMinuteNoHour(lightTime, context)
        sleepTimeLightPercentTv?.text = if (totalSleepTime==0) "--%" else
            (CalculateUtils.div(lightTime, totalSleepTime, 2) * 100).roundToInt().toString() + "%"
    }

    /**
     * Same rules as setDeepTime, applied to the REM pair of text views.
     */
    fun setRemTime(remTime: Int) {
        sleepTimeRemLengthTv?.text = if (totalSleepTime==0) WatchUtils.formatZeroMinute(context)
        else WatchUtils.formatMinuteNoHour(remTime, context)
        sleepTimeRemPercentTv?.text = if (totalSleepTime==0) "--%" else
            (CalculateUtils.div(remTime, totalSleepTime, 2) * 100).roundToInt().toString() + "%"
    }

    /**
     * Same rules as setDeepTime, applied to the awake pair; awake time counts against the same
     * total as the sleep stages.
     */
    fun setAwakeTime(awakeTime: Int) {
        sleepTimeAwakeLengthTv?.text = if (totalSleepTime==0) WatchUtils.formatZeroMinute(context)
        else WatchUtils.formatMinuteNoHour(awakeTime, context)
        sleepTimeAwakePercentTv?.text = if (totalSleepTime==0) "--%" else
            (CalculateUtils.div(awakeTime, totalSleepTime, 2) * 100).roundToInt().toString() + "%"
    }
}
