/*
 * Draws one vertical rounded bar for a single WomenRecordBean and writes the record's date
 * underneath it. setData stores the bean and a type (1, 2 or 3), then invalidates the view. onDraw
 * then calls drawChart, which reads the pain, blood or mood status chosen by that type and scales
 * it against the size cached in onMeasure. The bar's colour comes from the bean's isChecked flag.
 * A value of 0 or an unknown type draws only the date label, and nothing is drawn until a bean is
 * set.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils

import timber.log.Timber

class WomenItemChartView : View {


    private var sourceBean: WomenRecordBean? =null
    private var isShowChart = false
    private var xPaint: Paint? = null
    private var yPaint: Paint? = null
    private var linePaint: Paint? = null
    private var barPaint: Paint? = null
    /**
     * Chooses which status getTypeValue reads and which colour pair is used; 1, 2 and 3 are
     * handled, and any other value gives a height of 0.
     */
    private var sourceType = 1

    fun setListener(listener: OnWoListener) {
        this.listener = listener
    }


    private var listener: OnWoListener? = null
    /**
     * Written by onMeasure and read by drawChart; both stay 0 until the first measure pass.
     */
    private var mWidth: Float = 0f
    private var mHeight: Float = 0f


    var onBarClickListener: ((Int, WomenRecordBean) -> Unit)? = null
    private val axisColor = 0xFFFFFFFF.toInt()
    private val barColor = Color.parseColor("#FF6B6B")
    private val selectedBarColor = Color.parseColor("#4ECDC4")
    private val textColor = 0xFFFFFFFF.toInt()
    private val axisWidth = 4f
    private val textSize = 36f
    private val padding = 50f
    private val barSpacing = 20f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var selectedPosition: Int = -1

    private var sourceList = ArrayList<WomenRecordBean>()

    /**
     * Sets up the same paints as the attribute-based constructors below, which reach initPaint and
     * setupPaints through initAttribute without reading any attribute values.
     */
    constructor(context: Context) : super(context) {
        initPaint()
        setupPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttribute(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        initAttribute(context, attributeSet)
    }

    private fun initAttribute(context: Context, attributeSet: AttributeSet) {
        initPaint()
        setupPaints()
    }

    /**
     * Builds the paints. barPaint fills the bar, and yPaint draws the date label and supplies the
     * text height that drawChart uses for layout. Sizes given in dp are converted so they scale
     * with screen density.
     */
    private fun initPaint() {
        xPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        xPaint?.let {
            it.color = Color.parseColor("#33FFFFFF")
            it.strokeWidth = 1f //设置画笔宽度
        }
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        barPaint?.let {
            it.strokeWidth = MiscUtil.dipToPxFloat(context, 0.5f) //设置画笔宽度
            it.isAntiAlias = true //设置画笔为抗锯齿
            it.color = Color.parseColor("#A3A2FF") //设置画笔颜色
        }
        yPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        yPaint?.let {
            it.strokeWidth = 0.5f //设置画笔宽度
            it.color = Color.WHITE//设置画笔颜色
            it.textSize = MiscUtil.dipToPxFloat(context, 12f)//设置字体大小
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        linePaint?.let {
            it.color = Color.parseColor("#33FFFFFF")//设置画笔颜色
            it.isAntiAlias = true //设置画笔为抗锯齿
            it.strokeWidth = MiscUtil.dipToPxFloat(context, 2f) //设置画笔宽度
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }

    fun setShowChart(isShowChart: Boolean) {
        this.isShowChart = isShowChart
    }


    private fun setupPaints() {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = axisWidth
        paint.color = axisColor

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Replaces the record and the type, and invalidate schedules onDraw. The colour is read from
     * isChecked only while drawing, so a changed flag shows only after this is called again or the
     * view is invalidated.
     */
    fun setData(data: WomenRecordBean,type:Int) {
        Timber.e("-------type=$type")
        this.sourceType = type
        sourceBean = data
        invalidate()
    }

    private fun drawChart(canvas: Canvas) {
        // Nothing is drawn until setData has supplied a bean.
        if (sourceBean == null){
            return
        }
        val textHeight = MiscUtil.measureTextHeight(yPaint)
        //------------纵向固定蓝色块--------------------
        val itemData = sourceBean
        val centerList = ArrayList<WomenRecordBean>()
        // Two text heights are kept free at the bottom for the date label; one third of the rest
        // is one status step, so a value of 3 spans almost the whole area.
        val drawHeight = mHeight - (textHeight * 2)
        val avgHeight: Float = drawHeight / 3f

        val lineWidth = MiscUtil.dipToPxFloat(context, 10f)
        val centerX: Float = mWidth / 2f
        var chartValue: Int = if (itemData == null)0 else getTypeValue(sourceType,itemData)
        val lineStartX = centerX - (lineWidth / 2)
        // Example: mHeight 300 and textHeight 30 give drawHeight 240 and avgHeight 80; a value of
        // 2 puts the top at 240 - 160 + 15 + 5 = 100 and the bottom at 240 - 15 = 225. For 0 both
        // ends collapse to drawHeight + 10 and no bar is drawn.
        val lineStartY =
            if (chartValue == 0) drawHeight + 10f else drawHeight - chartValue * avgHeight + textHeight / 2f + 5f
        val lineEndX = centerX + (lineWidth / 2)
        val lineEndY = if (chartValue == 0) drawHeight + 10f else drawHeight - textHeight / 2f

        //柱状图
        if (chartValue > 0) {
            val path = Path() //圆角
            barPaint?.apply {
                // Checked records get the opaque colour of their type; others get the same hue
                // with 0x33 alpha.
                color = if (sourceBean!!.isChecked)  getClickColor(sourceType) else getNormalColor(
                        sourceType
                    )
            }
            val rect = RectF(lineStartX, lineStartY, lineEndX, lineEndY)
            // Half the bar width as the corner radius makes both ends fully round.
            val radius = lineWidth / 2
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // 绘制圆角矩形到Canvas上
            canvas.drawPath(path, barPaint!!)
        }
        val xText = WatchUtils.changeDateToChartShow(sourceBean!!.recordDate)
        // Centres the label under the bar, which sits at the view's horizontal middle, with its
        // baseline 10 px above the bottom edge.
        val chartXValue = lineStartX + (lineEndX - lineStartX) / 2 -  MiscUtil.getTextWidth(yPaint, xText) / 2
        canvas.drawText(xText, chartXValue, mHeight - 10f, yPaint!!)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawChart(canvas)
    }


    data class BarData(
        val value: Float,
        val xValue: String
    )

    /**
     * 通过类型获取 不一样的颜色
     */
    private fun getClickColor(type: Int): Int {
        /**
         * Type 1, type 2 and any other value map to three opaque colours; getNormalColor uses the
         * same hues at low alpha, so the two methods must change together.
         */
        return if (type == 1) {
            Color.parseColor("#A3A2FF")
        } else if (type == 2) {
            Color.parseColor("#FF4EB9")
        } else {
            Color.parseColor("#FFD79B")
        }
    }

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
     * The returned status becomes the bar height in avgHeight steps; types other than 1 to 3 give
     * 0, so no bar is drawn.
     */
    private fun getTypeValue(type: Int, sourceBean: WomenRecordBean): Int {
        return when (type) {
            1 -> {
                sourceBean.painStatus
            }

            2 -> {
                sourceBean.bloodStatus
            }

            3 -> {
                sourceBean.getMoodStatus()
            }

            else -> 0
        }
    }

    interface OnWoListener {
        fun onItemData(bean: WomenRecordBean)
    }
}
