package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.HrBeltGroupBean

/**
 * The progress over a grouped workout's track (HrBeltGroupBgView, drawn beneath it): the part of
 * each group that has passed, up to the current second, in hr_belt_group_current_color.
 */
class HrBeltGroupView : View {

    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val groups = mutableListOf<HrBeltGroupBean>()
    private var totalTime = 0
    private var schedule = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HrBeltGroupView)
        currentPaint.color = a.getColor(R.styleable.HrBeltGroupView_hr_belt_group_current_color, Color.WHITE)
        a.recycle()
    }

    /** The groups (seconds from the start) and the workout's total seconds. */
    fun setBackgroundSource(list: List<HrBeltGroupBean>, totalTime: Int) {
        groups.clear()
        groups.addAll(list)
        this.totalTime = totalTime
        invalidate()
    }

    /** The seconds passed since the start. */
    fun setCurrentSchedule(progress: Int) {
        schedule = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGroups(canvas, this, groups, totalTime, schedule, rect) { currentPaint }
    }
}
