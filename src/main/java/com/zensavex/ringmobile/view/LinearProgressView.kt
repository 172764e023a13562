package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.zensavex.ringmobile.R

/**
 * The upgrade button's progress bar: a rounded bar (linear_bg_color). While downloading it fills
 * from the left in proportion to the progress, in a gradient from linear_start_color to
 * linear_end_color (linear_schedule_color when no gradient is set), and shows the download text
 * followed by the percent; otherwise it shows the text given to setSetShowTxt.
 */
class LinearProgressView : View {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val fillRect = RectF()

    private var startColor = 0
    private var endColor = 0
    private var scheduleColor = 0
    private var progress = 0f
    private var max = 100f
    private var download = false
    private var showTxt: String? = null
    private var downloadTxt: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearProgressView)
        bgPaint.color = a.getColor(R.styleable.LinearProgressView_linear_bg_color, Color.parseColor("#33FFFFFF"))
        scheduleColor = a.getColor(R.styleable.LinearProgressView_linear_schedule_color, Color.parseColor("#2EAAFF"))
        startColor = a.getColor(R.styleable.LinearProgressView_linear_start_color, 0)
        endColor = a.getColor(R.styleable.LinearProgressView_linear_end_color, 0)
        a.recycle()
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 15 * resources.displayMetrics.scaledDensity
    }

    /** progress out of max (e.g. 42 of 100). */
    fun setCurrentProgressValue(progress: Int, max: Float) {
        this.max = max
        this.progress = progress.toFloat().coerceIn(0f, maxOf(0f, max))
        invalidate()
    }

    /** true: show the progress; false: show the plain text. */
    fun setDownload(download: Boolean) {
        this.download = download
        invalidate()
    }

    /** The text shown when not downloading (null: none). */
    fun setSetShowTxt(txt: String?) {
        showTxt = txt
        invalidate()
    }

    /** The text before the percent while downloading. */
    fun setShowDownloadTxt(txt: String) {
        downloadTxt = txt
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        if (rect.width() <= 0 || rect.height() <= 0) return
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        val text: String?
        if (download) {
            val fraction = if (max > 0) progress / max else 0f
            if (fraction > 0) {
                fillRect.set(rect.left, rect.top, rect.left + rect.width() * fraction, rect.bottom)
                if (startColor != 0 || endColor != 0) {
                    progressPaint.shader = LinearGradient(
                        rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP
                    )
                } else {
                    progressPaint.shader = null
                    progressPaint.color = scheduleColor
                }
                canvas.drawRoundRect(fillRect, radius, radius, progressPaint)
            }
            text = downloadTxt + (fraction * 100).toInt() + "%"
        } else {
            text = showTxt
        }
        if (!text.isNullOrEmpty()) {
            val fm = textPaint.fontMetrics
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint)
        }
    }
}
