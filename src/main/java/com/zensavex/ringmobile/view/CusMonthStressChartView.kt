/*
 * Draws a month of stress data as one vertical bar per day, each bar a stack of coloured segments,
 * and reports taps on a bar to a listener. Callers pass a month string and a map of beans to
 * setDataSourceList, which stores both and asks for a redraw. onMeasure records the view size.
 * onDraw then splits the width into equal day slots, paints a rounded background in each slot, and
 * stacks each bean's segments, scaled against the largest countNumbers in the map. onTouchEvent
 * uses the same slot geometry to turn a press into a day, sets that bean's isRingClick flag so the
 * next draw uses the pressed colours, and calls the listener.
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
import com.zensavex.ringmobile.ring.RingStressBean
import com.zensavex.ringmobile.utils.MiscUtil
import com.haibin.calendarview.CalendarUtil
import org.apache.commons.lang.StringUtils
import timber.log.Timber
import java.util.Locale

class CusMonthStressChartView : View {

    /**
     * These colours are nullable only until a constructor runs; every constructor sets all five
     * before initPaint reads them with !!.
     */
    private var relaxColor: Int? = null//舒缓的颜色
    private var normalColor: Int? = null//正常的颜色
    private var littleColor: Int? = null//稍微的颜色
    private var badColor: Int? = null//不好的颜色
    private var bgColor: Int? = null//占位背景色
    private var mWidth: Float?=null
    private var mHeight: Float?=null
    /**
     * Keys are currentMonth, a dash and the day number padded to two digits, the same form that
     * canvasChart and onTouchEvent build for lookups.
     */
    private var sourceList: HashMap<String,RingStressBean> = HashMap()
    private var colorsArray:IntArray?=null
    private var clickColorArray:IntArray?=null
    /**
     * Bar width is in raw pixels, not dp; both drawing and hit testing centre a bar of this width
     * in each day slot.
     */
    private val barWidth=20f
    private var schedulePaint:Paint?=null//单个的柱状图画笔
    private var bgPaint:Paint?=null//占位背景色
    private var txtPaint:Paint?=null//坐标轴文字
    private var clickPaint:Paint?=null//点击
    private var transparentPaint:Paint?=null//透明
    /**
     * This stays null until setDataSourceList runs, and canvasChart draws nothing while it is
     * null.
     */
    private var currentMonth:String?=null

    private var click:OnMonthStressChartClickListener?=null
    fun setOnClick(c: OnMonthStressChartClickListener) {
        click = c
    }
    interface OnMonthStressChartClickListener{
        fun clickItemClick(day:String,bean:RingStressBean)
    }

    constructor(context: Context) : super(context){
        relaxColor=0
        normalColor=0
        littleColor=0
        badColor=0
        bgColor=0
        initPaint()
    }

    constructor(context: Context,attributeSet: AttributeSet) : super(context,attributeSet){
        initAttribute(context, attributeSet)
    }
    constructor(context: Context,attributeSet: AttributeSet,defaultValue:Int) : super(context,attributeSet,defaultValue){
        initAttribute(context, attributeSet)
    }

    private fun initAttribute(context: Context, attributeSet: AttributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CusMonthStressChartView)
        relaxColor = array.getColor(R.styleable.CusMonthStressChartView_stress_month_relex_color,0)
        normalColor = array.getColor(R.styleable.CusMonthStressChartView_stress_month_normal_color,0)
        littleColor = array.getColor(R.styleable.CusMonthStressChartView_stress_month_little_color,0)
        badColor = array.getColor(R.styleable.CusMonthStressChartView_stress_month_bad_color,0)
        bgColor = array.getColor(R.styleable.CusMonthStressChartView_stress_month_bg_color,0)
        array.recycle()
        initPaint()
    }

    private fun initPaint() {
        transparentPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color= resources.getColor(com.hjq.base.R.color.transparent)

        }
        transparentPaint?.style=Paint.Style.FILL
        transparentPaint?.isAntiAlias=true

        bgPaint=Paint(Paint.ANTI_ALIAS_FLAG)
        // Colours come from initAttribute, or default to 0 in the one-argument constructor,
        // and drawing needs them.
        bgPaint?.color=bgColor!!
        bgPaint?.style=Paint.Style.FILL
        bgPaint?.isAntiAlias=true

        clickPaint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        clickPaint?.strokeWidth=2f
        clickPaint?.color= Color.parseColor("#67E08E")

        schedulePaint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        schedulePaint?.color=relaxColor!!
        schedulePaint?.isAntiAlias=true

        txtPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style= Paint.Style.FILL
        }
        txtPaint?.textSize=MiscUtil.dipToPx(context,10f)
        txtPaint?.color=Color.parseColor("#BFBFC7")
        txtPaint?.isAntiAlias=true
        txtPaint?.strokeWidth=1f

        // The index is the segment type from the bean's array: 0 relaxColor, 1 normalColor, 2
        // littleColor, 3 badColor, so a type outside 0..3 throws when drawn.
        colorsArray= IntArray(4)
        colorsArray!![0]=relaxColor!!
        colorsArray!![1]=normalColor!!
        colorsArray!![2]=littleColor!!
        colorsArray!![3]=badColor!!

        // This array uses the same order as colorsArray but is read from resources; it colours
        // every segment of a bean whose isRingClick is set.
        clickColorArray= IntArray(4)
        clickColorArray!![0]=resources.getColor(R.color.stress_relax_color)
        clickColorArray!![1]=resources.getColor(R.color.stress_normal_color)
        clickColorArray!![2]=resources.getColor(R.color.stress_a_little_color)
        clickColorArray!![3]=resources.getColor(R.color.stress_bad_color)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Drawing and touch handling read these with !!, so they depend on a measure pass having
        // run first.
        mWidth=measuredWidth.toFloat()
        mHeight=measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasChart(canvas)
    }

    private fun canvasChart(canvas: Canvas) {

        currentMonth?:return

       // The part before the first dash goes to CalendarUtil as month and the part after as day;
       // both must parse as integers or toInt throws.
       val month= StringUtils.substringBefore(currentMonth,"-")
        val day= StringUtils.substringAfter(currentMonth, "-")
       val daysCount=CalendarUtil.getMonthDaysCount(month.toInt(),day.toInt())

        // The axis labels show the first and last day, for example "$day/1" and "$day/31"; they
        // sit one text height above the bottom, and the last label is right-aligned to the view's
        // edge.
        val minDay="$day/1"
        val maxDay="$day/${daysCount}"
        val spaceValue=MiscUtil.measureTextHeight(txtPaint!!)
        canvas?.drawText(minDay,0f,mHeight!!-spaceValue,txtPaint!!)
        canvas?.drawText(maxDay,mWidth!!-MiscUtil.getTextWidth(txtPaint!!,maxDay),mHeight!!-spaceValue,txtPaint!!)

        // The chart area runs from the top to three text heights above the bottom; pHeight turns
        // one count unit into pixels so that the bean with the largest countNumbers fills that
        // height.
        val space=mWidth!!/daysCount
        val pHeight=(mHeight!!-spaceValue*3)/getMaxValue()

        for (i in 1..daysCount){

            // This simplifies to (i-1)*space + space/2 - barWidth/2, which centres the bar in slot
            // i: a width of 620 with 31 days gives space 20, so day 1 starts at 0 and day 2 at 20.
            val startX= (i*space+space/2f-barWidth/2f)-space
            var bgRectf= RectF(startX,0f,startX+barWidth,mHeight!!-spaceValue*3)
            val bgPath= Path()

            bgPath.addRoundRect(bgRectf,(2*startX+barWidth)/2f,(2*startX+barWidth)/2f,Path.Direction.CW)

            canvas?.drawPath(bgPath,bgPaint!!)

            // Padding keeps keys such as day 5 in the "-05" form that the map uses, and the fixed
            // locale keeps the digits ASCII.
            val dayKey="$currentMonth-${String.format(Locale.CHINA,"%02d",i)}"

            val bean=sourceList[dayKey]

            bean?.let {


                val sList=it.array
                val maxHeight=getMaxValue()*pHeight

                val baseHeight=mHeight!!-spaceValue*3
                var value=0f

                // Segments stack upward from baseHeight, with value holding the height drawn so
                // far: with pHeight 2 and counts 3 then 5, the first rect spans base to base-6 and
                // the second spans base-6 to base-16.
                for (n in sList.indices){
                    val type=sList[n].type
                    schedulePaint?.color=if (it.isRingClick) clickColorArray?.get(type)!! else colorsArray?.get(type)!!

                    val pRectF= RectF()
                    pRectF.bottom= baseHeight-value
                    value+=(pHeight*sList[n].numbers)

                    pRectF.left= startX
                    pRectF.top= baseHeight-value
                    pRectF.right= startX+barWidth
                    canvas?.drawRect(pRectF,schedulePaint!!)
                }
            }

            if (i==daysCount){
                break
            }
        }

    }

    fun setDataSourceList(month: String,mapData: HashMap<String,RingStressBean>){

        // When a new map arrives, the previous one is emptied before the reference is replaced, so
        // anyone else holding the old map sees it cleared; passing the same map again keeps its
        // contents.
        if (sourceList !== mapData) sourceList.clear()
        sourceList=mapData
        currentMonth=month
        invalidate()
    }

    /**
     * Returns 0 for an empty map; the result scales every bar in canvasChart.
     */
    private fun getMaxValue():Int{
        var max=0
        for (entry in sourceList.entries) {
            val value=entry.value
            val number=value.countNumbers
            if (number>=max){
                max= number
            }
        }

        return max
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // With no data nothing can be hit, so the event is reported as unhandled without calling
        // super.
        if (sourceList.isEmpty()) return false
        // Only presses are handled here; move and up events pass straight to super.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val x = event.x

            val month= StringUtils.substringBefore(currentMonth,"-")
            val day= StringUtils.substringAfter(currentMonth, "-")
            val daysCount=CalendarUtil.getMonthDaysCount(month.toInt(),day.toInt())

            val space=mWidth!!/daysCount

            var currentClickDay=""
            // This uses the same slot geometry as canvasChart, so a press counts only inside a
            // drawn bar's x-range; days without a bean are skipped, and the first matching day
            // wins.
            for (i in 1..daysCount){
                val dayKey="$currentMonth-${String.format(Locale.CHINA,"%02d",i)}"
                val startX= (i*space+space/2f-barWidth/2f)-space
                val bean= sourceList[dayKey]
                if (x >= startX && x <= startX + barWidth) {
                    Timber.e("---点击到了")
                    if (bean!=null){
                        currentClickDay=dayKey
                        break
                    }
                }
                if (i==daysCount){
                    break
                }
            }

            if (currentClickDay.isNotEmpty()){
                // Clearing every flag first keeps at most one bean in the pressed colour set.
                for (entry in sourceList.entries) {
                    val value=entry.value
                    value.isRingClick=false
                }

                val dean=sourceList[currentClickDay]
                dean?.isRingClick=true
                sourceList[currentClickDay]=dean!!
                // The listener gets the full map key and the bean, and the redraw then shows the
                // new highlight.
                click?.clickItemClick(currentClickDay,dean)
                invalidate()
            }

        }

        return super.onTouchEvent(event)
    }


}
