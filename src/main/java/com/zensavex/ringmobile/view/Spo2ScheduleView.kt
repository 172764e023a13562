/*
 * Draws a blood-oxygen reading as a filled circle on the left, holding the number and a percent
 * sign, joined to a rounded horizontal bar whose fill grows across the 80 to 100 range, with the
 * labels 80 to 100 laid over the bar. onMeasure stores the measured width and height, and
 * canvasViews reads them on every draw. Setting spo2Value triggers a redraw. The circle radius and
 * bar thickness come from the view height, while the width only sets the bar length.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.utils.MiscUtil

/**
 * des  血氧值进度视图
 */
class Spo2ScheduleView : View {
    private var bgPaint: Paint? = null
    private var scheduleBgPaint: Paint? = null
    private var schedulePaint: Paint? = null
    private var txtPaint: Paint? = null
    private var scalePaint: Paint? = null
    private var mWidth: Float? = null
    private var mHeight: Float? = null

    //左右边距
    private val padding = 15f
    /**
     * Values below 80 draw no bar fill, and 0 is shown as -- instead of a number.
     */
    var spo2Value: Int = 95
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        // The one-argument constructor calls initPaint directly; the other two reach it through
        // initAttrs, which does not read the attribute set.
        initPaint()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initAttrs(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initAttrs(context, attributeSet)
    }

    private fun initAttrs(context: Context, attr: AttributeSet) {
        initPaint()
    }

    private fun initPaint() {
        val typeface =
            Typeface.createFromAsset(context.assets, "BebasNeue.ttf")
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        bgPaint!!.color = Color.parseColor("#242B4D")
        bgPaint!!.isAntiAlias = true

        scheduleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        scheduleBgPaint!!.color = Color.parseColor("#33FB8080")
        scheduleBgPaint!!.isAntiAlias = true

        schedulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        schedulePaint!!.isAntiAlias = true
        schedulePaint!!.color = Color.parseColor("#FB8080")

        txtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        txtPaint!!.color = Color.WHITE
        txtPaint!!.strokeWidth = 1f
        // This 14dp size is replaced before each text draw in canvasViews, which sets 35dp for the
        // value and 18dp for the unit.
        txtPaint!!.textSize = MiscUtil.dipToPxFloat(context, 14f)
        txtPaint!!.typeface = typeface


        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
        scalePaint!!.style = Paint.Style.FILL_AND_STROKE
        scalePaint!!.isAntiAlias = true
        scalePaint!!.strokeWidth = 1f
        scalePaint!!.textSize = MiscUtil.dipToPxFloat(context, 18f)
        scalePaint!!.typeface = typeface
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasViews(canvas)
    }

    private fun canvasViews(canvas: Canvas?) {

        //画背景半圆
        //圆形的半径
        val round = mHeight!! / 2 - padding
        // With a height of 200, round is 85 and this circle is centred at (100, 100), so its left
        // edge meets the padding.
        if (null != canvas)
            canvas.drawCircle(mHeight!! / 2, round + padding, round, bgPaint!!)
        // The background bar spans the width inside the padding and has corners of radius round/2;
        // for a height of 200 it runs from y 42.5 to 142.5.
        val rectF = RectF()
        rectF.left = padding
        rectF.top = round / 2
        rectF.right = mWidth!! - padding
        rectF.bottom = mHeight!! - round / 2 - padding//高度-上下边距
        //画背景

        val path = Path()
        path.addRoundRect(rectF, round / 2, round / 2, Path.Direction.CW)
        //画圆角矩形
        if (null != canvas)
            canvas.drawPath(path, bgPaint!!)
        val maxDis = MiscUtil.dipToPxFloat(context, 10f)
        //画圆
        val proRound = round - maxDis
        if (null != canvas)
            canvas.drawCircle(mHeight!! / 2, round + padding, proRound, schedulePaint!!)
        val proRectF = RectF()
        proRectF.left = padding + maxDis
        proRectF.top = round / 2 + maxDis
        proRectF.right = rectF.right - maxDis
        proRectF.bottom =
            rectF.bottom - maxDis //高度-上下边距
        // A corner radius of half the inner bar height gives fully rounded ends to the faint track
        // behind the fill.
        val height = (proRectF.bottom - proRectF.top) / 2
        if (null != canvas)
            canvas.drawRoundRect(proRectF, height, height, scheduleBgPaint!!)

        // The track length to the right of the inner circle is split into 20 steps, one per
        // percentage point from 80 to 100.
        val scheduleDis = proRectF.right - proRectF.left - proRound * 2
        val scheduleMPoint = scheduleDis / 20

        if (spo2Value >= 80) {
            val proRectF2 = RectF()
            proRectF2.left = padding + maxDis
            proRectF2.top = rectF.top + maxDis
            // The fill starts at the inner bar's left edge, covers the inner circle's diameter,
            // then adds one step per point above 80; for example, 95 adds 15 of the 20 steps, and
            // 100 reaches the inner bar's right edge.
            proRectF2.right =
                padding + proRound * 2 + maxDis + scheduleMPoint * (20 - (100 - spo2Value))
            proRectF2.bottom =
                rectF.bottom - maxDis //高度-上下边距

            val progressPath = Path()
            progressPath.addRoundRect(proRectF2, proRound, proRound, Path.Direction.CW)
            //画圆角矩形
            if (null != canvas)
                canvas.drawPath(progressPath, schedulePaint!!)
        }

        txtPaint?.textSize = MiscUtil.dipToPxFloat(context, 35f)
        val sText: String = if (spo2Value == 0) "--" else "$spo2Value"
        val textwidth = MiscUtil.getTextWidth(txtPaint!!, sText)
        val measureTextHeight = MiscUtil.measureTextHeight(txtPaint!!)

        // The number is centred on the circle's x position, then moved 10 pixels left to leave
        // room for the percent sign.
        if (null != canvas) {
            canvas.drawText(
                sText,
                padding
                        + round
                        - (textwidth / 2) - 10, mHeight!! / 2 + measureTextHeight / 2, txtPaint!!
            )
        }

        txtPaint?.textSize = MiscUtil.dipToPxFloat(context, 18f)
        val drawUnit = "%"
        val textwidth1 = MiscUtil.getTextWidth(txtPaint!!, drawUnit)
        if (null != canvas)
            // The unit starts right of the number's half width, as measured at 35dp, and its
            // baseline sits below the middle by the full 18dp text height.
            canvas.drawText(
                drawUnit,
                padding +
                        round + textwidth / 2 - 5,
                mHeight!! / 2 + MiscUtil.measureTextHeight(txtPaint),
                txtPaint!!
            )
        //画刻度数
        val textList = arrayListOf<String>("80", "85", "90", "95", "100")
        // The gap between the five labels is the track length, less the width of "100" and the
        // padding, divided into four.
        val mWidth1 = (scheduleDis - MiscUtil.getTextWidth(scalePaint!!, "100") - padding) / 4
        for (i in 0 until 5) {
            val scaleTxt = textList[i]

            val mDrawScaleTextHeight = MiscUtil.measureTextHeight(scalePaint!!)
            val scale_width = MiscUtil.getTextWidth(scalePaint!!, scaleTxt)
            // Each label ends at its tick, because x is the background circle's right edge plus i
            // gaps, minus the label's own width; every label is centred on the view's vertical
            // middle.
            val width = padding + round * 2 + i * mWidth1 - scale_width
            if (null != canvas) {
                canvas.drawText(
                    scaleTxt,
                    width,
                    mHeight!! / 2 + mDrawScaleTextHeight / 2, scalePaint!!
                )
            }
        }
    }
}
