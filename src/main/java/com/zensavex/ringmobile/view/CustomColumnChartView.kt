/*
 * Draws one narrow, round-ended vertical column per integer in sourceList, spaced evenly across
 * the width inside 20 px side margins. A value of 10 reaches the top of the view. setSourceData
 * replaces the list and requests a redraw. onDraw uses the size cached in onMeasure, so measuring
 * must come first. The column width is fixed at 4 dp, whatever the number of values.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MiscUtil
import com.google.gson.Gson

import timber.log.Timber

class CustomColumnChartView : View {
    private val sourceList: ArrayList<Int> = ArrayList()
    private var columnPaint: Paint? = null

    private var mWidth: Float? = null
    private var mHeight: Float? = null
    private var defaultColumnWidth: Float = 0f

    constructor(context: Context) : super(context) {
        initPaint()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttr(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(context, attributeSet, defaultValue) {
        initAttr(context, attributeSet)
    }


    private fun initAttr(context: Context, attributeSet: AttributeSet) {
        // No attribute values are read: the typed array is recycled as soon as it is obtained.
        context.obtainStyledAttributes(attributeSet, R.styleable.CustomColumnChartView).recycle()
        initPaint()
    }

    private fun initPaint() {
        columnPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        columnPaint?.isAntiAlias = true
        columnPaint?.color = Color.WHITE
        columnPaint?.strokeWidth = 5f
        // The fixed column width, converted from 4 dp to pixels.
        defaultColumnWidth = MiscUtil.dipToPx(this.context, 4f).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.mWidth = this.measuredWidth.toFloat()
        this.mHeight = this.measuredHeight.toFloat()

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sourceList.isEmpty()) {
            return
        }
        Timber.e("-------活动系数=" + Gson().toJson(sourceList))
        // Ten units span the whole height. With a height of 200 px, a value of 3 gives a top of
        // 140.
        val partHeight = (mHeight!! / 10f)
        // Each value gets an equal slot. For example, 440 px minus 40 px of margins over 20 values
        // gives 20 px per slot.
        val partWidth = (mWidth!! - 20f * 2f) / sourceList!!.size
        sourceList!!.forEachIndexed { index, i ->
            val activity = i
            // each column is centred in its slot
            val startX = 20f + partWidth * index + partWidth / 2f - defaultColumnWidth / 2f
            // Zero or negative values draw nothing, but their slot stays empty, so later columns
            // keep their positions.
            if (activity > 0) {
                val rectF = RectF()
                rectF.left = (startX)
                rectF.top = (mHeight!! - activity * partHeight)
                rectF.right = (20f + partWidth * index + partWidth / 2f + defaultColumnWidth / 2f)
                // The bottom stops 5 px above the view's lower edge.
                rectF.bottom = (mHeight!! - 5f)
                val path = Path()
                // A corner radius of half the column width gives the column semicircular ends.
                path.addRoundRect(rectF, defaultColumnWidth / 2f, defaultColumnWidth / 2f, Path.Direction.CW)
                canvas?.drawPath(path, columnPaint!!)
            }


        }


    }

    /**
     * Copies the values into the view's own list, so later changes to data are not shown.
     */
    fun setSourceData(data: List<Int>) {
        sourceList.clear()
        sourceList.addAll(data)
        invalidate()
    }
}
