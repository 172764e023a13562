/*
 * Draws a vertical level control: a translucent rounded rectangle with a filled rounded part
 * rising from the bottom in proportion to currentValue, read as a percentage of the height.
 * onMeasure caches the measured size, and the drawing and touch code dereference it, so they
 * depend on measurement happening first. Dragging maps the finger's y position to a new value,
 * stores it, requests a redraw and reports it to the listener. setCurrentValue sets the level from
 * code, and the color given to setCurrentColor is copied into the fill paint at the next draw.
 */
package com.hjq.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.hjq.widget.OnVoiceChangeListener

class VoliceView : View {

    private var mStartTouchY: Float = 0F
    private var mIsTouchSeek: Boolean = false

    private var onVoiceListener: OnVoiceChangeListener? = null
    fun setOnVoiceChangeListener(change: OnVoiceChangeListener) {
        this.onVoiceListener = change
    }

    /**
     * Percentage of the height to fill, from 0 (empty) to 100 (full); touch input keeps it in that
     * range, but setCurrentValue accepts any float.
     */
    private var currentValue = 50f
    /**
     * Copied into currentPaint at the start of each background draw, so a new color appears only
     * once the view redraws.
     */
    private var currentColor = Color.WHITE
    /**
     * Null until onMeasure runs; the `!!` reads in drawing and touch handling throw if they run
     * before measurement.
     */
    private var mHeight: Float? = null
    private var mWidth: Float? = null

    private var bgPaint: Paint? = null
    private var currentPaint: Paint? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attribute: AttributeSet) : super(context, attribute) {
        initPaint()
    }

    constructor(context: Context, attribute: AttributeSet, defaultValue: Int) : super(
        context,
        attribute,
        defaultValue
    ) {
        initPaint()
    }

    private fun initPaint() {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        bgPaint!!.isAntiAlias = true
        bgPaint!!.strokeWidth = 1f
        bgPaint!!.color = Color.parseColor("#80FFFFFF")

        currentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        currentPaint!!.isAntiAlias = true
        currentPaint!!.strokeWidth = 1f
        currentPaint!!.color = Color.BLACK
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeight = measuredHeight.toFloat()
        mWidth = measuredWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //背景
        canvasBg(canvas)
    }

    /**
     * Computes the fill top the same way as canvasBg, but keeps the rectangle inset 20 pixels from
     * every edge and clamps the top to between 20 and the height minus 20.
     */
    private fun canvasCurrentValue(canvas: Canvas) {
        val unitValue: Float = mHeight!! / 100
        var top = mHeight!! - unitValue * currentValue
        Log.e("TAG", "-----top=" + top)
        if (top > mHeight!! - 20F) {
            top = mHeight!! - 20F
        }
        val rect = RectF(20F, if (top < 20F) 20F else top, mWidth!! - 20F, mHeight!! - 20F)
        val path = Path()
        path.addRect(rect, Path.Direction.CCW)
        canvas.clipPath(path, Region.Op.INTERSECT)
        canvas.drawPath(path, currentPaint!!)
    }

    /**
     * 背景
     */
    private fun canvasBg(canvas: Canvas) {
        currentPaint!!.color= currentColor
        val bgRect = RectF(0F, 0F, mWidth!! - 0F, mHeight!! - 0F)
        canvas.drawRoundRect(bgRect, 20F, 20F, bgPaint!!)

        // One value unit is one percent of the height: a height of 200 and a value of 30 give top
        // = 200 - 2 * 30 = 140, so the bottom 60 pixels are filled.
        val unitValue: Float = mHeight!! / 100
        var top = mHeight!! - unitValue * currentValue
        Log.e("TAG", "-----top=0.0")
        // Together with the check below, this keeps the top within 0 to the height, so values
        // outside 0 to 100 still give a valid rectangle.
        if (top > mHeight!! - 0F) {
            top = mHeight!! - 0F
        }
        val currentRect = RectF(0F, if (top < 0F) 0F else top, mWidth!! - 0F, mHeight!! - 0F)

        val path = Path()
        path.addRoundRect(currentRect, 20F, 20F, Path.Direction.CCW)
        // The clip stays on the canvas for the rest of this draw pass.
        canvas.clipPath(path)
        canvas.drawPath(path, currentPaint!!)
    }

    /**
     * Returning true for every event keeps the gesture, so MOVE events follow a DOWN.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartTouchY = event!!.y
                mIsTouchSeek = true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY2 = event!!.y
                Log.e("TAG", "----moveY=" + moveY2 + " " + mHeight)
                // Positions above or below the view are ignored, which keeps currentValue within 0
                // to 100.
                if (moveY2 >= 0 && moveY2 <= mHeight!!) {
                    // Inverts y so the top edge is 100: y = 50 on a height of 200 gives 100 - 25 =
                    // 75.
                    val moveY = 100F - moveY2 / mHeight!! * 100F
                    Log.e("TAG", "----curr=$moveY")
                    currentValue = moveY
                    postInvalidate()
                    // The value is truncated to an Int when reported.
                    onVoiceListener?.onVoiceChange(0, currentValue.toInt())
                }
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        return true
    }

    fun setCurrentValue(value: Float) {
        this.currentValue = value
        invalidate()
    }

    fun setCurrentColor(color: Int) {
        this.currentColor = color

        Log.e("DD", "-----颜色=" + currentColor)
    }

}
