/*
 * The same arrow-and-label header pattern, built on a different layout. It inflates a label
 * between left and right images, forwards taps as 0 or 1 to the listener from setOnItemClick, and
 * shows whatever text setTimeValue receives. The language flag is read once when the view is
 * created and is exposed through isChinese() instead of being applied to the text.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.LanguageUtils

class CommNewStepDateCheckView : LinearLayout {
    private var detailStepRightImg: ImageView? = null
    private var detailStepLeftImg: ImageView? = null
    private var detailStepDateTv: TextView? = null

    private var onClick: OnCommonListener? = null
    /**
     * Evaluated once during construction, after the super call and before initViews runs, so a
     * later locale change is not reflected in this instance.
     */
    private val isChinese = LanguageUtils.isChinese()

    /**
     * Replaces any previous listener; while none is set, arrow taps do nothing.
     */
    fun setOnItemClick(c : OnCommonListener) {
        this.onClick = c
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(
        context: Context,
        attributes: AttributeSet,
        defaultValue: Int
    ) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    private fun initViews(context: Context) {

        val view = LayoutInflater.from(context).inflate(R.layout.comm_step_new_date_check_layout, this, true)
        detailStepDateTv = view.findViewById(R.id.detailStepDateTv)
        detailStepLeftImg = view.findViewById(R.id.detailStepLeftImg)
        detailStepRightImg = view.findViewById(R.id.detailStepRightImg)

        // 0 means the left image and 1 the right image, the same convention CommDateCheckView
        // uses.
        detailStepLeftImg?.setOnClickListener {
            onClick?.onItemClick(0)
        }
        detailStepRightImg?.setOnClickListener {
            onClick?.onItemClick(1)
        }
    }

    /**
     * Returns the cached value from construction time, not a fresh LanguageUtils check.
     */
    fun isChinese(): Boolean {
        return isChinese
    }

    /**
     * 设置显示的时间
     */
    fun setTimeValue(time: String) {
        // The text is shown exactly as given, with no language conversion, unlike
        // CommDateCheckView.setCommCheckDate.
        detailStepDateTv?.text = time
    }

    /**
     * 设置右边图片是否可见
     */
    fun setRightVisibility(visibility: Boolean) {
        // INVISIBLE keeps the image's space in the layout, so hiding it does not collapse the row
        // the way GONE would.
        detailStepRightImg?.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
    }


}
