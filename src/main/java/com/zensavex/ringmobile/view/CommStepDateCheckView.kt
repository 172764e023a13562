/*
 * A compound row that inflates a layout holding a date text between a left and a right arrow
 * image. Taps on the arrows go to the OnCommonListener set through setOnItemClick, as index 0 for
 * the left arrow or 1 for the right one. Callers set the date text with setTimeValue and show or
 * hide each arrow separately.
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

class CommStepDateCheckView : LinearLayout {


    /**
     * Stays null until setOnItemClick is called, so arrow taps before that are dropped by the safe
     * calls.
     */
    private var onClick: OnCommonListener? = null

    fun setOnItemClick(c: OnCommonListener) {
        onClick = c
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context, attributes, defaultValue
    ) {
        initViews(context)
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true puts the layout's children
     * straight into this LinearLayout, so the lookups below find them through the returned root.
     */
    private fun initViews(context: Context) {
        val rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.comm_step_date_check_layout, this, true)

        detailStepDateTv = rootView.findViewById(R.id.detailStepDateTv)
        detailStepLeftImg = rootView.findViewById(R.id.detailStepLeftImg)
        detailStepRightImg = rootView.findViewById(R.id.detailStepRightImg)


        // 0 = previous, 1 = next
        detailStepLeftImg?.setOnClickListener {
            onClick?.onItemClick(0)
        }

        detailStepRightImg?.setOnClickListener {
            onClick?.onItemClick(1)
        }


    }


    /**
     * These null initializers run before any secondary constructor body, so they do not overwrite
     * the views that initViews assigns.
     */
    private var detailStepDateTv: TextView? = null
    private var detailStepLeftImg: ImageView? = null
    private var detailStepRightImg: ImageView? = null
    /**
     * This is read once per instance at construction, so a later language change does not update
     * it.
     */
    val isChinese = LanguageUtils.isChinese()

    fun setTimeValue(time: String) {

        detailStepDateTv?.text = time

    }

    fun setRightVisibility(visibility: Boolean) {

        // INVISIBLE rather than GONE keeps the arrow's space, so the date text does not shift when
        // an arrow is hidden.
        detailStepRightImg?.visibility = if (visibility) View.VISIBLE else View.INVISIBLE


    }


    fun setLeftVisibility(visibility: Boolean) {

        detailStepLeftImg?.visibility = if (visibility) View.VISIBLE else View.INVISIBLE

    }


}
