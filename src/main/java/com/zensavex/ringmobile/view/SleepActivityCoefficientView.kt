/*
 * Combines a column chart of activity values during sleep with a list of nap entries, both taken
 * from one inflated layout. The public methods pass data and listeners straight to these two child
 * views. Tapping the activity label opens a dialog that explains the measure. Calls that come
 * before the children are found do nothing, because every access uses safe calls.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.interfaces.OnSleepNapsListener

/**
 *  Describe:睡眠时的活动系数View
 */
class SleepActivityCoefficientView : LinearLayout {

    //睡眠活动系数View
    private var sleepActivityCoefficientView: CustomColumnChartView? = null

    //午睡睡眠View
    private var sleepNapsContentView: SleepNapTypeContentView? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Attaching to this view makes the inflated content its child, so findViewById searches
        // only this layout.
        val contentView = LayoutInflater.from(context).inflate(R.layout.sleep_activity_coefficient_view, this, true)
        sleepActivityCoefficientView = contentView.findViewById(R.id.sleepActivityColumnView)
        sleepNapsContentView = contentView.findViewById(R.id.sleepNapsContentView)
        // If the label is missing from the layout, the safe call skips attaching the listener.
        contentView.findViewById<TextView>(R.id.sleepActivityTv)?.setOnClickListener {
            showSleepActivityDialog()
        }
    }

    /**
     * 设置午睡睡眠数据
     */
    fun setSleepNapsData(data: List<SleepNapTypeBean>) {
        // The nap list is given to SleepNapTypeContentView, which handles how it is shown.
        sleepNapsContentView?.setNapsData(data)
    }

    /**
     * 获取睡眠午睡数据
     */
    fun getSleepNapsData(): List<SleepNapTypeBean>? {
        // Returns null when the naps view was not found.
        return sleepNapsContentView?.getNapsData()
    }

    /**
     * 设置监听事件
     */
    fun setSleepNapsViewListener(listener: OnSleepNapsListener) {
        // The listener goes to the nap view, so nap events come from that child and not from this
        // view.
        sleepNapsContentView?.setSourceNapsListener(listener)
    }

    /**
     * 设置活动系数数据
     */
    fun setActivityData(data: MutableList<Int>) {
        // The activity values go to the column chart as its source data.
        sleepActivityCoefficientView?.setSourceData(data)
    }

    private fun showSleepActivityDialog() {
        // Opens a one-button confirm dialog, titled with the sleep-activity string, that shows the
        // activity description text.
        ConfirmDialogView(context, com.hjq.base.R.style.BaseDialogTheme).apply {
            show()
            setIsSingle(true)
            setConfirmTitle(resources.getString(R.string.string_activity_sleep))
            setContent(resources.getString(R.string.string_activity_desc))
        }
    }

}
