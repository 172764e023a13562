/*
 * Maps the ring's connection state and a body temperature to display text and colours. The
 * temperature text and the temperature colour use the same two thresholds, so a change to one must
 * be made in both.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import android.graphics.Color
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus

/**
 * Shared texts and colours for the ring's connection state and body temperature.
 */
object CommConstant {

    //连接状态文字
    @JvmStatic
    fun getConnStatus(connStatus: ConnStatus?, context: Context): String = context.resources.getString(
        when (connStatus) {
            // A null status, or any state other than these two, falls through to the not-connected
            // text.
            ConnStatus.CONNECTED -> R.string.string_connected
            ConnStatus.CONNECTING -> R.string.string_connecting
            else -> R.string.string_no_connected
        }
    )

    //体温等级 低于37.3正常 37.3到38低烧 高于38高烧
    @JvmStatic
    fun getTemperatureLevel(context: Context, temp: Float): String = context.resources.getString(
        when {
            temp < 37.3f -> R.string.string_normal
            // The bounds are uneven: exactly 37.3 is already low fever, 38.0 is still low fever,
            // and 38.1 is high fever.
            temp <= 38.0f -> R.string.string_temp_low_fever
            else -> R.string.string_temp_height_fever
        }
    )

    /**
     * Uses the same thresholds as getTemperatureLevel: 36.8 gets the first colour, 37.5 the second
     * and 38.5 the third.
     */
    @JvmStatic
    fun getTemperatureLevelForColor(temp: Float): Int = Color.parseColor(
        when {
            temp < 37.3f -> "#1ED0AE"
            temp <= 38.0f -> "#FFB960"
            else -> "#FF6F65"
        }
    )
}
