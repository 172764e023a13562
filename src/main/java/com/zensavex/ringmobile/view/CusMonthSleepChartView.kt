/*
 * Draws a month of nightly sleep as a row of bars, one per calendar day, and reports which day's
 * bar the user taps. setDataSourceList stores the month and a date-keyed copy of the data, then
 * calls invalidate. onDraw then lays out one slot per day, scales each bar against the month's
 * largest total, and stacks coloured segments per sleep type. A touch-down runs the same slot
 * arithmetic to find the bar under the finger, moves the isRingClick flag to that day, notifies
 * the listener and redraws. Drawing and touch both depend on onMeasure having set mWidth and
 * mHeight.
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
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.MiscUtil
import com.haibin.calendarview.CalendarUtil
import java.util.Locale
import org.apache.commons.lang.StringUtils
import timber.log.Timber

class CusMonthSleepChartView : View {


    /**
     * Normal bar colours, read from XML attributes or zeroed by the one-argument constructor;
     * initPaint asserts all of them non-null.
     */
    private var deepColor: Int? = null
    private var lightColor: Int? = null
    private var remColor: Int? = null
    private var awakeColor: Int? = null

    /**
     * Set only in onMeasure and read with non-null assertions during drawing and touch handling.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null
    private var txtPaint: Paint? = null
    private var schedulePaint: Paint? = null
    private var bgPaint: Paint? = null
    private var clickPaint: Paint? = null
    private var transparentPaint: Paint? = null

    private var colorsArray:IntArray?=null
    private var clickColorArray:IntArray?=null

    /**
     * Keyed by "yyyy-MM-dd"; a missing key means that day gets only the background bar.
     */
    private var sourceList = HashMap<String,RingSleepBean>()
    private var currentMonth: String? = null

    /**
     * Fixed pixel width that does not follow dayWidth, so bars overlap once a day's slot is
     * narrower than 20 px.
     */
    private val barWidth = 20f

    private var click:OnMonthSleepClickListener?=null
    private var bgColor:Int?=null
    fun setOnClick(c:OnMonthSleepClickListener){

         click = c

    }
    /**
     * Every colour is set to 0 before initPaint, because initPaint dereferences them with !!.
     */
    constructor(context: Context) : super(context) {
        deepColor = 0
        lightColor = 0
        remColor = 0
        awakeColor = 0
        bgColor = 0
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttribute(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet, defaultValue
    ) {
        initAttribute(context, attributeSet)
    }

    private fun initAttribute(context: Context, attributeSet: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CusMonthSleepChartView)
        deepColor = typedArray.getColor(R.styleable.CusMonthSleepChartView_sleep_deep_color, 0);
        lightColor = typedArray.getColor(R.styleable.CusMonthSleepChartView_sleep_light_color, 0);
        remColor = typedArray.getColor(R.styleable.CusMonthSleepChartView_sleep_rem_color, 0);
        awakeColor = typedArray.getColor(R.styleable.CusMonthSleepChartView_sleep_awake_color, 0);
        bgColor = typedArray.getColor(R.styleable.CusMonthSleepChartView_month_bg_color, 0);
        typedArray.recycle()
        initPaint()
    }

    /**
     * Must run after the colour fields are assigned; each style constructor calls it last for that
     * reason.
     */
    private fun initPaint() {

        transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(com.hjq.base.R.color.transparent)
        }
        transparentPaint?.style = Paint.Style.FILL
        transparentPaint?.isAntiAlias = true

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor!!
        }
        bgPaint?.style = Paint.Style.FILL
        bgPaint?.isAntiAlias = true

        clickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        clickPaint?.strokeWidth = 2f
        clickPaint?.color= Color.parseColor("#67E08E")

        schedulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        schedulePaint?.color = remColor!!
        schedulePaint?.isAntiAlias = true


        txtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        txtPaint?.textSize = MiscUtil.dipToPx(context, 10f)
        txtPaint?.color = Color.parseColor("#BFBFC7")
        txtPaint?.isAntiAlias = true
        txtPaint?.strokeWidth = 1f

       // The index in this array is the sleep segment's type, so types must fall in 0..3.
       colorsArray = intArrayOf(deepColor!!, lightColor!!,remColor!!, awakeColor!!)


        // Same index order as colorsArray; this palette is used for the day whose isRingClick flag
        // is set.
        clickColorArray = IntArray(4)
        clickColorArray!![0] = resources.getColor(R.color.color_sleep_deep)
        clickColorArray!![1] = resources.getColor(R.color.color_sleep_light)
        clickColorArray!![2] = resources.getColor(R.color.color_sleep_rem)
        clickColorArray!![3] = resources.getColor(R.color.color_sleep_awake)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasChart(canvas)
    }

    private fun canvasChart(canvas: Canvas?) {
        // Nothing is drawn until a month is set; the month string is split at its first '-' into a
        // year and a month number.
        val month = currentMonth ?: return
        val yearStr = StringUtils.substringBefore(month, "-")
        val monthStr = StringUtils.substringAfter(month, "-")
        val year = yearStr.toInt()
        val monthDaysCount =
            CalendarUtil.getMonthDaysCount(year, monthStr.toInt())


        val startDate = "${monthStr}/" + 1
        val endDate = "${monthStr}/" + "${monthDaysCount}"

        val textHeight = txtPaint!!.let { MiscUtil.measureTextHeight(it) }
        canvas?.drawText(startDate, 0f, (mHeight!! - textHeight), txtPaint!!)

        canvas?.drawText(
            endDate,
            (mWidth!! - (txtPaint!!.let { MiscUtil.getTextWidth(it, endDate) })),
            mHeight!! - textHeight,
            txtPaint!!
        )



        val dayWidth = mWidth!! / monthDaysCount
        // The plot area leaves three text heights at the bottom for the date labels.
        val maxHeight  =mHeight!! -textHeight.times(3)
        // Example: a 300 px plot area and a largest total of 600 give a rate of 0.5 px per unit.
        var rate  = maxHeight / getMaxValue()

        for (i in 1..monthDaysCount) {
            val mMonth =  currentMonth
            val day = String.format(Locale.CHINA, "%02d", i)
            // Map keys have the form "yyyy-MM-dd"
            val keyDate = "${mMonth}-${day}"
            // Centres the bar in the slot for day i, equal to (i-1)*dayWidth +
            // (dayWidth-barWidth)/2; with 620 px and 31 days, day 1 spans 0..20 and day 2 spans
            // 20..40.
            val startX = (i * dayWidth) + (dayWidth / 2) - (barWidth / 2)- dayWidth
            val endX = startX + barWidth


            val bgRect  = RectF(startX, 0f, endX, mHeight!! -textHeight.times(3))
            val bgPath = Path()
            bgPath.addRoundRect(bgRect, (startX.times(2) + barWidth) / 2, (startX.times(2) + barWidth) / 2, Path.Direction.CW)
            canvas?.drawPath(bgPath,bgPaint!!)

            sourceList[keyDate]?.let {
                val timeObj = it
                val timeArray = timeObj.sleepLengthArray
                val currentBarHeight =  (it.totalSleepTime)*rate


                // Top of the stack; with the figures above, a total of 400 gives a 200 px bar
                // starting at y=100, clamped to 0 if it overflows.
                var startY = (mHeight!!.minus(textHeight.times(3))- currentBarHeight)
                if (startY < 0f) {
                    startY = 0f
                }
                for (m in 0 until timeArray.size) {
                    val currentStatus = timeArray[m].type

                    schedulePaint.let {
                        // A tapped day switches to the highlight palette, so all of its segments
                        // change colour together.
                        if (timeObj.isRingClick){
                            it?.color = clickColorArray!![currentStatus]
                        }else{
                            it?.color = colorsArray!![currentStatus]
                        }
                    }

                    // Segments are drawn top-down and each advances startY; lengths of 100 and 300
                    // at rate 0.5 draw 50 px and 150 px.
                    val currentRateHeight: Float = (rate*timeArray[m].length)

                    val rectF = RectF()
                    rectF.left = startX
                    rectF.top = startY
                    rectF.right = startX + barWidth
                    rectF.bottom = (startY + currentRateHeight)
                    canvas?.drawRect(rectF, schedulePaint!!)

                    startY += currentRateHeight
                }
            }
        }
    }


    /**
     * HashMap(mapData) copies the entries but not the beans, so the isRingClick flags set by
     * touches land on the caller's objects too.
     */
    fun setDataSourceList(month: String, mapData: HashMap<String, RingSleepBean>) {
        // sourceList holds a copy of the caller's map, so this empties only the view's own copy.
        sourceList.clear()
        sourceList = HashMap(mapData)
        currentMonth = month

        invalidate()
    }

    /**
     * Largest totalSleepTime across every entry, or 0 when the map is empty; it sets the scale for
     * all bars.
     */
    private fun getMaxValue(): Int {
        var max = 0
        for ((_, value) in sourceList) {
            if (value.totalSleepTime > max) {
                max = value.totalSleepTime
            }
        }
        return max
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no data, touches are not consumed.
        if (sourceList.isEmpty()) return false
        if (event!!.action ==MotionEvent.ACTION_DOWN){
            // Clears every selection first, so at most the days under the finger stay marked after
            // this down event.
            for ((_, value) in sourceList) {
                value.isRingClick = false
            }
            val clickX = event.x

            Timber.e("----clickX=$clickX")

            val month = currentMonth
            val yearStr = StringUtils.substringBefore(month, "-")
            val monthStr = StringUtils.substringAfter(month, "-")
            val year = yearStr.toInt()
            val monthDaysCount =
                CalendarUtil.getMonthDaysCount(year, monthStr.toInt())
            val dayWidth = mWidth!! / monthDaysCount
            for (i in 1..monthDaysCount) {
                val mMonth =  currentMonth
                val day = String.format(Locale.CHINA, "%02d", i)
                val keyDate = "${mMonth}-${day}"
                val startX = (i * dayWidth) + (dayWidth / 2) - (barWidth / 2)-dayWidth
                val endX = startX + barWidth

                val model = sourceList[keyDate]
                // The range is inclusive at both ends, and overlapping bars can match more than
                // one day, which marks and reports each of them.
                if (clickX in startX..endX){
                    Timber.e("---点击到了")
                    // The listener fires only for days that have data; tapping an empty day still
                    // clears the previous selection.
                    model?.let {
                         model.isRingClick = true
                        sourceList[keyDate] = model

                        click?.clickItemClick(keyDate)
                    }
                }

            }

            invalidate()

        }
        // Returns the base View result, so only ACTION_DOWN is handled here.
        return super.onTouchEvent(event)
    }


    /**
     * Maps 251 through 254 to the indices 0 through 3, and any other value to 3.
     */
    private fun changeSleep(value: Int): Int {
        return when (value) {
            251 -> 0
            252 -> 1
            253 -> 2
            254 -> 3
            else -> 3
        }
    }

    /**
     * Receives the "yyyy-MM-dd" key of a tapped day that has data.
     */
    interface OnMonthSleepClickListener{


        fun clickItemClick(day:String)
    }
}
