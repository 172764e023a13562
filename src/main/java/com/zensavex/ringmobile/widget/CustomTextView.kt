/*
 * A View that draws a long string wrapped by a StaticLayout. setLongText builds the layout on an
 * IO coroutine at the view's current inner width, then requests layout and redraw on the main
 * thread. onMeasure replaces the measured height with the layout height plus vertical padding, and
 * onDraw paints the layout offset by the padding. Until a layout exists, nothing is drawn and the
 * height is what super.onMeasure gave.
 */
package com.zensavex.ringmobile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnNextLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val textPaint: TextPaint
    private var staticLayout: StaticLayout? = null
    private var text = ""

    init {
        textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            // Paint text size is in pixels, so this is 14 px on every screen.
            textSize = 14f
            density = resources.displayMetrics.density
        }
    }

    // 设置长文本
    fun setLongText(text: String) {
        this.text = text
        // Before the first layout the width is 0, so the text is laid out at the next layout.
        if (width == 0) return doOnNextLayout { setLongText(text) }
        // 使用协程在子线程处理文本分割
        GlobalScope.launch(Dispatchers.IO) {
            // Uses the width at this moment; a later width change doesn't rebuild the layout until
            // setLongText runs again.
            staticLayout = createStaticLayout(text)
            withContext(Dispatchers.Main) {
                // Both have to run on the main thread. requestLayout lets onMeasure apply the
                // text's height; invalidate redraws.
                requestLayout()
                invalidate()
            }
        }
    }

    // 创建 StaticLayout 以支持长文本
    private fun createStaticLayout(text: String): StaticLayout {
        // Wrap width is the inner width, e.g. 300 px wide with 16 px padding on each side wraps at
        // 268.
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width - paddingLeft - paddingRight)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1.2f)
            .setIncludePad(true)
            .build()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        staticLayout?.let { layout ->
            canvas.save()
            // Shifts the origin so the text starts inside the top-left padding.
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        staticLayout?.let { layout ->
            val desiredHeight = layout.height + paddingTop + paddingBottom
            // Keeps the width super measured; only the height follows the text.
            setMeasuredDimension(measuredWidth, desiredHeight)
        }
    }
}
