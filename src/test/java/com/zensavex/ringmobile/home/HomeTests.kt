package com.zensavex.ringmobile.home

import androidx.core.content.FileProvider
import com.zensavex.ringmobile.TestSupport

/**
 * Robolectric gives each test a new clock and new data folders while static state lives on: the
 * double-tap guard's last tap and FileProvider's folder roots are cleared, as in a new app process.
 */
internal fun clearStaticState() {
    TestSupport.clearTapGuard()
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
