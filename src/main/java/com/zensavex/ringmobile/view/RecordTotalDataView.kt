/*
 * Shows a summary of history records in three figures (count, duration and calories) plus a title
 * for the sport type, all filled from the inflated layout. Each constructor inflates the layout
 * once and caches the child views, and callers then use the setters. setTotalEmptyData puts the
 * "--" placeholder in every figure, and setTotalArrayData replaces it with formatted values.
 * getRecordViewIsEmpty reads that placeholder back to tell which state is showing.
 */
package com.zensavex.ringmobile.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils

/**
 * Describe:历史记录统计view
 *
 */
class RecordTotalDataView : LinearLayout {

    //历史记录统计-次数
    private var recordTotalTimesTv: NaviTxt? = null

    //历史记录统计-时长
    private var recordTotalDurationTv: NaviTxt? = null

    //历史记录统计-消耗
    private var recordTotalConsumeTv: NaviTxt? = null

    //历史记录运动标题
    private var recordTotalTypeTv: TextView? = null

    /**
     * This constructor is used when the view is created in code; it inflates the layout too.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * 校验view中显示的内容是否为空
     */
    fun getRecordViewIsEmpty(): Boolean {
        // Only the count field is checked, so this is true exactly while setTotalEmptyData is the
        // last setter that ran (or the count was set to "--" some other way).
        return recordTotalTimesTv?.text.toString() == "--"
    }

    private fun initViews(context: Context) {
        // With attachToRoot set to true, the layout becomes a child of this view and the returned
        // view is this view itself, so the lookups below search its own children.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_sport_record_total_data_layout, this, true)
        recordTotalTimesTv = contentView.findViewById(R.id.recordTotalTimesTv)
        recordTotalDurationTv = contentView.findViewById(R.id.recordTotalDurationTv)
        recordTotalConsumeTv = contentView.findViewById(R.id.recordTotalConsumeTv)
        recordTotalTypeTv = contentView.findViewById(R.id.recordTotalTypeTv)
    }

    /**
     * 设置为空时
     */
    fun setTotalEmptyData() {
        // The "--" written here is the same marker getRecordViewIsEmpty compares against, so both
        // must change together.
        recordTotalTimesTv?.text = "--"
        recordTotalDurationTv?.text = "--"
        recordTotalConsumeTv?.text = "--"
    }

    /**
     * 设置非空时
     */
    @SuppressLint("SetTextI18n")
    fun setTotalArrayData(times: Int, duration: Int, consume: Int) {
        recordTotalTimesTv?.text = "$times"
        // 转成对应的时间格式
        recordTotalDurationTv?.text = WatchUtils.formatSecondToHour(duration)
        // The calorie number is joined with a "kcal" unit into styled text, not plain text.
        recordTotalConsumeTv?.text = SpannableUtils.getTargetType("$consume", "kcal")
    }

    /**
     *  运动描述，跑步、登山都要在上方展示它的标题
     * @param resourceName 当前运动类型标题的资源id
     */
    fun setTotalTypeName(resourceName: Int) {
        // This is an Int overload, so the value must be a string resource id, not a number to
        // print.
        recordTotalTypeTv?.setText(resourceName)
    }
}
