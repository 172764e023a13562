/*
 * A horizontal slider that draws a rounded bar and a circular thumb, mapping the thumb's x
 * position linearly onto an integer volume from 0 to maxVolume. Touch input and setCurrentVolume
 * move the thumb and update currentVolume. onMeasure re-derives the thumb position from
 * currentVolume on every layout pass.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

class VolumeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint: Paint = Paint()
    private val thumbPaint: Paint = Paint()
    private val thumbRadius: Float = dpToPx(10f)
    private val thumbRectF: RectF = RectF()

    private var maxVolume: Int = 100
    private var currentVolume: Int = 0
    private var barHeight: Float = 0f
    private var barWidth: Float = 0f
    private var barRadius: Float = dpToPx(10f)

    init {
        barPaint.apply {
            color = Color.BLUE
            isAntiAlias = true
        }

        thumbPaint.apply {
            color = Color.RED
            isAntiAlias = true
        }

        // 使视图执行onDraw绘制
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The thumb is a square of side 2×thumbRadius centred on the bottom edge. Every re-measure
        // places it at the position of currentVolume.
        barHeight = measuredHeight.toFloat()
        barWidth = measuredWidth.toFloat()

        // 计算滑块的初始位置
        val left = if (maxVolume > 0) currentVolume.toFloat() / maxVolume * (barWidth - thumbRadius * 2) else 0f
        thumbRectF.set(left, barHeight - thumbRadius, left + thumbRadius * 2, barHeight + thumbRadius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制圆角矩形音量条
        val endX = barWidth - thumbRadius
        // The bar is inset by thumbRadius at both ends and stops thumbRadius above the bottom
        // edge, where the thumb's center line runs.
        val endY = barHeight - thumbRadius
        val rect = RectF(thumbRadius, 0f,endX, endY)
        canvas.drawRoundRect(rect, barRadius, barRadius, barPaint)




        // 绘制滑块
        canvas.drawCircle(thumbRectF.centerX(), thumbRectF.centerY(), thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // 根据滑块位置更新音量
                updateThumbPosition(event.x, event.y)
                invalidate()
                // Consuming ACTION_DOWN makes later MOVE events of the same gesture arrive here;
                // any other action goes to the default handling.
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    private fun updateThumbPosition(x: Float, y: Float) {
        // 更新滑块的位置
        val clampedX = min(max(x, thumbRadius), barWidth - thumbRadius)
        thumbRectF.offsetTo(clampedX - thumbRadius, thumbRectF.top)

        // 计算音量百分比
        val volumeRange = barWidth - thumbRadius * 2
        currentVolume = (((clampedX - thumbRadius) / volumeRange) * maxVolume).toInt()
    }

    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    fun setMaxVolume(maxVolume: Int) {
        // Only stores the value; currentVolume and the thumb are not adjusted until the next
        // setCurrentVolume call or measure pass.
        this.maxVolume = maxVolume
    }

    fun setCurrentVolume(volume: Int) {
        currentVolume = min(maxVolume, max(0, volume))
        val volumePercentage = currentVolume.toFloat() / maxVolume
        val rangeWidth = barWidth - thumbRadius * 2
        val offsetX = volumePercentage * rangeWidth
        thumbRectF.offsetTo(offsetX + thumbRadius - thumbRadius, thumbRectF.top)
        invalidate()
    }

    fun getCurrentVolume(): Int {
        return currentVolume
    }
}
