/*
 * Draws heart-rate readings as a row of colored bars, optionally over a 0 to 250 scale with grid
 * lines, or shows a no-data message when there is nothing to draw. Data arrives through
 * setHrListData or addHrPoint, which edit sourceList and invalidate. onMeasure stores the size
 * that onDraw later reads, so drawing relies on measurement having run first. drawRealHrView
 * recomputes the bar width on each pass and stores it back in defaultWidth, so that width carries
 * across draws until clear or setIsShowAlias(false) resets it to 40. In real-time mode the bars
 * are clipped to a rounded rectangle.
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
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.utils.MiscUtil

/**
 * 圆角HrView
 */
class CusRealHrView: View {
    private var barPaint: Paint? = null
    private var aliasPaint: Paint? = null
    private var xAliasPaint: Paint? = null
    private var emptyPaint: Paint? = null

    private var path: Path = Path()
    /**
     * Null until onMeasure runs; the drawing code reads both with !!.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null

    private var itemRectF: RectF? = null
    private var sourceList: MutableList<ChartHrBean>
    /**
     * Bar slot width in px; drawRealHrView overwrites it, so it is state shared between draws
     * rather than a fixed default.
     */
    private var defaultWidth: Float = 40f
    private var defaultInterval: Float = 10f
    private var maxHrValue: Float = 240f
    private var isShowEmptyStr: Boolean = true
    private var isShowAlias: Boolean = false
    private var isRealHr: Boolean = false
    private var borderPaint: Paint? = null
    constructor(context: Context) : super(context) {
        this.sourceList = arrayListOf()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.sourceList = arrayListOf()
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.sourceList = arrayListOf()
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    private fun initPaint() {
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置画笔风格
            style = Paint.Style.FILL
        }
        barPaint?.isAntiAlias = true
        barPaint?.strokeWidth = 0.1f
        //进度内部颜色
        barPaint?.color = Color.WHITE

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        borderPaint?.let {
            it.isAntiAlias = true
            it.strokeWidth = 10f
            it.color = Color.TRANSPARENT
        }

        aliasPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置画笔风格
            style = Paint.Style.FILL_AND_STROKE
        }
        aliasPaint?.isAntiAlias = true
        aliasPaint?.strokeWidth = 1f
        aliasPaint?.textSize = MiscUtil.dipToPxFloat(context, 12f)
        aliasPaint?.color = Color.parseColor("#DBDBDB")


        xAliasPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置画笔风格
            style = Paint.Style.FILL_AND_STROKE
        }
        xAliasPaint?.isAntiAlias = true
        xAliasPaint?.strokeWidth = 0.5f
        xAliasPaint?.textSize = MiscUtil.dipToPxFloat(context, 12f)
        xAliasPaint?.color = Color.parseColor("#DBDBDB")


        emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置画笔风格
            style = Paint.Style.FILL_AND_STROKE
        }
        emptyPaint?.isAntiAlias = true
        emptyPaint?.strokeWidth = 1f
        emptyPaint?.textSize = MiscUtil.dipToPxFloat(context, 18f)
        emptyPaint?.color = Color.parseColor("#DBDBDB")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowAlias) {
            canvasXYAlias(canvas)
        }
        drawRealHrView(canvas)
    }

    /**
     * 绘制x 和 y轴
     */
    private fun canvasXYAlias(canvas: Canvas?) {
        // Six labels from 250 down to 0 in steps of 50, each at mHeight minus value times the same
        // 270-unit scale that bars use when axes are on. Example: height 290 puts label 250 at
        // baseline 40 and label 0 at 290.
        val yNum = 6
        val yGap = 50
        val height = mHeight!! - 20f
        val resultHeight = height / 270f
        // Labels are right-aligned to the width of "300", so every label ends at the same x and
        // grid lines start 15 px past it.
        val sbWidth = MiscUtil.getTextWidth(aliasPaint, "300") //最大字符宽度

        for (y in yNum-1 downTo 0) {
            val resultY = y * yGap
            val yAlias = resultY.toString()
            val tWidth = MiscUtil.getTextWidth(aliasPaint, yAlias)
            val tHeight = MiscUtil.measureTextHeight(aliasPaint)
            val dY = (mHeight!! - (resultHeight * y * yGap)) //数轴坐标
            canvas?.drawText(yAlias, sbWidth - tWidth, dY, aliasPaint!!)
            // Lines sit half a text height above the label baseline, the same offset that bar tops
            // subtract, so a 100 bpm bar ends on the 100 line.
            canvas?.drawLine((sbWidth + 15f), dY  - tHeight / 2, mWidth!!, dY - tHeight / 2, xAliasPaint!!)
        }
    }


    private fun drawRealHrView(canvas: Canvas?) {
        // Scale in px per bpm over the height minus a 20 px bottom margin: 270 units with axes,
        // else 226. Example: height 290 with axes gives 1 px per bpm.
        val resultHeight = (mHeight!! - 20f) / (if (isShowAlias) 270f else 226f)

        path.reset()
        val sbWidth = MiscUtil.getTextWidth(aliasPaint, "250") + 15f //最大字符宽度 + 15f 间隔宽度
        // 获取单个文本高度
        val tHeight = MiscUtil.measureTextHeight(aliasPaint)
        //绘制max标签
        canvas?.drawText("250", mWidth!! * 2, mHeight!! / 2f, aliasPaint!!)
        if (isRealHr) {
            // Corner radius is a quarter of the height, and the clip applies to every bar drawn
            // after it in this pass.
            path.addRoundRect(RectF(0f, 0f, mWidth!!, mHeight!!),
                    mHeight!! / 4f, mHeight!! / 4f, Path.Direction.CW)
            canvas?.clipPath(path)
            canvas?.drawPath(path, borderPaint!!)
        }
        val space = if (isShowAlias) sbWidth else 0f
        val maxWidth = (mWidth!! - space)

        // Snaps the width so that a whole number of slots fills maxWidth. Example: maxWidth 1010
        // and width 40 give 25 slots of 40.4 px.
        defaultWidth = maxWidth / (maxWidth / defaultWidth).toInt()
        // Once the bars reach maxWidth, they share maxWidth equally. Example: 50 points in
        // 1000 px gives 20 px each.
        if (defaultWidth * sourceList.size >= maxWidth) {
            defaultWidth = maxWidth / sourceList.size
        }
        //左右留边：显示辅助时为1/3，其他为1/16
        val gap = defaultWidth / if (isShowAlias)  3f else 16f
        val radiusfloat = defaultWidth / 2
        val radius = floatArrayOf(radiusfloat, radiusfloat, radiusfloat, radiusfloat, radiusfloat, radiusfloat, radiusfloat, radiusfloat)

        // The no-data text shows only when the list is empty, the flag allows it, and the view is
        // not in real-time mode without axes; in every other empty case nothing is drawn.
        if ((!isRealHr || isShowAlias) && sourceList.isEmpty() && isShowEmptyStr) {
            //显示空白
            val smsr = context.resources.getString(R.string.string_no_data)
            val smsrWidth = MiscUtil.getTextWidth(emptyPaint, smsr)
            val smsrHeight = MiscUtil.measureTextHeight(emptyPaint)
            canvas?.drawText(smsr, mWidth!! / 2 - smsrWidth / 2, mHeight!! / 2 + smsrHeight / 2, emptyPaint!!)
        } else {
            sourceList.forEachIndexed { index, it ->
                //剩余宽 + sbWidth
                val left = (index * defaultWidth) + gap + space
                // Top uses the same scale as the axis lines. Example: height 290 with axes, 80 bpm
                // and text height 30 give top 290 - 80 - 15 = 195.
                val top = (mHeight!! - (resultHeight * it.hrValue)) - tHeight / 2
                //当top距离底部小于20时 取底部上方20
                val updateTop = if (top < mHeight!! - 20f) top else {
                    mHeight!! - 20f
                }
                // Each bar spans its slot minus gap, leaving gap px before the next bar. Example:
                // a 30 px slot with axes gives gap 10 and bars 20 px wide.
                val updateRight = left + defaultWidth - gap
                val updateBottom = mHeight!! - tHeight / 2

                itemRectF = RectF(left, updateTop, updateRight, updateBottom)
                path.reset()
                // Readings under 30 are drawn transparent, leaving an empty slot; otherwise the
                // bean's time value is used as the color.
                barPaint?.color = if (it.hrValue < 30) Color.TRANSPARENT else it.time
                // With axes each bar is rounded with a radius of half the slot width; without axes
                // it is a plain rectangle reaching the bottom edge.
                if (isShowAlias) {
                    path.addRoundRect(itemRectF!!, radius, Path.Direction.CW)
                } else {
                    itemRectF?.right = updateRight
                    itemRectF?.bottom = mHeight!!
                    path.addRect(itemRectF!!, Path.Direction.CW)
                }
                canvas?.drawPath(path, barPaint!!)
            }
        }
    }


    //对外添加数据接口
    fun setHrListData(lt: List<ChartHrBean>) {
        sourceList.clear()
        sourceList.addAll(lt)
        invalidate()
    }

    /**
     * In real-time mode readings from 0 to 30 inclusive are dropped; any other reading appends one
     * bar and requests a redraw.
     */
    fun addHrPoint(hr: Int, color: Int, maxHr: Int) {
        if (isRealHr) {
            //实时心率时忽略0到30的值
            if (hr in 0..30) return
        }
        sourceList.add(ChartHrBean(color, hr))
        invalidate()
    }

    fun clear() {
        sourceList.clear()
        // Resets the width shrunk by earlier draws, so a new series starts from 40 px slots.
        defaultWidth = 40f
        invalidate()
    }

    fun getSourceList(): List<ChartHrBean> {
        // Returns the backing list itself, so later adds show through the returned reference.
        return sourceList
    }

    /**
     * 设置是否是实时心率
     */
    fun setIsRealHr(rel: Boolean) {
        // Takes effect on the next draw; no redraw is requested here.
        isRealHr = rel
    }

    /**
     * 设置是否显示辅助
     */
    fun setIsShowAlias(show: Boolean) {
        // Like setIsRealHr, this waits for the next draw; turning axes off also restores the 40 px
        // slot width.
        this.isShowAlias = show
        if (!show) {
            defaultWidth = 40f
        }
    }

    /**
     * 设置是否显示无数据提示
     */
    fun setIsShowEmpty(show: Boolean) {
        this.isShowEmptyStr = show
    }
}
