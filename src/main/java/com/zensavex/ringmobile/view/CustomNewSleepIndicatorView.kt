/*
 * Draws one vertical line at a settable x position across the full measured height, shaded by a
 * vertical gradient instead of a flat colour. Every constructor ends in initPaint, which sets up
 * the paint and the three gradient stops. onMeasure records the size and clears the cached
 * gradient. onDraw hands off to canvasDetailSleep, which rebuilds the gradient if it was cleared
 * and then strokes the line. setIndicatorPoint moves the line and requests a redraw.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.R

import java.util.Locale

class CustomNewSleepIndicatorView : View {

    private var mWidth: Float = 0F
    /**
     * Set in onMeasure; it is both the line's length and the gradient's end point.
     */
    private var mHeight: Float = 0F
    private var indicatorPaint: Paint? = null
    private var isDetailSleep:Boolean = false
    /**
     * Horizontal pixel position of the line; it stays 0 until setIndicatorPoint is called.
     */
    private var indicatorX:Float = 0F
    /**
     * Three gradient colours, paired one to one with the stops 0, 0.5 and 1 in canvasDetailSleep.
     */
    val colorsArray = IntArray(3)
    /**
     * Cached shader; null means the next draw must build a new one.
     */
    private var linearGradient: LinearGradient? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }
    /**
     * Only the constructors that take an AttributeSet read the styled attributes; every
     * constructor creates the paint.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        initAttrs(context, attributeSet)
    }

    private fun initAttrs(
        context: Context,
        attributeSet: AttributeSet
    ) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CustomSleepView)
        isDetailSleep = array.getBoolean(R.styleable.CustomSleepView_sleep_is_detail_sleep, false);
        array.recycle()
        initPaint()
    }

    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }


    private fun initPaint() {
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }

        indicatorPaint?.apply {
            isAntiAlias = true
            strokeWidth = 5F
            color = Color.WHITE
        }

        // parseColor reads #AARRGGBB, so the end colours have alpha 00 and the middle has FF: the
        // line fades out toward its top and bottom.
        colorsArray[0] = Color.parseColor("#00FFFFFF")
        colorsArray[1] = Color.parseColor("#FFFFFFFF")
        colorsArray[2] = Color.parseColor("#00FFFFFF")
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        // Clearing the cache makes canvasDetailSleep rebuild the gradient against the new height.
        linearGradient = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvasDetailSleep(canvas)

    }




    /**
     * 画指示器
     */
    private fun canvasDetailSleep(canvas: Canvas?) {
        // Gradient stops along the line: colour 0 at y=0, colour 1 at mHeight/2, colour 2 at
        // mHeight. For example, with mHeight 300 the line is fully opaque at y=150.
        var fs = floatArrayOf(0f, 0.5f, 1f)
        // The gradient is built on the first draw after each measure, from the indicatorX and
        // mHeight values at that moment.
        if(linearGradient==null){
            linearGradient = LinearGradient(
                (indicatorX),
                0F,
                (indicatorX),
                (mHeight),
                colorsArray, fs, Shader.TileMode.MIRROR
            )
        }
        // With a shader set, the paint's white colour no longer decides the stroke colour.
        indicatorPaint?.shader = linearGradient

        // The !! holds because initPaint runs in every constructor.
        canvas?.drawLine(indicatorX, 0F, indicatorX, mHeight, indicatorPaint!!)

    }


    /**
     * 设置指示线的位置
     */
    fun setIndicatorPoint(x: Float) {
        indicatorX = x
        // postInvalidate only queues a redraw, so this may be called from a non-UI thread.
        postInvalidate()
    }

}
