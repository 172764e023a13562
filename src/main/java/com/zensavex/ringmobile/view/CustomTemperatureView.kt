/*
 * Draws a horizontal bar split into three coloured segments in the ratio 23:8:39, with optional
 * temperature labels, rounded ends and a border. The three flags come from XML attributes in
 * initAttrs, and setCornersState and setShowScaleState can change two of them later and trigger a
 * redraw. onMeasure stores the size and a 5dp padding. onDraw calls canvasBg, which draws the
 * labels first, then clips to the bar outline and fills the segments, and draws the border last.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MiscUtil

import timber.log.Timber

class CustomTemperatureView : View {

    private var isRectRadius: Boolean = false
    private var isShowScale: Boolean = false
    /**
     * isShowBorder is set only from the XML attribute.
     */
    private var isShowBorder: Boolean = false
    private var mWidth: Float? = null
    private var mHeight: Float? = null
    private var padding = 0F
    private var bgBorderPaint: Paint? = null
    private var indicatorPaint: Paint? = null
    private var scalePaint: Paint? = null
    private var schedulePaint: Paint? = null
    private val colorsArray: Array<Int> = arrayOf(
        Color.parseColor("#4DDA64"),
        Color.parseColor("#FFF858"),
        Color.parseColor("#FD8781")
    )
    /**
     * Index 0 is drawn at the left edge and index 3 is right-aligned. Indices 1 and 2 sit on the
     * left boundaries of the second and third segments.
     */
    private val scaleArray: Array<String> =
        arrayOf("35.0℃", "37.2℃", "38.0℃", "42.0℃")

    constructor(context: Context) : super(context) {
        // The one-argument constructor passes null, so all three flags take the false defaults
        // given to getBoolean.
        initAttrs(context, null)
    }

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
        attributeSet: AttributeSet?
    ) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTemperatureView)
        isRectRadius = array.getBoolean(R.styleable.CustomTemperatureView_temp_is_show_corners, false);
        isShowScale = array.getBoolean(R.styleable.CustomTemperatureView_temp_is_show_scale, false);
        isShowBorder =array.getBoolean(R.styleable.CustomTemperatureView_temp_is_show_border, false);
        array.recycle()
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

        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        scalePaint?.apply {
            color = Color.WHITE
            isAntiAlias = true
            // Label text is 12dp.
            textSize = MiscUtil.dipToPxFloat(context, 12F)
            strokeWidth = 1F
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
        canvasBg(canvas)
    }


    /**
     * 画指示器
     */
    private fun canvasIndicator(canvas: Canvas?) {

        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_temperature_indicator)
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width

        val startX = mWidth!! / 2 - (bitmapWidth / 2)
        val startY = mHeight!! - bitmapHeight
        val endX = mWidth!! / 2 + (bitmapWidth / 2)
        val endY = mHeight!! - padding


        val sourceRect: Rect = Rect(startX.toInt(), startY.toInt(), endX.toInt(), endY.toInt())

        canvas?.drawBitmap(bitmap, null, sourceRect, indicatorPaint!!)

    }


    private fun canvasBg(canvas: Canvas?) {

        // The segment sizes 23 + 8 + 39 add up to 70, so the three segments exactly fill the width
        // inside the padding.
        val scheduleWidthStep = (mWidth!! - padding * 2) / 70
        //标度数字处理的片段
        val scheduleStepArray = arrayOf(23, 8, 39)

        // Used both for the label baseline and for the space reserved under the bar.
        var measureTextHeight = MiscUtil.measureTextHeight(scalePaint);

        var temp = 0F


        if (isShowScale) {

            // The first label starts at x = 0, outside the padding.
            canvas?.drawText(
                scaleArray[0], 0F,
                mHeight!! - measureTextHeight + padding,
                scalePaint!!
            )
            // Right-aligns the last label by subtracting its measured width from the view width.
            canvas?.drawText(
                scaleArray[3],
                mWidth!! - MiscUtil.getTextWidth(scalePaint!!, scaleArray[3]),
                mHeight!! - measureTextHeight + padding,
                scalePaint!!
            )

            // temp accumulates the segment widths, so padding + temp - scheduleX is the left edge
            // of segment i.
            for (i in scheduleStepArray.indices) {
                var scheduleX = scheduleWidthStep * scheduleStepArray[i]
                temp += scheduleX
                if (isShowScale && i != 0) {
//                    文字中心居中处理
                    var scaleText: String = scaleArray[i]
                    var textWidth: Float = MiscUtil.getTextWidth(scalePaint!!, scaleText)
                    // Worked example: mWidth 720 and padding 10 give a step of 10. At i=1,
                    // temp=310 and scheduleX=80, so the label is centred on 240, the first segment
                    // boundary. At i=2 it is centred on 320.
                    var textStartX: Float = temp - scheduleX - textWidth / 2 + padding
                    Timber.e("---xxx=" + textStartX + " " + scaleText)
                    // The third label is moved right by one extra padding.
                    if (i == 2) textStartX = textStartX + padding
                    //画标度
                    canvas?.drawText(
                        scaleText, (textStartX),
                        mHeight!! - measureTextHeight + padding,
                        scalePaint!!
                    )

                }
            }

        }


//        划分颜色处理

        var top = mHeight!! / 3 + padding
        // When labels are shown, twice the text height is kept free below the bar.
        var bottom = mHeight!! - padding - (if (isShowScale) measureTextHeight * 2 else 0F)

        var rectF = RectF(padding, top, mWidth!! - padding, bottom)

        val path = Path()

        // A radius of half the bar's height gives fully round ends; otherwise the corners use a
        // fixed 20px radius.
        if (isRectRadius) {
            path.addRoundRect(
                rectF,
                (rectF.bottom - top) / 2,
                (rectF.bottom - top) / 2,
                Path.Direction.CW
            )
        } else {
            path.addRoundRect(rectF, 20F, 20F, Path.Direction.CW)
        }
        // The clip remains for the rest of this draw, so the square segment corners are cut to the
        // outline.
        canvas?.clipPath(path)

        canvas?.drawPath(path, bgBorderPaint!!);


        // Reset because the label loop above may already have accumulated widths into temp.
        temp = 0F
        for (i in scheduleStepArray.indices) {
            val scheduleX = scheduleWidthStep * scheduleStepArray[i]
            temp += scheduleX
            var rect = RectF()
            // Segment i spans from padding + (sum of earlier widths) to padding + temp.
            rect.left = padding + temp - scheduleX
            rect.top = top
            rect.right = padding + temp
            rect.bottom = bottom
            schedulePaint?.color = colorsArray[i]
            canvas?.drawRect(rect, schedulePaint!!)


        }


        if (isShowBorder) {
            // Drawn after the fills so it stays visible. It always uses the 20px radius, whatever
            // isRectRadius is.
            canvas?.drawRoundRect(rectF, 20F, 20F, bgBorderPaint!!)
        }
    }


    fun setCornersState(isCorners:Boolean){
        isRectRadius=isCorners
        // invalidate, unlike postInvalidate, must be called on the UI thread.
        invalidate()
    }
    fun setShowScaleState(isShow:Boolean){
        isShowScale=isShow
        invalidate()
    }

}
