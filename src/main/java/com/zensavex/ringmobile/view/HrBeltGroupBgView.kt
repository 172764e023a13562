package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.bean.HrBeltGroupBean

/**
 * The track of a grouped workout: one rounded bar per group, laid along the width in proportion to
 * its time out of the total; exercise groups (type 0) stronger than rest groups.
 */
class HrBeltGroupBgView : View {

    private val exercisePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4DFFFFFF") }
    private val restPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1AFFFFFF") }
    private val rect = RectF()
    private val groups = mutableListOf<HrBeltGroupBean>()
    private var totalTime = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The groups (seconds from the start) and the workout's total seconds. */
    fun setBackgroundSource(list: List<HrBeltGroupBean>, totalTime: Int) {
        groups.clear()
        groups.addAll(list)
        this.totalTime = totalTime
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGroups(canvas, this, groups, totalTime, Int.MAX_VALUE, rect) { bean ->
            if (bean.type == 0) exercisePaint else restPaint
        }
    }
}

/**
 * Draws each group of [groups] as a rounded bar across [view]'s width, cut at [untilTime] seconds;
 * a small gap separates neighbouring groups.
 */
internal fun drawGroups(
    canvas: Canvas, view: View, groups: List<HrBeltGroupBean>, totalTime: Int, untilTime: Int,
    rect: RectF, paintOf: (HrBeltGroupBean) -> Paint
) {
    val left = view.paddingLeft.toFloat()
    val top = view.paddingTop.toFloat()
    val width = (view.width - view.paddingLeft - view.paddingRight).toFloat()
    val bottom = (view.height - view.paddingBottom).toFloat()
    if (totalTime <= 0 || width <= 0 || bottom <= top) return
    val gap = view.resources.displayMetrics.density
    val radius = (bottom - top) / 2
    for (bean in groups) {
        val end = minOf(bean.endTime, untilTime, totalTime)
        if (end <= bean.startTime) continue
        val x0 = left + width * bean.startTime / totalTime + if (bean.startTime > 0) gap else 0f
        val x1 = left + width * end / totalTime
        if (x1 <= x0) continue
        rect.set(x0, top, x1, bottom)
        canvas.drawRoundRect(rect, radius, radius, paintOf(bean))
    }
}
