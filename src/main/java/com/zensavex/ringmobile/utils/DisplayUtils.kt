package com.zensavex.ringmobile.utils

import android.content.Context

/**
 * dp to pixel conversions by the screen density.
 */
object DisplayUtils {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2pxFloat(context: Context, dpValue: Float): Float = dpValue * context.resources.displayMetrics.density
}
