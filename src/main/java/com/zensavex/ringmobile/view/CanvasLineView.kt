/*
 * Draws a heart-rate line chart on an Android view. It shows a column of value labels with dashed
 * gridlines, start and end times under the plot, and the readings as dots joined into lines with a
 * gradient fill underneath. Callers push data through setHeartSource and setStartAndEndTimeStr,
 * which redraw at once. setIsUseSleepHr and setSleepHrTimeArray only store their input, and
 * setEmptyHrData switches to an empty grid with a centred no-data message. draw picks the empty
 * grid, canvasHeartView or canvasHeartViewRtl, and each heart pass maps values to pixels, splits
 * the series into runs at zero readings, then strokes and fills each run. Width and height are
 * cached in onMeasure and read with !! while drawing, so drawing relies on a prior measure pass.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils

import java.util.Locale

import timber.log.Timber

/**
 * Paints are built once in the constructors, and the line and cover paints are built again during
 * each heart draw. Mode flags and data lists persist between draws until a setter changes them.
 */
class CanvasLineView : View {
    //声明画笔
    //折线画笔
    private var linPatin: Paint? = null

    private var bgPaint: Paint? = null

    private var solidPaint: Paint? = null

    //坐标文字画笔
    private var yTxtPaint: Paint? = null

    //数据点画笔
    private var pointPaint: Paint? = null

    private var indicatorPaint: Paint? = null

    //虚线画笔
    private var xyPaint: Paint? = null

    //覆盖画笔
    private var coverPaint: Paint? = null

    //无数据画笔
    private var noDataPaint: Paint? = null

    /**
     * Null until onMeasure runs, and every draw path dereferences both with !!.
     */
    private var mHeight: Float? = null
    private var mWidth: Float? = null

    //数据来源（x,y）集合
    private var sleepSourceList = ArrayList<ChartTimeBean>()
    /**
     * Readings plotted by both heart passes in list order. The value sets the y position; the time
     * only feeds the default start and end labels.
     */
    private var heartSourceList = ArrayList<ChartTimeBean>()

    //睡眠心率数据时的睡眠时间记录
    private var sleepHrTimeArray = ArrayList<String>()

    private var selectorIndex = 0

    private var totalPointLength = 0

    /**
     * This constructor has no attrs, so it calls initPaint directly.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    /**
     * Reads no attributes and only builds the paints, so the XML constructors end up in the same
     * state as the plain one.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    /**
     * Creates a new stroke Paint on each call rather than editing the old one, so it also restores
     * the line paint after linPatin?.reset() in the heart passes.
     */
    private fun initPathPaint() {
        linPatin = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        linPatin?.isAntiAlias = true
        linPatin?.color = Color.parseColor("#FF3656")
        linPatin?.strokeWidth = 5f
        linPatin?.textSize = 1f
        // CornerPathEffect rounds the joints between the polyline's segments with a 5 px radius.
        linPatin?.pathEffect = CornerPathEffect(5f)
        linPatin?.color = Color.parseColor("#FF3656")

        pointPaint?.color = Color.parseColor("#FF3656")
    }

    /**
     * Like initPathPaint, this builds a new Paint. The fill loops call it for each run, so the
     * previous run's gradient shader does not carry over.
     */
    private fun initCoverPaint() {
        //-----覆盖画笔 折线下面的抹除的颜色
        coverPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        coverPaint?.isAntiAlias = true
        coverPaint?.strokeWidth = 1f
        coverPaint?.color = Color.parseColor("#FF8787")
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {

        //-----无数据时的画笔
        noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        noDataPaint?.color = Color.parseColor("#80FFFFFF")
        noDataPaint?.strokeWidth = 1f
        // Text size is converted from dp, so the no-data message scales with screen density.
        noDataPaint?.textSize = MiscUtil.dipToPxFloat(context, 15f)

        // initPathPaint runs before pointPaint is created below, so its pointPaint colour line has
        // no target yet on this first call. draw sets the point colour again before each heart
        // pass.
        initPathPaint()
        initCoverPaint()

        //-----画笔
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        bgPaint?.isAntiAlias = true
        bgPaint?.strokeWidth = 10f
        bgPaint?.textSize = 10f
        bgPaint?.textAlign = Paint.Align.CENTER

        solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        solidPaint?.isAntiAlias = true
        solidPaint?.strokeWidth = 0.5f
        solidPaint?.color = Color.parseColor("#D0D0D0")
        solidPaint?.textSize = MiscUtil.dipToPxFloat(context, 10f)

        //-----底部的txt的画笔
        yTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        yTxtPaint?.isAntiAlias = true
        yTxtPaint?.strokeWidth = 0.5f
        yTxtPaint?.color = Color.parseColor("#D0D0D0")
        yTxtPaint?.textSize = MiscUtil.dipToPxFloat(context, 10f)


        //-----数据点的画笔
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }//画笔的样式
        pointPaint?.isAntiAlias = true
        pointPaint?.strokeWidth = 5f
        pointPaint?.color = Color.parseColor("#FF8787")
        // drawPoint renders a dot sized by strokeWidth, and the round cap makes it a 5 px disc
        // rather than a square.
        pointPaint?.strokeCap = Paint.Cap.ROUND
        pointPaint?.pathEffect = CornerPathEffect(5f)

        //-----坐标轴和虚线的画笔
        xyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }//画笔的样式
        xyPaint?.isAntiAlias = true
        xyPaint?.strokeWidth = 1f
        xyPaint?.color = Color.parseColor("#80FFFFFF")


        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }//画笔的样式
        indicatorPaint?.isAntiAlias = true
        indicatorPaint?.strokeWidth = 5f


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //在这个方法里面就可以获取到高度和宽度了
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //记录宽度和高度
        mHeight = measuredHeight.toFloat()
        mWidth = measuredWidth.toFloat()
    }

    //根据当前语言判断布局方向是否为从右到左
    private fun isRtl(): Boolean {
        // Uses the default locale's direction, not this view's resolved layout direction, to
        // choose between the two heart passes.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Overrides draw rather than onDraw. The chart is painted after super.draw, so it lies on top
     * of the background.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The empty flag wins over any stored data, since setEmptyHrData leaves heartSourceList
        // untouched.
        if (isEmptyHr) {
            //无数据的时候直接绘制表格
            val sList = arrayListOf("240", "180", "120", "60", "0")
            // In sleep mode the 240 row is removed, leaving 180, 120, 60 and 0, which matches the
            // 200 divisor below.
            if (isUseSleepHr) sList.removeAt(0)
            val maxTxtWidth = MiscUtil.getTextWidth(yTxtPaint, if (isUseSleepHr) "180" else "240")//最大刻度文字的宽度
            val txtHeight = MiscUtil.measureTextHeight(yTxtPaint)//文字的高度
            // Worked example: mHeight 500 and a 20 px text height give (500 - 40) / 250 = 1.84 px
            // per bpm, so the 120 row sits at 500 - 220.8 - 40 = 239.2. The bottom two text
            // heights stay free for the time labels.
            val yore = (mHeight!! - txtHeight * 2) / (if (isUseSleepHr) 200 else 250)//每个单位值对应的高度
            //底部线
            canvas.drawLine(maxTxtWidth, mHeight!! + 20f, mWidth!!, mHeight!! + 20f, yTxtPaint!!)
            // The corner labels are single spaces, so only placeholders are drawn where the heart
            // passes print start and end times.
            val txtEndWidth = MiscUtil.getTextWidth(yTxtPaint!!, " ")
            //左下角文字
            canvas.drawText(" ", maxTxtWidth + 10f, mHeight!! - 2, yTxtPaint!!)
            //右下角文字
            canvas.drawText(" ", mWidth!! - txtEndWidth, mHeight!! - 2, yTxtPaint!!)
            //画y轴刻度分割线
            sList.forEachIndexed { index: Int, s: String ->
                val yPoint = mHeight!! - s.toInt() * yore - txtHeight * 2//纵向的高度
                // Only the top label is drawn half a text height below its gridline; the others
                // keep their baseline on the line.
                if (index == 0) {
                    canvas.drawText(s, 10f, yPoint + txtHeight / 2, yTxtPaint!!)
                } else {
                    canvas.drawText(s, 10f, yPoint, yTxtPaint!!)
                }
                //画虚线
                val endX: Float
                val stopX: Float
                val startY = mHeight!! - s.toInt() * yore - txtHeight * 2
                // The last entry of sList is the bottom "0" row, with or without the 240 row.
                if (index == sList.size - 1) {
                    //最后一条是x轴 实线LINE
                    endX = 0f
                    stopX = 0f

                } else {
                    //虚线
                    endX = 10f
                    stopX = 10f
                }
                // Rows get a 10 on / 10 off dash, while the last row gets intervals of 0 and 0
                // instead. The phase of 2 shifts where the pattern starts.
                val effects = floatArrayOf(endX, stopX)
                xyPaint?.pathEffect = DashPathEffect(effects, 2f)
                // Gridlines start 20 px right of the widest label and run to the right edge.
                canvas.drawLine(maxTxtWidth + 20f, startY, mWidth!!, startY, xyPaint!!)
            }
            //y轴竖线
            val startX = maxTxtWidth + 20f
            val stopY = mHeight!! - txtHeight * 2
            // The vertical axis reuses xyPaint with whatever path effect the last row left set,
            // which is the bottom row's.
            canvas.drawLine(startX, 0f, startX, stopY, xyPaint!!)
            //-----------没有数据------
            val res = context.resources

            // The message comes from a string resource, so it follows the app's locale.
            val noDataStr = res.getString(R.string.string_no_data)
            val startNoWidth = MiscUtil.getTextWidth(noDataPaint!!, noDataStr)
            val startNoHeight = MiscUtil.measureTextHeight(noDataPaint!!)
            // drawText takes a baseline, so the message is centred horizontally and its baseline
            // sits half a text height above the middle.
            canvas.drawText(
                noDataStr,
                mWidth!! / 2 - startNoWidth / 2,
                mHeight!! / 2 - startNoHeight / 2,
                noDataPaint!!
            )

        } else {
            // Colours are applied again on every heart draw, and initPathPaint also runs again
            // inside the pass.
            linPatin?.color = Color.parseColor("#FF3656")
            pointPaint?.color = Color.parseColor("#FF3656")
            //多点的画法
            if (isRtl()) {
                canvasHeartViewRtl(canvas)
            } else {
                canvasHeartView(canvas)
            }
        }
    }


    private var pointPath = Path()
    private val xArray = arrayOf<String>("00:00", "06:00", "12:00", "18:00", "23:59")
    /**
     * When set through setStartAndEndTimeStr, these replace the formatted first and last reading
     * times as labels, outside sleep mode only.
     */
    private var startTimeStr: String? = null//开始时间
    private var endTimeStr: String? = null//结束时间


    /**
     * Left-to-right heart pass: axis and value labels on the left, points laid out from left to
     * right. Nothing is drawn when heartSourceList is empty, not even the grid.
     */
    private fun canvasHeartView(canvas: Canvas?) {
        //重置对齐方式
        yTxtPaint?.textAlign = Paint.Align.LEFT
        xyPaint?.textAlign = Paint.Align.LEFT
        // Alignment is set here on each pass because the RTL pass switches the same paints to
        // RIGHT.
        coverPaint?.textAlign = Paint.Align.LEFT

        //划线
        val sList = arrayListOf("240", "180", "120", "60", "0")
        if (isUseSleepHr) sList.removeAt(0)
        //分段的折线
        tempList.clear()
        // lt still holds the run built by the previous draw, so it is emptied before segmenting
        // again.
        lt.clear()
        //---画点
        if (heartSourceList.isNotEmpty()) {
            pointPath.reset()
            // The label column width is measured on the widest label, 240 or 180 in sleep mode,
            // and every x position is offset from it.
            val maxTxtWidth = MiscUtil.getTextWidth(yTxtPaint, if (isUseSleepHr) "180" else "240")//最大刻度文字的宽度
            val txtHeight = MiscUtil.measureTextHeight(yTxtPaint)//文字的高度
            //每个单位值对应的高度
            val yore = (mHeight!! - txtHeight * 2) / (if (isUseSleepHr) 200 else 250)
            //底部线
            canvas?.drawLine(maxTxtWidth, mHeight!! + 20f, mWidth!!, mHeight!! + 20f, yTxtPaint!!)
            //-----------------
            if (startTimeStr == null) {
                val distanceTime =
                    WatchUtils.formatMinute(heartSourceList[0].time)
            }

            if (endTimeStr == null) {
                val distanceTime =
                    WatchUtils.formatMinute(heartSourceList[heartSourceList.size - 1].time)
            }
            //第一个数据的时间
            val firstTxt: String?
            //最后一个数据的时间
            val lastTxt: String?
            if (isUseSleepHr) {
                // Sleep mode reads its labels from positions 0 and 1 of sleepHrTimeArray, so
                // setSleepHrTimeArray must have supplied at least two entries before this draw.
                firstTxt = sleepHrTimeArray[0]
                lastTxt = sleepHrTimeArray[1]
            } else {
                // Outside sleep mode an explicit start or end string wins. Otherwise the first or
                // last reading's time is formatted by WatchUtils.formatMinute.
                firstTxt = startTimeStr ?: WatchUtils.formatMinute(heartSourceList[0].time)
                lastTxt = endTimeStr ?: WatchUtils.formatMinute(heartSourceList[heartSourceList.size - 1].time)
            }
            // Measured so the end label can be right-aligned to the view's edge by subtracting its
            // width.
            val txtSleepEndWidth = MiscUtil.getTextWidth(yTxtPaint!!, lastTxt)//结束时间文字的宽度
            //绘制左边的文字
            canvas?.drawText(firstTxt!!, maxTxtWidth + 10f, mHeight!! - 2, yTxtPaint!!)
            //绘制右边的文字
            canvas?.drawText(lastTxt!!, mWidth!! - txtSleepEndWidth, mHeight!! - 2, yTxtPaint!!)
            //y轴刻度
            sList.forEachIndexed { index: Int, s: String ->
                val everyValue = s.toInt() * yore//每一个值对应的高度
                val yPoint = mHeight!! - everyValue - txtHeight * 2//纵向的高度
                if (index == 0) {
                    canvas?.drawText(s, 10f, yPoint + txtHeight / 2, yTxtPaint!!)
                } else {
                    canvas?.drawText(s, 10f, yPoint, yTxtPaint!!)
                }
                val endX: Float
                val stopX: Float
                val startY = mHeight!! - s.toInt() * yore - txtHeight * 2

                // In sleep mode the list has four rows, so index 3 is the 0 row; otherwise the 0
                // row is index 4.
                if (isUseSleepHr) {
                    //休息心率  只取前4条
                    if (index == 3) {
                        endX = 0f
                        stopX = 0f
                    } else {
                        endX = 10f
                        stopX = 10f
                    }
                    val effects = floatArrayOf(endX, stopX)
                    xyPaint?.pathEffect = DashPathEffect(effects, 2f)
                    canvas?.drawLine(maxTxtWidth + 20f, startY, mWidth!!, startY, xyPaint!!)
                } else {
                    //虚线
                    if (index == 4) {
                        //最后一条是x轴 实线LINE
                        endX = 0f
                        stopX = 0f
                    } else {
                        endX = 10f
                        stopX = 10f
                    }
                    val effects = floatArrayOf(endX, stopX)
                    xyPaint?.pathEffect = DashPathEffect(effects, 2f)
                    canvas?.drawLine(maxTxtWidth + 20f, startY, mWidth!!, startY, xyPaint!!)
                }
            }
            //纵向的轴线
            val startX = maxTxtWidth + 20f
            // The axis runs from the top of the view down to the plot baseline, two text heights
            // above the bottom.
            val stopY = mHeight!! - txtHeight * 2
            canvas?.drawLine(startX, 0f, startX, stopY, xyPaint!!)

            //=========计算每一个点之间的间隔=========
            val itemPointSpace: Float = ((mWidth!! - maxTxtWidth - 20f) / heartSourceList.size)

            // Each reading gets an equal slot. With mWidth 1000, label width 30 and 95 readings,
            // itemPointSpace = (1000 - 30 - 20) / 95 = 10. Runs are collected into this local
            // list.
            val tempList = ArrayList<ArrayList<ItemPointBean>>()

            //值为0的点把折线分成多段
            heartSourceList.forEachIndexed { index, data ->
                //起点 + 字宽度+20f+ index*画布每一段的宽度+每一段的宽度，第一个点不偏移
                var startX = maxTxtWidth + 20f + index * itemPointSpace + itemPointSpace
                // In that example index 0 is pulled back onto the axis at x = 50, index 3 lands at
                // 30 + 20 + 30 + 10 = 90, and the last, index 94, at 50 + 950 = 1000, the right
                // edge.
                if (index == 0) {
                    startX -= itemPointSpace
                }
                val yPoint = mHeight!! - data.value * yore - txtHeight * 2//纵向的高度
                // Zero readings split the series: values 70, 72, 0, 0, 80, 81 yield runs [70, 72]
                // and [80, 81]. The first zero flushes a copy of lt and clears it, the second
                // finds lt empty, and the last index flushes the final run.
                if (data.value != 0) {
                    lt.add(ItemPointBean(startX, yPoint, data.value))
                    //最后一个点时把当前段加入
                    if (index == heartSourceList.size - 1) {
                        // A copy is stored because lt keeps being reused. lt is not cleared after
                        // this final flush but at the start of the next pass.
                        val tempPoints = ArrayList<ItemPointBean>()
                        tempPoints.addAll(lt)
                        tempList.add(tempPoints)
                    }
                } else {
                    //表示值为0 结束当前段
                    if (lt.size > 0) {
                        val tempPoints = ArrayList<ItemPointBean>()
                        tempPoints.addAll(lt)
                        tempList.add(tempPoints)
                    }
                    lt.clear()
                }
                // Zero readings get neither a dot nor a line segment, which leaves a visible gap.
                if (data.value != 0) {
                    //绘制点
                    canvas?.drawPoint(startX, yPoint, pointPaint!!)
                }
            }
            //重绘颜色
            linPatin?.reset()
            // initPathPaint puts a new Paint in linPatin, so the reset above only touches the
            // object being replaced.
            initPathPaint()
            // A single reading gets only its dot. With more readings, each run is stroked and
            // filled on its own.
            if (heartSourceList.size > 1) {
                tempList.forEachIndexed { _: Int, everyList: ArrayList<ItemPointBean> ->
                    canvas?.save()
                    //折线
                    val rectF = Path()
                    //去除原有的
                    coverPaint?.reset()

                    //--------------每一个点----------------
                    initCoverPaint()

                    // smoothPath is the filled area and rectF the stroked line; both start at the
                    // run's first point.
                    val smoothPath = Path()
                    //固定开始
                    var firstX = 0f
                    var firstY = 0f
                    everyList.forEachIndexed { index1, itemPointBean ->
                        //x点开始
                        if (index1 == 0 && itemPointBean.x > 0f) {
                            // The first point opens both paths and is remembered so the fill can
                            // close back to it.
                            firstX = itemPointBean.x
                            firstY = itemPointBean.y
                            rectF.moveTo(itemPointBean.x, itemPointBean.y)
                            smoothPath.moveTo(itemPointBean.x, itemPointBean.y)
                        } else {
                            //其他的点
                            rectF.lineTo(itemPointBean.x, itemPointBean.y)
                            //能够收到最后一个点后再绘制底部
                            if (index1 == everyList.size - 1) {
                                // On the run's last point the fill outline drops to the plot
                                // baseline, runs back under the first point and climbs to it,
                                // closing the area under the line. A run of one point only gets a
                                // moveTo, so nothing is stroked or filled for it.
                                smoothPath.lineTo(itemPointBean.x, itemPointBean.y)
                                smoothPath.lineTo(itemPointBean.x, mHeight!! - txtHeight * 2)
                                smoothPath.lineTo(firstX, mHeight!! - txtHeight * 2)
                                smoothPath.lineTo(firstX, firstY)
                                //--------------渐变的效果----------------
                                val colors = intArrayOf(
                                    Color.parseColor("#80FF3656"),
                                    Color.parseColor("#1AFF3656"),
                                )
                                // The gradient is vertical, from the last point's height down to
                                // the baseline, going from a stronger to a fainter tint of the
                                // line colour. CLAMP keeps the end colours beyond that span, so
                                // parts higher than the last point get the stronger tint.
                                val linearGradient = LinearGradient(
                                    itemPointBean.x, itemPointBean.y, itemPointBean.x,
                                    mHeight!! - txtHeight * 2, colors[0], colors[1], Shader.TileMode.CLAMP
                                )
                                coverPaint?.shader = linearGradient
                                canvas?.drawPath(smoothPath, coverPaint!!)
                                smoothPath.reset()
                            } else {
                                smoothPath.lineTo(itemPointBean.x, itemPointBean.y)
                            }
                        }
                    }
                    //绘制颜色
                    canvas?.drawPath(rectF, linPatin!!)
                    //置空
                    rectF.reset()
                    canvas?.restore()
                }
            }
        }
    }

    var tempList = ArrayList<ArrayList<ItemPointBean>>()
    /**
     * The run under construction while a heart pass walks the readings. Both passes share it and
     * clear it when they start.
     */
    var lt = ArrayList<ItemPointBean>()

    /**
     * 折线上的一个点
     */
    class ItemPointBean(
        val x: Float,
        val y: Float,
        val hv: Int
    ) {
        // Prints only the coordinates; hv, the raw reading value, is left out.
        override fun toString(): String {
            return "ItemPointBean(x=$x, y=$y)"
        }
    }

    private var isCanvasDetailTime = false

    /**
     * Mirror of canvasHeartView for right-to-left locales. The label column is on the right,
     * gridlines and the base line extend leftward to x = 0, and readings are placed from right to
     * left.
     */
    private fun canvasHeartViewRtl(canvas: Canvas?) {
        //重置对齐方式
        yTxtPaint?.textAlign = Paint.Align.RIGHT
        xyPaint?.textAlign = Paint.Align.RIGHT
        coverPaint?.textAlign = Paint.Align.RIGHT
        //划线
        val sList = arrayListOf("240", "180", "120", "60", "0")
        if (isUseSleepHr) sList.removeAt(0)
        //分段的折线
        tempList.clear()
        lt.clear()
        //---画点
        if (heartSourceList.isNotEmpty()) {
            pointPath.reset()
            val maxTxtWidth = MiscUtil.getTextWidth(yTxtPaint, if (isUseSleepHr) "180" else "240")//最大刻度文字的宽度
            val txtHeight = MiscUtil.measureTextHeight(yTxtPaint)//文字的高度
            //每个单位值对应的高度
            val yore = (mHeight!! - txtHeight * 2) / (if (isUseSleepHr) 200 else 250)
            //底部线
            canvas?.drawLine(
                mWidth!! - maxTxtWidth,
                mHeight!! + 20f,
                0f,
                mHeight!! + 20f,
                yTxtPaint!!
            )
            //-----------------
            if (startTimeStr == null) {
                val distanceTime =
                    WatchUtils.formatMinute(heartSourceList[0].time)
            }
            if (endTimeStr == null) {
                val distanceTime =
                    WatchUtils.formatMinute(heartSourceList[heartSourceList.size - 1].time)
            }
            //第一个数据的时间
            val firstTxt: String?
            //最后一个数据的时间
            val lastTxt: String?
            if (isUseSleepHr) {
                firstTxt = sleepHrTimeArray[0]
                lastTxt = sleepHrTimeArray[1]
            } else {
                firstTxt = startTimeStr ?: WatchUtils.formatMinute(heartSourceList[0].time)
                lastTxt = endTimeStr ?: WatchUtils.formatMinute(heartSourceList[heartSourceList.size - 1].time)
            }
            // With RIGHT alignment, drawing the end label at x equal to its own width puts its
            // left edge at 0.
            val txtSleepEndWidth = MiscUtil.getTextWidth(yTxtPaint!!, lastTxt)//结束时间文字的宽度
            //绘制开始时间
            canvas?.drawText(
                firstTxt!!,
                mWidth!! - maxTxtWidth + 10f,
                mHeight!! - 2,
                yTxtPaint!!
            )
            //绘制结束时间
            canvas?.drawText(lastTxt!!, txtSleepEndWidth, mHeight!! - 2, yTxtPaint!!)
            //y轴刻度
            sList.forEachIndexed { index: Int, s: String ->
                val everyValue = s.toInt() * yore//每一个值对应的高度
                val yPoint = mHeight!! - everyValue - txtHeight * 2//纵向的高度
                if (index == 0) {
                    // The value labels end 10 px from the right edge.
                    canvas?.drawText(s, mWidth!! - 10f, yPoint + txtHeight / 2, yTxtPaint!!)
                } else {
                    canvas?.drawText(s, mWidth!! - 10f, yPoint, yTxtPaint!!)
                }
                val endX: Float
                val stopX: Float
                val startY = mHeight!! - s.toInt() * yore - txtHeight * 2
                if (isUseSleepHr) {
                    //休息心率  只取前4条
                    if (index == 3) {
                        endX = 0f
                        stopX = 0f
                    } else {
                        endX = 10f
                        stopX = 10f
                    }
                    val effects = floatArrayOf(endX, stopX)
                    xyPaint?.pathEffect = DashPathEffect(effects, 2f)
                    canvas?.drawLine(
                        mWidth!! - maxTxtWidth - 20f,
                        startY,
                        0f,
                        startY,
                        xyPaint!!
                    )
                } else {
                    //虚线
                    if (index == 4) {
                        //最后一条是x轴 实线LINE
                        endX = 0f
                        stopX = 0f
                    } else {
                        endX = 10f
                        stopX = 10f
                    }
                    val effects = floatArrayOf(endX, stopX)
                    xyPaint?.pathEffect = DashPathEffect(effects, 2f)

                    val startX = mWidth!! - maxTxtWidth - 20f
                    canvas?.drawLine(
                        startX,
                        startY,
                        0f,
                        startY,
                        xyPaint!!
                    )
                }

            }
            //纵向的轴线
            val startX = mWidth!! - maxTxtWidth - 20f
            // The vertical axis sits at the inner edge of the label column, mirroring maxTxtWidth
            // + 20 in the left-to-right pass.
            val stopY = mHeight!! - txtHeight * 2
            canvas?.drawLine(
                startX,
                0f,
                startX,
                stopY,
                xyPaint!!
            )

            //=========计算每一个点之间的间隔=========
            val itemPointSpace: Float = (mWidth!! - maxTxtWidth - 20f) / heartSourceList.size
            Timber.e("-------绘制心率大小=" + heartSourceList.size.toString() + "  " + itemPointSpace.toString() + " " + mWidth.toString())
            val tempList = ArrayList<ArrayList<ItemPointBean>>()

            heartSourceList.forEachIndexed { index, itemPointBean ->
                //从右向左绘制，从mWidth往左减去偏移
                var startX = mWidth!! - (maxTxtWidth + 20f + index * itemPointSpace + itemPointSpace)
                // Same example as the left-to-right pass (mWidth 1000, label width 30, slot 10):
                // index 0 sits at 950, index 3 at 1000 - 90 = 910, and index 94 at 0.
                if (index == 0) {
                    startX += itemPointSpace
                }
                val yPoint = mHeight!! - itemPointBean.value * yore - txtHeight * 2//纵向的高度
                if (itemPointBean.value != 0) {
                    lt.add(ItemPointBean(startX, yPoint, itemPointBean.value))
                    //最后一个点时把当前段加入
                    if (index == heartSourceList.size - 1) {
                        val tempPoints = ArrayList<ItemPointBean>()
                        tempPoints.addAll(lt)
                        tempList.add(tempPoints)
                    }
                } else {
                    //表示值为0 结束当前段
                    if (lt.size > 0) {
                        val tempPoints = ArrayList<ItemPointBean>()
                        tempPoints.addAll(lt)
                        tempList.add(tempPoints)
                    }
                    lt.clear()
                }
                if (itemPointBean.value != 0) {
                    //绘制点
                    canvas?.drawPoint(startX, yPoint, pointPaint!!)
                }
            }
            Timber.e("-------tempList=" + tempList.size.toString())
            //重绘颜色
            linPatin?.reset()
            initPathPaint()
            if (heartSourceList.size > 1) {
                tempList.forEachIndexed { _, everyList ->
                    canvas?.save()
                    //折线
                    val rectF = Path()
                    //去除原有的
                    coverPaint?.reset()
                    initCoverPaint()

                    // The fill and line are built as in the left-to-right pass; only the x
                    // positions differ.
                    val smoothPath = Path()
                    //固定开始
                    var firstX = 0f
                    var firstY = 0f
                    everyList.forEachIndexed { index1, itemPointBean ->
                        //x点开始
                        if (index1 == 0) {
                            firstX = itemPointBean.x
                            firstY = itemPointBean.y
                            rectF.moveTo(itemPointBean.x, itemPointBean.y)
                            smoothPath.moveTo(itemPointBean.x, itemPointBean.y)
                        } else {
                            //其他的点
                            rectF.lineTo(itemPointBean.x, itemPointBean.y)
                            //能够收到最后一个点后再绘制底部
                            if (index1 == everyList.size - 1) {
                                smoothPath.lineTo(itemPointBean.x, itemPointBean.y)
                                smoothPath.lineTo(itemPointBean.x, mHeight!! - txtHeight * 2)
                                smoothPath.lineTo(firstX, mHeight!! - txtHeight * 2)
                                smoothPath.lineTo(firstX, firstY)
                                //--------------渐变的效果----------------
                                val colors = intArrayOf(
                                    Color.parseColor("#80FF3656"),
                                    Color.parseColor("#1AFF3656"),
                                )
                                val linearGradient = LinearGradient(
                                    itemPointBean.x, itemPointBean.y, itemPointBean.x,
                                    mHeight!! - txtHeight * 2, colors[0], colors[1], Shader.TileMode.CLAMP
                                )
                                coverPaint?.shader = linearGradient
                                canvas?.drawPath(smoothPath, coverPaint!!)
                                smoothPath.reset()
                            } else {
                                smoothPath.lineTo(itemPointBean.x, itemPointBean.y)
                            }
                        }
                    }
                    //绘制线
                    canvas?.drawPath(rectF, linPatin!!)
                    //置空
                    rectF.reset()
                    canvas?.restore()
                }
            }
        }
    }

    //设置开始和结束时间
    fun setStartAndEndTimeStr(start: String, end: String) {
        // The stored strings are used on the next draw outside sleep mode only, and invalidate
        // requests that draw.
        this.startTimeStr = start
        this.endTimeStr = end
        invalidate()
    }

    //设置心率数据
    fun setHeartSource(source: List<ChartTimeBean>, isNeedX: Boolean) {
        // Copies the readings into the view's own list, so later additions or removals in the
        // caller's list are not seen.
        this.heartSourceList.clear()
        this.heartSourceList.addAll(source)
        this.isNeedX = isNeedX
        // Any data set here clears the empty state left by setEmptyHrData.
        isEmptyHr = false
        //清空分段的折线
        tempList.clear()
        pointPath.reset()
        invalidate()
    }

    private var isEmptyHr = false

    /**
     * Returns the view's own list, not a copy, and the next setHeartSource clears and refills that
     * same list.
     */
    fun getHeartSource(): List<ChartTimeBean> = heartSourceList

    //不加载心率数据时绘制空表格
    fun setEmptyHrData() {
        // The readings stay stored but are not drawn until setHeartSource clears this flag.
        isEmptyHr = true
        invalidate()
    }


    private var isNeedX = false
    private var isUseSleepHr = false

    /**
     * Does not invalidate. The new scale and labels appear on the next redraw, for example one
     * triggered by setHeartSource or setEmptyHrData.
     */
    fun setIsUseSleepHr(sleep: Boolean) {
        isUseSleepHr = sleep
    }

    //睡眠心率数据时的睡眠时间记录
    fun setSleepHrTimeArray(array: List<String>) {
        // Does not invalidate. Sleep mode reads entries 0 and 1 as the start and end labels, so at
        // least two are needed.
        sleepHrTimeArray.clear()
        sleepHrTimeArray.addAll(array)
    }

    fun getSource(): List<ChartTimeBean> = sleepSourceList
}
