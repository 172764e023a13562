/*
 * Draws a half-circle stress gauge. onMeasure caches the view size, and onDraw uses it to paint a
 * background ring centred on the bottom edge, a description line, the score, an average label and
 * then a gradient arc whose sweep follows the progress. setProgress stores a new score and
 * description and triggers a redraw. The paints are built once, at construction, so the ring
 * colour and width must already be set when initPaint runs.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.MiscUtil
import timber.log.Timber

class StressHalfCircleView:View {
    /**
     * Without attributes, the ring colour and width get their defaults here first, because
     * initPaint dereferences both with !!.
     */
    constructor(context: Context): super(context){
        cirBgColor = 0
        cirWidth = 10f
        initPaint()
    }
    constructor(context: Context, attrs:AttributeSet): super(context, attrs){
        initAttrs(context, attrs)
    }
    constructor(context: Context, attrs:AttributeSet, defStyleAttr:Int): super(context, attrs, defStyleAttr){
        initAttrs(context, attrs)
    }

    /**
     * Green, orange and red stops for the arc gradient, running from the arc's start to its end.
     */
    private val colors = arrayListOf<Int>(Color.parseColor("#02AF8C"), Color.parseColor("#FFA739"), Color.parseColor("#FE6D1C"))
    private var cirBgColor:Int? = null
    private var cirWidth:Float? = null
    private var cirMaxValue = 100f
    /**
     * Score on a 0..100 scale. A value of 0 means no data: the score shows "--" and no arc is
     * drawn.
     */
    private var cirProgressValue = 80f
    private var cirBgPaint:Paint?=null
    private var cirProgressPaint:Paint?=null
    private var scorePaint:Paint?=null

    private var scoreDescPaint:Paint?=null

    private var avgPaint:Paint?=null
    private var sleepDesc:String?=null
    private var sweepGradient:SweepGradient?=null

    /**
     * These are set in onMeasure and read with !! in onDraw, so drawing relies on a measure pass
     * having run first.
     */
    private var mWidth:Float?=null
    private var mHeight:Float?=null

    private fun initAttrs(context: Context, attrs:AttributeSet){
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.StressHalfCircleView)
        cirBgColor = typeArray.getColor(R.styleable.StressHalfCircleView_stress_half_cir_bg_color, 0)
        cirWidth = typeArray.getDimension(R.styleable.StressHalfCircleView_stress_half_cir_width, 10f)
        typeArray.recycle()

        initPaint()
    }

    private fun initPaint(){
        cirBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cirBgPaint?.style = Paint.Style.STROKE
        cirBgPaint?.strokeWidth = cirWidth!!
        cirBgPaint?.isAntiAlias = true
        cirBgPaint?.color= cirBgColor!!

        cirProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cirProgressPaint?.style = Paint.Style.STROKE
        cirProgressPaint?.strokeWidth = cirWidth!!
        cirProgressPaint?.isAntiAlias = true

        scorePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scorePaint?.style = Paint.Style.FILL_AND_STROKE
        scorePaint?.strokeWidth = 2f
        scorePaint?.textSize = MiscUtil.dipToPxFloat(context,  30f)
        scorePaint?.isAntiAlias = true
        scorePaint?.color = Color.WHITE
        val typeFace = Typeface.createFromAsset(context.assets, "BebasNeue.ttf")
        scorePaint?.typeface = typeFace

        scoreDescPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scoreDescPaint?.style = Paint.Style.FILL_AND_STROKE
        scoreDescPaint?.color = Color.WHITE
        scoreDescPaint?.strokeWidth = 1f
        scoreDescPaint?.isAntiAlias = true
        scoreDescPaint?.textSize = MiscUtil.dipToPxFloat(context,  14f)

        avgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        avgPaint?.style = Paint.Style.FILL_AND_STROKE
        avgPaint?.color = Color.parseColor("#BFBFC7")
        avgPaint?.strokeWidth = 1f
        avgPaint?.textSize = MiscUtil.dipToPxFloat(context,  12f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = this.measuredWidth.toFloat()
        mHeight = this.measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The centre sits on the bottom edge, so only the upper half of each circle falls inside
        // the view.
        val midx = mWidth!!/2
        val midy = mHeight!!

        //画背景
        val bgRectF = RectF(cirWidth!!, cirWidth!!, mWidth!!, mHeight!!)
        // The radius is the height minus the stroke width, which keeps the whole stroke below the
        // top edge.
        val radius = midy-cirWidth!!
        canvas.drawCircle(midx, midy, radius, cirBgPaint!!)

        val desc = sleepDesc?:resources.getString(R.string.string_no_data)

        val descWidth = MiscUtil.getTextWidth(scoreDescPaint, desc)
        val descHeight = MiscUtil.measureTextHeight(scoreDescPaint)

        // Baselines stack upward from the bottom. The description sits just above the edge, and
        // the score sits one description height plus half its own height above that.
        val descy = mHeight!! - 2
        canvas.drawText(desc, midx-descWidth/2, descy, scoreDescPaint!!)


        val score = if (cirProgressValue==0f) "--" else "${cirProgressValue.toInt()}"
        val scoreWidth = MiscUtil.getTextWidth(scorePaint, score)
        val scoreHeight = MiscUtil.measureTextHeight(scorePaint)
        val textY = mHeight!! - descHeight - scoreHeight/2
        canvas.drawText(score, midx-scoreWidth/2, textY, scorePaint!!)

        val avgStr = resources.getString(R.string.string_avg_txt)
        val avgWidth = MiscUtil.getTextWidth(avgPaint, avgStr)
        val avgHeight = MiscUtil.measureTextHeight(avgPaint)
        // The average label goes near the top of the gauge, three of its text heights below the
        // stroke width.
        val avgY = cirWidth!! + 3*avgHeight
        canvas.drawText(avgStr, midx-avgWidth/2, avgY, avgPaint!!)

        if (cirProgressValue==0f){
            return
        }
        //设置渐变
        val sweepRange = 1.8f*cirProgressValue
        // SweepGradient measures positions clockwise from the 3 o'clock direction, so 0.5 is the 9
        // o'clock start of the arc. The other two stops fall at the arc's midpoint and end: a
        // 144-degree sweep gives 0.5, 0.7 and 0.9. This stretches the three colours over exactly
        // the drawn part.
        val posArray = floatArrayOf(0.5f, 0.5f + sweepRange/720f, 0.5f + sweepRange/360f)
        val gradientColors = intArrayOf(colors[0], colors[1], colors[2])
        sweepGradient = SweepGradient(midx, midy, gradientColors, posArray)
        cirProgressPaint?.shader = sweepGradient

        // This oval is centred at (midx, mHeight), with a horizontal radius of mWidth/2 - cirWidth
        // and a vertical radius of mHeight - cirWidth. It lines up with the background circle only
        // when the width is twice the height.
        val cirRectF = RectF(cirWidth!!, cirWidth!!, mWidth!!-cirWidth!!, 2*mHeight!!-cirWidth!!)
        Timber.e("-----angle=$sweepRange cirProgressValue=${cirProgressValue}")
        // The arc starts at 9 o'clock and sweeps clockwise over the top.
        canvas.drawArc(cirRectF, -180f, sweepRange, false, cirProgressPaint!!)
    }


    /**
     * pro is read on the same 0..100 scale that onDraw uses, and 0 switches the view to its
     * no-data display.
     */
    fun setProgress(pro:Float, desc:String){
        sleepDesc = desc
        cirProgressValue = pro
        invalidate()
    }


}
