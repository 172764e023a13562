/*
 * Draws a row of equal-width vertical bars, one per ChartTimeBean in sleepSourceList, beside a
 * column reserved for Y labels, each filled with a top-to-bottom gradient picked by the bean's
 * value. setSleepStepSource copies the data in and invalidates, and draw then hands off to
 * canvasBgView. Drawing reads mWidth and mHeight, so onMeasure must have run first. The gradient
 * shader is cached in tempValue and shader, and is rebuilt only when a bar's value differs from
 * the one before it. The bar order mirrors under a right-to-left default locale, and
 * canvasEmptyData lays out a labelled grid from yArray and xArray.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.utils.MiscUtil
import java.util.Locale

class HeartCoverView : View {

    /**
     * The one-argument constructor builds the paints directly; the attribute constructors reach
     * initPaint through initAttrs, which reads nothing from attrs.
     */
    constructor(context: Context)  : super(context){
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    /**
     * Direction comes from the default Locale, not from this view's layoutDirection, so it follows
     * the device language whatever the view itself is set to.
     */
    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }


    private var linPatin: Paint? = null
    private var pointPaint: Paint? = null
    private var bgPaint: Paint?=null
    private var isNeedX:Boolean = false
    private var yTxtPaint: Paint? = null
    private var xyPaint: Paint? = null
    private var indicatorPaint: Paint? = null
    private var sleepSourceList: ArrayList<ChartTimeBean> = ArrayList()
    private var heartSourceList: ArrayList<ChartTimeBean> = ArrayList()

    /**
     * Every constructor path runs this, so all paints exist before any drawing code dereferences
     * them with !!.
     */
    private fun initPaint() {
        bgPaint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        bgPaint!!.isAntiAlias = true
        bgPaint!!.strokeWidth = 0.1F
        bgPaint!!.textSize = 10F
        bgPaint!!.textAlign = Paint.Align.CENTER

        yTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        yTxtPaint!!.isAntiAlias = true
        yTxtPaint!!.strokeWidth = 0.1F
        yTxtPaint!!.color = Color.parseColor("#D0D0D0")
        yTxtPaint!!.textSize = MiscUtil.dipToPxFloat(getContext(), 10f)


        //针对点画笔
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        pointPaint!!.isAntiAlias = true
        pointPaint!!.strokeWidth = 0.1F
        pointPaint!!.color = Color.WHITE
        pointPaint!!.strokeCap = Paint.Cap.ROUND
        pointPaint!!.pathEffect = CornerPathEffect(5F)

        // Stroke paint for a line path: 8 px wide, with CornerPathEffect rounding the path's joins
        // by 5 px.
        linPatin = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        linPatin!!.isAntiAlias = true
        linPatin!!.color = Color.parseColor("#FF8787")

        linPatin!!.strokeWidth = 8f
        linPatin!!.textSize = 0.1F

        linPatin!!.pathEffect = CornerPathEffect(5F)

        xyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        xyPaint!!.isAntiAlias = true
        xyPaint!!.strokeWidth = 1f
        xyPaint!!.color = Color.parseColor("#80FFFFFF")

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        indicatorPaint!!.isAntiAlias = true
        indicatorPaint!!.strokeWidth = 5F


    }

    private var selectorIndex = 0
    private var totalPointLength = 0

    private var mWidth: Float? = null
    private var mHeight: Float? = null

    /**
     * The measured size is cached as floats; the drawing methods read it with !!, so they throw if
     * called before the first measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeight = measuredHeight.toFloat()
        mWidth = measuredWidth.toFloat()
    }


    private val yArray = arrayOf("240", "180", "120", "60", "0")
    private val xArray = arrayOf("00:00", "06:00", "12:00", "18:00", "23:59")
    private var pointPath = Path()
    var iPath = Path()
    /**
     * With no data, only bgPaint is reset, which also clears any shader set on it; otherwise the
     * bars are painted over the default drawing.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (sleepSourceList.isEmpty()) {
            bgPaint?.reset()
            return
        }
        canvasBgView(canvas)
    }


    private fun canvasEmptyData(canvas: Canvas?) {

        val yStrMaxWidth: Float = MiscUtil.getTextWidth(yTxtPaint, "240")
        val textHeight: Float = MiscUtil.measureTextHeight(yTxtPaint)

        // Pixels per value unit on a 0 to 250 scale, leaving two text heights at the bottom for
        // the time labels. Example: height 270 and text height 10 give 1 px per unit, so the "60"
        // row sits at y = 270 - 60 - 20 = 190.
        val yLineDiff = ((mHeight!! - 2*textHeight) / 250 )
        val xLineDiff = (mWidth!!) / 5

        canvas?.drawLine(yStrMaxWidth, mHeight!! + 20F, mWidth!!, mHeight!! + 20F, yTxtPaint!!)

        for (index in 0 until 5) {
            //Y坐标
            val yStr = yArray[index]
            val yInt = yStr.toInt() * yLineDiff
            canvas?.drawText(yStr, 10F, mHeight!! - yInt - (2 * textHeight), yTxtPaint!!)


            //X坐标
            canvas?.drawLine(
                (yStrMaxWidth  + 20F),
                mHeight!! - yInt - (2 * textHeight),
                mWidth!!,
                mHeight!! - yInt - (2 * textHeight),
                xyPaint!!
            )

            val xStr = xArray[index]
            val currentWidth = MiscUtil.getTextWidth(yTxtPaint, xStr)
            // The first time label sits next to the label column; each later one is offset by
            // whole column widths, plus half a column, plus half its own text width.
            if (index == 0) {
                canvas?.drawText(xStr,  yStrMaxWidth  + 10F, mHeight!! - 2F, yTxtPaint!!)
            } else {
                canvas?.drawText(
                    xStr,
                    index * xLineDiff + (xLineDiff / 2) + (currentWidth / 2) +  yStrMaxWidth + 20F,
                    mHeight!! - 2F,
                    yTxtPaint!!
                )
            }
        }


    }

    private fun canvasBgView(canvas: Canvas?) {
        if (sleepSourceList.isEmpty()) return
        val isRtl = isRtl()
        // Width reserved for the Y-label column: the width of "240" in yTxtPaint plus 20 px of
        // padding.
        val yStrMaxWidth: Float = MiscUtil.getTextWidth(yTxtPaint, "240")+ 20F
        // Each bar gets an equal share of the remaining width; the size cannot be zero here
        // because of the early return above.
        val xLineDiff = (mWidth!! -  yStrMaxWidth) / sleepSourceList.size
        val textHeight: Float = MiscUtil.measureTextHeight(yTxtPaint)
        sleepSourceList.forEachIndexed { index, chartTimeBean ->
            iPath.reset()
            // Example: width 1000, a label column of 60 and four bars give 235 px each. LTR bar 1
            // spans 295 to 530; RTL bar 0 runs from 940 left to 705, and the last RTL bar ends at
            // 0.
            val xStart = if (!isRtl) index * xLineDiff else mWidth!! - index * xLineDiff
            val xEnd = if (!isRtl) xStart + xLineDiff else mWidth!! - index * xLineDiff - xLineDiff
            val realXStart = xStart+(if (!isRtl) yStrMaxWidth else -yStrMaxWidth)
            val realXEnd = xEnd+(if (!isRtl) yStrMaxWidth else -yStrMaxWidth)
            // Bars run from one text height below the top to two text heights above the bottom,
            // leaving room for labels.
            val realYStart = textHeight
            val realYEnd = mHeight!!-2*textHeight

            iPath.moveTo(realXStart, realYStart)
            iPath.lineTo(realXEnd, realYStart)
            iPath.lineTo(realXEnd, realYEnd)
            iPath.lineTo(realXStart, realYEnd)

            // Only rebuild the gradient when the value changes from the previous bar
            if (tempValue != chartTimeBean.value) {
                tempValue = chartTimeBean.value
                val colors: IntArray = getColorArray(chartTimeBean.value)
                // The gradient is vertical, since both x values are equal, and it runs to the full
                // height, so a cached shader fits any bar with the same value. tempValue persists
                // between draws, so the comparison also carries over from the previous frame.
                shader = LinearGradient(realXStart, realYStart, realXStart, mHeight!!, colors[0], colors[1], Shader.TileMode.REPEAT)
            }
            bgPaint?.setShader(shader)
            iPath.close()
            canvas?.drawPath(iPath, bgPaint!!)
        }
    }

    /**
     * Single-colour form of the value bands: 0 and values up to 250 share one colour, and anything
     * above 250 gets another.
     */
    private fun getColor(chartTimeBeanValue: Int): Int {
        return if (chartTimeBeanValue == 0) Color.parseColor("#3375FF7A") else if (chartTimeBeanValue <= 250) Color.parseColor(
            "#3375FF7A"
        ) else Color.parseColor("#339A59E1")
    }

    private var tempValue = -1
    private var shader: Shader? = null
    /**
     * Three bands: exactly 0, up to 250 (negatives included, since only <= is tested), and above
     * 250. Each pair gives the start and end colours of a bar's gradient.
     */
    private fun getColorArray(value: Int): IntArray {
        if (value == 0) {
            return reset()
        }
        if (value <= 250) {
            return activityColor()
        }
        return sleep()
    }

    private fun reset(): IntArray {
        return intArrayOf(Color.parseColor("#3375FF7A"), Color.parseColor("#0075FF7A"))
    }

    private fun activityColor(): IntArray {

        return intArrayOf(Color.parseColor("#33FFDE57"), Color.parseColor("#00FFDE57"))
    }

    private fun sleep(): IntArray {
        return intArrayOf(Color.parseColor("#337144DC"), Color.parseColor("#007144DC"))
    }

    private var isEmptyHr: Boolean = false

    /**
     * Copies the incoming list, so later changes to the caller's list do not reach the chart, then
     * clears pointPath and schedules a redraw.
     */
    fun setSleepStepSource(list: List<ChartTimeBean>) {
        sleepSourceList.clear()
        sleepSourceList.addAll(list)
        pointPath.reset()
        invalidate()
    }

    /**
     * Exposes the internal list itself rather than a copy, so it reflects later calls to
     * setSleepStepSource.
     */
    val source: List<ChartTimeBean>
        get() {
            return sleepSourceList
        }


    /**
     * Immutable x/y coordinate pair with a readable toString.
     */
    class ItemPointBean(val x: Float, val y: Float) {
        override fun toString(): String {
            return "ItemPointBean(x=$x, y=$y)"
        }
    }

}
