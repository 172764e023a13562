package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view for the figures on the data screens (heart rate, steps, times): bold, with
 * tabular digits so a changing value keeps its width.
 */
class NaviTxt : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setTypeface(typeface, Typeface.BOLD)
        fontFeatureSettings = "tnum"
        includeFontPadding = false
    }
}
