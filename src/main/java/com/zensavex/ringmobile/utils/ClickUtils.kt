package com.zensavex.ringmobile.utils

import android.os.SystemClock

/**
 * Guards against double taps: a click within the interval after the last accepted one is fast.
 */
object ClickUtils {

    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun isFastDoubleClick(interval: Long = 500L): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }
}
