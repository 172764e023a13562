package com.zensavex.ringmobile.action

import com.zensavex.ringmobile.R

/**
 * The home screen's menu cards. [type] is the value saved in the card order (0 to 6, women's health
 * last), in HomeMenuSortBean.deviceType and in HomeMenuSourceBean.dataType.
 */
enum class HomeMenuEnum(val type: Int, private val nameRes: Int, private val iconRes: Int) {
    MENU_TYPE_SLEEP(0, R.string.string_sleep, R.drawable.ic_home_menu_sleep),
    MENU_TYPE_STRESS(1, R.string.string_stress, R.drawable.ic_home_menu_stress),
    MENU_TYPE_HR(2, R.string.string_sport_avg_hr, R.drawable.ic_home_menu_hr),
    MENU_TYPE_HRV(3, R.string.string_hrv_txt, R.drawable.ic_home_menu_hrv),
    MENU_TYPE_STEP(4, R.string.string_steps, R.drawable.ic_home_menu_step),
    MENU_TYPE_SPO2(5, R.string.string_spo2, R.drawable.ic_home_menu_spo2),
    MENU_TYPE_WOMEN(6, R.string.string_period_health, R.drawable.ic_home_menu_women);

    companion object {
        /** The card's name (a string resource) and icon (a drawable) for the menu type. */
        @JvmStatic
        fun getTypeArray(type: Int): IntArray {
            val menu = entries.first { it.type == type }
            return intArrayOf(menu.nameRes, menu.iconRes)
        }
    }
}
