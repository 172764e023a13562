/*
 * Draws a horizontal bar whose filled part covers progress/count of the width, clipped to a
 * rounded rectangle, with an optional label on the left and a percentage on the right. Colours and
 * flags come from XML attributes or fixed defaults, and initPaint builds the paints once from
 * them. onMeasure records the size that onDraw needs. Callers push values through setProgress or
 * setProgressValue, each of which invalidates the view. When the default locale is right-to-left,
 * the fill grows from the right edge.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils
import java.util.Locale

/**
 * @Description 横向进度条（带背景）
 */
class CusHorizontalProgressView : View {
    /**
     * Every constructor sets both colours before initPaint reads them with !!.
     */
    private var bgColor: Int? = null
    private var progressColor: Int? = null
    /**
     * Comes only from XML; when null, the label is built by getTypeTime.
     */
    private var leftContent: String? = null
    /**
     * Filled in onMeasure and read with !! while drawing.
     */
    private var mWidth: Float? = null
    private var mHeight: Float? = null
    private var bgPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var radiusPaint: Paint? = null
    private var txtPaint: Paint? = null
    /**
     * When both values are 0, onDraw draws nothing.
     */
    private var progress = 0
    private var count = 0

    private var isShowTxt = true
    /**
     * The true default applies only to the code-only constructor, because XML inflation defaults
     * the flag to false.
     */
    private var isShowRadius = true
    /**
     * Selects the sleep-stage label in getTypeTime.
     */
    private var type: Int? = null


    constructor(context: Context) : super(context) {
        // Colour 0 is fully transparent, so without attributes only the fill and text become
        // visible once a colour is set.
        bgColor = 0
        progressColor = 0
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intAttribute(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        intAttribute(context, attributeSet)
    }

    /**
     * 解析自定义属性
     */
    private fun intAttribute(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CusHorizontalProgressView
        )
        bgColor = typedArray.getColor(R.styleable.CusHorizontalProgressView_hori_bg_color, 0)
        progressColor =
            typedArray.getColor(R.styleable.CusHorizontalProgressView_hori_progress_color, 0)
        leftContent = typedArray.getString(R.styleable.CusHorizontalProgressView_hori_left_content)
        isShowTxt = typedArray.getBoolean(R.styleable.CusHorizontalProgressView_hori_is_show_txt, true)
        isShowRadius = typedArray.getBoolean(R.styleable.CusHorizontalProgressView_hori_is_show_radius, false)
        // The TypedArray is recycled once all values are read, and before paints are built.
        typedArray.recycle()
        initPaint()
    }

    /**
     * 设置画笔属性
     */
    private fun initPaint() {
        //背景色画笔
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        bgPaint?.isAntiAlias = true
        bgPaint?.color = bgColor!!

        //绘制区域画笔
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        progressPaint?.isAntiAlias = true
        progressPaint?.color = progressColor!!
        progressPaint?.strokeCap = Paint.Cap.ROUND

        //Text画笔
        txtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        txtPaint?.isAntiAlias = true
        txtPaint?.color = Color.WHITE
        // A 14dp text size is converted to pixels for the current density.
        txtPaint?.textSize = MiscUtil.dipToPxFloat(context, 14F)

        //背景圆角画笔
        radiusPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        radiusPaint?.isAntiAlias = true
        radiusPaint?.color = bgColor!!
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is cached for canvasProgress.
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
    }


    // 判断是否从右到左
    private fun isRtl(): Boolean {
        // Direction is taken from the default locale, not from this view's layoutDirection.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress == 0 && count == 0) return
        //绘制进度条
        canvasProgress(canvas)
    }

    private fun canvasProgress(canvas: Canvas?) {
        val startProgress = 0F
        // The rectangle spans the whole view; it is clipped to the rounded path so that later
        // fills get rounded outer corners (15px radius, or 5px without isShowRadius).
        val rectF = RectF(0F, startProgress, mWidth!!, mHeight!!)
        val path = Path()
        if (isShowRadius) {
            path.addRoundRect(rectF, 15F, 15F, Path.Direction.CW)
        } else {
            path.addRoundRect(rectF, 5F, 5F, Path.Direction.CW)
        }
        //裁剪画布，并设置其填充之内
        canvas?.clipPath(path)
        //绘制圆角
        canvas?.drawPath(path, radiusPaint!!)
        //绘制矩形
        canvas?.drawRect(rectF, bgPaint!!)

        //设置进度条Process的颜色(更改成自定义颜色值)
        progressPaint?.color = progressColor!!
        //进度条
        val singWidth = mWidth!! / count
        // Each unit is mWidth/count pixels wide. For example, with a width of 300, count 60 and
        // progress 15, each unit is 5px, so the fill is 75px.
        val singProgress = singWidth * progress
        //进度开始点X轴
        val startProgressX = if (isRtl()) mWidth!! - singProgress else 0F
        // Continuing the example: in right-to-left the fill spans 225 to 300, and otherwise 0 to
        // 75; both branches below build the rectangle from these ends.
        val endProgressX = if (isRtl()) mWidth!! else singProgress
        var processRct = RectF(0F, 0F, 0F, 0F)
        if (isRtl()) {
            processRct = RectF(startProgressX, startProgress, endProgressX, mHeight!!)
        } else {
            processRct = RectF(startProgressX, startProgress, endProgressX, mHeight!!)
        }
        // The fill uses the same corner radius as the background, so a short fill still has
        // rounded ends.
        val processPath = Path()
        if (isShowRadius) {
            processPath.addRoundRect(processRct, 15F, 15F, Path.Direction.CW)
        } else {
            processPath.addRoundRect(processRct, 5F, 5F, Path.Direction.CW)
        }
        //绘制当前进度
        canvas?.drawPath(processPath, progressPaint!!)
        // Both texts are white and vertically centred, and each sits 10dp from its edge.
        if (isShowTxt) {
            //显示文字
            val content = leftContent ?: getTypeTime()
            //文字高度
            val txtHeight = MiscUtil.measureTextHeight(txtPaint)
            // The baseline at half height plus half the text height centres the label vertically.
            canvas?.drawText(
                content,
                MiscUtil.dipToPxFloat(context, 10F),
                mHeight!! / 2 + txtHeight / 2,
                txtPaint!!
            )
            // The quotient is scaled to a percentage with one decimal; String.format uses the
            // default locale, so the decimal separator can be a comma.
            val ratio =
                "${String.format("%.1f", CalculateUtils.div(progress, count, 3) * 100)}%"
            //比例提示
            val txtWidth = MiscUtil.getTextWidth(txtPaint, ratio)
            // The x position is the width minus 10dp minus the text width, which right-aligns the
            // percentage.
            canvas?.drawText(
                ratio,
                mWidth!! - MiscUtil.dipToPxFloat(context, 10F) - txtWidth,
                mHeight!! / 2 + txtHeight / 2,
                txtPaint!!
            )
        }
    }


    /**
     * Also replaces the fill colour; each call invalidates the view so the next onDraw uses the
     * new values.
     */
    fun setProgress(progress: Int, allCount: Int, color: Int) {
        this.progress = progress
        count = allCount
        progressColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    /**
     * This overload keeps the current progressColor.
     */
    fun setProgressValue(type: Int, progress: Int, allCount: Int) {
        this.type = type
        this.progress = progress
        count = allCount
        invalidate()
    }

    fun setProgressValue(type: Int, progress: Int, allCount: Int, color: Int) {
        this.type = type
        this.progress = progress
        progressColor = color
        count = allCount
        invalidate()
    }

    /**
     * Types 1 to 4 give the deep, light, REM and awake labels; any other value, including null,
     * falls back to the awake label. The progress value is formatted as minutes by WatchUtils.
     */
    private fun getTypeTime(): String {
        val timeStr = WatchUtils.formatMinuteNoHour(progress, context)
        if (type == 1) {
            return context.resources.getString(R.string.string_sleep_deep) + " " + timeStr
        } else if (type == 2) {
            return context.resources.getString(R.string.string_sleep_light) + " " + timeStr
        } else if (type == 3) {
            return context.resources.getString(R.string.string_sleep_rem) + " " + timeStr
        } else if (type == 4) {
            return context.resources.getString(R.string.string_sleep_awake) + " " + timeStr
        }
        return context.resources.getString(R.string.string_sleep_awake) + " " + timeStr
    }

}
