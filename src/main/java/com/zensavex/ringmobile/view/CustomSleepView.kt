/*
 * Draws a night's sleep from a RingSleepBean as a row of colored bars, either as a compact chart
 * with stage-dependent bar heights (canvasSleep) or as a detail strip with dated start and end
 * labels and a tap indicator (canvasDetailSleep); the styled attribute read once in initAttrs
 * picks the mode for the view's lifetime. setSleepData stores the bean and schedules a redraw, and
 * onMeasure stores the size that both drawing and touch mapping scale against. Each item in
 * sourceList gets a width of its span times mWidth divided by the size of startAndEndList, and
 * items are laid end to end in list order. onTouchEvent runs the same layout to find the item
 * under the finger, writes isChecked and point into that item, redraws and calls the listener.
 * Selection therefore lives inside the bean's own items, which the detail drawing reads back to
 * place the indicator.
 */
package com.zensavex.ringmobile.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ring.RingSleepBean.SleepItemBean
import com.zensavex.ringmobile.utils.DisplayUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson

import timber.log.Timber

/**
 * @Description: 睡眠自定义view
 */
class CustomSleepView : View  {
    /*设置item点击事件监听*/
    fun setOnSleepListener(c: OnCommonListener) {
        sleepTouchL = c
    }
    /**
     * Called with onItemClick(0) from onTouchEvent each time a touch lands on an item whose raw
     * sleepState is not 0. Stays null until setOnSleepListener is called, and in that case only
     * the redraw happens.
     */
    private var sleepTouchL: OnCommonListener? = null

    /*浅睡模式颜色*/
    private var lightSleepColor = 0
    /*深睡模式颜色*/
    private var deepSleepColor = 0
    /*清醒模式颜色*/
    private var awakeSleepColor = 0
    /*快速眼动颜色*/
    private var remSleepColor = 0

    /*详细睡眠状态*/
    private var isDetailSleep = false
    /*无数据颜色*/
    private var noDataColor = 0

    /*睡眠数据*/
    private var sleepBean: RingSleepBean? = null

    /*控件宽*/
    private var mWidth = 0f
    /*控件高*/
    private var mHeight = 0f
    /*睡眠不同状态高度*/
    private var sleepHeight = 0f

    /*清醒画笔*/
    private var awakePaint: Paint? = null

    /*快速眼动画笔*/
    private var remPaint: Paint? = null

    /*浅睡睡眠画笔*/
    private var lightPaint: Paint? = null

    /*深睡睡眠画笔*/
    private var deepPaint: Paint? = null

    /*初始状态画笔*/
    private var emptyPaint: Paint? = null

    /*初始状态文本画笔*/
    private var emptyTxtPaint: Paint? = null

    /*文字画笔*/
    private var txtPaint: Paint? = null

    /*点击指示器画笔*/
    private var indicatorPaint: Paint? = null

    /*边框画笔*/
    private var borderPaint: Paint? = null

    /**
     * Every constructor goes through initAttrs, so the colors and paints exist before the first
     * onDraw. This one passes null attributes, so every color falls back to its color resource and
     * isDetailSleep stays false.
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        initAttrs(context, attributeSet)
    }

    /*配置属性*/
    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        //颜色
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomSleepView)
        // Each stage color is read from the styled attribute if one is set, and otherwise falls
        // back to the app's color resource of the same stage.
        lightSleepColor = array.getColor(
            R.styleable.CustomSleepView_sleep_lightSleepColor,
            context.resources.getColor(R.color.color_sleep_light)
        )
        deepSleepColor = array.getColor(
            R.styleable.CustomSleepView_sleep_deepSleepColor,
            context.resources.getColor(R.color.color_sleep_deep)
        )
        awakeSleepColor = array.getColor(
            R.styleable.CustomSleepView_sleep_awakeSleepColor,
            context.resources.getColor(R.color.color_sleep_awake)
        )
        remSleepColor = array.getColor(
            R.styleable.CustomSleepView_sleep_remSleepColor,
            context.resources.getColor(R.color.color_sleep_rem)
        )
        // Read only here, so the mode cannot change after construction. It decides which draw
        // method onDraw uses, which branch emptyData takes, and whether a hit in onTouchEvent
        // returns true.
        isDetailSleep =
            array.getBoolean(R.styleable.CustomSleepView_sleep_is_detail_sleep, false)

        //回收集合
        array.recycle()

        //初始化画笔
        initPaint()
    }

    /*初始化画笔*/
    private fun initPaint() {
        //初始化深睡眠画笔
        deepPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = deepSleepColor
        }
        deepPaint?.style = Paint.Style.FILL
        deepPaint?.isAntiAlias = true

        //初始化浅睡画笔
        lightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lightSleepColor
        }
        lightPaint?.style = Paint.Style.FILL
        lightPaint?.isAntiAlias = true

        //初始化快速眼动画笔
        remPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = remSleepColor
        }
        remPaint?.style = Paint.Style.FILL
        remPaint?.isAntiAlias = true

        //初始化清醒画笔
        awakePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = awakeSleepColor
        }
        awakePaint?.style = Paint.Style.FILL
        awakePaint?.isAntiAlias = true

        //初始化没数据画笔
        emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        emptyPaint?.isAntiAlias = true
        // Fills the no-data background rectangle in detail mode and is also passed as the paint
        // when the compact mode draws its empty-state bitmap.
        emptyPaint?.color = Color.parseColor("#323654")

        //初始化没数据文本画笔
        emptyTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        emptyTxtPaint?.isAntiAlias = true
        emptyTxtPaint?.color = Color.parseColor("#80FFFFFF")
        // Sizes are given in dp and converted through DisplayUtils, so the text scales with screen
        // density.
        emptyTxtPaint?.textSize = DisplayUtils.dip2pxFloat(context, 15f)
        emptyTxtPaint?.strokeWidth = 2f

        //初始化文字画笔
        txtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        txtPaint?.color = Color.parseColor("#BFBFC7")
        txtPaint?.isAntiAlias = true
        txtPaint?.strokeWidth = 1f
        txtPaint?.textSize = DisplayUtils.dip2pxFloat(context, 10f)


        //初始化睡眠不同状态指示器画笔
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        indicatorPaint?.isAntiAlias = true
        indicatorPaint?.color = Color.parseColor("#FFFFFF")
        indicatorPaint?.strokeWidth = 2f

        //初始化边框画笔
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        borderPaint?.color = Color.parseColor("#181D39")
        borderPaint?.isAntiAlias = true
        borderPaint?.strokeWidth = 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stored for onDraw and onTouchEvent. Both stay 0 until the first measure pass, and until
        // then every position computed from them collapses to 0.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both draw methods fall back to emptyData when there is no bean or when totalSleepTime is
        // 0.
        if (isDetailSleep) {
            canvasDetailSleep(canvas)
        } else {
            canvasSleep(canvas)
        }
    }

    /**
     * Detail mode fills the whole view with emptyPaint and centers the no-data string on it.
     * Compact mode stretches the empty-state image over the full view bounds.
     */
    private fun emptyData(canvas: Canvas?) {
        if (isDetailSleep) {
            //绘制背景矩形
            val rectF =
                RectF(0f, 0f, mWidth, mHeight)
            canvas?.drawRect(rectF, emptyPaint!!)

            /*绘制文本*/
            //拿到字符串
            val string = context.resources.getString(R.string.string_no_data)
            //拿到字符串的宽度
            val txtLength = string?.let { MiscUtil.getTextWidth(emptyTxtPaint!!, it) }!!
            //拿到绘制文字的高度
            val txtHeight = MiscUtil.measureTextHeight(emptyTxtPaint!!)

            //坐标
            val x = mWidth / 2 - txtLength / 2
            // Adding half the text height to the center puts the baseline so the text sits
            // vertically centered. For example, mHeight 100 and txtHeight 20 give a baseline at
            // 60.
            val y = mHeight / 2 + txtHeight / 2
            canvas?.drawText(string, x, y, emptyTxtPaint!!)
        } else {
            val decodeResource =
                BitmapFactory.decodeResource(
                    getResources(),
                    R.mipmap.ic_empty_sleep_img
                )
            //绘制背景图
            canvas?.drawBitmap(decodeResource, null, RectF(0f, 0f, mWidth, mHeight), emptyPaint)
        }
    }

    private fun canvasDetailSleep(canvas: Canvas?) {
        // A bean with zero total sleep is drawn exactly like a missing bean.
        if (sleepBean == null || sleepBean!!.totalSleepTime == 0) {
            emptyData(canvas)
            return
        }
        val isChinese = LanguageUtils.isChinese()

        //左右两边的脚标图片
        val leftDecode =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_detail_sleep_in)
        val rightDecode =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_detail_sleep_up)

        /*获取的宽高*/
        val leftWidth = leftDecode.width
        val leftHeight = leftDecode.height
        val rightWidth = rightDecode.width
        val rightHeight = rightDecode.height

        // The left icon is pinned to the top-left corner and the right icon to the top-right
        // corner, each at its natural bitmap size.
        val leftRecF = RectF(
            0f, 0f, leftWidth.toFloat(), leftHeight.toFloat()
        )
        val rightReF = RectF(
            mWidth - rightWidth, 0f, mWidth, rightHeight.toFloat()
        )
        val startTime: Int? = sleepBean?.sleepStartTime
        val endTime: Int? = sleepBean?.sleepEndTime
        val startTimeTxt: String
        val endTimeTxt: String
        /*根据开始和结束时间决定展示的日期*/
        if (startTime!! < endTime!! && startTime <= 720) {
            //获取前一天的时间
            val beforeDay: String? =
                WatchUtils.getDayForMonthDay(1, sleepBean!!.sleepDay, isChinese)
            // When start is before end and start is at most 720, both labels take the date that
            // getDayForMonthDay returns for offset 1. For example, start 60 and end 420 both get
            // that date prefix.
            startTimeTxt = beforeDay + " " + sleepBean?.sleepStartTime?.let {
                WatchUtils.formatAudioTime(
                    it
                )
            }
            endTimeTxt = beforeDay + " " + sleepBean?.sleepEndTime?.let {
                WatchUtils.formatAudioTime(
                    it
                )
            }
        } else if (startTime < endTime && startTime > 720) {
            //当前时间
            val currentDay = WatchUtils.getMMDDByDay(sleepBean!!.sleepDay, isChinese)
            // When start is before end and start is above 720, both labels use sleepDay's own
            // month-day text.
            startTimeTxt = currentDay + " " + sleepBean?.sleepStartTime?.let {
                WatchUtils.formatAudioTime(
                    it
                )
            }
            endTimeTxt = currentDay + " " + sleepBean?.sleepEndTime?.let {
                WatchUtils.formatAudioTime(
                    it
                )
            }
        } else {
            //算开始的时间 今天
            val startDay = WatchUtils.getDayForMonthDay(-1, sleepBean!!.sleepDay)
            // In the remaining case, where start is not before end (for example start 1380, end
            // 420), the start label uses the offset -1 date, built without the language flag, and
            // the end label uses sleepDay's date.
            val startToD = WatchUtils.getMMDDByDay(sleepBean!!.sleepDay, isChinese)

            startTimeTxt = startDay + " " + WatchUtils.formatAudioTime(startTime)
            endTimeTxt = startToD + " " + WatchUtils.formatAudioTime(endTime)
        }

        // The icons are drawn with txtPaint; the paint only supplies drawing flags here, not a
        // color.
        canvas?.drawBitmap(
            leftDecode, null, leftRecF, txtPaint!!
        )
        canvas?.drawBitmap(
            rightDecode, null, rightReF, txtPaint
        )

        val txtHeight = MiscUtil.measureTextHeight(txtPaint!!)
        val rightLength = MiscUtil.getTextWidth(txtPaint, endTimeTxt)

        //开始结束时间文案紧贴着左右顶部
        canvas?.drawText(
            startTimeTxt,
            leftWidth + 5f, txtHeight + 5f, txtPaint!!
        )
        // The end label is right-aligned against the right icon with a 5 px gap. Both labels share
        // the baseline txtHeight + 5, so they sit beside the icons at the top.
        canvas?.drawText(
            endTimeTxt,
            mWidth - rightLength - rightWidth - 5f, txtHeight + 5f, txtPaint!!
        )

        /*soureList数据*/
        var sourceList: List<SleepItemBean>? = null
        if (sleepBean != null) {
            sourceList = sleepBean!!.sourceList
        }

        /*开始-结束时间计算长度*/
        val itemInterval = sleepBean!!.startAndEndList.size
        // This is the width of one unit of time. For example, a width of 720 px and 480 entries in
        // startAndEndList give 1.5 px per unit.
        val intervalWidth = mWidth / itemInterval
        Timber.e("-----间隔=" + intervalWidth + " " + itemInterval + " " + mWidth)

        /*绘制底部路径*/
        val path = Path()

        /*底部区域*/
        val bottomRectF = RectF()
        bottomRectF.left = 0f
        bottomRectF.top = txtHeight * 3
        bottomRectF.right = mWidth
        bottomRectF.bottom = mHeight

        /*设置矩形路径*/
        path.addRoundRect(
            bottomRectF, (bottomRectF.bottom - bottomRectF.top) / 2,
            (bottomRectF.bottom - bottomRectF.top) / 2, Path.Direction.CW
        )

        //绘制前需要判断当前睡眠状态 根据当前睡眠状态绘制颜色

        var countLength = 0f //总体长度
        if (sourceList != null) {
            for ((i, sleepItemBean) in sourceList.withIndex()) {
                val item = sourceList[i]
                val itemStart = item.startTime
                val itemEnd = item.endTime

                //绘制矩形,需要判断当前状态处于那种状态,需要知道日期背景颜色
                var sleepInterval = (itemEnd - itemStart)
                Timber.e("------开始开始=" + itemStart + " end=" + itemEnd + " itemInterval=" + sleepInterval)
                if (sleepInterval < 0) {
                    sleepInterval += 1440
                }
                // countLength is a running total, so each bar begins where the previous one ended.
                // For example, spans of 30 and 45 at 1.5 px give bars covering 0 to 45 and 45 to
                // 112.5.
                val rectangleLength = intervalWidth * sleepInterval
                countLength += rectangleLength

                //绘制一个矩形
                val rectBeginX = countLength - rectangleLength
                // Bars start three text heights down, which leaves room for the date labels, and
                // stop 20 px above the bottom.
                val rectBeginY = txtHeight * 3
                val rectEndX = countLength
                val rectEndY = mHeight - 20f
                var rectF: RectF

                //根据不同的状态绘制不同的颜色
                when (changeSleep(sleepItemBean.sleepState)) {
                    2 -> {
                        rectF = RectF(
                            rectBeginX, rectBeginY, rectEndX, rectEndY
                        )
                        canvas?.drawRect(rectF, lightPaint!!)
                    }
                    1 -> {
                        rectF = RectF(
                            rectBeginX, rectBeginY, rectEndX, rectEndY
                        )
                        canvas?.drawRect(rectF, deepPaint!!)
                    }
                    3 -> {
                        rectF = RectF(
                            rectBeginX, rectBeginY, rectEndX, rectEndY
                        )
                        canvas?.drawRect(rectF, remPaint!!)
                    }
                    4 -> {
                        rectF = RectF(
                            rectBeginX, rectBeginY, rectEndX, rectEndY
                        )
                        canvas?.drawRect(rectF, awakePaint!!)
                    }
                }
            }
        }

        /*绘制指示器*/
        if (sourceList != null) {
            // An indicator is drawn for every checked item with a non-zero raw state. A null point
            // places it at the right edge minus the bitmap width. The bitmap is centered on
            // point.x and stretched from the bar top to the bottom of the view.
            for (sleepItemBean in sourceList) {
                //查找选中
                if (sleepItemBean.isChecked && sleepItemBean.sleepState != 0) {
                    //查找图片大小
                    val bitmap =
                        BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.ic_sleep_indicator
                        )
                    val width = bitmap.width
                    val height = bitmap.height
                    var point = sleepItemBean.point
                    if (point == null) {
                        point = Point(mWidth.toInt() - width, 0)
                    }
                    val indicatorRecF = RectF()
                    indicatorRecF.left = (point.x - width / 2).toFloat()
                    indicatorRecF.top = txtHeight * 3
                    indicatorRecF.right = (point.x + width / 2).toFloat()
                    indicatorRecF.bottom = mHeight
                    canvas?.drawBitmap(bitmap, null, indicatorRecF, indicatorPaint)
                }
            }
        }
    }

    /**
     * Compact mode: the time labels go along the bottom, and the bars fill the area above them,
     * with each stage's top edge at a different height.
     */
    private fun canvasSleep(canvas: Canvas?) {
        if (sleepBean == null || sleepBean!!.totalSleepTime == 0) {
            Timber.e("------sssss=$sleepBean")
            emptyData(canvas)
            return
        }
        val startTime = sleepBean?.sleepStartTime?.let { WatchUtils.formatAudioTime(it) }
        val endTime = sleepBean?.sleepEndTime?.let { WatchUtils.formatAudioTime(it) }

        /*拿到文字高度*/
        val txtHeight = MiscUtil.measureTextHeight(txtPaint!!)
        val length = MiscUtil.getTextWidth(txtPaint, endTime)

        // The start label sits at the left edge and the end label is right-aligned at the right
        // edge. Both use the baseline mHeight - txtHeight.
        canvas?.drawText(startTime!!, 0f, mHeight - txtHeight, txtPaint!!)
        canvas?.drawText(endTime!!, mWidth - length, mHeight - txtHeight, txtPaint!!)


        /*时间间隔*/
        val itemInterval = mWidth / sleepBean!!.startAndEndList.size

        /*当前sleeItem*/
        var sourceList: List<SleepItemBean>? = null
        if (sleepBean != null) {
            sourceList = sleepBean!!.sourceList
        }
        var countLength = 0f

        /*划分布局区域*/
        val rest = mHeight / 3

        //绘制底部路径
        val path = Path()

        /*底部区域*/
        val bottomRectF = RectF()
        bottomRectF.left = 0f
        bottomRectF.top = 0f
        bottomRectF.right = mWidth
        // The bar area is everything above the bottom three text heights. The canvas is clipped to
        // a rounded rectangle with radius 20 covering that area, so the bars get rounded corners,
        // and the border is stroked along the same path.
        bottomRectF.bottom = mHeight - txtHeight * 3

        //设置矩形路径
        path.addRoundRect(bottomRectF, 20f, 20f, Path.Direction.CW)

        /*绘制裁剪路径*/
        canvas?.clipPath(path)

        /*画矩形*/
        canvas?.drawPath(path, borderPaint!!)


        //绘制内容
        var rectBeginX: Float
        var rectBeginY: Float
        var rectEndX: Float
        var rectEndY: Float
        var rectangleLength = 0f //一个矩形的值
        if (sourceList != null) {
            for ((i, sleepItemBean) in sourceList.withIndex()) {
                val itemStart = sleepItemBean.startTime
                val itemEnd = sleepItemBean.endTime
                //绘制的矩形的长度
                var sleepInterval = itemEnd - itemStart
                // A negative span is wrapped by adding 1440. For example, start 1380 and end 60
                // give -1320 + 1440 = 120 units.
                if (sleepInterval < 0) {
                    sleepInterval += 1440
                }
                rectangleLength = sleepInterval * itemInterval

                //绘制一个矩形
                countLength += rectangleLength
                rectBeginX = countLength - rectangleLength
                rectBeginY = 0f
                rectEndX = countLength
                rectEndY = mHeight - txtHeight * 3
                val rectF: RectF
                // Bar height encodes the stage: deep bars start 20 px from the top and are the
                // tallest, awake bars start at half height, and light and REM bars start one third
                // down (rest). All bars share the same bottom edge.
                when (changeSleep(sleepItemBean.sleepState)) {
                    2 -> {
                        rectF = RectF(
                            rectBeginX, rest, rectEndX, rectEndY
                        )
                        //矩形上画矩形
                        canvas?.drawRect(rectF, lightPaint!!)
                    }
                    1 -> {
                        rectF = RectF(
                            rectBeginX,
                            20f,
                            rectEndX,
                            rectEndY
                        )

                        //深睡画笔
                        canvas?.drawRect(rectF, deepPaint!!)
                    }
                    3 -> {
                        rectF = RectF(
                            rectBeginX,
                            rest,
                            rectEndX,
                            rectEndY
                        )
                        //矩形上画矩形
                        canvas?.drawRect(rectF, remPaint!!)
                    }
                    4 -> {
                        rectF = RectF(
                            rectBeginX,
                            mHeight / 2,
                            rectEndX,
                            rectEndY
                        )
                        canvas?.drawRect(rectF, awakePaint!!)
                    }
                }
            }
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 处理手指按下和移动
        val action = event?.action
        // Only ACTION_DOWN and ACTION_MOVE are handled. Because && binds tighter than ||, this
        // reads as (non-null and DOWN) or (non-null and MOVE).
        if (action != null && action == MotionEvent.ACTION_DOWN || action != null && action == MotionEvent.ACTION_MOVE) {
            //触摸的位置
            val x = event!!.x
            val y = event.y

            //查找出对应点击的那一条数据的item
            //先判断数据是否为空
            if (sleepBean == null || sleepBean?.startAndEndList == null) {
                return false
            }
            if (sleepBean?.sourceList == null) {
                return false
            }

            //拿到开始的时间
            val startTimeTxt: String? = sleepBean?.sleepStartTime?.let {
                WatchUtils.formatAudioTime(
                    it
                )
            }
            val startLength: Float = MiscUtil.measureTextHeight(txtPaint!!)
            // This uses the same per-unit width as drawing, so hit ranges line up with the drawn
            // bars.
            val interval: Float = mWidth / sleepBean?.startAndEndList?.size!!
            var sourceList: List<SleepItemBean>? = null
            if (sleepBean != null) {
                sourceList = sleepBean!!.sourceList
            }

            //先把所有item都置为未选中
            if (sourceList != null) {
                // All flags are cleared first. Because the loop below returns on the first match,
                // at most one item is checked afterwards.
                for (sleepItemBean in sourceList) {
                    sleepItemBean.isChecked = false
                }
            }
            var countLength = 0f
            if (sourceList != null) {
                for ((i, sleepItemBean) in sourceList.withIndex()) {
                    val item = sourceList[i]
                    val start = item.startTime
                    var end = item.endTime
                    var sleepInterval =
                        end - start
                    if (sleepInterval < 0) {
                        sleepInterval += 1440
                    }
                    // A zero-length item is tested as one unit wide. For example, at 1.5 px per
                    // unit and a running total of 90, it is hit-tested over 90 to 91.5.
                    if (sleepInterval == 0) {
                        sleepInterval++
                    }
                    val length = sleepInterval * interval
                    countLength += length
                    // Both ends of the range are inclusive, so a touch exactly on a shared
                    // boundary selects the earlier item.
                    if (countLength - length <= x && x <= countLength && sleepItemBean.sleepState != 0) {
                        // The touch x is stored so canvasDetailSleep can draw the indicator at the
                        // finger's position.
                        sleepItemBean.point = Point(x.toInt(), 0)
                        sleepItemBean.isChecked = true
                        sleepBean?.sourceList = sourceList
                        invalidate()
                        this.performClick()
                        if (sleepTouchL != null) {
                            sleepTouchL?.onItemClick(0)
                        }
                        // Detail mode returns true to keep receiving MOVE events of the drag.
                        // Compact mode defers to View's own handling.
                        return if (isDetailSleep) { //如果是详细睡眠状态
                            //触摸事件返回true
                            true
                        } else super.onTouchEvent(event)
                    }
                    // The extra unit given to a zero-length item is taken back when that item was
                    // not hit, so later items keep the same offsets as the drawn bars.
                    if (end == start) countLength -= length
                }
            }
        }
        // Touches outside every item and all other actions fall through to View's default
        // handling.
        return super.onTouchEvent(event)
    }

    /*设置数据*/
    fun setSleepData(bean: RingSleepBean) {
        // The whole bean is serialized to JSON with Gson just to write it to the log.
        Timber.e("----设置睡眠数据=" + Gson().toJson(bean))
        sleepBean = bean
        // postInvalidate schedules the redraw and may be called from a non-UI thread. Because the
        // bean is kept by reference, later changes to its items also show on the next draw.
        postInvalidate()
    }

    /**
     * Returns the same bean that was set, including any isChecked and point values written by
     * touches.
     */
    val sleepDataSource: RingSleepBean?
        get() = sleepBean

    /**
     * Maps raw values to drawing codes: 251 to 1 (deep), 252 to 2 (light), 253 to 3 (REM), 254 to
     * 4 (awake), and -1 to 0. Any other value is returned unchanged, so values 1 to 4 also draw
     * with their own colors.
     */
    private fun changeSleep(sleep: Int): Int {
        if (sleep == 251) {
            return 1
        }
        if (sleep == 252) {
            return 2
        }
        if (sleep == 253) {
            return 3
        }
        if (sleep == 254) {
            return 4
        }
        return if (sleep == -1) 0 else sleep
    }
}
