/*
 * Draws one bitmap resource centred horizontally at the bottom of the view, scaled to fit, with a
 * small gap below it. onMeasure records the size and a 5dp padding. onDraw calls canvasIndicator,
 * which decodes the bitmap and computes its target rectangle from those values.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MiscUtil

class CustomTemperatureIndicatorView : View {

    /**
     * Both stay null until onMeasure; the !! in canvasIndicator relies on the view being measured
     * before it draws.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null
    /**
     * 5dp converted to pixels by MiscUtil; it sets the gap between the bitmap and the bottom edge.
     */
    private var padding = 0F
    private var bgBorderPaint: Paint? = null
    private var indicatorPaint: Paint? = null
    private var schedulePaint: Paint? = null
    private val colorsArray: Array<Int> = arrayOf(
        Color.parseColor("#4DDA64"),
        Color.parseColor("#FFF858"),
        Color.parseColor("#FD8781")
    )

    constructor(context: Context) : super(context) {
        initAttrs(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        initAttrs(context)
    }

    private fun initAttrs(
        context: Context,
    ) {
        bgBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE;
        };
        bgBorderPaint?.apply {
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = 5F
        }
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }

        indicatorPaint?.apply {
            isAntiAlias = true
        }

        schedulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        schedulePaint?.apply {
            isAntiAlias = true
            strokeWidth = 2F
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        padding = MiscUtil.dipToPxFloat(context, 5f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasIndicator(canvas)
    }


    /**
     * 画指示器
     */
    private fun canvasIndicator(canvas: Canvas?) {

        // The resource is decoded again on each draw.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_temperature_indicator)
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width

        // bitmapWidth / 2 is integer division. For example, width 200 and a 31px bitmap give
        // startX 85 and endX 115, a 30px-wide target.
        val startX = mWidth!! / 2 - (bitmapWidth / 2)
        val startY = mHeight!! - bitmapHeight
        val endX = mWidth!! / 2 + (bitmapWidth / 2)
        // The target runs from mHeight - bitmapHeight down to mHeight - padding, so it is padding
        // pixels shorter than the bitmap. With mHeight 100, a 40px bitmap and padding 10, it spans
        // 60 to 90.
        val endY = mHeight!! - padding


        // Rect truncates each float coordinate to an int.
        val sourceRect: Rect = Rect(startX.toInt(), startY.toInt(), endX.toInt(), endY.toInt())

        // A null source rect scales the whole bitmap into sourceRect.
        canvas?.drawBitmap(bitmap, null, sourceRect, indicatorPaint!!)

    }


}
