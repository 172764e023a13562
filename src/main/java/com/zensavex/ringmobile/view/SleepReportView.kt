/*
 * Draws a circular sleep report: a background ring, a score and quality label in the centre, a
 * clock image, and an arc from sleep start to sleep end on a 24-hour dial. Colours come from
 * styled attributes and become paints once, at construction, and onMeasure records the size that
 * every draw depends on. setSleepBean stores a RingSleepBean and invalidates the view. Each onDraw
 * then scores the sleep-stage totals, maps start and end minutes to angles, draws the arc and two
 * marker bitmaps, and reports the two angles to an optional listener.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MiscUtil
import timber.log.Timber

/**
* @描述 自定义View：圆形睡眠报告
*/
class SleepReportView : View {
    //背景圆的颜色
    private var bgCircleColor: Int? = null
    //进度的颜色
    private var progressColor: Int? = null

    /**
     * Built once in initPatin; fractionPaint's text size is rewritten on every draw, so the value
     * set there is not the one used for drawing.
     */
    private var bgCirclePaint: Paint? = null
    private var progressPaint: Paint? = null
    private var clockImgPaint: Paint? = null
    private var indicatorPaint: Paint? = null
    private var intervalPaint: Paint? = null
    private var fractionPaint: Paint? = null


    /**
     * Null until onMeasure runs; canvasBgColor unwraps both with !!, so drawing before measurement
     * throws.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null

    /**
     * While null, only the ring, a score of 0 with its quality label and the clock image are
     * drawn; the arc, markers and listener call are skipped.
     */
    private var sourceBean: RingSleepBean? = null

    private var startAndEndListener: OnStartAndEndAngleValueListener? = null

    /**
     * The listener is called from onDraw, so it fires on every redraw while a bean is set, not
     * once per setSleepBean.
     */
    fun setOnStartAndEndListener(c: OnStartAndEndAngleValueListener) {
        startAndEndListener = c
    }


    /**
     * Both colours must be non-null before initPatin, which unwraps them with !!.
     */
    constructor(context: Context) : super(context) {
        bgCircleColor = 0
        progressColor = 0
        initPatin()
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttr(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int)
            : super(context, attributeSet, defaultValue) {
        initAttr(context, attributeSet)
    }


    /**
     * Attributes missing from the XML default to 0, and the typed array is recycled before the
     * paints read the colours.
     */
    private fun initAttr(context: Context, attributeSet: AttributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.SleepReportView)
        bgCircleColor = array.getColor(R.styleable.SleepReportView_sleep_report_bg_circle_color, 0)
        progressColor = array.getColor(R.styleable.SleepReportView_sleep_report_progress_color, 0)
        array.recycle()

        //初始化画笔
        initPatin()
    }


    private fun initPatin() {

        bgCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        // The paint colours come from initAttr, or are 0 (transparent) without an AttributeSet.
        bgCirclePaint?.color = bgCircleColor!!
        bgCirclePaint?.strokeWidth = MiscUtil.dipToPxFloat(context, 20f)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }

        progressPaint?.color = progressColor!!
        progressPaint?.strokeWidth = MiscUtil.dipToPxFloat(context, 20f)

        clockImgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        clockImgPaint?.isAntiAlias = true

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        indicatorPaint?.isAntiAlias = true

        intervalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        intervalPaint?.isAntiAlias = true
        intervalPaint?.textSize = MiscUtil.dipToPxFloat(context, 14f)
        intervalPaint?.color = Color.WHITE
        intervalPaint?.strokeWidth = 2f


        fractionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        fractionPaint?.isAntiAlias = true
        fractionPaint?.textSize = MiscUtil.dipToPxFloat(context, 20f)
        fractionPaint?.strokeWidth = 3f
        fractionPaint?.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //记录测量后的宽高
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasBgColor(canvas)
    }


    private fun canvasBgColor(canvas: Canvas?) {

        // The radius uses only the width, so the circle is inset 30 px from the left and right
        // edges whatever the height.
        val radius = (mWidth!! / 2 - 30.toFloat())

        val cx = (mWidth!! / 2).toFloat()
        val cy = (mHeight!! / 2).toFloat()
        // This oval is inset 30 px on each side; in a square view it traces the same circle as the
        // background ring, so the arc sits on the ring.
        val rectF = RectF(
            30.toFloat(),
            30.toFloat(),
            (mWidth!! - 30.toFloat()),
            (mHeight!! - 30.toFloat())
        )

        //画圆形底
        canvas?.drawCircle(cx, cy, radius, bgCirclePaint!!)


        //睡眠评分
        val sleepScore = sleepScore()
        //睡眠质量
        val quality = getQuality(sleepScore)
        val intervalWidth = MiscUtil.getTextWidth(intervalPaint!!, quality)
        val height = MiscUtil.measureTextHeight(intervalPaint)
        //画睡眠质量
        canvas?.drawText(
            quality,
            cx - intervalWidth / 2,
            cy + 2 * height,
            intervalPaint!!
        )


        // The score is drawn at size 28 and the unit at size 14 with the same paint, so these
        // settings must come before each drawText that uses them.
        fractionPaint?.textSize = MiscUtil.dipToPxFloat(context, 28f)
        val fraction = "$sleepScore"
        val fractionWidth = MiscUtil.getTextWidth(fractionPaint!!, fraction)
        //画评分的
        canvas?.drawText(
            fraction,
            cx - fractionWidth / 2,
            cy,
            fractionPaint!!
        )


        // The unit text starts at the score's right edge on the same baseline cy, so it follows
        // the centred number.
        val string = context.resources.getString(R.string.string_score)
        fractionPaint?.textSize = MiscUtil.dipToPxFloat(context, 14f)
        //画分的单位
        canvas?.drawText(
            string,
            cx + fractionWidth / 2,
            cy,
            fractionPaint!!
        )


        //画时钟图片

        val indicatorImg = BitmapFactory.decodeResource(context.resources, R.drawable.ic_sleep_report_clock)
        val imageHeight = indicatorImg.height
        val imageWidth = indicatorImg.width
        val paddingImg = MiscUtil.dipToPxFloat(context, 20f)


        // A null source rect stretches the whole clock bitmap into the view, inset by paddingImg.
        val clockRectF = RectF(
            paddingImg,
            paddingImg,
            (mWidth!! - paddingImg),
            (mHeight!! - paddingImg)
        )
        canvas?.drawBitmap(indicatorImg, null, clockRectF, clockImgPaint!!)


        //进度条一端圆头所占的角度
        val oneFives = paddingImg / 2
        // Half of paddingImg is turned into degrees of arc for one rounded cap. For example, with
        // paddingImg 60 and radius 470: 30 * 360 / (530 * 6.29184) ≈ 3.24°.
        val angle360    = oneFives * 360f / ((paddingImg + radius) * 6.29184).toFloat()

        Timber.e("----radius="+radius+" $angle360")


        // The steps below need a bean, and they unwrap sleepStartTime and sleepEndTime with !!.
        sourceBean?:return
        //睡眠开始时间
        var start = sourceBean?.sleepStartTime
        var startH = 0
        var startM = 0
        if (start != null && start != 0) {
            startH = start / 60
        }
        if (start != null && start != 0) {
            startM = start % 60
        }
        //睡眠结束时间
        val end = sourceBean?.sleepEndTime

        // Minutes from midnight become dial degrees, so 360 minutes gives 90° and 1320 minutes
        // gives 330°.
        val startAngle = getAngle(start!!)
        val endAngle = getAngle(end!!)

        progressPaint?.strokeCap = Paint.Cap.ROUND

        //扇形起始角度为3点钟方向，此方法传入参数为起始角度
        // 进度条
        var sweepAngle = if (startAngle > endAngle){
            360 + endAngle - startAngle
        }else{
            endAngle - startAngle
        }

        //计算因为两边圆点距离多出来的角度
        var resultSweepAngle = (sweepAngle) - angle360 * 2
        // After removing both caps, a sweep of 5° or less is drawn as a 1° stub, so very short
        // sleeps still show a dot.
        if (resultSweepAngle<=5f){
            resultSweepAngle = 1F
        }
        Timber.e("------startAngle="+startAngle+" $endAngle resultSweepAngle="+ resultSweepAngle+" sweepAngle="+ sweepAngle+" ==" +
                "${sweepAngle - angle360 * 2}")


        // drawArc counts 0° at three o'clock, so subtracting 90 puts minute 0 at twelve o'clock.
        // Adding one cap angle keeps the round start cap from overshooting the start time.
        canvas?.drawArc(rectF, startAngle - 90 + angle360, resultSweepAngle, false, progressPaint!!)
        // The raw start and end angles are reported, without the cap adjustments used for drawing.
        startAndEndListener?.startAndEndAngle(startAngle,endAngle)

        val endImg = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_sleep_report_end)
        val endImgHeight = endImg.height
        val endImgWidth = endImg.width

        val startImg = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_sleep_report_start)
        val startImgHeight = startImg.height
        val startImgWidth = startImg.width

        Timber.e("----eW=$startImgWidth $startImgHeight "+MiscUtil.dipToPxFloat(context, 20f))



        val dst = RectF()
        // The marker box is centred on the top of the view, from y 2 to the bitmap height. The
        // halves use Int division, so an odd width loses one pixel.
        dst.left = cx - endImgWidth / 2
        dst.top = 2f
        dst.right = cx + endImgWidth / 2
        dst.bottom = endImgHeight.toFloat()

        val dstStart = Rect(0,0, endImgWidth,endImgHeight )



        /*
        图片的旋转
         */

        canvas?.rotate(startAngle+angle360,cx, cy)
        // The canvas turns about the centre so that the top-centre box lands at the arc's start.
        // The next rotate is added on top of this one because the canvas is not restored between
        // them.
        canvas?.drawBitmap(endImg,dstStart, dst, indicatorPaint)
        // The extra turn is the drawn sweep less 2°, which moves the second marker to the arc's
        // far end.
        canvas?.rotate(resultSweepAngle-2f,cx, cy)

        canvas?.drawBitmap(startImg,dstStart, dst, indicatorPaint)




    }


    /*
    设置睡眠数据
     */
    fun setSleepBean(bean: RingSleepBean) {
        this.sourceBean = bean

        // invalidate schedules onDraw, which recomputes everything from the new bean.
        invalidate()
    }


    /**
     * 根据分钟，计算角度
     */
    private fun getAngle(value: Int): Float {
        // The minute count is divided by 1440 with CalculateUtils.div and scaled to 360°.
        return (CalculateUtils.div(value.toDouble(), 24 * 60.0, 4) * 360).toFloat()
    }

    private fun sleepScore():Int{

        sourceBean?: return 0

        //深睡时间
        val deepTotalTime = sourceBean?.deepTotalTime
        //浅睡时间
        val lightTotalTime = sourceBean?.lightTotalTime
        //眼动
        val remTotalTime = sourceBean?.remTotalTime
        //清醒时间
        val awakeTotalTime = sourceBean?.awakeTotalTime

        // Each minute is weighted at 100 for deep, 70 for light and 50 for REM, and awake minutes
        // subtract 60. Int division truncates: deep 120, light 240, REM 60, awake 30 and total 450
        // give 30000 / 450 = 66.
        val totalN  = deepTotalTime!!*100+lightTotalTime!!*70+remTotalTime!!*50-awakeTotalTime!!*60


        // A zero totalSleepTime scores 0, since Int division by zero throws ArithmeticException.
        val totalSleepTime = sourceBean?.totalSleepTime!!
        if (totalSleepTime == 0) return 0
        return totalN/totalSleepTime
    }

    private fun getQuality(score:Int):String{
        // 85–100 maps to string_sleep_s_1, 70–84 to s_2 and 60–69 to s_3. Everything else,
        // including negatives, scores above 100 and the 0 shown without a bean, maps to s_4.
        if (85 <= score && score < 101) {
            return context.getString(R.string.string_sleep_s_1)
        } else if (70 <= score && score < 85) {
            return context.getString(R.string.string_sleep_s_2)
        } else if (score in 60..69) {
            return context.getString(R.string.string_sleep_s_3)
        } else {
            return context.getString(R.string.string_sleep_s_4)
        }
    }

    /**
     * Callers get the same start and end degrees that getAngle produced for the arc.
     */
    interface OnStartAndEndAngleValueListener{
        /**
         * 显示开始和结束位置的回调监听
         */
        fun startAndEndAngle(start:Float,end:Float)
    }

}
