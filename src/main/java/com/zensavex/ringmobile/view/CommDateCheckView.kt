/*
 * A compound date header: it inflates a layout with a date label between left and right arrow
 * images and reports arrow taps to a single OnCommonListener. The host registers the listener with
 * setOnItemClick and supplies the date text through setCommCheckDate. Taps made before a listener
 * is set are dropped.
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
import com.zensavex.ringmobile.utils.WatchUtils

class CommDateCheckView : LinearLayout {
    private var commDateCheckDateTv: TextView? = null
    private var commDateCheckRightImg: ImageView? = null
    private var commDateCheckLeftImg: ImageView? = null

    /**
     * Only one listener is kept; a later setOnItemClick replaces the earlier one.
     */
    private var onClick : OnCommonListener? = null

    fun setOnItemClick(c : OnCommonListener){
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

        // With attachToRoot set to true, the returned view is this layout itself, so the lookups
        // below search the freshly inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.comm_device_date_check_layout, this, true)
        commDateCheckDateTv = view.findViewById(R.id.commDateCheckDateTv)
        commDateCheckLeftImg = view.findViewById(R.id.commDateCheckLeftImg)
        commDateCheckRightImg = view.findViewById(R.id.commDateCheckRightImg)

        // A left tap reports 0 and a right tap reports 1; the listener learns the direction only
        // from that number.
        commDateCheckLeftImg?.setOnClickListener {
            onClick?.onItemClick(0)
        }
        commDateCheckRightImg?.setOnClickListener {
            onClick?.onItemClick(1)
        }
    }

    fun setCommCheckDate(day: String) {
        // The language is checked on every call, so a locale change takes effect the next time a
        // date is set.
        val isChinese = LanguageUtils.isChinese()
        // For non-Chinese locales the day string goes through WatchUtils.changeEnDay; in Chinese
        // it is shown unchanged.
        commDateCheckDateTv?.text =  if (!isChinese) WatchUtils.changeEnDay(day) else  day
    }

    fun setRightVisibility(show: Boolean) {
        // INVISIBLE, rather than GONE, keeps the arrow's space in the layout when it is hidden.
        commDateCheckRightImg?.visibility = if (show)  View.VISIBLE else View.INVISIBLE
    }


}
