/*
 * RecyclerView that keeps a touch gesture for itself while the drag is mainly horizontal and
 * releases it to its parent otherwise.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    /***********
     * 当竖直方向滑动距离大于水平方向滑动距离时,允许父布局拦截事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.getActionMasked()) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.getX()
                startY = ev.getY()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx: Float = ev.getX() - startX
                val dy: Float = ev.getY() - startY
                // dx and dy are measured from the down point, not the last move: dx 30 with dy 10
                // keeps the gesture, while dx 5 with dy 20, or a tie, lets the parent intercept.
                parent.requestDisallowInterceptTouchEvent(Math.abs(dx) > Math.abs(dy))
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

}
