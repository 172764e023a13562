package com.zensavex.ringmobile.chartview

import android.content.Context
import android.graphics.Color
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MMkvUtils

/**
 * Heart-rate zones and calories.
 *
 * Zones ("points") 0..5 by percent of the user's maximum heart rate, the bounds the heart-rate zone
 * screen shows: under 50 % relaxed, 50 warm-up, 60 fat burning, 70 aerobic, 80 anaerobic, 90 and
 * above maximum. Colours and names follow the zone (hr_color_1..6, string_heart_1..6).
 *
 * Calories: the heart-rate energy expenditure equations of Keytel et al. (2005), without VO2max,
 * in kcal per minute:
 * men (-55.0969 + 0.6309 HR + 0.1988 W + 0.2017 A) / 4.184,
 * women (-20.4022 + 0.4472 HR - 0.1263 W + 0.074 A) / 4.184 (W kg, A years).
 * Readings under 30 bpm are no reading and burn nothing, and a result is never negative.
 */
object HeartRateConvertUtils {

    private const val MIN_VALID_HR = 30

    private val zoneColors = intArrayOf(
        R.color.hr_color_1, R.color.hr_color_2, R.color.hr_color_3,
        R.color.hr_color_4, R.color.hr_color_5, R.color.hr_color_6
    )
    private val zoneTouchColors = intArrayOf(
        R.color.n_hr_color_1, R.color.n_hr_color_2, R.color.n_hr_color_3,
        R.color.n_hr_color_4, R.color.n_hr_color_5, R.color.n_hr_color_6
    )
    private val zoneNames = intArrayOf(
        R.string.string_heart_1, R.string.string_heart_2, R.string.string_heart_3,
        R.string.string_heart_4, R.string.string_heart_5, R.string.string_heart_6
    )

    /** The user's maximum heart rate as stored (220 or 226 minus age unless set by hand). */
    @JvmStatic
    fun getUserMaxHr(): Int = MMkvUtils.getUserMaxHr()

    /** hr as a percent of maxHr (0 when maxHr is unknown). */
    @JvmStatic
    fun hearRate2Percent(hr: Int, maxHr: Int): Float {
        if (maxHr <= 0) return 0f
        return hr * 100f / maxHr
    }

    /** The zone 0..5 of a heart rate at percent of the maximum. */
    @JvmStatic
    fun hearRate2Point(hr: Int, percent: Float): Int {
        if (hr < MIN_VALID_HR) return 0
        return when {
            percent < 50f -> 0
            percent < 60f -> 1
            percent < 70f -> 2
            percent < 80f -> 3
            percent < 90f -> 4
            else -> 5
        }
    }

    /** The zone 0..5 of a heart rate against the user's maximum. */
    @JvmStatic
    fun hearRate2Point(hr: Int): Int = hearRate2Point(hr, hearRate2Percent(hr, getUserMaxHr()))

    @JvmStatic
    fun getColorByPoint(context: Context?, point: Int): Int = zoneColor(context, zoneColors, point)

    /** The colour of a picked (touched) bar of the zone. */
    @JvmStatic
    fun getTouchColorByPoint(context: Context?, point: Int): Int = zoneColor(context, zoneTouchColors, point)

    /** The zone's name. */
    @JvmStatic
    fun getHrLevelType(context: Context, point: Int): String =
        context.resources.getString(zoneNames[point.coerceIn(0, zoneNames.size - 1)])

    /** The colour of the zone that value falls in, for a user whose maximum is maxHr. */
    @JvmStatic
    fun hrValueColor(value: Int, maxHr: Int, context: Context?): Int =
        getColorByPoint(context, hearRate2Point(value, hearRate2Percent(value, maxHr)))

    private fun zoneColor(context: Context?, colors: IntArray, point: Int): Int {
        // Without a context (a fragment already detached) there are no resources to read.
        if (context == null) return Color.WHITE
        return context.resources.getColor(colors[point.coerceIn(0, colors.size - 1)], context.theme)
    }

    private fun kcalPerMinute(hr: Int, age: Int, weight: Float, man: Boolean): Double {
        if (hr < MIN_VALID_HR) return 0.0
        val kcal = if (man) {
            (-55.0969 + 0.6309 * hr + 0.1988 * weight + 0.2017 * age) / 4.184
        } else {
            (-20.4022 + 0.4472 * hr - 0.1263 * weight + 0.074 * age) / 4.184
        }
        return kcal.coerceAtLeast(0.0)
    }

    /** The calories of one second at hr (one reading of a workout that reads every second). */
    @JvmStatic
    fun hearRate2CaloriForMan(hr: Int, age: Int, weight: Float): Double = kcalPerMinute(hr, age, weight, true) / 60

    @JvmStatic
    fun hearRate2CaloriForWoman(hr: Int, age: Int, weight: Float): Double = kcalPerMinute(hr, age, weight, false) / 60

    /** The calories of a run of readings taken every secondsPerReading seconds (tag: the caller's label, not used in the sum). */
    @JvmStatic
    fun hearRateListCaloriesForMan(hrList: List<Int>?, age: Int, weight: Float, secondsPerReading: Int, tag: String): Double =
        listCalories(hrList, age, weight, true, secondsPerReading / 60.0)

    @JvmStatic
    fun hearRateCaloriesForWoman(hrList: List<Int>?, age: Int, weight: Float, secondsPerReading: Int, tag: String): Double =
        listCalories(hrList, age, weight, false, secondsPerReading / 60.0)

    /** The calories of per-minute heart rates (one reading a minute, as the ring's day record keeps them). */
    @JvmStatic
    fun hearRateListCaloriesMinuteForMan(hrList: List<Int>?, age: Int, weight: Float): Double =
        listCalories(hrList, age, weight, true, 1.0)

    @JvmStatic
    fun hearRateCaloriesMinuteForWoman(hrList: List<Int>?, age: Int, weight: Float): Double =
        listCalories(hrList, age, weight, false, 1.0)

    private fun listCalories(hrList: List<Int>?, age: Int, weight: Float, man: Boolean, minutesPerReading: Double): Double {
        if (hrList == null) return 0.0
        return hrList.sumOf { kcalPerMinute(it, age, weight, man) * minutesPerReading }
    }
}
