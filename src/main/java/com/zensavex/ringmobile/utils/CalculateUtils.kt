package com.zensavex.ringmobile.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * Number helpers: division to a scale, unit conversions, step distance and calories, chart
 * scales and value summaries.
 */
object CalculateUtils {

    private const val CM_PER_INCH = 2.54
    private const val LB_PER_KG = 2.2046226

    /**
     * v1 / v2 rounded half up to scale decimals; a divisor of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun div(v1: Number, v2: Number, scale: Int): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()

    //保留一位小数
    @JvmStatic
    fun formatOnePoint(value: Float): Float = BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).toFloat()

    //厘米转英寸
    @JvmStatic
    fun cmToInchValue(cm: Int): Int = Math.round(cm / CM_PER_INCH).toInt()

    //英寸转厘米
    @JvmStatic
    fun inchToCm(inch: Int): Int = Math.round(inch * CM_PER_INCH).toInt()

    //公斤转磅
    @JvmStatic
    fun kgToLbValue(kg: Int): Int = Math.round(kg * LB_PER_KG).toInt()

    @JvmStatic
    fun kgToLbValueOnPoint(kg: Float): Float = formatOnePoint((kg * LB_PER_KG).toFloat())

    //磅转公斤
    @JvmStatic
    fun lbToKgs(lb: Float): Float = formatOnePoint((lb / LB_PER_KG).toFloat())

    //公里转英里
    @JvmStatic
    fun kmToMiValue(km: Float): Float =
        BigDecimal((km * 0.6213712).toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

    //步长(厘米): 身高乘以系数 男0.415 女0.413
    @JvmStatic
    fun calculateStepLong(isMan: Boolean, height: Int): Float = height * (if (isMan) 0.415f else 0.413f)

    //距离(米) = 步数 * 步长
    @JvmStatic
    fun getDistanceForStep(step: Int, stepLong: Float): Double = div(step * stepLong.toDouble(), 100, 2)

    //消耗(千卡) = 体重(kg) * 距离(km) * 1.036
    @JvmStatic
    fun getKcalForStep(distance: Double, weight: Float): Int = Math.round(weight * distance / 1000 * 1.036).toInt()

    /**
     * Rounds up to a multiple of half the leading power of ten, so the chart keeps some room
     * above the tallest bar: 7432 gives 7500, 153 gives 200. 0 stays 0.
     */
    @JvmStatic
    fun calculateStepChartMaxValue(maxValue: Int): Int {
        if (maxValue <= 0) return 0
        var unit = 1
        while (unit * 10 <= maxValue) unit *= 10
        unit = Math.max(10, unit / 2)
        return (maxValue + unit - 1) / unit * unit
    }

    //心率图表的最大值 向上取整到10
    @JvmStatic
    fun calculateHrChartMaxValue(maxHr: Int): Int = if (maxHr <= 0) 0 else (maxHr + 9) / 10 * 10

    /**
     * [max, min, avg] of the values above minValid; all 0 when there are none.
     */
    @JvmStatic
    fun calculateValueArray(list: List<Int>?, minValid: Int): IntArray {
        val valid = list?.filter { it > minValid } ?: emptyList()
        if (valid.isEmpty()) return intArrayOf(0, 0, 0)
        return intArrayOf(valid.max(), valid.min(), valid.sum() / valid.size)
    }

    /**
     * Splits days ("yyyy-MM-dd", in ascending order) into runs of consecutive days.
     */
    @JvmStatic
    fun groupConsecutiveDates(days: Array<String>): MutableList<MutableList<String>> {
        val groups = mutableListOf<MutableList<String>>()
        var last: Calendar? = null
        for (day in days) {
            val current = WatchUtils.getCalendarByDay(day)
            val previous = last
            if (previous != null && groups.isNotEmpty()) {
                previous.add(Calendar.DAY_OF_MONTH, 1)
                if (WatchUtils.getFormatDate(previous.timeInMillis, "yyyy-MM-dd") == WatchUtils.getFormatDate(current.timeInMillis, "yyyy-MM-dd")) {
                    groups[groups.size - 1].add(day)
                    last = current
                    continue
                }
            }
            groups.add(mutableListOf(day))
            last = current
        }
        return groups
    }
}
