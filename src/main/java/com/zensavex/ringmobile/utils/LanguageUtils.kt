package com.zensavex.ringmobile.utils

import java.util.Locale

/**
 * The app shows Chinese date and text forms only when the system language is Chinese.
 */
object LanguageUtils {

    @JvmStatic
    fun isChinese(): Boolean = Locale.getDefault().language == Locale.CHINESE.language
}
