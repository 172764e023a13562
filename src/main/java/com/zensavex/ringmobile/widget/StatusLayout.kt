package com.zensavex.ringmobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame over a list that holds its status hint (loading, nothing found); the screen that owns
 * it puts the hint in.
 */
class StatusLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
