/*
 * Shows one day's sleep summary in a LinearLayout by inflating a fixed layout and caching its
 * child views. Callers use either setSleepData, which fills in the day label, the
 * hours-and-minutes total and the CustomSleepView trend, or setNoSleepData, which blanks them.
 * Both end in noDataTxtColor, so the text colours and the no-data hint match the mode. currentDay
 * keeps the last day passed in, and getLastRecordDate reads it back.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import java.util.Locale

class HomeSleepView : LinearLayout{
    private  var homeSleepView: CustomSleepView?=null
    private  var homeSleepNoDataTv: TextView?=null
    private  var homeSleepHourTimeTv: NaviTxt?=null
    private  var homeSleepDayTv: TextView?=null
    private  var homeSleepMinuteTimeTv: NaviTxt?=null
    private  var homeSleepHTV: TextView?=null
    private  var homeSleepMTV: TextView?=null

    /**
     * Starts as today's date; only setSleepData changes it, so it keeps the last shown day even
     * after setNoSleepData.
     */
    private var currentDay :String = WatchUtils.getCurrDate()   //默认是今天


    constructor(context: Context) : super(context){
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes){
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue){
        initViews(context)
    }


    /**
     * All constructors call this, so the child views exist before any setter runs.
     */
    private fun initViews(context:Context){
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val homeRingSleepView = inflater.inflate(R.layout.item_ring_sleep_layout, this, true)
        homeSleepDayTv =  homeRingSleepView.findViewById(R.id.homeSleepDayTv)
        //睡眠总时间
        homeSleepMinuteTimeTv =  homeRingSleepView.findViewById(R.id.homeSleepMinuteTimeTv)
        homeSleepHourTimeTv =  homeRingSleepView.findViewById(R.id.homeSleepHourTimeTv)
        //睡眠趋势
        homeSleepView =  homeRingSleepView.findViewById(R.id.homeSleepView)
        //当前没有数据
        homeSleepNoDataTv = homeRingSleepView.findViewById(R.id.homeSleepNoDataTv)
        homeSleepHTV = homeRingSleepView.findViewById(R.id.homeSleepHTV)
        homeSleepMTV = homeRingSleepView.findViewById(R.id.homeSleepMTV)
    }

    fun setSleepData(bean: RingSleepBean){
        currentDay = bean.getSleepDay()
        val currentLanguageChinese = LanguageUtils.isChinese()
        homeSleepNoDataTv?.visibility = View.GONE

        // A Chinese UI shows the stored day string as it is; other languages convert it with
        // WatchUtils.changeEnDay.
        homeSleepDayTv?.text = if (currentLanguageChinese)bean.getSleepDay() else WatchUtils.changeEnDay(bean.getSleepDay())
        //睡眠总时间
        val hourAndMinute: IntArray = WatchUtils.getHourAndMinute(bean.getTotalSleepTime())
        homeSleepHourTimeTv?.text = String.format(Locale.CHINA,"%02d",hourAndMinute[0])
        homeSleepMinuteTimeTv?.text = String.format(Locale.CHINA,"%02d",hourAndMinute[1])
        //睡眠趋势
        homeSleepView?.setSleepData(bean)

        noDataTxtColor(false)
    }

    fun setNoSleepData(){
        homeSleepDayTv?.text =  ""
        homeSleepMinuteTimeTv?.text =  "--"
        homeSleepHourTimeTv?.text = "--"
        homeSleepNoDataTv?.visibility = View.VISIBLE

        // Passes an empty bean rather than null so the trend view also gets reset input.
        homeSleepView?.setSleepData(RingSleepBean())
        noDataTxtColor(true)
    }

    /**
     * @param noData 是否没有数据
     */
    private fun noDataTxtColor(noData: Boolean) {
        homeSleepHourTimeTv?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
        homeSleepMinuteTimeTv?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
        homeSleepNoDataTv?.visibility = if (noData) View.VISIBLE else View.GONE
        homeSleepHTV?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
        homeSleepMTV?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
    }

    /**
     * Returns the day from the latest setSleepData call, or today's date if there has been none.
     */
    fun getLastRecordDate(): String {
        return currentDay
    }
}
