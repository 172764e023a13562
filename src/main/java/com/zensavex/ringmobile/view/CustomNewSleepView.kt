/*
 * Draws a sleep-stage chart from a `RingSleepBean` and maps touches back onto its segments.
 * `setSleepData` stores the bean and schedules a redraw. `onDraw` lays each source segment left to
 * right, with a width proportional to its duration, in one of four horizontal bands. While
 * drawing, it records each bar in `pointList` and then joins neighbouring bars with gradient
 * lines. `onTouchEvent` repeats the same width calculation to find the segment under the finger
 * and report it. `dispatchTouchEvent` sends the raw x to the indicator listener and keeps the
 * parent from intercepting the gesture.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.DisplayUtils
import com.zensavex.ringmobile.utils.MiscUtil

import java.util.Locale
import kotlin.math.abs

class CustomNewSleepView : View {
    /**
     * Set from the measured size in `onMeasure` and used for all layout; both are 0 until the view
     * has been measured.
     */
    private var mHeight = 0f
    private var mWidth = 0f
    private var awakeSleepColor = 0
    private var remSleepColor = 0
    private var deepSleepColor = 0
    private var lightSleepColor = 0

    //手势监听
    private var gestureDetector: GestureDetector? = null
    /**
     * Data being charted; null, or a bean with no `startAndEndList`, makes the chart draw its "no
     * data" state and makes touches return false.
     */
    private var sleepBean: RingSleepBean? = null
    private var deepPaint: Paint? = null
    private var lightPaint: Paint? = null
    private var remPaint: Paint? = null
    private var awakePaint: Paint? = null
    private var txtPaint: Paint? = null
    private var emptyPaint: Paint? = null
    private var emptyTxtPaint: Paint? = null
    private var awakeBitmap: Bitmap? = null
    private var indicatorPaint: Paint? = null
    private var linePaint: Paint? = null

    private var lastX = 0f

    private var lastY = 0f

    private var xyPaint: Paint? = null
    private var isDetailSleep = false
    private var isTouch = false
    private var clickY = 0f

    /**
     * Rebuilt on every draw: cleared first, then one entry per drawn segment in left-to-right
     * order. `getPointList` hands out this same instance, so its contents change with each redraw.
     */
    private val pointList = ArrayList<PointBean>()
    /**
     * Receives the raw touch x for every down and move event, before any hit-testing.
     */
    private var indicatorListener: OnSleepChartIndicatorListener? = null

    fun setIndicatorListener(l: OnSleepChartIndicatorListener) {
        this.indicatorListener = l
    }


    /**
     * Told which source segment lies under the finger during down and move events.
     */
    private var sleepChartTouchListener: OnSleepChartTouchListener? = null

    interface OnSleepChartTouchListener {
        fun touchPoint(touchX: Float, bean: RingSleepBean.SleepItemBean)
    }

    fun setOnSleepChartListener(cL: OnSleepChartTouchListener) {
        sleepChartTouchListener = cL
    }

    interface OnSleepChartIndicatorListener {
        fun sleepIndicatorValue(value: Float)
    }


    private var sleepTouchL: OnCommonListener? = null

    fun setOnSleepListener(c: OnCommonListener) {
        this.sleepTouchL = c
    }
    //绘制顺序 清醒 快速眼动， 浅睡， 深睡

    constructor(context: Context) : super(context) {
        // Colours must be read before `initPaint`, because each stage paint copies its colour when
        // it is created.
        lightSleepColor = context.resources.getColor(R.color.color_sleep_light)
        deepSleepColor = context.resources.getColor(R.color.color_sleep_deep)
        awakeSleepColor = context.resources.getColor(R.color.color_sleep_awake)
        remSleepColor = context.resources.getColor(R.color.color_sleep_rem)
        awakeBitmap = BitmapFactory.decodeResource(context.resources,R.drawable.ic_sleep_awake_state)
        initPaint()
        gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    }
    constructor(context: Context, attributeSet: AttributeSet):super(context,attributeSet){
        initAttrs(context,attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defaultValue:Int):super(context,attributeSet,defaultValue){
        initAttrs(context,attributeSet)
    }
    private fun initAttrs(context: Context,attributeSet: AttributeSet){
        // Each stage colour comes from the XML attribute, or from the matching colour resource
        // when the attribute is absent.
        val typeArray = context.obtainStyledAttributes(attributeSet,R.styleable.CustomSleepView)
        lightSleepColor = typeArray.getColor(R.styleable.CustomSleepView_sleep_lightSleepColor, context.resources.getColor(R.color.color_sleep_light))
        deepSleepColor = typeArray.getColor(R.styleable.CustomSleepView_sleep_deepSleepColor, context.resources.getColor(R.color.color_sleep_deep))
        awakeSleepColor = typeArray.getColor(R.styleable.CustomSleepView_sleep_awakeSleepColor, context.resources.getColor(R.color.color_sleep_awake))
        remSleepColor = typeArray.getColor(R.styleable.CustomSleepView_sleep_remSleepColor, context.resources.getColor(R.color.color_sleep_rem))
        isDetailSleep = typeArray.getBoolean(R.styleable.CustomSleepView_sleep_is_detail_sleep, false)
        typeArray.recycle()

        awakeBitmap = BitmapFactory.decodeResource(context.resources,R.drawable.ic_sleep_awake_state)
        initPaint()

        // Every callback consumes its event except fling. The detector's result becomes the return
        // value of `onTouchEvent`.
        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {

            override fun onDown(p0: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(p0: MotionEvent) {
            }

            override fun onSingleTapUp(p0: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
                return true
            }

            override fun onLongPress(p0: MotionEvent) {
            }

            override fun onFling(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
                return false
            }
        })

    }

    /**
     * Builds one fill paint per sleep stage from the colour fields, plus text, connector and grid
     * paints. It must run after the colour fields are set.
     */
    private fun initPaint() {
        deepPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = deepSleepColor }
        deepPaint!!.style = Paint.Style.FILL
        deepPaint!!.isAntiAlias = true
        deepPaint!!.strokeWidth = 1f
        lightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = lightSleepColor }
        lightPaint!!.style = Paint.Style.FILL
        lightPaint!!.isAntiAlias = true
        lightPaint!!.strokeWidth = 1f
        remPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = remSleepColor }
        remPaint!!.style = Paint.Style.FILL
        remPaint!!.isAntiAlias = true
        remPaint!!.strokeWidth = 1f
        awakePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = awakeSleepColor }
        awakePaint!!.style = Paint.Style.FILL
        awakePaint!!.isAntiAlias = true
        awakePaint!!.strokeWidth = 1f
        emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        emptyPaint!!.isAntiAlias = true
        emptyPaint!!.color = Color.parseColor("#323654")

        emptyTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        emptyTxtPaint!!.isAntiAlias = true
        emptyTxtPaint!!.color = Color.parseColor("#80FFFFFF")
        emptyTxtPaint!!.textSize = DisplayUtils.dip2pxFloat(context,15f)
        emptyTxtPaint!!.strokeWidth = 2f


        txtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
        txtPaint!!.color = Color.parseColor("#BFBFC7")
        txtPaint!!.isAntiAlias = true
        txtPaint!!.strokeWidth = 1f
        txtPaint!!.textSize = DisplayUtils.dip2pxFloat(context,10f)

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
        indicatorPaint!!.isAntiAlias = true
        indicatorPaint!!.strokeWidth = 5f

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        linePaint!!.color = Color.parseColor("#181D39")
        linePaint!!.isAntiAlias = true
        linePaint!!.strokeWidth = 1f
        //背景
        xyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }
        xyPaint!!.color = Color.parseColor("#3B4048")
        xyPaint!!.isAntiAlias = true
        xyPaint!!.strokeWidth = 2f
        // Dash pattern of 10 px on and 10 px off, starting 2 px into the pattern.
        val f = floatArrayOf(10f, 10f)     //重复的"交替开/关"长度
        xyPaint!!.pathEffect = DashPathEffect(f, 2f)

    }

    /**
     * Keeps the measured size in fields so that drawing and hit-testing share the same width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight =  measuredHeight.toFloat()

    }
    /**
     * Returns the width the segments are scaled to; it is 0 before measurement.
     */
    fun getChartWidth(): Float {
        return mWidth
    }

    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasDetailSleep(canvas)
    }

    fun getPointList():ArrayList<PointBean>{
        return pointList
    }

    /**
     * Draws the grid and frame first, then either the empty message or the stage bars followed by
     * their connector lines.
     */
    private fun canvasDetailSleep(canvas: Canvas?) {
        isRtl()

        // Band height for four stacked bands. For example, `mHeight` 395 gives h = 100, so the
        // deep band spans y 320..380, light 220..280, the third band 120..180 and the top band
        // 20..80.
        val h = (mHeight + 5f) / 4f

        // Restores the dash effect on each draw, because the frame drawing below replaces it on
        // the same paint.
        val f = floatArrayOf(10f, 10f)     //重复的"交替开/关"长度
        xyPaint!!.pathEffect = DashPathEffect(f, 2f)
        for (i in 1 .. 5) {
            val y = i * h
            canvas?.drawLine(0f, y, mWidth, y, xyPaint!!)
        }
        // The same paint, with its dash effect replaced, outlines all four edges of the view.
        val f1 = floatArrayOf(0f, 0f)     //重复的"交替开/关"长度
        xyPaint!!.pathEffect = DashPathEffect(f1, 2f)
        canvas?.drawLine(0f, 0f, mWidth, 0f, xyPaint!!)
        canvas?.drawLine(0f, mHeight, mWidth, mHeight, xyPaint!!)
        canvas?.drawLine(0f, 0f, 0f, mHeight, xyPaint!!)
        canvas?.drawLine(mWidth, 0f, mWidth, mHeight, xyPaint!!)

        // The empty state is chosen from the bean's `totalSleepTime` field, while bar widths later
        // come from the size of `startAndEndList`.
        if (sleepBean == null || sleepBean!!.totalSleepTime == 0 || sleepBean!!.startAndEndList == null) {
            //空视图
            pointList.clear()
            val text = context.resources.getString(R.string.string_no_data)

            // Centres the message: x is half the width minus half the text width, and y is half
            // the height plus half the text height.
            val oneTextWidth = MiscUtil.getTextWidth(emptyTxtPaint!!, text)
            val txtHeight = MiscUtil.measureTextHeight(emptyTxtPaint!!)
            canvas?.drawText(
                    text,
                    mWidth / 2f - oneTextWidth / 2f,
                    mHeight / 2f + txtHeight / 2f, emptyTxtPaint!!
            )
        } else {
            pointList.clear()
            // Awake segments (state 0) that are at least 10 long are shrunk to 10 units each, so
            // long awake periods do not dominate the chart.
            val sourceList = sleepBean?.sourceList
            var awakeLenght = 0
            var durAwake: Int = 0
            sourceList?.forEach {
                if (it.sleepState == 0 && it.lenght >= 10) {
                    awakeLenght += it.lenght
                    durAwake += 10
                }
            }
            var totalSleepTime = sleepBean!!.startAndEndList.size
            if (awakeLenght != 0) {
                // Example: a list size of 480 with a single awake segment of length 40 gives 480 -
                // 40 + 10 = 450 units.
                totalSleepTime = sleepBean!!.startAndEndList.size - awakeLenght + durAwake
            }
            // Pixels per unit. For example, 900 px over 450 units gives 2 px, so a 30-minute
            // segment is 60 px wide and a shrunk awake segment is 20 px.
            val averageWidth = (mWidth / totalSleepTime).toFloat()
            var startLeft = 0f

            sourceList?.forEach {

                var dur = 0
                // Times are treated as minutes of the day; an end before the start wraps past
                // midnight. For example, start 1380 and end 60 gives 1440 - 1380 + 60 = 120.
                dur += if (it.endTime - it.startTime < 0) {
                    (1440) - (it.startTime) + it.endTime
                } else {
                    it.endTime - it.startTime
                }
                if (awakeLenght != 0 && it.sleepState == 0 && it.lenght >= 10) {
                    dur = 10
                }
                // `startTime` and `endTime` here are x coordinates: each bar begins where the
                // previous one ended.
                val realWidth = dur * averageWidth
                startLeft += realWidth
                val startTime = startLeft - realWidth
                val endTime = startLeft

                // The branch picks the band: 1 uses the deep paint at the bottom, 2 the light
                // paint, 3 the REM paint and 4 the awake paint at the top. Each bar is inset 20 px
                // inside its band.
                when (changeSleep(it.sleepState)) {

                    1 -> {
                        //如果需要修改深浅睡的位置在这里修改
                        val rect = RectF(startTime, 3 * h + 20f, endTime, 4 * h - 20f)

                        canvas?.drawRect(rect, deepPaint!!)
                        pointList.add(PointBean(1, rect, deepSleepColor))
                    }
                    2 -> {
                        val rect = RectF(startTime, 2 * h + 20f, endTime, 3 * h - 20f)
                        canvas?.drawRect(rect, lightPaint!!)
                        pointList.add(PointBean(2, rect, lightSleepColor))
                    }
                    3 -> {
                        val rect = RectF(startTime, h + 20f, endTime, 2 * h - 20f)

                        canvas?.drawRect(rect, remPaint!!)
                        pointList.add(PointBean(3, rect, remSleepColor))
                    }
                    4 -> {
                        val rect = RectF(startTime, 20f, endTime, h - 20f)

                        canvas?.drawRect(rect, awakePaint!!)
                        pointList.add(PointBean(4, rect, awakeSleepColor))
                    }
                    0 -> {
                        // State 0 takes the full height and shows the awake bitmap instead of a
                        // bar. It is stored with the deep colour for use by the connector
                        // gradients.
                        val rect = RectF(startTime, 0f, endTime, mHeight)
                        pointList.add(PointBean(0, rect, deepSleepColor))

                        awakeBitmap?.let {
                            canvas?.drawBitmap(it,null,rect, awakePaint)
                        }
                    }
                }

                it.isChecked
            }

            // The two blocks below together give every adjacent pair (i, i+1) a connector. The
            // first block handles even i, and the second handles every i after the first.
            if (pointList.size > 1){
                for (i in 0 until pointList.size) {
                    if (i % 2 ==0) {
                        if (i+1 < pointList.size){

                            val pointBean1 = pointList[i]
                            val pointBean2 = pointList[i+1]
                            val rectF1 = pointBean1.rectF
                            val rectF2 = pointBean2.rectF

                            // The gradient runs from the first bar's colour to the second bar's
                            // colour along a fixed axis, from the first bar's top-right to the
                            // second bar's bottom-left.
                            val linearGradient = LinearGradient(rectF1.right,rectF1.top,rectF2.left,rectF2.bottom, pointList[i].color,pointList[i+1].color, Shader.TileMode.MIRROR)
                            linePaint?.shader = linearGradient

                            // No connector is drawn when either side is a full-height bitmap
                            // segment.
                            if (pointBean1.type != 0 && pointBean2.type != 0){
                                // Bars abut, so `rectF1.right` equals `rectF2.left` and the line
                                // is vertical. From the top band (20..80) down to light (220..280)
                                // it runs from y 20 to y 280. In the reverse order it runs from
                                // 280 up to 20.
                                if (rectF1.bottom < rectF2.bottom){
                                    canvas?.drawLine(rectF1.right,rectF1.top,rectF2.left,rectF2.bottom,linePaint!!)
                                }else{
                                    canvas?.drawLine(rectF1.right,rectF1.bottom,rectF2.left,rectF2.top,linePaint!!)
                                }
                            }

                        }
                    }
                    // Handles odd i, and repeats the pair already handled above for even i greater
                    // than 0.
                    if (i>0){
                        if (i+1 < pointList.size){
                            val pointBean1 = pointList[i]
                            val pointBean2 = pointList[i+1]

                            val rectF1 = pointBean1.rectF
                            val rectF2 = pointBean2.rectF

                            val linearGradient = LinearGradient(rectF1.right,rectF1.top,rectF2.left,rectF2.bottom, pointList[i].color,pointList[i+1].color, Shader.TileMode.MIRROR)
                            linePaint?.shader = linearGradient

                            if (pointBean1.type != 0 && pointBean2.type != 0){
                                if (rectF1.bottom < rectF2.bottom){
                                    canvas?.drawLine(rectF1.right,rectF1.top,rectF2.left,rectF2.bottom,linePaint!!)
                                }else{
                                    canvas?.drawLine(rectF1.right,rectF1.bottom,rectF2.left,rectF2.top,linePaint!!)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * 按下和移动时把 x 坐标交给指示器监听，并禁止父布局拦截，返回 true
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The first branch already matches both down and move. It reports x, stops the parent from
        // intercepting, and passes the event on to `onTouchEvent`.
        when(event?.action){
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                indicatorListener?.sleepIndicatorValue(event.x)
                parent.requestDisallowInterceptTouchEvent(true)
                // The result of the super call is ignored; the call is made so that `onTouchEvent`
                // still runs its hit-test.
                super.dispatchTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE ->{
                if (abs(event.x - lastX) > abs(event.y - lastY)){
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }else{
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            else -> {
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Y of the most recent down or move event that reached the hit-test.
     */
    fun getClickY(): Float{
        return clickY
    }

    /**
     * True from a handled down or move event until the next up event.
     */
    fun getIsTouchStatus():Boolean{
        return isTouch
    }

    /**
     * 执行分发事件后，再点击
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Up only clears the touch flag and reports no segment.
        if (event?.action == MotionEvent.ACTION_UP){
            isTouch = false
        }
        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE){
                val clickX = event.x
                // Returns false when there is no data to hit-test against.
                if (sleepBean == null
                        || sleepBean!!.startAndEndList == null){
                    return false
                }
            val sourceList = sleepBean!!.sourceList ?: return false
            isTouch = true
            clickY = event.y
                var awakeLenght = 0
                var durAwake: Int = 0
                sourceList?.forEach {
                    if (it.sleepState == 0 && it.lenght >= 10) {
                        awakeLenght += it.lenght
                        durAwake += 10
                    }
                }
                // Repeats the drawing's unit count and pixel scale so that touch x maps onto the
                // same bars that were drawn.
                var totalSleepTime = sleepBean!!.startAndEndList.size
                if (awakeLenght != 0) {
                    totalSleepTime = sleepBean!!.startAndEndList.size - awakeLenght + durAwake
                }
                val averageWidth = (mWidth / totalSleepTime).toFloat()
                var startLeft = 0f

                // Clears the selection flag on every segment before the search.
                sourceList?.forEach {  it.isChecked = false }
                for (bean in sourceList) {
                    var dur = 0
                    dur += if (bean.endTime - bean.startTime < 0) {
                        (1440) - (bean.startTime) + bean.endTime
                    } else {
                        bean.endTime - bean.startTime
                    }
                    // A zero-length segment is drawn with no width, so it is given one unit here
                    // to make it touchable.
                    val zeroDur = dur == 0
                    if (zeroDur)dur++
                    if (awakeLenght != 0 && bean.sleepState == 0 && bean.lenght >= 10) {
                        dur = 10
                    }
                    startLeft += dur * averageWidth
                    val startTime = startLeft - (dur * averageWidth)
                        // Shared edges belong to the earlier segment, because the loop stops at
                        // the first match.
                        if (startTime <= clickX && clickX <= startLeft) {
                            sleepChartTouchListener?.touchPoint(clickX,bean)
                            break
                        }
                    // The extra unit only widens the hit range; the next segment starts where it is drawn.
                    if (zeroDur && dur == 1) startLeft -= averageWidth
                }
        }
        // The gesture detector's answer becomes this view's result for every event that reaches
        // here.
        return  gestureDetector!!.onTouchEvent(event!!)
    }

    fun getSleepDataSource():RingSleepBean?{
        return sleepBean
    }
    /**
     * Counts the non-zero entries of `startAndEndList`. Returns 0 when the bean or the list is
     * null.
     */
    fun getSleepTotalTime():Int?{
        if (sleepBean == null)return 0
        var totalSleepTime = 0
        sleepBean?.startAndEndList?.forEach {
            if (it != 0) totalSleepTime += 1
        }
        return totalSleepTime
    }

    /**
     * `postInvalidate` schedules the redraw, so this can be called from a thread other than the UI
     * thread.
     */
    fun setSleepData(bean: RingSleepBean) {
        sleepBean = bean
        postInvalidate()
    }

    /**
     * Maps stage codes to drawing branches: 0xFB to 1, 0xFC to 2, 0xFD to 3, 0xFE to 4 and -1 to
     * 0. Any other value passes through unchanged, so raw 0 to 4 pick the same branches and any
     * other value draws nothing.
     */
    private fun changeSleep(type: Int): Int {
        return when (type) {
            0xFB -> {
                1
            }
            0xFC -> {
                2
            }
            0xFD -> {
                3
            }
            0xFE -> {
                4
            }
            -1 -> {
                0
            }
            else -> {
                type
            }
        }
    }

    /**
     * One drawn segment: its branch number, its on-screen rectangle and the colour used for
     * connector gradients.
     */
    class PointBean(val type: Int, val rectF: RectF, val color: Int)
}
