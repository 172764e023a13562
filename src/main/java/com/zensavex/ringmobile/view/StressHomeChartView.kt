/*
 * Draws a stress bar chart: a 0–100 scale with horizontal grid lines, one rounded bar per entry
 * colored by the quarter band its value falls in, and hour labels along the bottom. With no data
 * it draws only the grid and a centered no-data string. Data arrives through setSourceData, sizes
 * are stored in onMeasure, and onDraw picks the empty path or the chart path from those. Touches
 * map an x coordinate to a bar using the same slot width the drawing uses, mark that entry
 * checked, notify the listener and redraw with the highlight color. gridPaint's dash pattern is
 * rewritten on every draw, so it is shared state between the two drawing paths.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.StressChartBean
import com.zensavex.ringmobile.utils.DisplayUtils
import com.zensavex.ringmobile.utils.MiscUtil

class StressHomeChartView : View {

    /**
     * Set in onMeasure and read with !! while drawing and touching, so they must not be used
     * before the first measure pass.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null

    private var pillarPaint: Paint? = null
    private var xPaint: Paint? = null
    private var gridPaint: Paint? = null
    private var clickPaint: Paint? = null
    private var scalePaint: Paint? = null
    private var emptyTxtPaint: Paint? = null


    /**
     * Four band colors, read with !! by initPaint and getColorByValue; every constructor fills
     * them before initPaint runs, either from the AttributeSet or with transparent defaults.
     */
    private var heightColor: Int? = null
    private var middleColor: Int? = null
    private var lowColor: Int? = null
    private var normalColor: Int? = null
    /**
     * Text size in pixels for the scale labels; getDimension converts the XML value, while the
     * plain-context constructor uses 10f as raw pixels.
     */
    private var scaleSize: Float? = null
    /**
     * A list owned by the view and refilled by setSourceData; the bean objects themselves are
     * shared with the caller, so isChecked changes made on touch show up in the caller's beans
     * too.
     */
    private var sourceList: MutableList<StressChartBean> = arrayListOf()
    /**
     * Filled by the init block in band order: relax, normal, a little, bad; getClickColorByValue
     * indexes it 0 to 3.
     */
    private val clickColorArray: ArrayList<Int> = arrayListOf()

    private var indicatorBitmap: Bitmap? = null

    fun setSourceBitmap(bitmap: Bitmap) {
        indicatorBitmap = bitmap
    }

    /**
     * Maps a stress value to its band: 1–25 low, 26–50 normal, 51–75 middle, and anything else,
     * including 0, negatives and 76 and up, the height color. For example, 30 gives normalColor.
     * The drawing path only calls it for values above 0.
     */
    private fun getColorByValue(value: Int): Int {
        if (1 <= value && value < 26) {
            return lowColor!!
        } else if (26 <= value && value < 51) {
            return normalColor!!
        } else if (51 <= value && value < 76) {
            return middleColor!!
        } else {
            return heightColor!!
        }
    }

    /**
     * Uses the same band limits as getColorByValue but returns the highlight color for a checked
     * bar, so a value of 80 gives clickColorArray[3].
     */
    private fun getClickColorByValue(value: Int): Int {
        if (1 <= value && value < 26) {
            return clickColorArray[0]
        } else if (26 <= value && value < 51) {
            return clickColorArray[1]
        } else if (51 <= value && value < 76) {
            return clickColorArray[2]
        } else {
            return clickColorArray[3]
        }
    }

    //是否是主页图标
    private var isHomeChart: Boolean = false

    /**
     * Home mode uses a 110-unit vertical scale instead of 120 and hides the y axis line.
     */
    public fun setType(isHome: Boolean) {
        isHomeChart = isHome
        invalidate()
    }

    /**
     * Replaces the contents rather than the list reference, so later changes to the caller's list
     * don't reach the view; an empty list switches onDraw to the empty view.
     */
    public fun setSourceData(list: List<StressChartBean>) {
        sourceList.clear()
        sourceList.addAll(list)
        invalidate()
    }

    /**
     * Colors and paints are created here from the AttributeSet. The constructor without one sets
     * the same default values before creating the paints.
     */
    private fun initAttr(context: Context, attrs: AttributeSet) {
        // The TypedArray must be recycled after reading, and it is, before initPaint uses the
        // colors it produced.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.StressHomeChartView)
        heightColor = obtainStyledAttributes.getColor(
            R.styleable.StressHomeChartView_stress_height_color,
            Color.TRANSPARENT
        )
        middleColor = obtainStyledAttributes.getColor(
            R.styleable.StressHomeChartView_stress_middle_color,
            Color.TRANSPARENT
        )
        lowColor = obtainStyledAttributes.getColor(
            R.styleable.StressHomeChartView_stress_low_color,
            Color.TRANSPARENT
        )
        scaleSize = obtainStyledAttributes.getDimension(
            R.styleable.StressHomeChartView_stress_scale_text_size,
            10f
        )
        normalColor = obtainStyledAttributes.getColor(
            R.styleable.StressHomeChartView_stress_normal_color,
            Color.TRANSPARENT
        )
        obtainStyledAttributes.recycle()
        initPaint()
    }


    private fun initPaint() {
        pillarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pillarPaint?.style = Paint.Style.FILL_AND_STROKE
        pillarPaint?.strokeWidth = 2f
        pillarPaint?.isAntiAlias = true
        // lowColor is only a starting value; canvasDetailChart sets the color again for each bar.
        pillarPaint?.color = lowColor!!

        xPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        xPaint?.style = Paint.Style.FILL_AND_STROKE
        xPaint?.isAntiAlias = true
        xPaint?.strokeWidth = 1f
        xPaint?.textSize = MiscUtil.dipToPx(context, 10f)
        xPaint?.color = Color.parseColor("#BFBFC7")

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridPaint?.style = Paint.Style.FILL_AND_STROKE
        gridPaint?.isAntiAlias = true
        gridPaint?.strokeWidth = 0.5f
        gridPaint?.color = Color.parseColor("#7A7D90")

        val dashGap = floatArrayOf(10f, 10f)
        // This dashed pattern is overwritten in every draw, because both drawing paths set their
        // own effect on gridPaint line by line.
        gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)

        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scalePaint?.style = Paint.Style.FILL_AND_STROKE
        scalePaint?.color = Color.parseColor("#D0D0D0")
        scalePaint?.strokeWidth = 1f
        scalePaint?.isAntiAlias = true
        scalePaint?.textSize = scaleSize!!

        clickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clickPaint?.style = Paint.Style.FILL_AND_STROKE
        clickPaint?.color = Color.WHITE
        clickPaint?.isAntiAlias = true
        clickPaint?.strokeWidth = 2f

        emptyTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        emptyTxtPaint?.style = Paint.Style.FILL
        emptyTxtPaint?.isAntiAlias = true
        emptyTxtPaint?.color = Color.parseColor("#80FFFFFF")
        emptyTxtPaint?.textSize = DisplayUtils.dip2pxFloat(context, 15f)
        emptyTxtPaint?.strokeWidth = 2f

    }

    /**
     * 测量view大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Stored as floats for the drawing math; onDraw reads them with !!, so drawing relies on
        // measure having run first.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero entries draws only the grid and the no-data text; any entries at all go to the bar
        // chart.
        if (sourceList.size == 0) {
            showEmptyView(canvas)
            return
        }
        canvasDetailChart(canvas)
    }

    /**
     * Repeats the grid and scale of the chart path so an empty chart keeps the same frame. The
     * bars and x labels are left out, and the no-data string is centered over the grid.
     */
    private fun showEmptyView(canvas: Canvas) {
        val textHeight = MiscUtil.measureTextHeight(scalePaint)
        val measureTextWidth = MiscUtil.getTextWidth(scalePaint, "100")

        // The baseline leaves room for two text heights plus 15 px at the bottom. For example,
        // height 300 and text height 12 give startY 261.
        val startY = mHeight!! - textHeight * 2 - 15f
        // Pixels per stress unit. With startY 261 that is 261 / 120 = 2.175 outside home mode, so
        // a value of 100 spans 217.5 px and the top of the scale sits below the view's top edge.
        val heightYPosition = (startY) / if (isHomeChart) {
            110
        } else {
            120
        }
        val yPosition = arrayListOf(0, 25, 50, 75, 100)
        var isFirst = true

        val dashGap = floatArrayOf(0f, 0f)
        gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)
        for (text in yPosition) {

            // Only the 0 line, the first in the list, is drawn solid; the later lines get the
            // 10-on, 10-off dash.
            if (text == 0) {
                isFirst = true
            }

            val dashGap = if (isFirst) {
                floatArrayOf(0f, 0f)
            } else {
                floatArrayOf(10f, 10f)
            }
            gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)
            isFirst = false

            val measureTextHeight = MiscUtil.measureTextHeight(scalePaint)
            // The 0 line is lifted 10 px above startY so it lines up with the bar bottoms; every
            // other value v sits at startY minus v times the unit height.
            val y = if (text == 0) {
                startY - 10f
            } else {
                (mHeight!! - heightYPosition * text) - textHeight * 2 - 15f
            }
            // Lines start after the widest label ("100"), and each label is right-aligned into
            // that gutter and vertically centered on its line.
            canvas?.drawLine(measureTextWidth, y, mWidth!!, y, gridPaint!!)
            val measureTextWidthWidth = MiscUtil.getTextWidth(scalePaint, text.toString())
            canvas?.drawText(
                text.toString(),
                measureTextWidth - measureTextWidthWidth,
                y + measureTextHeight / 2,
                scalePaint!!
            )
        }

        if (!isHomeChart) {
            //画y轴
            val yS = (mHeight!! - heightYPosition * 100) - textHeight * 2 - 15f
            val xS = (mHeight!! - heightYPosition * 0) - textHeight * 2 - 15f
            val dashGap = floatArrayOf(0f, 0f)
            gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)
            canvas?.drawLine(measureTextWidth, yS, measureTextWidth, xS, gridPaint!!)
        }

        //文字
        val string = getContext().resources.getString(R.string.string_no_data)
        val measureTextWidth1 = MiscUtil.getTextWidth(emptyTxtPaint!!, string)
        val measureTextHeight1 = MiscUtil.measureTextHeight(emptyTxtPaint!!)
        canvas?.drawText(
            string,
            mWidth!! / 2 - measureTextWidth1 / 2,
            mHeight!! / 2 + measureTextHeight1 / 2,
            emptyTxtPaint!!
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Draws the same grid as showEmptyView, then one bar per entry across the width after the
     * label gutter, with hour labels below.
     */
    private fun canvasDetailChart(canvas: Canvas?) {
        val xLabels = arrayListOf("0", "6", "12", "18", "24")
        val textHeight = MiscUtil.measureTextHeight(scalePaint)
        val measureTextWidth = MiscUtil.getTextWidth(scalePaint, "100")
        // Baseline for the x labels, one text height above the bottom edge.
        val h = mHeight!! - textHeight
        val startY = mHeight!! - textHeight * 2 - 15f
        val heightYPosition = (startY) / if (isHomeChart) {
            110
        } else {
            120
        }


        val yPosition = arrayListOf(0, 25, 50, 75, 100)
        var isFirst = true

        val dashGap = floatArrayOf(0f, 0f)
        gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)
        for (text in yPosition) {

            // With the values 0, 25, 50, 75 and 100, only the first pass, the 0 line, is solid.
            val dashGap = if (isFirst || text == 3) {
                floatArrayOf(0f, 0f)
            } else {
                floatArrayOf(10f, 10f)
            }
            isFirst = false

            gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)

            val measureTextHeight = MiscUtil.measureTextHeight(scalePaint)
            val y = if (text == 0) {
                startY - 10f
            } else {
                (mHeight!! - heightYPosition * text) - textHeight * 2 - 15f
            }
            canvas?.drawLine(measureTextWidth, y, mWidth!!, y, gridPaint!!)
            val measureTextWidthWidth = MiscUtil.getTextWidth(scalePaint, text.toString())
            canvas?.drawText(
                text.toString(),
                measureTextWidth - measureTextWidthWidth,
                y + measureTextHeight / 2,
                scalePaint!!
            )
        }

        if (!isHomeChart) {
            //画y轴
            val yS = (mHeight!! - heightYPosition * 100) - textHeight * 2 - 15f
            val xS = (mHeight!! - heightYPosition * 0) - textHeight * 2 - 15f
            val dashGap = floatArrayOf(0f, 0f)
            gridPaint?.pathEffect = DashPathEffect(dashGap, 2f)
            canvas?.drawLine(measureTextWidth, yS, measureTextWidth, xS, gridPaint!!)
        }


        // Slot width is the width left after the label gutter, split evenly. For example, (400 -
        // 20) / 48 ≈ 7.92 px.
        val pillarWidth = (mWidth!! - measureTextWidth) / sourceList.size

        var realXPositionIndex = 0

        sourceList.forEachIndexed { index, stressChartBean ->

            val xPosition = pillarWidth * index + measureTextWidth + 5

            // Entries of 0 or below get no bar, but they still use up their slot and can still get
            // an x label.
            if (stressChartBean.stressValue > 0) {
                val value = stressChartBean.stressValue
                if (stressChartBean.isChecked) {
                    pillarPaint?.color = getClickColorByValue(value)
                } else {
                    pillarPaint?.color = getColorByValue(stressChartBean.stressValue)
                }

                //画柱子
                val longHeight = stressChartBean.stressValue * heightYPosition
                val rectF: RectF = RectF()
                // The left edge is inset 5 px into the slot and the right edge is the slot's end,
                // which leaves a gap between neighboring bars.
                rectF.left = xPosition
                rectF.top = startY - longHeight
                rectF.right = pillarWidth * index + pillarWidth + measureTextWidth
                rectF.bottom = startY - 10f
                val path = Path()
                // The corner radius is half the slot width, which rounds both ends of the bar.
                path.addRoundRect(rectF, pillarWidth / 2, pillarWidth / 2, Path.Direction.CW)
                canvas?.drawPath(path, pillarPaint!!)
            }

            // hour label every 12 slots
            if (index % 12 == 0) {
                if (realXPositionIndex > 4) {
                    realXPositionIndex = 0
                }
                val s = xLabels[realXPositionIndex]
                canvas?.drawText(s, xPosition, h, scalePaint!!)
                realXPositionIndex ++
            }

            // The closing 24 label is right-aligned to the view's edge and only appears when there
            // are at least 48 entries.
            if (index == 47) {
                val s = xLabels[4]
                val measureTextWidth1 = MiscUtil.getTextWidth(scalePaint, s)
                canvas?.drawText(s, mWidth!! - measureTextWidth1, h, scalePaint!!)
            }
        }

    }



    /**
     * 在大图和小图模式下获取点击的的位置,并实现点击效果
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // No data means no bars to hit, so touches aren't consumed here.
        if (sourceList.size == 0)
            return false

        if (event?.action == MotionEvent.ACTION_DOWN
            || event?.action == MotionEvent.ACTION_MOVE
        ) {
            val currentX = event.x
            val measureTextWidth = MiscUtil.getTextWidth(scalePaint, "100")
            // Uses the same slot width and gutter as canvasDetailChart, so hit areas match the
            // drawn slots, including their 5 px left inset.
            val pillarWidth = (mWidth!! - measureTextWidth) / sourceList.size

            var currentPosition = -1


            // The first slot with a positive value whose range contains x wins. A point exactly on
            // a shared border goes to the lower index, and touches over zero-value slots select
            // nothing.
            for ((index, stressChartBean) in sourceList.withIndex()) {
                if (stressChartBean.stressValue > 0) {
                    val startX = pillarWidth * index + measureTextWidth
                    val endX = pillarWidth + pillarWidth * index + measureTextWidth
                    if (currentX in startX..endX) {
                        currentPosition = index
                        break
                    }
                }
            }

            // Only one entry is checked at a time. The listener fires on every down and move event
            // that lands on a bar, even when it is the same bar as before.
            if (currentPosition != -1) {
                sourceList.forEach { it.isChecked = false }
                sourceList[currentPosition].isChecked = true
                onStressChartListener?.onChartItemClick(currentPosition,  sourceList[currentPosition].stressValue)
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    private var onStressChartListener: OnStressChartClickListener? = null

    fun setOnStressChartListener(c: OnStressChartClickListener) {
        onStressChartListener = c
    }

    interface OnStressChartClickListener {
        fun onChartItemClick(position: Int, value: Int)
    }

    /**
     * The defaults are set before initPaint because it reads lowColor and scaleSize with !!.
     */
    constructor(context: Context) : super(context) {
        heightColor = Color.TRANSPARENT
        middleColor = Color.TRANSPARENT
        lowColor = Color.TRANSPARENT
        normalColor = Color.TRANSPARENT
        scaleSize = 10f
        initPaint()
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttr(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        initAttr(context, attributeSet)
    }


    /**
     * Runs before any secondary constructor body, so the highlight colors exist before any touch
     * or draw.
     */
    init {
        clickColorArray.add(context.resources.getColor(R.color.stress_relax_color))
        clickColorArray.add(context.resources.getColor(R.color.stress_normal_color))
        clickColorArray.add(context.resources.getColor(R.color.stress_a_little_color))
        clickColorArray.add(context.resources.getColor(R.color.stress_bad_color))
    }

}
