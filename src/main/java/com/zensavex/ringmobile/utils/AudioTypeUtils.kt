package com.zensavex.ringmobile.utils

import android.content.Context
import com.zensavex.ringmobile.R

/**
 * Name of a played item's column: 0 white noise, 1 relax audio, any other the audio station.
 */
object AudioTypeUtils {

    @JvmStatic
    fun getType(context: Context, columnType: Int): String = context.resources.getString(
        when (columnType) {
            0 -> R.string.string_white_noise
            1 -> R.string.string_relax_audio
            else -> R.string.string_audio_station
        }
    )
}
