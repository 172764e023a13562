/*
 * Draws one vertical gradient indicator line and a fixed "240" label, mirroring the layout for
 * right-to-left locales. onMeasure caches the size, and draw picks the LTR or RTL path. Each path
 * recomputes the gradient colors from isUseSleepHr and places the line using selectorIndex and
 * totalSize. Nothing is drawn until totalSize is nonzero. Only setIndicatorPoint requests a
 * redraw, so changes made through setTotalSize or setUseSleepHr appear at the next invalidation.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.utils.MiscUtil
import java.util.Locale

class CanvasView : View {
    /**
     * Rebuilt on every draw as a vertical LinearGradient matching the indicator line, then handed
     * to indicatorPaint.
     */
    private var shader: Shader? = null

    //点的index
    private var selectorIndex = 0

    //背景画笔和指示点的画笔
    private var bgPaint: Paint? = null
    /**
     * Gets its colors only from the gradient shader; no solid color is ever set on it.
     */
    private var indicatorPaint: Paint? = null
    private var yTxtPaint: Paint? = null

    //view的宽高
    private var mWidth: Float? = null
    /**
     * Both sizes stay null until the first onMeasure, and the drawing paths dereference them with
     * !!, so the view must be measured before a nonzero totalSize is drawn.
     */
    private var mHeight: Float? = null

    //数据长度
    private var totalSize = 0

    /**
     * These are only starting values; each drawing path overwrites both colors from isUseSleepHr
     * before it builds the gradient.
     */
    private var indicatorStartColor = Color.parseColor("#00FD3C30")
    private var indicatorEndColor = Color.parseColor("#FFFD3C30")

    /**
     * Chooses the all-white gradient pair instead of the default one. It is read at draw time, so
     * setting it alone does not repaint.
     */
    private var isUseSleepHr = false


    /**
     * Unlike the attribute constructors, this one calls initPaint directly instead of going
     * through initAttrs.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    /**
     * Ignores the attributes entirely and only sets up the paints, so XML attributes have no
     * effect on this view.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        initPaint()
    }

    /**
     * 初始化所有的画笔
     */
    private fun initPaint() {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        bgPaint?.isAntiAlias = true
        bgPaint?.strokeWidth = 10f
        bgPaint?.color = Color.WHITE
        bgPaint?.textSize = 10f

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        indicatorPaint?.isAntiAlias = true
        indicatorPaint?.strokeWidth = 5f


        yTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        yTxtPaint?.isAntiAlias = true
        yTxtPaint?.strokeWidth = 5f
        //字体颜色
        yTxtPaint?.color = Color.WHITE
        //字体大小
        yTxtPaint?.textSize = MiscUtil.dipToPxFloat(context, 10f)
    }

    /**
     * 记录测量后的宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeight = measuredHeight.toFloat()
        mWidth = measuredWidth.toFloat()
    }

    private fun isRtl(): Boolean {
        // Direction comes from the default locale, not from the view's own layoutDirection, so a
        // direction set on the view does not change which path runs.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * 通过canvas画图
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Guards the division by totalSize in both drawing paths; with zero, the slot width would
        // be infinite or NaN.
        if (totalSize == 0) {
            return
        }
        if (isRtl()) {
            canvasIndicatorViewRtl(canvas)
        } else {
            canvasIndicatorView(canvas)
        }
    }

    private fun canvasIndicatorView(canvas: Canvas?) {
        yTxtPaint?.textAlign = Paint.Align.LEFT
        indicatorPaint?.textAlign = Paint.Align.LEFT

        if (isUseSleepHr){
            indicatorStartColor = Color.parseColor("#00FFFFFF")
            indicatorEndColor = Color.parseColor("#FFFFFF")
        }else{
            indicatorStartColor = Color.parseColor("#00FD3C30")
            indicatorEndColor = Color.parseColor("#FFFD3C30")
        }
        // The label is always this fixed string, and its measured width sets the left margin that
        // every indicator position is offset by.
        var txt = "240"
        var txtWidth = MiscUtil.getTextWidth(yTxtPaint, txt)
        // Drawn left-aligned at txtWidth - 10, with its baseline 50 px below the measured height.
        canvas?.drawText(txt, txtWidth - 10, mHeight!! + 50, yTxtPaint!!)
        MiscUtil.measureTextHeight(yTxtPaint)


        //画指示点
        val pointW = (mWidth!! - txtWidth - 20) / totalSize

        // Example: mWidth 300, txtWidth 20 and totalSize 10 give pointW = (300 - 20 - 20) / 10 =
        // 26. Index 3 lands at 20 + 20 + 26 + 3 * 26 = 144.
        var pointStart = txtWidth + 20 + pointW + selectorIndex * pointW
        // Only index 0 gets this adjustment, which pulls it back to txtWidth + 20, which is 40
        // with the numbers above.
        if (selectorIndex == 0) {
            pointStart -= pointW
        }
        // The line stops 45 px above the bottom, and the gradient spans exactly this range, fading
        // from the transparent start color at the top to the opaque end color at pointEnd.
        val pointEnd = mHeight!! - 45
        // MIRROR tiling has no visible effect here, because the line is drawn only between the
        // gradient's own endpoints.
        shader = LinearGradient(
            pointStart,
            0F,
            pointStart,
            pointEnd,
            indicatorStartColor,
            indicatorEndColor,
            Shader.TileMode.MIRROR
        )
        indicatorPaint?.shader =shader
        canvas?.drawLine(pointStart, 0f, pointStart, pointEnd, indicatorPaint!!)
    }

    private fun canvasIndicatorViewRtl(canvas: Canvas?) {
        // save and the matching restore bracket the mirror transform, so only the indicator line
        // is flipped.
        canvas?.save()
        // 以中心为轴水平翻转
        canvas?.scale(
            -1f,
            1f,
            mWidth!! / 2,
            mHeight!! / 2
        )
        yTxtPaint?.textAlign = Paint.Align.RIGHT
        indicatorPaint?.textAlign = Paint.Align.RIGHT

        if (isUseSleepHr){
            indicatorStartColor = Color.parseColor("#00FFFFFF")
            indicatorEndColor = Color.parseColor("#FFFFFF")
        }else{
            indicatorStartColor = Color.parseColor("#00FD3C30")
            indicatorEndColor = Color.parseColor("#FFFD3C30")
        }
        var txt = "240"
        var txtWidth = MiscUtil.getTextWidth(yTxtPaint, txt)
        MiscUtil.measureTextHeight(yTxtPaint)


        //画指示点
        val pointW = (mWidth!! - txtWidth - 20) / totalSize

        // Uses the same formula as the LTR path in unflipped coordinates. The scale then maps x to
        // mWidth - x, so with the numbers above, index 3 appears at 300 - 144 = 156.
        var pointStart = txtWidth + 20 + pointW + selectorIndex * pointW
        if (selectorIndex == 0) {
            pointStart -= pointW
        }
        val pointEnd = mHeight!! - 45
        shader = LinearGradient(
            pointStart,
            0F,
            pointStart,
            pointEnd,
            indicatorStartColor,
            indicatorEndColor,
            Shader.TileMode.MIRROR
        )
        indicatorPaint?.shader =shader
        canvas?.drawLine(pointStart, 0f, pointStart, pointEnd, indicatorPaint!!)
        canvas?.restore()
        // Drawn outside the flip so the glyphs read normally. With RIGHT alignment, the label
        // covers the same screen span as in the LTR branch.
        canvas?.drawText(txt, 2 * txtWidth - 10, mHeight!! + 50, yTxtPaint!!)
    }

    /**
     * Only stores the count, without invalidating. It is the divisor for the slot width and must
     * be nonzero for anything to draw.
     */
    fun setTotalSize(size: Int) {
        totalSize = size
    }

    /**
     * The index is not range-checked. With the numbers above, the last index 9 lands at 20 + 20 +
     * 26 + 9 * 26 = 300, exactly mWidth.
     */
    fun setIndicatorPoint(index: Int) {
        selectorIndex = index
        invalidate()
    }

    fun setUseSleepHr(useHr: Boolean) {
        isUseSleepHr = useHr
    }


}
