/*
 * Console entry point that feeds fixed heart-rate values into HeartRateConvertUtils and prints the
 * result.
 */
package test

import com.zensavex.ringmobile.chartview.HeartRateConvertUtils

fun main(args: Array<String>) {
    // Twenty values, of which the eleven middle ones are 1.
    var heartList: MutableList<Int> = arrayListOf(
        94, 93, 87,
        88, 94, 80,
        92, 1, 1,
        1, 1, 1,
        1, 1, 1,
        1, 1, 1,
        91, 88
    )

    val calories = HeartRateConvertUtils.hearRateCaloriesMinuteForWoman(heartList, 25, 60f)

    print("--------计算的消耗=" + calories + "\n")
}
