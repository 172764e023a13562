/*
 * Draws a horizontal scale made of coloured level bars, with an optional white triangle marking a
 * position under them. setLevels fills the level list and setIndicatorValue sets the marker map,
 * and each call asks for a redraw. onMeasure caches the view size, and onDraw uses it. The scale
 * is split into as many equal units as the last level's end value. Every bar starts at the left
 * edge, and the bars are painted from last to first, so shorter bars earlier in the list appear on
 * top of longer ones.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import timber.log.Timber

/**
 *  Describe:自定义等阶比例view
 *
 */
class ScaleLevelView : View {

    /**
     * Creates the view in code; the paints are set up the same way as for XML.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    /**
     * When built from XML, the attributes are passed to initAttrs, which only sets up the paints.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    private var colorsArray: IntArray? = null

    private var paint: Paint? = null

    // 指示器的画笔
    private var trianglePain: Paint? = null


    /**
     * 实际的数据源
     */
    private var sourceList: MutableList<ScaleLevelBean> = arrayListOf()

    /**
     * 三角形指示器时使用
     * key 表示 当前的位置
     */
    private var indicatorHashMap: HashMap<Int, Boolean> = hashMapOf()

    private var path: Path = Path()

    /**
     * Drawing reads only end, in scale units, and color; end values should grow through the list,
     * because the last one sets the unit count.
     */
    class ScaleLevelBean(val start: Int, val end: Int, val color: Int)

    private fun initPaint() {
        //设置画笔
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL_AND_STROKE
            this.isAntiAlias = true
            this.strokeWidth = 2f
        }
        trianglePain = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
            this.strokeWidth = 2f
            this.color = Color.WHITE
            strokeCap = Paint.Cap.ROUND//结尾处的形状
            pathEffect = CornerPathEffect(5f)//设置线角的样式
        }
    }

    private var mWidth: Float = 0f
    private var mHeight: Float = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is kept in fields because canvasViews reads it to scale bars and the
        // marker.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sourceList.isNullOrEmpty()) {
            return
        }
        canvasViews(canvas)
    }

    /**
     * 绘制等阶比例view
     */
    private fun canvasViews(canvas: Canvas?) {
        // 分成多少
        val count = getCount()
        // 每一份的长度
        val avgLength = mWidth / count
        val mTriangleWidth = mHeight / 2f
        // Example: width 300, height 40 and a last end of 3 give avgLength 100 and a bar height of
        // 20. A level ending at 2 then reaches x = 200 − 10 = 190.
        for (i in sourceList.size - 1 downTo 0) {
            val sourceBean = sourceList[i]
            paint?.color = sourceBean.color
            // 每一段的右边界 = 结束刻度 * 每一份的长度
            val right = sourceBean.end * avgLength
            paint?.strokeCap = Paint.Cap.ROUND//结尾处的形状
            // The corner radius is a quarter of the view height, which rounds the bar ends.
            paint?.pathEffect = CornerPathEffect(mTriangleWidth / 2f)//设置线角的样式
            val path = Path()
            path.moveTo(0f, 0f)// 左上开始
            path.lineTo(right - mTriangleWidth / 2f, 0f)// 右上
            path.lineTo(right - mTriangleWidth / 2f, mTriangleWidth)// 右下
            path.lineTo(0f, mTriangleWidth)// 左下
            canvas?.drawPath(path, paint!!)
            path.close()

        }

        if (indicatorHashMap.isNotEmpty()) {
            var x = 0
            val indicatorLength = mWidth / count
            // Only the key from the last entry in HashMap iteration order is kept; the Boolean
            // values are never read.
            indicatorHashMap.forEach { (key, value) ->
                x = key
            }
            var end = x * indicatorLength
            Timber.e("---------指示器=$x $end")
            // Limiting end to at least 20 keeps the triangle's left corner (end − 20) from going
            // past the left edge.
            if (end < 20) {
                end = 20f
            }

            // The triangle is 40 px wide. Its tip is 10 px below the bars and its base sits on the
            // bottom edge.
            val b = Path().apply {
                moveTo(end, mTriangleWidth + 10)// 顶点开始
                lineTo(end - 20, mHeight)// 左下
                lineTo(end + 20, mHeight)// 右下
                close()
            }
            canvas?.drawPath(b, trianglePain!!)
        }
    }

    /**
     * 外部使用，设置实际数据
     */
    fun setLevels(data: MutableList<ScaleLevelBean>) {
        sourceList.clear()
        sourceList.addAll(data)
        invalidate()
    }

    /**
     * 设置指示器的value值
     */
    fun setIndicatorValue(map: HashMap<Int, Boolean>) {
        // The caller's map object itself is kept, not a copy, so later changes to it show up on
        // the next redraw.
        this.indicatorHashMap = map
        Timber.e("---------设置指示器=$map")
        invalidate()
    }

    /**
     * 根据最后一段分成了多少
     */
    private fun getCount(): Int {
        // This needs a non-empty list; onDraw returns early when the list is empty, so canvasViews
        // never reaches here in that case.
        return sourceList[sourceList.size - 1].end
    }

}
