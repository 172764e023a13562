/*
 * Draws a half-ring gauge: a background ring, a gradient arc over the top half that grows with
 * progress, a large score and a smaller description line. The constructors set `cirBgColor` and
 * `cirWidth` before calling `initPaint`, which unwraps both with `!!`. `onMeasure` stores the size
 * that `onDraw` reads. `setProgress` stores the score and text, then invalidates so that `onDraw`
 * repaints with them.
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

class HalfCircleView:View {
    private var mWidth:Float ?= null
    private var scorePaint: Paint? = null
    private var scoreDescPaint:Paint?= null
    private var mHeight:Float ?= null
    private var cirBgPaint:Paint ?= null
    private var cirBgColor:Int?= null
    private var cirProgressPaint:Paint?= null
    private var cirWidth:Float?= null
    private var cirMaxValue = 100f
    private val colors = arrayListOf(Color.parseColor("#DFC1FF"), Color.parseColor("#A465FB"))
    private var cirProgressValue = 0f
    private var sweepGradient : SweepGradient?= null
    private var sleepDesc : String? = null

    constructor(context: Context):super(context){
        cirBgColor = 0
        cirWidth = 10f
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        initAttrs(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        initAttrs(context, attrs)
    }

    /**
     * Falls back to colour 0 and a 10-pixel stroke when the attributes are absent, then builds the
     * paints with those values.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.HalfCircleView)
        cirBgColor = typeArray.getColor(R.styleable.HalfCircleView_half_cir_bg_color,0 )
        cirWidth = typeArray.getDimension(R.styleable.HalfCircleView_half_cir_width, 10f)
        typeArray.recycle()
        initPaint()
    }

    private fun initPaint() {
        cirBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        cirBgPaint?.strokeWidth = cirWidth!!
        cirBgPaint?.isAntiAlias = true
        cirBgPaint?.color = cirBgColor!!

        cirProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        cirProgressPaint?.strokeWidth = cirWidth!!
        cirProgressPaint?.isAntiAlias = true


        scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        scorePaint?.strokeWidth = 2f
        scorePaint?.textSize = MiscUtil.dipToPxFloat(context,30f)
        scorePaint?.isAntiAlias = true
        scorePaint?.color = Color.WHITE

        val typeface = Typeface.createFromAsset(context.assets, "BebasNeue.ttf")
        scorePaint?.typeface = typeface

        scoreDescPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        scoreDescPaint?.color = Color.WHITE
        scoreDescPaint?.strokeWidth = 1f
        scoreDescPaint?.isAntiAlias = true
        scoreDescPaint?.textSize = MiscUtil.dipToPxFloat(context, 14f)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // `onDraw` unwraps these sizes with `!!`, so it depends on measuring having run first.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        RectF(cirWidth!!,cirWidth!!,mWidth!!,mHeight!!)
        // The circle is centred on the bottom edge, so its lower half lies below the view and only
        // the upper half shows.
        canvas.drawCircle(mWidth!! / 2,mHeight!!,mHeight!!-cirWidth!!,
            cirBgPaint!!
        )

        // `sleepDesc` is only null before the first `setProgress` call, so the fallback string
        // shows until then.
        val descStr = sleepDesc ?: context.resources.getString(R.string.string_no_data)
        val descTextWidth = MiscUtil.getTextWidth(scoreDescPaint, descStr)
        val descTextHeight = MiscUtil.measureTextHeight(scoreDescPaint)
        canvas.drawText(descStr, mWidth!!/2-descTextWidth/2,mHeight!!-descTextHeight/2,scoreDescPaint!!)


        // A score of exactly 0 shows "--". Other values are truncated, so 72.9 shows "72".
        val scoreStr = if (cirProgressValue ==0f) "--" else cirProgressValue.toInt().toString()
        val scoreTextWidth = MiscUtil.getTextWidth(scorePaint, scoreStr)
        val scoreTextHeight = MiscUtil.measureTextHeight(scorePaint)
        // The score's baseline is placed from the description's height, which keeps the score
        // above the description line.
        canvas.drawText(scoreStr, mWidth!!/2-scoreTextWidth/2,scoreTextHeight+(mHeight!!-descTextHeight)/2,scorePaint!!)


        // With zero progress no arc is drawn, only the background ring and the text.
        if (cirProgressValue ==0f) {
            return
        }
        // Each progress unit is 1.8 degrees, so 100 gives 180 (the full top half) and 50 gives 90.
        var angle = cirProgressValue * 1.8f
        // Sweep positions are fractions of a full turn from 3 o'clock. The arc starts at 9 o'clock
        // (0.5), so a 90-degree angle maps the colours across 0.5 to 0.75.
        var fa = floatArrayOf(0.5f, 0.5f + angle / 360f)
        sweepGradient = SweepGradient( mWidth!!/2,mHeight!!,
            intArrayOf(colors[1],colors[0]),
            fa
        )
        cirProgressPaint?.setShader(sweepGradient)
        // The doubled height puts the rect's centre at (mWidth/2, mHeight), matching the gradient
        // and ring centre. The arc is circular only when the width is twice the height.
        val rect = RectF(cirWidth!!,cirWidth!!,mWidth!!-cirWidth!!,mHeight!! * 2-cirWidth!!)
        Timber.e("-----angle=$angle cirProgressValue=$cirProgressValue")
        // Starting at -180 with a positive sweep draws clockwise from the left end over the top.
        canvas.drawArc(rect,-180f,angle,false,cirProgressPaint!!)
    }

    public fun setProgress(pro:Float, desc:String){
        sleepDesc = desc
        cirProgressValue = pro
        invalidate()
    }
}
