package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The countdown text before a workout ("Ready", 3, 2, 1, "GO"): each new text pops in, starting
 * larger and shrinking to its size.
 */
class ReadyTxt : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // onTextChanged also runs from TextView's constructor, before this view is laid out.
        if (!isAttachedToWindow || text.isNullOrEmpty()) return
        animate().cancel()
        scaleX = 1.6f
        scaleY = 1.6f
        alpha = 0.3f
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).start()
    }
}
