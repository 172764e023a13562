/*
 * Draws a bar chart of heart-rate ranges: one rounded bar per HalfHourHrBean, spanning the bean's
 * min to max value, over a dashed grid whose Y labels come from the largest max value.
 * setSourceData fills sourceList and invalidates. onDraw then always runs canvasGrid first, which
 * also sets scalePaint's text alignment, and then either shows a centred no-data message or runs
 * canvasChart. Both drawing passes and onTouchEvent recompute the same column width and vertical
 * scale from sourceList and the sizes cached in onMeasure, so bars, gridlines and hit areas line
 * up. Touching a column marks its bean as checked, notifies the listener and redraws with that bar
 * highlighted.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.HalfHourHrBean
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.DisplayUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.google.gson.Gson
import timber.log.Timber
import java.util.Locale

class CusHalfHourHrChartView : View {

    private var xPaint:Paint?=null//X轴的画笔

    /**
     * One bar per entry, in list order. The entries are the caller's bean objects, so isChecked
     * flags set on touch are visible to the caller.
     */
    private  val  sourceList:ArrayList<HalfHourHrBean> = arrayListOf()//HalfHourHrBean

    private var gridPaint:Paint?=null//网格画笔

    private var scalePaint:Paint?=null//刻度画笔

    private var pillarPaint:Paint?=null//柱状图的画笔

    /**
     * Cached in onMeasure and dereferenced with !! by drawing and touch code, so those paths need
     * a completed measure pass.
     */
    private var mWidth:Float?=null//view的宽

    private var mHeight:Float?=null//view的高


    constructor(context: Context) : super(context) {
        initPaint()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttr(context, attributeSet);
    }
    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(context, attributeSet, defaultValue) {
        initAttr(context, attributeSet);
    }

    /**
     * Reads no attributes. It only builds the paints, so every constructor ends with the same
     * paint setup.
     */
    private fun initAttr(context: Context, attributeSet: AttributeSet) {
        initPaint()
    }

    private  fun  initPaint(){
        xPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        xPaint?.isAntiAlias = true
        xPaint?.strokeWidth = 1.0f
        xPaint?.textSize = MiscUtil.dipToPx(context,10.0f)
        xPaint?.color = Color.parseColor("#BFBFC7")

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        gridPaint?.isAntiAlias = true
        gridPaint?.strokeWidth = 0.5f
        gridPaint?.color = Color.parseColor("#7A7D90")

        val stf = floatArrayOf(10.0f, 10.0f)
        gridPaint?.pathEffect = DashPathEffect(stf, 2.0F)

        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        scalePaint?.color = Color.parseColor("#D0D0D0")
        scalePaint?.strokeWidth = 0.8f
        scalePaint?.isAntiAlias = true
        scalePaint?.textSize = MiscUtil.dipToPx(context,10.0f)


        pillarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        pillarPaint?.strokeWidth = 2.0f
        pillarPaint?.isAntiAlias = true
        pillarPaint?.color = Color.parseColor("#33FF3656")

        emptyTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        emptyTxtPaint?.isAntiAlias = true
        emptyTxtPaint?.color = Color.parseColor("#80FFFFFF")
        emptyTxtPaint?.textSize = DisplayUtils.dip2pxFloat(context,15.0f)
        emptyTxtPaint?.strokeWidth = 2.0f

    }


    /**
     * Follows the default Locale rather than this view's own layoutDirection. All x positions and
     * the touch x are mirrored from mWidth when this is true.
     */
    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

            //画 网格
            canvasGrid(canvas)
            if (sourceList.size == 0) {
                val  noDataString= context.resources.getString(R.string.string_no_data)
                val textWidth = MiscUtil.getTextWidth(emptyTxtPaint, noDataString)
                val textHeight= MiscUtil.measureTextHeight(emptyTxtPaint)
                // The y value is a text baseline, so the message sits slightly above the exact
                // centre. Returning here skips canvasChart, whose reduce would throw on an empty
                // list.
                canvas.drawText(noDataString,mWidth!!/2 - textWidth/2,mHeight!!/2-textHeight/2,emptyTxtPaint!!)
                return
            }
            //画 柱状图
            canvasChart(canvas)


    }

    /**
     * Used only for the no-data message.
     */
    private var emptyTxtPaint:Paint?=null

    private fun canvasChart(canvas: Canvas) {
        // The loop below overwrites all five entries, and only index 0 is read afterwards.
        val  hrMaxListString= arrayListOf("240", "180", "120", "60", "0")//Y轴的刻度
        // Picks the bean with the largest getMaxHr. On ties the earlier bean is kept.
        val maxHourHrBean = sourceList.reduce{HalfMax,nextItemHalfMax->
            if (HalfMax.getMaxHr() <  nextItemHalfMax.getMaxHr()){
                nextItemHalfMax
            }else{
                HalfMax
            }
        }


        CalculateUtils.calculateHrChartMaxValue(maxHourHrBean.maxHr)

       // Integer step, e.g. maxHr 153 gives diff 30 and labels 30, 60, 90, 120, 150. The lowest
       // label, 30, becomes minHr, the value drawn on the bottom gridline.
       val diff = maxHourHrBean.maxHr / 5
        for (i in 1..5) {
            hrMaxListString[i-1]=(diff*i).toString()
        }

        val maxHr=maxHourHrBean.maxHr
        val minHr=hrMaxListString[0].toInt()
        val  colorList= arrayListOf(resources.getColor(R.color.color_33FF3656),resources.getColor(R.color.color_FF3656))

        //Y 轴数字的宽度
        val  scaleWidth=MiscUtil.getTextWidth(scalePaint,maxHr.toString())+30.0f

        //每个柱子的宽度
        val  everyWidth=(mWidth!!-scaleWidth-25.0f)/sourceList.size

        //Y轴 0-最大心率的高
        val  maxScaleViewHeight=(mHeight!!-MiscUtil.measureTextHeight(scalePaint)*2)

        //每一个Bpm 值
        val  bpmEvery =maxScaleViewHeight/(maxHr-minHr+10.0f)

        //X 轴下方数字的集合
        val  scaleXString= arrayListOf("0", "6", "12", "18", "24")
        //X 轴下方数字的Y 轴高度
        val scaleXStringHeight=mHeight!!-MiscUtil.measureTextHeight(scalePaint)+10.0f
        var index =0 //sourceList
        var scaleXStringIndex = 0//scaleXString
        sourceList.forEach {bean ->
            val itemLeft=if (isRtl()) mWidth!!-index*everyWidth-scaleWidth-3.0f else index*everyWidth+scaleWidth+3
            val itemRight= if (isRtl()) (mWidth!!-index*everyWidth-everyWidth-scaleWidth) else index *everyWidth+everyWidth+scaleWidth
            //下面的偏移量
            val hrMinOffset =(bean.getMinHr()-minHr)
            val hrMaxOffset =(bean.getMaxHr()-minHr)
            // Bars are drawn only when the bean's minimum is above the bottom gridline value, so
            // entries at or below minHr leave an empty column.
            if (hrMinOffset>0){
                pillarPaint?.color = if (bean.isChecked) colorList[1] else colorList[0]
                // Higher values map to smaller y: maxScaleViewHeight minus offset times bpmEvery,
                // the same mapping canvasGrid uses for label lines.
                val rectF = RectF(itemLeft, maxScaleViewHeight-(hrMinOffset*bpmEvery), itemRight,
                    maxScaleViewHeight-(hrMaxOffset*bpmEvery)
                )
                val  ipath = Path()
                // A radius of half the column width rounds the bar ends into semicircles.
                ipath.addRoundRect(rectF, (everyWidth/2), (everyWidth/2), Path.Direction.CW)
                canvas.drawPath(ipath, pillarPaint!!)
            }




            // Labels go on entries 0, 12, 24 and 36 as 0, 6, 12 and 18. Each 12 entries advance
            // the label by 6, so each entry covers half a label step. The index wraps after the
            // fifth label for longer lists.
            if (index%12==0){
                //画X轴的文字
                if (scaleXStringIndex>scaleXString.count()-1){
                    scaleXStringIndex = 0
                }
                val currentScaleString= scaleXString[scaleXStringIndex]
                canvas?.drawText(currentScaleString,itemLeft+5.0f,scaleXStringHeight,scalePaint!!)
                scaleXStringIndex++
            }

            // The final "24" is pinned to the chart's far edge rather than to column 47. In LTR it
            // is left-aligned at mWidth minus its width; in RTL it is right-aligned ending at its
            // width.
            if (index==47){
                val currentScaleString= scaleXString[4]
                var  scaleXCurrentWidth = MiscUtil.getTextWidth(scalePaint, currentScaleString)
                if (!isRtl()){
                    scaleXCurrentWidth=mWidth!! -scaleXCurrentWidth
                }
                canvas?.drawText(currentScaleString,scaleXCurrentWidth,scaleXStringHeight,scalePaint!!)
            }
           index++
        }

    }

    /**
     * 画 网格
     */
    private fun canvasGrid(canvas: Canvas?) {
        // Sets the alignment that canvasChart's X labels rely on too, which is why onDraw calls
        // this method first.
        val isRtl = isRtl()
        scalePaint?.textAlign = if (isRtl) { Paint.Align.RIGHT } else { Paint.Align.LEFT }



        // These defaults remain, with a 0–240 range, when there is no data.
        val  hrMaxListString= arrayListOf("0", "60", "120", "180", "240")

        var getMaxOfHr: Int
        var getMinOfHr: Int
        if (sourceList.isNotEmpty()){
            val maxHourHrBean = sourceList.reduce{halfMax, nextItemHalfMax->
                if (halfMax.getMaxHr() <  nextItemHalfMax.getMaxHr()) nextItemHalfMax else halfMax
            }
            val  initHrMaxValue= CalculateUtils.calculateHrChartMaxValue(maxHourHrBean.getMaxHr())

            Timber.e("---------心率的最大值=${maxHourHrBean.getMaxHr()}  $initHrMaxValue")

            // For maxHr 153 the labels become 30, 60, 90, 120, and then 153 after index 4 is
            // replaced with the real maximum. The bottom value is 30.
            val diff = maxHourHrBean.getMaxHr() / 5
            for (i in 1..5) {
                hrMaxListString[i-1]=(diff*i).toString()
            }
            getMaxOfHr=maxHourHrBean.getMaxHr()
            getMinOfHr=hrMaxListString[0].toInt()
            hrMaxListString[4]=getMaxOfHr.toString()
        }else{
            getMaxOfHr=240
            getMinOfHr=0
        }

        Timber.e("---------心率的最大值y轴=${Gson().toJson(hrMaxListString)}")
        //获取最大 心率
        val MaxHrString = getMaxOfHr.toString()

        // Pushes the bottom label down by this plus half a text height so it clears its gridline.
        val minutesOffsetScale=10.0f

        //Y轴的数字的总长度
        val scaleWidth=MiscUtil.getTextWidth(scalePaint,MaxHrString)+10.0f

        //数字的总高度
        val scaleHeight=MiscUtil.measureTextHeight(scalePaint)

        //底部留白的高度：两个数字的高度
        val maxScaleViewHeight=MiscUtil.measureTextHeight(scalePaint)*2

        //Y轴每一个心率值对应的高度
        val   bpmEvery =(mHeight!!-maxScaleViewHeight)/(getMaxOfHr-getMinOfHr+10.0f)

        canvas?.drawLine(
            if (isRtl) { mWidth!!-scaleWidth } else { scaleWidth },
            mHeight!!+20,
            if (isRtl) { 0.0f} else { scaleWidth },
            mHeight!!+20,
            scalePaint!!
        )

        var txtWHide=MiscUtil.getTextWidth(scalePaint!!," ")
        canvas?.drawText(" ",if (isRtl) { mWidth!!-scaleWidth-10.0f } else { scaleWidth+10.0f },mHeight!!-2.0f,scalePaint!!)
        canvas?.drawText(" ",if (isRtl) txtWHide else { mWidth!!-txtWHide },mHeight!!-2.0f,scalePaint!!)
        // For each label, its offset from getMinOfHr sets the gridline y. The text is placed so
        // that it ends at scaleWidth in LTR, or starts there in RTL.
        hrMaxListString.forEachIndexed{index,item->
            val   scaleOffset =(item.toInt()-getMinOfHr)*bpmEvery

            val  currentTxtWidth =MiscUtil.getTextWidth(scalePaint,item)

            val  scaleY=mHeight!!-scaleOffset-maxScaleViewHeight
            if (index==0){
                // The lowest label shows its computed value.
                val  text = item
                canvas?.drawText(text,if (isRtl) { mWidth!!-scaleWidth+currentTxtWidth} else {scaleWidth-currentTxtWidth},scaleY+(minutesOffsetScale+scaleHeight/2),scalePaint!!)
            }else{
                canvas?.drawText(item,if (isRtl) { mWidth!!-scaleWidth+currentTxtWidth} else {scaleWidth-currentTxtWidth},scaleY,scalePaint!!)
            }
            // The bottom line gets zero-length intervals, while the others get 10 px dashes. The
            // last dash effect stays on scalePaint for the axis line and later text.
            val  stf = floatArrayOf(if (index==0) 0.0f else  10.0f, if (index==0) 0.0f else  10.0f)
            scalePaint?.pathEffect = DashPathEffect(stf, 2.0F)


            canvas?.drawLine(if (isRtl) { mWidth!!-scaleWidth-20.0f } else {scaleWidth+20.0f},mHeight!!-scaleOffset-maxScaleViewHeight,if (isRtl) {0.0f} else { mWidth!!},mHeight!!-scaleOffset-maxScaleViewHeight,scalePaint!!)

        }


        // Vertical axis from the top down to the bottom gridline, 20 px past the label column.
        canvas?.drawLine(if (isRtl) { mWidth!!-scaleWidth-20.0f } else {scaleWidth+20.0f},0.0f,if (isRtl) {mWidth!!-scaleWidth-20.0f} else { scaleWidth+20.0f},mHeight!!-maxScaleViewHeight,scalePaint!!)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false on the initial event keeps the view from receiving the rest of the
        // gesture while empty.
        if (sourceList.size==0){
            return false
        }
        when(event?.action){
            MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE->{
                // Mirroring x in RTL lets the same LTR column ranges be tested below.
                var ex=if (isRtl()){mWidth!!-event.x}else event.x
                // This offset is measured with the maxHr text plus 30, as canvasChart uses.
                val scaleWidth=MiscUtil.getTextWidth(scalePaint,sourceList.maxOf { it.getMaxHr() }.toString())+30.0f
                // Must match canvasChart's width formula, or touches select a neighbouring bar.
                var everyWidth=(mWidth!!-scaleWidth-25.0f)/sourceList.size
                var index 	= -1
                // Column i accepts x in [i*everyWidth+scaleWidth, (i+1)*everyWidth+scaleWidth],
                // including the 3 px gap. A shared boundary goes to the lower index because of the
                // break. Beans with maxHr of 0 or less cannot be selected.
                for (i in 0 until sourceList.size){
                    var everyBean:HalfHourHrBean=sourceList[i]
                    if (everyBean.getMaxHr()>0){
                        val  everyIndex=i*everyWidth
                        if (everyIndex+scaleWidth<=ex&&ex<=everyIndex+everyWidth+scaleWidth) {
                            index = i
                            break
                        }
                    }
                }
                // Exactly one bean stays checked after a hit. Every DOWN and MOVE that lands on a
                // column notifies the listener again, even for the same bean.
                if (index!=-1){
                    sourceList.forEach {
                        it.isChecked=false
                    }
                    sourceList[index].isChecked=true
                    listener?.onItemClick(sourceList[index])
                    invalidate()
                }
            }
        }
        // The result comes from the base View, so whether MOVE events follow depends on the view's
        // clickable state.
        return super.onTouchEvent(event)
    }



    /**
     * Replaces the whole data set. An empty list brings back the no-data message. Existing
     * isChecked flags in the new beans are drawn as they are.
     */
    fun setSourceData(data:List<HalfHourHrBean>){
        this.sourceList.clear()
        this.sourceList.addAll(data)
        invalidate()
    }



    interface OnHalfChartListener{
        fun   onItemClick(data: HalfHourHrBean)
    }

    private var listener: OnHalfChartListener? = null

    fun setListener(listener: OnHalfChartListener) {
        this.listener = listener
    }
}
