package com.zensavex.ringmobile.action

import android.content.Context
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.zensavex.ringmobile.R

/** The load-more footer of the app's refresh layouts: pulsing balls in the app's accent colour. */
class SmartBallPulseFooter(context: Context) : BallPulseFooter(context) {

    init {
        setAnimatingColor(ContextCompat.getColor(context, R.color.common_accent_color))
    }
}
