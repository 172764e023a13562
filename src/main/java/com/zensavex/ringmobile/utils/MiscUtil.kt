/*
 * Converts dp to pixels with TypedValue and the current display metrics, and measures text with a
 * Paint, for drawing code. A null paint gives 0, and null text is measured as empty.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue

/**
 * Drawing helpers for the custom views: dp sizes in pixels and text measures.
 */
object MiscUtil {

    private fun dpToPixel(context: Context, dip: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)

    //dp 转 px 取整
    @JvmStatic
    fun dipToPx(context: Context, dip: Int): Int = (dpToPixel(context, dip.toFloat()) + 0.5f).toInt()

    /**
     * Returns the unrounded pixel value, the same as dipToPxFloat.
     */
    @JvmStatic
    fun dipToPx(context: Context, dip: Float): Float = dpToPixel(context, dip)

    @JvmStatic
    fun dipToPxFloat(context: Context, dip: Float): Float = dpToPixel(context, dip)

    //文字宽度
    @JvmStatic
    fun getTextWidth(paint: Paint?, text: String?): Float = paint?.measureText(text ?: "") ?: 0f

    //文字高度
    @JvmStatic
    fun measureTextHeight(paint: Paint?): Float {
        val fontMetrics = paint?.fontMetrics ?: return 0f
        // ascent is negative, so descent minus ascent gives the glyph height from top to bottom,
        // without the extra line spacing.
        return fontMetrics.descent - fontMetrics.ascent
    }
}
