/*
 * A loading indicator that draws three white dots in equal horizontal slots and pulses one of them
 * at a time. startAnim runs an endlessly repeating ValueAnimator whose value scales the active
 * dot's radius. Each repeat advances mJumpValue, so the pulse moves on to the next dot. The attach
 * and detach hooks stop the animator when the view leaves the window and restart it on return if
 * it had been running.
 */
package com.zensavex.ringmobile.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class ThreePintView : View {
    private var mPaint: Paint? = null;// 画笔
    private var mWidth = 0f // 控件宽度
    private var mHeight = 0f // 控件高度
    /**
     * Radius in pixels of the resting dots, and the upper bound for the pulsing one.
     */
    private var mMaxRadius = 5.0f //最大半径
    private var circularCount = 3 //圆点数量
    /**
     * Counts animator repeats without wrapping; drawing takes it modulo circularCount to pick the
     * active dot.
     */
    private var mJumpValue = 0 //跳动位置标记
    private var mAnimatedValue = 1f //动画缩放因子
    var valueAnimator: ValueAnimator? = null//动画缩放执行器
    /**
     * Set only by onDetachedFromWindow, and only when the animator was running at that moment.
     */
    private var mResumeOnAttach = false





    constructor(context: Context) : super(context) {
        //初始化画笔
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        //初始化画笔
        initPaint()
    }

    //初始化画笔
    private fun initPaint() {
        mPaint = Paint().apply {
            isAntiAlias = true
        }
        mPaint!!.style = Paint.Style.FILL
        mPaint!!.color = Color.WHITE


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获得控件宽和高
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }

    /**
     * A width of 90 gives slots of 30 with dot centers at 15, 45 and 75, all on the vertical
     * middle; the active dot's radius is mMaxRadius times mAnimatedValue, so between 1 and 5 here.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        //绘制三个圆点
        drawViews(canvas)
    }

    //绘制三个圆点
    private fun drawViews(canvas: Canvas) {
        //圆点之间的间距
        val intervalValue = mWidth/3;
        //遍历绘制圆点
        for (i in 0 until circularCount) {

            //当i == mJumpValue时不断动画使圆点放大和缩小
            if (i == mJumpValue % circularCount) {
                //绘制放大和缩小的圆点
                canvas.drawCircle(intervalValue * i + intervalValue / 2, mHeight / 2,
                    mMaxRadius*mAnimatedValue, mPaint!!)
            } else {
                //绘制普通的圆点
                canvas.drawCircle(intervalValue * i + intervalValue / 2, mHeight / 2, mMaxRadius, mPaint!!)
            }
        }

    }
    //开始执行动画
    fun startAnim() {
        // Stopping first means two animators never update the view at the same time.
        stopAnim()
        startViewAnim(0f, 1f, 500L)
    }
    //停止动画
    fun stopAnim() {
        mResumeOnAttach = false
        if (valueAnimator != null) {
            clearAnimation()
            mAnimatedValue = 0f
            mJumpValue = 0

            valueAnimator!!.repeatCount = 0
            valueAnimator!!.cancel()
            valueAnimator!!.end()
        }
    }

    override fun onDetachedFromWindow() {
        // Captured before stopAnim, which clears mResumeOnAttach, and written back after it;
        // reversing the order would lose the resume request.
        val running = valueAnimator?.isRunning == true
        stopAnim()
        mResumeOnAttach = running
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mResumeOnAttach) {
            mResumeOnAttach = false
            startAnim()
        }
    }

    //属性动画执行
    private fun startViewAnim(
        startF: Float,
        endF: Float,
        time: Long
    ): ValueAnimator? {

        valueAnimator = ValueAnimator.ofFloat(startF, endF)
        valueAnimator!!.duration = time
        valueAnimator!!.interpolator = LinearInterpolator()
        valueAnimator!!.repeatCount = ValueAnimator.INFINITE
        valueAnimator!!.repeatMode = ValueAnimator.RESTART
        valueAnimator!!.addUpdateListener { animation ->
            //动画执行缩放因子 0-1
            mAnimatedValue = valueAnimator!!.animatedValue as Float
            // The 0.2 floor keeps the active dot visible at the start of each cycle, with a radius
            // of at least 1 when mMaxRadius is 5.
            if (mAnimatedValue < 0.2) {
                mAnimatedValue = 0.2f
            }
            //刷新View
            invalidate()
        }
        valueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                //动画重复一次跳动位置标示一次
                mJumpValue++
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        if (!valueAnimator!!.isRunning) {
            valueAnimator!!.start()
        }
        return valueAnimator
    }
}
