/*
 * Draws a horizontal battery icon: a short line for the head at the right edge, a filled bar whose
 * width follows batteryValue, and a rounded stroked border. Colours come from XML attributes, with
 * white and green as defaults. The paints are built once at construction, onMeasure caches the
 * size that onDraw uses, and setBattery stores the level and requests a redraw.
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

class CusBatteryValue : View {
    /**
     *  边框颜色
     */
    private var borderColor = 0

    /**
     *  边框画笔
     */
    private var borderPaint: Paint? = null

    /**
     *  电池颜色
     */
    private var batteryColor = 0

    /**
     *  电池头部画笔
     */
    private var batteryHeadPaint: Paint? = null

    /**
     *  电池电量画笔
     */
    private var batteryPaint: Paint? = null

    /**
     * Set in onMeasure. Until the first measure this and mHeight are 0, so any drawing before then
     * has no size.
     */
    private var mWidth = 0f

    private var mHeight = 0f

    /**
     *  电池量
     */
    private var batteryValue = 0


    /**
     * Without attributes the colours take the attribute defaults, and the paints are created here.
     */
    constructor(context: Context) : super(context) {
        borderColor = Color.WHITE
        batteryColor = Color.GREEN
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intAttribute(context, attributeSet)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        intAttribute(context, attributeSet)
    }


    /**
     * The TypedArray is recycled once both colours are read. initPaint must come after this
     * because each paint copies its colour when it is built.
     */
    private fun intAttribute(context: Context, attributeSet: AttributeSet) {


        context.obtainStyledAttributes(attributeSet, R.styleable.CusBatteryValue).apply {

            borderColor = getColor(
                R.styleable.CusBatteryValue_battery_margin_border_color, Color.WHITE
            )

            batteryColor = getColor(
                R.styleable.CusBatteryValue_battery_interval_color, Color.GREEN
            )

            recycle()
        }

        initPaint()

    }

    private fun initPaint() {

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        borderPaint?.color = borderColor
        borderPaint?.isAntiAlias = true
        borderPaint?.strokeWidth = 5f



        batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        batteryPaint?.color = batteryColor
        batteryPaint?.isAntiAlias = true
        batteryPaint?.strokeWidth = 2f



        batteryHeadPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        // The head is always white. It does not follow the border colour attribute.
        batteryHeadPaint?.color = Color.WHITE
        batteryHeadPaint?.strokeWidth = 5f


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasView(canvas)
    }


    private fun canvasView(canvas: Canvas?) {


        /**
         *  画电池头部
         */
        canvas?.drawLine(
            mWidth - 2,
            mHeight / 2 - 10,
            mWidth - 2,
            mHeight / 2 + 10,
            batteryHeadPaint!!
        )

        /**
         *  画电池边框
         */
        val margin = 5


        // The border leaves a 5px strip free on the right, where the head line at mWidth - 2 is
        // drawn.
        val rect = RectF(
            0f, 0f, mWidth - margin, mHeight
        )


        val realWidth = mWidth - margin

        // For example, with mWidth 105 the realWidth is 100, and level 60 gives dWidth 60, so the
        // fill spans x 5 to 60. Level 0 gives 0, which is left of the 5px start, so the rect is
        // empty and nothing is drawn.
        val dWidth = realWidth / 100 * batteryValue

        val rectInterval = RectF(
            margin.toFloat(), margin.toFloat(), dWidth, mHeight - margin
        )


        /**
         *  画电池电量
         */
        canvas?.drawRect(rectInterval, batteryPaint!!)


        val path = Path()

        path.addRoundRect(
            rect, 10f, 10f, Path.Direction.CW
        )

        // The clip is set after the fill is drawn, so it only affects the border. The border
        // stroke is centred on the path, so its outer half is clipped away.
        canvas?.clipPath(path)


        /**
         *  画边框
         */

        canvas?.drawPath(path, borderPaint!!)

    }


    fun getBattery(): Int {
        return batteryValue
    }


    /**
     * invalidate alone is enough, because the level changes only the fill width and not the view's
     * size.
     */
    fun setBattery(bt: Int) {
        this.batteryValue = bt
        this.invalidate()
    }


}
