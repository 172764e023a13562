/*
 * Shows one average, maximum and minimum as three text fields that start at "--" and are later
 * filled and colored by setMaxMinAvgData. Each constructor runs initViews, which inflates the
 * layout into this LinearLayout, caches the three fields and only then applies the placeholders.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.utils.MMkvUtils

//当前运动心率最大、平均、最小值
class SportRecordMaxMinView :
    LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context,
        attributes,
        defaultValue
    ) {
        initViews(context)
    }

    /**
     * These stay null until initViews finds them, and updates use ?. so a missing id skips that
     * field.
     */
    private var itemRecordAvgTv: NaviTxt? = null
    private var itemRecordMaxTv: NaviTxt? = null
    private var itemRecordMinTv: NaviTxt? = null

    private fun initViews(context: Context) {
        var content =
            LayoutInflater.from(context).inflate(R.layout.view_sport_record_max_avg_min_layout, this, true)
        itemRecordAvgTv = content.findViewById(R.id.itemRecordAvgTv)
        itemRecordMaxTv = content.findViewById(R.id.itemRecordMaxTv)
        itemRecordMinTv = content.findViewById(R.id.itemRecordMinTv)

        setEmptyData()
    }

    fun setEmptyData() {
        itemRecordAvgTv?.setText("--")
        itemRecordMaxTv?.setText("--")
        itemRecordMinTv?.setText("--")
    }

    //平均、最高、最低心率，并按心率区间着色
    fun setMaxMinAvgData(avg: Int, max: Int, min: Int) {
        // Only 0 becomes "--", and every other value, negatives included, prints as digits; for
        // example avg 0 with max 142 shows "--" and "142".
        itemRecordAvgTv?.setText(if (avg == 0) "--" else avg.toString())
        itemRecordMaxTv?.setText(if (max == 0) "--" else max.toString())
        itemRecordMinTv?.setText(if (min == 0) "--" else min.toString())

        // One read of the user maximum feeds all three color lookups, and colors are set even for
        // values shown as "--".
        val userMaxHr = MMkvUtils.getUserMaxHr()
        val maxColor = HeartRateConvertUtils.hrValueColor(max, userMaxHr, context)
        val minColor = HeartRateConvertUtils.hrValueColor(min, userMaxHr, context)
        val avgColor = HeartRateConvertUtils.hrValueColor(avg, userMaxHr, context)

        itemRecordAvgTv?.setTextColor(avgColor)
        itemRecordMaxTv?.setTextColor(maxColor)
        itemRecordMinTv?.setTextColor(minColor)
    }
}
