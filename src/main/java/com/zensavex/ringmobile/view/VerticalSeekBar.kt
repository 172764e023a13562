/*
 * Keeps one progress value clamped between min and max and draws it as the filled lower part of a
 * rounded track. Touches map the finger's height to a value through progressAt. Both touch and
 * setProgress go through updateProgress, which clamps, redraws and reports to the single listener.
 * setMin and setMax re-clamp the stored progress at once but do not notify the listener. A DOWN
 * reports onStartTrackingTouch before its first update, and UP or CANCEL gives a last update
 * before onStopTrackingTouch.
 */
package com.zensavex.ringmobile.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zensavex.ringmobile.R

/**
 * A vertical slider: a rounded track (vsb_bg) filled from the bottom (vsb_progress_bg) in
 * proportion to progress between min and max. Dragging or tapping sets the progress from the
 * touch height and tells the listener, with byUser true; setProgress tells it with byUser false.
 */
class VerticalSeekBar : View {

    interface OnProgressUpdateListener {
        fun onProgressUpdate(seekBar: VerticalSeekBar, progress: Float, byUser: Boolean)

        fun onStartTrackingTouch(seekBar: VerticalSeekBar?)

        fun onStopTrackingTouch(seekBar: VerticalSeekBar?)
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val clip = Path()

    private var radius = 0f
    private var min = 0f
    private var max = 100f
    private var progress = 0f
    private var listener: OnProgressUpdateListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar)
        bgPaint.color = a.getColor(R.styleable.VerticalSeekBar_vsb_bg, Color.parseColor("#33FFFFFF"))
        progressPaint.color = a.getColor(R.styleable.VerticalSeekBar_vsb_progress_bg, Color.WHITE)
        radius = a.getDimension(R.styleable.VerticalSeekBar_vsb_bg_radius, 12 * resources.displayMetrics.density)
        min = a.getFloat(R.styleable.VerticalSeekBar_vsb_min_progress, 0f)
        max = a.getFloat(R.styleable.VerticalSeekBar_vsb_max_progress, 100f)
        // The XML start value is clamped to the XML range. If max is below min, maxOf collapses
        // the range to min, so coerceIn gets ordered bounds and the progress becomes min.
        progress = a.getFloat(R.styleable.VerticalSeekBar_vsb_progress, min).coerceIn(min, maxOf(min, max))
        a.recycle()
    }

    fun setOnProgressUpdateListener(listener: OnProgressUpdateListener) {
        this.listener = listener
    }

    fun setProgressBgColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setMax(max: Float) {
        this.max = max
        // minOf and maxOf order the bounds whichever way round they were set, because coerceIn
        // throws when its lower bound exceeds the upper. With min 0 and max lowered from 100 to
        // 40, a progress of 70 becomes 40.
        progress = progress.coerceIn(minOf(min, max), maxOf(min, max))
        invalidate()
    }

    fun setMin(min: Float) {
        this.min = min
        progress = progress.coerceIn(minOf(min, max), maxOf(min, max))
        invalidate()
    }

    fun getProgress(): Float = progress

    fun setProgress(value: Float) {
        updateProgress(value, false)
    }

    private fun updateProgress(value: Float, byUser: Boolean) {
        // The listener gets the clamped value, not the raw one. It is called on every update, even
        // when the value did not change.
        progress = value.coerceIn(minOf(min, max), maxOf(min, max))
        invalidate()
        listener?.onProgressUpdate(this, progress, byUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        if (rect.width() <= 0 || rect.height() <= 0) return
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        val range = max - min
        // There is no fill when max is not above min, which also keeps the next line from dividing
        // by zero.
        if (range <= 0) return
        // Take min 0, max 100 and progress 25 on a 200 px track starting at y 0: fillTop is 200 −
        // 200·25/100 = 150, so the lower 50 px are filled.
        val fillTop = rect.bottom - rect.height() * (progress - min) / range
        canvas.save()
        clip.reset()
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping to the rounded track lets the fill be a plain rectangle. Its lower corners
        // follow the track's curve, and its top edge stays straight at any level.
        canvas.clipPath(clip)
        canvas.drawRect(rect.left, fillTop, rect.right, rect.bottom, progressPaint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so the gesture is not consumed here.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the vertical drag once it has started
                // here.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateProgress(progressAt(event.y), true)
            }
            MotionEvent.ACTION_MOVE -> updateProgress(progressAt(event.y), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                updateProgress(progressAt(event.y), true)
                listener?.onStopTrackingTouch(this)
            }
        }
        // While enabled, every event is consumed, including actions not handled above, so the rest
        // of the gesture keeps coming to this view.
        return true
    }

    private fun progressAt(y: Float): Float {
        val trackHeight = (height - paddingTop - paddingBottom).toFloat()
        // Before layout, or when padding leaves no track, the current progress is returned, so a
        // touch leaves the value unchanged.
        if (trackHeight <= 0) return progress
        // The fraction is measured up from the bottom padding edge, and touches beyond either end
        // are clamped. With no padding, height 200 and y 50, the fraction is 0.75, giving 75 for
        // min 0 and max 100.
        val fraction = ((height - paddingBottom - y) / trackHeight).coerceIn(0f, 1f)
        return min + (max - min) * fraction
    }
}
