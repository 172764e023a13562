/*
 * Paints the view as vertical color bands, one equal-width band per color in the list passed to
 * setBgArrayColor, which stores the list and requests a redraw. onMeasure caches the size that
 * canvasBg needs. Nothing is drawn while the list is null or empty.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View

class ColorBgView : View {
    private var paint: Paint? = null
    private var width: Float? = null
    private var height: Float? = null
    /**
     * Stays null until setBgArrayColor is first called. The list order is the left-to-right order
     * of the bands.
     */
    private var colorArray: List<Int>? = null


    constructor(context: Context) : super(context) {
        initPatin()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPatin()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defaultValue: Int
    ) : super(context, attributeSet, defaultValue) {
        initPatin()
    }

    private fun initPatin() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = Xfermode()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cached here because canvasBg skips every rectangle while either size is still null.
        width = measuredWidth.toFloat()
        height = measuredHeight.toFloat()

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvasBg(canvas)
    }

    private fun canvasBg(canvas: Canvas?) {
        // Returns early for a null or empty list, which also keeps the division by colorArray.size
        // below from seeing zero.
        if (colorArray.isNullOrEmpty()) {
            return
        }
        colorArray?.forEachIndexed { index, color ->
            if (index == 0 ) {
                val rectF = if (height!=null) RectF(0.0f, 0.00f, width?.div(2) ?: 0.0f, height!!.toFloat()) else null
                if (rectF != null && paint!= null) canvas?.drawRect(
                    rectF,
                    paint!!
                )
            }else{
                val rectF = if (height!=null && width!=null) RectF(0.0f, 0.00f, width!!, height!!.toFloat()) else null
                if (rectF != null && paint!= null) canvas?.drawRect(
                    rectF,
                    paint!!
                )
            }
        }

        // Each color fills an equal share of the width, left to right in list order.
        for ((index, colors) in colorArray!!.withIndex()) {
            paint?.color = colors
            // Float arithmetic keeps the edges exact. For width 300 and 3 colors, band 1 runs from
            // 300 * 1 / 3 = 100 to 300 * 2 / 3 = 200, and the last band always ends at width.
            val rectF = if (width!=null && height!=null) RectF(width!! * index / colorArray!!.size, 0.00f, width!! * (index + 1) / colorArray!!.size, height!!.toFloat()) else null
            if (rectF != null && paint!= null) canvas?.drawRect(
                rectF,
                paint!!
            )
        }

    }

    /**
     * Replaces the stored list and invalidates, so the new bands appear on the next draw.
     */
    fun setBgArrayColor(array: List<Int>) {
        colorArray = array
        invalidate()
    }
}
