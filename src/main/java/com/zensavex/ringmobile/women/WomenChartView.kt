/*
 * Draws per-day records on a custom view in one of two modes chosen by setShowChart: a scale of
 * three labelled dashed levels over a solid baseline, or rounded bars whose heights come from the
 * field that sourceType selects in each record. onMeasure caches the view size, and drawChart
 * derives every coordinate from it and from the text height of yPaint. setData stores the records
 * and type, clears the stored tap areas and requests a redraw. In bar mode, drawChart stores a tap
 * rectangle for each bar with a positive value; onTouchEvent matches a press against these, marks
 * that record checked, redraws and calls both callbacks.
 */
package com.zensavex.ringmobile.women

import android.content.Context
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
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils

import timber.log.Timber

class WomenChartView : View {


    private var dataList: List<WomenRecordBean> = emptyList()
    /**
     * Called after OnWoListener with the tapped bar's index and record.
     */
    var onBarClickListener: ((Int, WomenRecordBean) -> Unit)? = null


    //是否显示柱状图
    private var isShowChart = false
    /**
     * Chooses the record field read by getTypeValue and the bar colours; in scale mode, 3 selects
     * the mood labels and any other value selects the pain labels.
     */
    private var sourceType = 1;

    /**
     * Runs the same two paint setup calls that initAttribute runs for the XML constructors, which
     * never read attr.
     */
    constructor(context: Context) : super(context) {
        initPaint()
        setupPaints()
    }
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initAttribute(context, attr)

    }

    constructor(context: Context, attr: AttributeSet, defInt: Int) : super(context, attr, defInt) {
        initAttribute(context, attr)
    }

    private var listener: OnWoListener? = null

    /**
     * Receives the tapped record from onTouchEvent before onBarClickListener does.
     */
    interface OnWoListener {
        fun onItemData(bean: WomenRecordBean)
    }

    fun setListener(l: OnWoListener) {
        this.listener = l
    }


    private fun initAttribute(context: Context, attr: AttributeSet) {
        //初始化画笔类
        initPaint()
        setupPaints()
    }

    private var mWidth = 0f
    private var mHeight = 0f

    // 核心画笔
    private var xPaint: Paint? = null
    private var yPaint: Paint? = null
    private var barPaint: Paint? = null
    private var linePaint: Paint? = null

    private fun initPaint() {

        xPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL_AND_STROKE
        }
        //x轴颜色
        xPaint?.color = Color.parseColor("#33FFFFFF")
        xPaint?.strokeWidth = 1f

        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL_AND_STROKE
        }
        barPaint?.strokeWidth = MiscUtil.dipToPxFloat(context, .5f)
        barPaint?.isAntiAlias = true
        barPaint?.color = Color.parseColor("#A3A2FF")

        yPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL_AND_STROKE
        }
        yPaint?.strokeWidth = 0.5f
        yPaint?.color = Color.WHITE
        yPaint?.textSize = MiscUtil.dipToPxFloat(context, 12f)


        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL_AND_STROKE
        }
        linePaint?.color = Color.parseColor("#33FFFFFF")
        linePaint?.isAntiAlias = true
        linePaint?.strokeWidth = MiscUtil.dipToPxFloat(context, 2f)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are the chart bounds for drawChart, so drawing before the first measure uses
        // zero.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }


    /**
     * 是否显示柱状图
     */
    fun setShowChart(show: Boolean) {
        // Does not call invalidate, so the mode changes on the next redraw.
        this.isShowChart = show
    }


    // 画笔配置
    private val axisColor = Color.WHITE
    private val barColor = Color.parseColor("#FF6B6B")        // 柱子颜色
    private val selectedBarColor = Color.parseColor("#4ECDC4") // 选中颜色
    private val textColor = Color.WHITE
    private val axisWidth = 4f
    private val textSize = 36f
    private val padding = 50f
    private val barSpacing = 20f
    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var selectedPosition = -1
    private var sourceList = arrayListOf<WomenRecordBean>()

    // 存储柱形位置
    private val barRects = mutableMapOf<Int, RectF>()


    data class BarData(val value: Float, val xValue: String)


    //初始化画笔
    private fun setupPaints() {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = axisWidth
        paint.color = axisColor

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * barRects is keyed by index into the old list, so it is cleared here so that a stale
     * rectangle cannot index the new list in onTouchEvent.
     */
    fun setData(data: List<WomenRecordBean>, type: Int) {
        Timber.e("-------type=$type")
        this.sourceType = type
        this.dataList = data
        barRects.clear()
        invalidate()
    }


    private fun drawChart(canvas: Canvas) {

        // This text height is the spacing unit, and twice it is reserved at the bottom for labels.
        val height = MiscUtil.measureTextHeight(yPaint)//文字高度

        val items: MutableList<String> = ArrayList()
        if (!isShowChart) {
            if (sourceType == 3) {
                items.add("")
                items.add(context.resources.getString(R.string.string_women_mood_1))
                items.add(context.resources.getString(R.string.string_women_mood_2))
                items.add(context.resources.getString(R.string.string_women_mood_3))
            } else {
                items.add("")
                items.add(context.resources.getString(R.string.string_women_pain_low))
                items.add(context.resources.getString(R.string.string_women_pain_mid))
                items.add(context.resources.getString(R.string.string_women_pain_heavy))
            }

            // Splits the height above the label strip into three bands; for mHeight 300 and height
            // 20, d = 260 / 3 ≈ 86.7.
            val d = (mHeight - height * 2.toFloat()) / 3
            // The width of the first real label sets the left margin where the lines start.
            val len = MiscUtil.getTextWidth(yPaint, items[1])
            val effect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            // linePaint is shared, so the dash pattern set here stays on it until it is replaced
            // before the baseline.
            linePaint?.pathEffect = effect
            // Draws four labels, the first empty at the lowest level, and dashed lines only for
            // levels 1 to 3.
            for (i in 0..3) { //高度有限制，只画3根线
                val des = items[i]
                // With the numbers above, i = 0..3 gives y ≈ 260, 173.3, 86.7 and 0.
                val y = (mHeight - (height * 2.toFloat())) - i * d
                canvas.drawText(
                    des, 10f,
                    y + height + 5f, yPaint!!
                )
                if (i > 0) {
                    // 绘制虚线
                    canvas.drawLine(len + 10,y + height / 2 + 5f,mWidth,y + height / 2 + 5f,linePaint!!)

                }
            }
            // 绘制底线
            val effect1 = DashPathEffect(floatArrayOf(0f, 0f), 0f)
            linePaint?.pathEffect = effect1
            // The baseline sits 5 px above the label strip, at mHeight - 2 * height - 5.
            canvas.drawLine(
                len + 10,mHeight-(height * 2.toFloat())-5,mWidth,mHeight-(height * 2.toFloat())-5,linePaint!!
            )

        } else {
            // 绘制柱状
            val txtHeight = (height * 2.toFloat())
            // Uses the same band height as scale mode, so a value n reaches the n-th level.
            val d = (mHeight - txtHeight) / 3
            // The margin always comes from the first mood label, whatever sourceType is.
            val len = MiscUtil.getTextWidth(yPaint, context.resources.getString(R.string.string_women_mood_1))
            val barWidth = MiscUtil.dipToPxFloat(context, 10f)//柱子宽度
            val availableWidth = mWidth - len - 10
            // Each record gets an equal slot; with an empty list this gives infinity, but the loop
            // below draws nothing.
            val chartWidth = availableWidth / dataList.size

            dataList.forEachIndexed { index, bean ->
                val x = len + 10 + chartWidth / 2 + (chartWidth * index)
                val power = getTypeValue(sourceType, bean)
                val left = x - barWidth / 2
                val right = x + barWidth / 2
                var top = 0f
                // A zero value puts top and bottom on the same line, and no bar is drawn for it.
                if (power == 0) {
                    top = (mHeight - txtHeight) + 10
                } else {
                    // For mHeight 300, height 20 and power 2: 260 - 173.3 + 10 + 5 ≈ 101.7, with
                    // the bottom at 250.
                    top = (mHeight - txtHeight) - power * d + height / 2 + 5
                }
                var bottom = 0f
                if (power == 0) {
                    bottom = (mHeight - txtHeight) + 10
                } else {
                    bottom = (mHeight - txtHeight) - height / 2
                }
                //说明有数据
                if (power > 0) { // 圆角矩形
                    val path = Path()
                    // isChecked is set by onTouchEvent; checked bars use the full colour and the
                    // others use the same hue with a 0x33 alpha prefix.
                    barPaint?.color = if (bean.isChecked) {
                        getClickColor(sourceType)
                    } else {
                        getNormalColor(sourceType)
                    }
                    val rect = RectF(left, top, right, bottom)
                    path.addRoundRect(rect, barWidth / 2, barWidth / 2, Path.Direction.CW)
                    // The tap area stored next is four bar widths wide and the full view height,
                    // so bars with no value can't be tapped.
                    canvas.drawPath(path, barPaint!!)
                    //添加点击范围
                    barRects[index] = RectF(x - barWidth * 2, 0f, x + barWidth * 2, mHeight)
                }

                // A date label is drawn under every slot, including those with a zero value.
                val des = WatchUtils.changeDateToChartShow(bean.recordDate)
                // Centres the label on the bar by subtracting half its measured width from the
                // bar's midpoint.
                val x1 = left + (right - left) / 2 - (MiscUtil.getTextWidth(yPaint, des) / 2)
                canvas.drawText(
                    des, x1, mHeight - 10,
                    yPaint!!
                )
            }
        }


    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawChart(canvas)
    }


    /**
     * Only presses are handled; when tap areas overlap because chartWidth is under four bar
     * widths, the first match in map order wins.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y

            for ((position, rect) in barRects) {
                if (rect.contains(x, y)) {
                    selectedPosition = position
                    // Keeps a single selection by clearing isChecked on every other record.
                    dataList.forEachIndexed { index, bean -> bean.isChecked = index == position }
                    invalidate()

                    // 回调点击事件
                    listener?.onItemData(dataList[position])
                    onBarClickListener?.invoke(position, dataList[position])
                    return true
                }
            }
        }
        // Presses outside every bar fall through to the default handling.
        return super.onTouchEvent(event)
    }


    /**
     * Type 1 and type 2 have their own colours, and every other type shares the third colour.
     */
    private fun getClickColor(type: Int): Int {

        return if (type == 1) {
            Color.parseColor("#A3A2FF")
        } else if (type == 2) {
            Color.parseColor("#FF4EB9")
        } else {
            Color.parseColor("#FFD79B")
        }
    }

    // 非选中状态颜色
    private fun getNormalColor(type: Int): Int {

        return if (type == 1) {
            Color.parseColor("#33A3A2FF")
        } else if (type == 2) {
            Color.parseColor("#33FF4EB9")
        } else {
            Color.parseColor("#33FFD79B")
        }
    }

    /**
     * The returned level is multiplied by the band height in drawChart, and an unknown type yields
     * 0, which draws no bar.
     */
    private fun getTypeValue(type: Int, bean: WomenRecordBean): Int {
        return when (type) {
            1 -> bean.painStatus
            2 -> bean.bloodStatus
            3 -> bean.moodStatus
            else -> 0
        }
    }


}
