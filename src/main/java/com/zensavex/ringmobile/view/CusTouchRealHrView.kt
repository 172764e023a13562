/*
 * Draws heart-rate values as a row of vertical bars, optionally beside a left axis labelled 0 to
 * 250 with horizontal grid lines, and reports which bar a touch lands on. setHrListData and
 * addHrPoint change sourceList and then call invalidate, so onDraw rebuilds every bar from the
 * list. onMeasure must run before drawing, because the sizes it caches are dereferenced with !!.
 * defaultWidth is shared state: drawing resizes it to fit the width, and onTouchEvent reuses that
 * value to map a touch x back to a bar index. For the same reason, clear and setIsShowAlias(false)
 * reset it to 40.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.utils.MiscUtil

import timber.log.Timber

class CusTouchRealHrView : View {
    /**
     * Receives the index of the touched bar and its hrValue.
     */
    private var itemClickListener: OnChartItemSelectListener? = null
    private var sourceList: MutableList<ChartHrBean> = mutableListOf()

    fun interface OnChartItemSelectListener {
        fun backItem(time: Int, value: Int)
    }

    fun setOnItemChartListener(c: OnChartItemSelectListener) {
        itemClickListener = c
    }

    private var mWidth: Float? = null
    private var mHeight: Float? = null
    private var borderPaint: Paint? = null
    private var barPaint: Paint? = null
    private var aliasPaint: Paint? = null
    private var xAliasPaint: Paint? = null
    private var emptyPaint: Paint? = null
    private var itemRectF: RectF? = null

    //default value
    private var defaultWidth: Float = 40f
    private var defaultInterval: Float = 10f
    private var isShowAlias: Boolean = false
    /**
     * Never read in this class.
     */
    private var maxHrValue: Float = 240f//maxHr value
    /**
     * When set, the bars are clipped to a rounded rectangle, and addHrPoint drops values from 0 to
     * 30.
     */
    private var isRealHr: Boolean = false
    /**
     * Reused for each bar and for the clip shape, and reset before each use so shapes never
     * accumulate.
     */
    private var path: Path = Path()

    constructor(context: Context) : super(context) {
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    private fun initPaint() {
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        barPaint?.isAntiAlias = true
        barPaint?.strokeWidth = 0.1f
        barPaint?.color = Color.WHITE
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        borderPaint?.isAntiAlias = true
        borderPaint?.strokeWidth = 10f
        borderPaint?.color = Color.TRANSPARENT

        aliasPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        aliasPaint?.isAntiAlias = true
        aliasPaint?.strokeWidth = 1f
        aliasPaint?.textSize = MiscUtil.dipToPxFloat(this.context, 12f)
        aliasPaint?.color = Color.parseColor("#DBDBDB")
        xAliasPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        xAliasPaint?.isAntiAlias = true
        xAliasPaint?.strokeWidth = 0.5f
        xAliasPaint?.textSize = MiscUtil.dipToPxFloat(this.context, 12f)
        xAliasPaint?.color = Color.parseColor("#DBDBDB")

        emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        emptyPaint?.isAntiAlias = true
        emptyPaint?.strokeWidth = 1f
        emptyPaint?.textSize = MiscUtil.dipToPxFloat(this.context, 18f)
        emptyPaint?.color = Color.parseColor("#DBDBDB")

    }


    /**
     * Caches the measured size that both drawing methods and the bar layout depend on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = this.measuredWidth.toFloat()
        mHeight = this.measuredHeight.toFloat()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowAlias) {
            canvasXYAlias(canvas)
        }
        drawRealHrView(canvas)

    }

    /**
     * Puts one label every 50 units from 250 down to 0, each right-aligned to the width of "300".
     * A grid line runs from 15 px past the label column to the right edge, at the label's vertical
     * middle.
     */
    private fun canvasXYAlias(canvas: Canvas?) {
        // Pixels per unit. A height of 290 gives 1 px per unit, so the 250 label sits at y = 40.
        val partInterHeight = (mHeight!! - 20f) / 270f
        val maxAliasTxt = "300"
        val maxAliasLength = MiscUtil.getTextWidth(aliasPaint, maxAliasTxt)
        for (i in 5 downTo 0) {
            val txt = (i * 50).toString()
            val txtLength = MiscUtil.getTextWidth(aliasPaint, txt)
            val txtHeight = MiscUtil.measureTextHeight(aliasPaint)
            val bottomY = (mHeight!! - partInterHeight * i * 50)
            canvas?.drawText(txt, (maxAliasLength - txtLength), bottomY, aliasPaint!!)
            canvas?.drawLine(maxAliasLength + 15f, (bottomY - txtHeight / 2), mWidth!!, (bottomY - txtHeight / 2), xAliasPaint!!)
        }

    }

    private fun drawRealHrView(canvas: Canvas?) {
        // The same pixels-per-unit scale as the axis when the axis is shown, so bars line up with
        // its labels. Without the axis the denominator is 226, so bars are taller.
        val partInterHeight = (mHeight!! - 20f) / (if (isShowAlias) 270f else 226f)
        path.reset()
        val maxAliasTxt = "250"
        val maxAliasLength = MiscUtil.getTextWidth(aliasPaint, maxAliasTxt) + 15f
        val alasHeight = MiscUtil.measureTextHeight(aliasPaint)
        canvas?.drawText("250", 2f * mWidth!!, mHeight!! / 2f, aliasPaint!!)
        if (isRealHr) {
            // The corner radius is a quarter of the height, and everything drawn after the clip is
            // cut to this rounded outline.
            path.addRoundRect(RectF(0f, 0f, mWidth!!, mHeight!!), mHeight!! / 4f, mHeight!! / 4f, Path.Direction.CW)
            canvas?.clipPath(path)
            canvas?.drawPath(path, borderPaint!!)
        }
        var chartViewWidth: Float = mWidth!! - if (isShowAlias) {
            maxAliasLength
        } else 0f
        // Rounds the bar width so that a whole number of bars fills the chart. For example, 1010
        // px / 40 gives 25 slots, so each is 40.4 px.
        defaultWidth = chartViewWidth / (chartViewWidth / defaultWidth).toInt()
        // If the list doesn't fit, each bar gets an equal share instead: 1000 px over 50 points
        // gives 20 px. An empty list never reaches the division, because 0 items never reach
        // chartViewWidth.
        if (defaultWidth * sourceList.size >= chartViewWidth) {
            defaultWidth = chartViewWidth / sourceList.size
        }

        // The empty gap at the left of each slot: a third of the width with the axis, or a
        // sixteenth without it.
        val leftStart = defaultWidth / if (isShowAlias) 3f else 16f
        // With isRealHr on and no axis, an empty list draws nothing instead of the no-data text,
        // because the loop runs zero times.
        if ((isRealHr && !isShowAlias) || sourceList.isNotEmpty()) {
            for (index in sourceList.indices) {
                val itemBean = sourceList[index]
                val left: Float = leftStart + defaultWidth * index + (if (isShowAlias) maxAliasLength else 0f)
                // Bar height is hrValue times the scale, lifted by half a label height so the bar
                // top matches the grid line for the same value.
                var top: Float = (mHeight!! - itemBean.hrValue * partInterHeight) - alasHeight / 2
                // Clamping keeps every visible bar at least 20 px tall, since the bottom is later
                // moved to the view's bottom edge.
                if (top >= (mHeight!! - 20f)) {
                    top = (mHeight!! - 20f)
                }
                val right: Float = left + defaultWidth - leftStart
                val bottom: Float = mHeight!! - alasHeight / 2
                itemRectF = RectF(left, top, right, bottom)
                path.reset()
                // Values under 30 keep their slot but are painted transparent. Otherwise the
                // colour is clickColor for the selected bar, or the bean's time field.
                barPaint?.color = if (itemBean.hrValue < 30) Color.TRANSPARENT else
                    if (itemBean.isChecked) itemBean.clickColor else itemBean.time
                itemRectF?.right = right
                // Extends the bar down to the full view height, replacing the bottom computed
                // above.
                itemRectF?.bottom = mHeight!!
                path.addRect(itemRectF!!, Path.Direction.CW)
                canvas?.drawPath(path, barPaint!!)
            }
        } else {
            val emptyTxt = context.resources.getString(R.string.string_no_data)
            val length = MiscUtil.getTextWidth(emptyPaint, emptyTxt)
            val height = MiscUtil.measureTextHeight(emptyPaint)

            canvas?.drawText(emptyTxt,
                    mWidth!! / 2f - length / 2f,
                    mHeight!! / 2f + height / 2f,
                    emptyPaint!!)
        }
    }

    /**
     * Returns the list held by the view itself. Changes a caller makes to it show only after the
     * next redraw.
     */
    fun getHrSourceList(): MutableList<ChartHrBean> {
        return sourceList
    }

    /**
     * Copies the items, so later changes to the caller's list do not affect the chart.
     */
    fun setHrListData(lt: MutableList<ChartHrBean>) {
        sourceList.clear()
        sourceList.addAll(lt)
        invalidate()
    }

    fun addHrPoint(hr: Int, color: Int, maxHr: Int) {
        // With isRealHr on, values 0 through 30 are ignored and no redraw happens. Negative values
        // and values of 31 or more are appended.
        if (isRealHr && !(hr < 0 || hr >= 31)) {
            //<30.和>30的要分开显示
            return
        }

        sourceList.add(ChartHrBean(color, hr))
        invalidate()
    }

    /**
     * Restores the starting bar width, because drawing may have shrunk it to fit an earlier list.
     */
    fun clear() {
        sourceList.clear()
        defaultWidth = 40f
        invalidate()
    }

    fun setIsRealHr(rel: Boolean) {
        isRealHr = rel
    }

    fun setIsShowAlias(show: Boolean) {
        isShowAlias = show
        if (!show) {
            defaultWidth = 40f
        }
    }

    /**
     * Passes touches on unchanged to the standard dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * On press or drag, the selection moves to the first slot containing x, the listener is
     * notified, and the view redraws.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if ((event?.action == MotionEvent.ACTION_DOWN) || event?.action == MotionEvent.ACTION_MOVE) {
            // Returning false on ACTION_DOWN means this view receives no further events for that
            // gesture.
            if (sourceList.isEmpty()) {
                return false
            }
            val downX = event.x//data 不为0
            Timber.e("----clicX=$downX")
            // Clears every previous selection before testing slots, so at most one bar is checked
            // afterwards.
            sourceList.forEach {
                it.isChecked = false
            }
            for (index in sourceList.indices) {
                // Without the axis, hit slots are index*w+10 to (index+1)*w. With w = 40, index 1
                // spans 50..80. With the axis, slots match the drawn bars. The bar index is
                // reported as the time.
                val left = defaultWidth * index + if (isShowAlias) MiscUtil.getTextWidth(aliasPaint, "250") + 15f + defaultWidth / 3f else defaultInterval
                val right = left + defaultWidth - if (isShowAlias) defaultWidth / 3f else defaultInterval
                if (downX in left..right) {
                    sourceList[index].isChecked = true
                    itemClickListener?.backItem(index, sourceList[index].hrValue)
                    invalidate()
                    performClick()
                    return true
                }
            }
        }
        return true
    }


}
