/*
 * Draws a white rounded rectangle that fills the view's measured size, with a fixed corner radius.
 * onMeasure records the size that onDraw needs, so drawing depends on measurement having happened
 * first.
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

class BorderClipView: View {

    private lateinit var bgPaint: Paint
    /**
     * Both dimensions stay null until the first onMeasure, and onDraw unwraps them with !!.
     */
    private var mWidth: Float?= null
    private var mHeight:Float?= null
    constructor(context: Context) : super(context) {
        initPatin()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPatin()
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context, attributeSet, defaultValue
    ) {
       initPatin()
    }

    private fun initPatin() {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置画笔样式为FILL_AND_STROKE填充+画笔，还有其它样式FILL填充 STROKE画笔
            style = Paint.Style.FILL_AND_STROKE
        }
        //抗锯齿
        bgPaint.isAntiAlias = true

        //设置画笔绘制颜色
        bgPaint.color = Color.WHITE
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }

    /**
     * onDraw()中，使用Path和bgPaint绘制到画布 首先调用Path.addRoundRect()方法，设置绘制范围的矩形、添加圆角处理、设置圆角大小以及圆角绘制的方向，然后调用canvas.clipPath()方法按Path裁剪画布，最后调用canvas.drawPath()将Path绘制到Canvas中
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new Path is allocated on every draw and built from the latest measured size.
        val path = Path()
        // The corner radii are 15 raw pixels, not dp, so the rounding looks smaller on denser
        // screens. For a 200x100 view, the path spans (0,0) to (200,100) with 15px corners.
        path.addRoundRect(
            RectF(0f, 0f, mWidth!!, mHeight!!), 15f,
            15f, Path.Direction.CW
        )
        canvas.clipPath(path)
        canvas.drawPath(path, bgPaint)
    }
}
