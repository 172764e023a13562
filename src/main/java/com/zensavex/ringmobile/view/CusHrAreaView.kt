/*
 * Draws a heart-rate zone scale: six coloured pill-shaped bars side by side across the middle of
 * the view, a threshold number above the right end of each bar except the last, and a wrapped
 * description label under each zone near the bottom. The paints and the six zone colours are
 * prepared once at construction. onMeasure caches the view size, and onDraw lays everything out
 * from that size on each pass. The threshold numbers come from maxHr, which setUserMaxHr replaces
 * before it requests a redraw.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MiscUtil

class CusHrAreaView : View {

    private var paint: Paint? = null
    private var valuePaint: Paint? = null
    private var descPaint: Paint? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intAttribute(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        intAttribute(context, attributeSet)
    }

    /**
     * The attribute set is not read, so both attribute constructors only set up the paints, the
     * same as the single-argument constructor.
     */
    private fun intAttribute(context: Context, attributeSet: AttributeSet) {
        initPaint()
    }

    /**
     * Holds the six zone colours in bar order. canvasArea indexes it by zone position, so it must
     * hold at least six entries before the first draw.
     */
    private var colorArray = arrayListOf<Int>()


    private fun initPaint() {

        colorArray.add(context.resources.getColor(R.color.hr_color_1))
        colorArray.add(context.resources.getColor(R.color.hr_color_2))
        colorArray.add(context.resources.getColor(R.color.hr_color_3))
        colorArray.add(context.resources.getColor(R.color.hr_color_4))
        colorArray.add(context.resources.getColor(R.color.hr_color_5))
        colorArray.add(context.resources.getColor(R.color.hr_color_6))
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE

        }
        paint?.isAntiAlias = true
        paint?.strokeWidth = 5f
        paint?.color = colorArray[0]

        valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE

        }
        valuePaint?.isAntiAlias = true
        valuePaint?.strokeWidth = 2f
        valuePaint?.textSize = MiscUtil.dipToPxFloat(context, 10f)
        valuePaint?.color = Color.WHITE

        descPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        descPaint?.isAntiAlias = true
        descPaint?.textSize = MiscUtil.dipToPxFloat(context, 10f)
        descPaint?.color = Color.WHITE

        // This is the bar thickness (6dp). Half of it is also the corner radius, which turns each
        // bar into a pill.
        bgHeight = MiscUtil.dipToPxFloat(context, 6f)
    }

    private var mWidth = 0f
    private var mHeight = 0f

    /**
     * Caches the measured size for canvasArea, which derives every coordinate from these two
     * values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    private var bgHeight = 0f

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        canvasArea(canvas)
    }

    private fun canvasArea(canvas: Canvas) {
        var listArray = arrayListOf(
            resources.getString(R.string.strign_hr_1_desc),
            resources.getString(R.string.string_hr_2_desc),
            resources.getString(R.string.string_hr_3_desc),
            resources.getString(R.string.string_hr_4_desc),
            resources.getString(R.string.string_hr_5_desc),
            resources.getString(R.string.string_hr_6_desc),
        )

        descPaint?.textAlign = Paint.Align.CENTER
        // The bar band is bgHeight tall and centred vertically: centerY is its top edge and
        // bgCenterY its bottom edge.
        var centerY = (mHeight / 2) - bgHeight / 2
        var bgCenterY = (mHeight / 2) + bgHeight / 2
        // The six zones share the width left after 50px of gaps (10px for each of five gaps). For
        // example, mWidth 650 gives itemAreaWidth 100.
        var itemAreaWidth = (mWidth - (10) * 5f) / 6f//每个区域的宽度

        //desc
        var fontTop = MiscUtil.measureTextHeight(descPaint)


        listArray.forEachIndexed { index, s ->

            var textStartY = mHeight - (fontTop / 1) - 10f
            MiscUtil.getTextWidth(descPaint, s)
            // With centre text alignment, each label is centred in its zone slot. With
            // itemAreaWidth 100, zone 2's label is centred at x 250.
            var startX = (index * itemAreaWidth + itemAreaWidth / 2)

            var lineOffsetY = 0f
            var countTextLength = s.length

            // Wraps the label. breakText counts how many characters from start fit in the slot
            // width minus 10px, those characters are drawn, and each further line goes one
            // textSize lower. Long labels therefore grow downward from textStartY.
            var start = 0
            while (start < countTextLength) {
                //计算这一行能显示几个字符
                val end = start + descPaint!!.breakText(
                    s, start, countTextLength, true,
                    itemAreaWidth - 10f, null
                )
                //显示这一行
                canvas?.drawText(
                    s,
                    start,
                    end,
                    startX,
                    textStartY + lineOffsetY,
                    descPaint!!
                )
                lineOffsetY += descPaint!!.textSize * 1f
                start = end
            }

        }


        //bg
        var listArray2 = getHrArea(maxHr)
        listArray.forEachIndexed { index, s ->

            var itemLeft = 10f + index * itemAreaWidth
            // With itemAreaWidth 100, zone 0 spans x 10..105 and zone 1 spans x 110..205, which
            // leaves a 5px gap between neighbouring bars.
            var itemRight = 10f + index * itemAreaWidth + itemAreaWidth - 5f
            paint?.color = colorArray[index]
            var rectf = RectF(itemLeft, centerY, itemRight, bgCenterY)
            canvas?.drawRoundRect(rectf, bgHeight / 2, bgHeight / 2, paint!!)

            //text
            var text = listArray2[index]
            var textWidth = MiscUtil.getTextWidth(valuePaint, text.toString())
            var textH = MiscUtil.measureTextHeight(valuePaint)

            // Each threshold number is centred on its bar's right end near the top of the view.
            // The last zone's value, maxHr itself, is not drawn.
            if (index != listArray2.size - 1) {
                canvas?.drawText(
                    text.toString(),
                    itemRight - textWidth / 2,
                    10f + textH,
                    valuePaint!!
                )
            }


        }


    }

    /**
     * The new maximum only reaches the screen through invalidate, because getHrArea is recomputed
     * from maxHr on every draw.
     */
    fun setUserMaxHr(hr: Int) {
        maxHr = hr
        invalidate()
    }

    private var maxHr = 180

    /**
     * Returns six thresholds at 50, 60, 70, 80, 90 and 100 percent of maxValue, using integer
     * division so fractions are dropped. For example, 180 gives 90, 108, 126, 144, 162, 180, and
     * 175 gives 87, 105, 122, 140, 157, 175.
     */
    private fun getHrArea(maxValue: Int): MutableList<Int> {
        var list = mutableListOf<Int>()

        var max5 = (maxValue * 50 / 100)
        var max4 = (maxValue * 60 / 100)
        var max3 = (maxValue * 70 / 100)
        var max2 = (maxValue * 80 / 100)
        var max1 = (maxValue * 90 / 100)
        var max = (maxValue)
        list.add(max5)
        list.add(max4)
        list.add(max3)
        list.add(max2)
        list.add(max1)
        list.add(max)
        return list
    }

}
