/*
 * Draws a fixed row of dots whose count, sizes and colours are read once in the constructor. No
 * method here changes them afterwards, so every pass draws the same row. onDraw works out the
 * row's total width, centres it inside the padding, and steps left to right, advancing by each
 * dot's own width plus the margin.
 */
package com.zensavex.ringmobile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R

/**
 * A banner's page indicator: indicator_count dots in a centred row, indicator_margins apart; the
 * current page's dot (the first) in the selected size and colour, the others in the normal ones.
 * A dot wider than high is drawn as a pill.
 */
class BannerDotView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var count = 0
    private var margin = 0f
    private var normalColor = 0
    private var normalWidth = 0f
    private var normalHeight = 0f
    private var selectColor = 0
    private var selectWidth = 0f
    private var selectHeight = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val density = resources.displayMetrics.density
        // The attributes come from the BannerIndicatorView styleable, so layouts use that
        // styleable's attribute names for this view.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView)
        count = a.getInt(R.styleable.BannerIndicatorView_indicator_count, 0)
        margin = a.getDimension(R.styleable.BannerIndicatorView_indicator_margins, 6 * density)
        normalColor = a.getColor(R.styleable.BannerIndicatorView_indicator_normal_color, Color.parseColor("#4DFFFFFF"))
        normalWidth = a.getDimension(R.styleable.BannerIndicatorView_indicator_normal_width, 6 * density)
        normalHeight = a.getDimension(R.styleable.BannerIndicatorView_indicator_normal_height, 6 * density)
        selectColor = a.getColor(R.styleable.BannerIndicatorView_indicator_select_color, Color.WHITE)
        selectWidth = a.getDimension(R.styleable.BannerIndicatorView_indicator_select_width, 14 * density)
        selectHeight = a.getDimension(R.styleable.BannerIndicatorView_indicator_select_height, 6 * density)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A count of 0, which is the default, or below draws nothing.
        if (count <= 0) return
        // The row width is one selected dot plus count − 1 normal dots and count − 1 gaps. With
        // the default sizes and a count of 3, that is 14 + 2·6 + 2·6 = 38 dp.
        val total = selectWidth + normalWidth * (count - 1) + margin * (count - 1)
        // This is the left edge that centres the row. A row wider than the space between the
        // paddings gets a negative offset and runs past both sides.
        var x = paddingLeft + (width - paddingLeft - paddingRight - total) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val selected = i == 0
            val w = if (selected) selectWidth else normalWidth
            val h = if (selected) selectHeight else normalHeight
            paint.color = if (selected) selectColor else normalColor
            rect.set(x, centerY - h / 2, x + w, centerY + h / 2)
            // A corner radius of half the height turns a dot whose width equals its height into a
            // circle.
            canvas.drawRoundRect(rect, h / 2, h / 2, paint)
            // Advancing by this dot's own width keeps the dots after the wider selected one
            // exactly margin apart.
            x += w + margin
        }
    }
}
