/*
 * Draws a horizontal progress bar: a background fill covering the whole view, and a foreground
 * fill whose width is progressValue's share of maxProgress, clamped to the view width. XML
 * attributes supply both colours and choose one of two drawing modes. onMeasure caches the size,
 * and on every pass onDraw dispatches to canvasHomeProgress or canvasProgress. setProgress and
 * setMaxValue store their value and request a redraw, while setProgressColors takes effect only at
 * the next draw and only in home mode.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import java.util.Locale

class CusLineProgressView : View {

    /**
     * Without attributes, both colours are set to 0 so that the non-null assertions in initPaint
     * succeed, and isUsedHome stays false.
     */
    constructor(context: Context) : super(context) {
        bgColor = 0
        progressColor = 0
        initPaint()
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

    private var bgColor: Int? = null
    private var progressColor: Int? = null
    private var isUsedHome = false
    /**
     * Both colours default to 0 when the attribute is missing. The typed array is recycled before
     * initPaint applies the colours that were read from it.
     */
    private fun initAttribute(context: Context, attributeSet: AttributeSet) {
        var typeArray: TypedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CusLineProgressView
        )
        bgColor = typeArray.getColor(R.styleable.CusLineProgressView_cus_line_bg_color, 0)
        progressColor =
            typeArray.getColor(R.styleable.CusLineProgressView_cus_line_progress_color, 0)
        isUsedHome =
            typeArray.getBoolean(R.styleable.CusLineProgressView_cus_line_progress_used_home, false)


        typeArray.recycle()
        initPaint()
    }

    private var bgPaint: Paint? = null
    private var progressPaint: Paint? = null

    private fun initPaint() {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        bgPaint?.isAntiAlias = true
        bgPaint?.color = bgColor!!

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        progressPaint?.isAntiAlias = true
        progressPaint?.color = progressColor!!

    }

    private var mWidth: Float? = null
    private var mHeight: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    /**
     * Direction comes from the default locale, not from the view's own layout direction.
     */
    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isUsedHome) {
            canvasHomeProgress(canvas)
            return
        }
        canvasProgress(canvas)
    }

    private var shader: Shader? = null


    /**
     * In home mode the background is a plain rectangle (corner radii 0), and the fill always
     * starts at the left edge, whatever the layout direction.
     */
    private fun canvasHomeProgress(canvas: Canvas) {
        //画背景
        var r = mHeight!! / 2
        bgPaint?.strokeCap = Paint.Cap.ROUND

        var rect = RectF(0f, 0f, mWidth!!.toFloat(), mHeight!!.toFloat())
        var bgPath = Path().apply {
            addRoundRect(rect, 0f, 0f, Path.Direction.CW)
        }
        canvas?.drawPath(bgPath, bgPaint!!)

        //画进度
        //计算比例--根据value
        var scale = mWidth!! / maxProgress

        var progressW = scale * progressValue
        if (progressW >= mWidth!!) {
            progressW = mWidth!!
        }
        // The gradient is used only when exactly two colours have been set. It runs diagonally
        // across the whole view from top-left to bottom-right, so a short fill shows only its
        // start. Once assigned, the shader stays on progressPaint for later draws.
        if (progressColors != null && progressColors != null && progressColors?.size == 2) {
            shader = LinearGradient(
                0f,
                0f,
                mWidth!!,
                mHeight!!,
                progressColors!!,
                null,
                Shader.TileMode.CLAMP,
            )
            progressPaint?.shader = shader
        }

        progressPaint?.strokeCap = Paint.Cap.ROUND
        // The path below has square corners. This effect rounds them with a radius of half the
        // view height.
        progressPaint?.pathEffect = CornerPathEffect(r)
        var rectP = RectF()
        rectP.left = 0f
        rectP.top = 0f
        rectP.right = progressW
        rectP.bottom = mHeight!!
        var path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(progressW, 0f)
        path.lineTo(progressW, mHeight!!)
        path.lineTo(0f, mHeight!!)
        canvas?.drawPath(path, progressPaint!!)
        path.close()
    }

    /**
     * In the default mode, the fill follows the layout direction and has rounded ends.
     */
    private fun canvasProgress(canvas: Canvas) {
        //画背景
        var r = mHeight!! / 2
        // addRoundRect below gets radius 0, so the background's corners are rounded only by this
        // path effect. The effect stays on bgPaint.
        bgPaint?.pathEffect = CornerPathEffect(r)
        bgPaint?.strokeCap = Paint.Cap.ROUND

        var rect = RectF(0f, 0f, mWidth!!.toFloat(), mHeight!!.toFloat())
        var bgPath = Path().apply {
            addRoundRect(rect, 0f, 0f, Path.Direction.CW)
        }
        canvas?.drawPath(bgPath, bgPaint!!)

        //画进度
        //计算比例--根据value
        var scale = mWidth!! / maxProgress

        var progressW = scale * progressValue
        if (progressW >= mWidth!!) {
            progressW = mWidth!!
        }

        progressPaint?.strokeCap = Paint.Cap.ROUND
        var progressPath = Path()
        var rectP = RectF()
        // In RTL the fill grows from the right edge. With width 300 and progressW 120, the
        // rectangle spans x 180..300.
        if (isRtl()) {
            rectP.left = mWidth!! - progressW
            rectP.top = 0f
            rectP.right = mWidth!!
            rectP.bottom = mHeight!!
        } else {
            rectP.left = 0f
            rectP.top = 0f
            rectP.right = progressW
            rectP.bottom = mHeight!!
        }
        // A corner radius of half the height gives the fill rounded ends at both sides.
        progressPath.addRoundRect(rectP, r, r, Path.Direction.CW)
        canvas?.drawPath(progressPath, progressPaint!!)
    }

    private var progressValue = 0f

    private var progressColors: IntArray? = null
    /**
     * This does not call invalidate, so the new colours appear at the next redraw. They are only
     * used by canvasHomeProgress, and only when the array holds two colours.
     */
    fun setProgressColors(array: IntArray) {
        progressColors = array
    }

    private var maxProgress = 100f
    /**
     * maxProgress is the divisor of the scale, so raising it shrinks the fill for the same
     * progressValue.
     */
    fun setMaxValue(max: Float) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(v: Float) {
        progressValue = v
        invalidate()
    }

    fun getProgress(): Float {
        return progressValue
    }


}
