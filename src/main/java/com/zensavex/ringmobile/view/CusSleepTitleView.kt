/*
 * Provides the sleep screen's header bar: a title text plus three icon buttons. Taps are reported
 * through one shared OnCommonListener as an index. 0 means the left icon, 1 the report icon and 2
 * the calendar icon. Views are found once during construction.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener

/**
 *  description：睡眠头部自定义
 */
class CusSleepTitleView:LinearLayout {

    //监听点击：0左侧，1报告，2日历
    private var onClick:OnCommonListener?=null

    /**
     * Replaces any earlier listener. Taps that happen before a listener is set are silently
     * dropped by the safe call.
     */
    fun setOnItemClick(c:OnCommonListener){
        this.onClick=c
    }

    private var cusSleepTitleLeftImageView: ImageView?= null
    private var sleepIntoReportImageView: ImageView?= null
    private var commonCalendarView:ImageView? =null
    private var susSleepTitleTv: TextView? =null

    constructor(context:Context):super(context){
        initViews(context)
    }
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        initViews(context)
    }

    constructor(context: Context,attributeSet: AttributeSet,defaultValue:Int):super(context,attributeSet,defaultValue){
        initViews(context)
    }
    /**
     * Inflates the header into this view and binds each icon's click to its fixed index. Callers
     * tell the icons apart only by that number.
     */
    private fun initViews(context: Context){
        val view=LayoutInflater.from(context).inflate(R.layout.comm_cus_sleep_title_layout,this,true)
        this.cusSleepTitleLeftImageView=view.findViewById<ImageView>(R.id.cusSleepTitleLeftImageView)
        this.susSleepTitleTv=view.findViewById<TextView>(R.id.susSleepTitleTv)
        this.commonCalendarView=view.findViewById<ImageView>(R.id.cusSleepCalendarView)
        this.sleepIntoReportImageView=view.findViewById<ImageView>(R.id.sleepIntoReportImageView)

        cusSleepTitleLeftImageView?.setOnClickListener{
            onClick?.onItemClick(0)
        }

        sleepIntoReportImageView?.setOnClickListener{
            onClick?.onItemClick(1)
        }

        commonCalendarView?.setOnClickListener{
            onClick?.onItemClick(2)
        }
    }

    /**
     * Only changes the title text; the icons and listener are left as they are.
     */
    fun setSleepTitle(txt:String){
        susSleepTitleTv?.setText(txt)
    }

}
