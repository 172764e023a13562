/*
 * Home-screen card that shows one night of sleep: a date, a score on a half-circle gauge with a
 * quality label, fall-asleep and wake times, total duration as hours and minutes, and a
 * collapsible detail chart. Every constructor inflates the layout and starts the card in its empty
 * state. setSleepData then fills it from a RingSleepBean, and showEmptySleepData resets it. The
 * fold arrow only reacts while data is shown, and currentDay records the displayed day so callers
 * can read it back.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils

/**  睡眠展示
 *
 */
class NewHomeSleepView : LinearLayout {

    /**
     * True means the detail chart is shown; showFold uses it to pick the up or down arrow.
     */
    private var isFold = false//是否展开
    private var isEmptyData = false
    private var currentDay: String? = null
    private var newRingSleepDateTv: TextView? = null
    private var sleepHalfView: HalfCircleView? = null
    private var newRingSleepInTv: TextView? = null
    private var newRingSleepUpTv: TextView? = null
    private var newRingSleepMinuteTv: NaviTxt? = null
    private var newRingSleepHourTv: NaviTxt? = null
    private var homeRingSleepView: CustomSleepView? = null
    private var newRingSleepFoldImg: ImageView? = null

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

    //初始化view
    private fun initViews(con: Context) {
        val view =
            LayoutInflater.from(con).inflate(R.layout.item_new_ring_sleep_view, this, true)
        newRingSleepDateTv=view.findViewById(R.id.newRingSleepDateTv)
        sleepHalfView=view.findViewById(R.id.sleepHalfView)
        newRingSleepInTv=view.findViewById(R.id.newRingSleepInTv)
        newRingSleepUpTv=view.findViewById(R.id.newRingSleepUpTv)
        newRingSleepMinuteTv=view.findViewById(R.id.newRingSleepMinuteTv)
        homeRingSleepView=view.findViewById(R.id.homeRingSleepView)
        newRingSleepHourTv=view.findViewById(R.id.newRingSleepHourTv)
        newRingSleepFoldImg=view.findViewById(R.id.newRingSleepFoldImg)

        // The card starts empty, which also collapses the chart and hides the fold arrow until
        // setSleepData runs.
        showEmptySleepData()
        newRingSleepFoldImg?.setOnClickListener {
            //只有睡眠数据非空时才可以点击
            if (isEmptyData) return@setOnClickListener
            isFold = !isFold
            showFold(isFold)
        }
        currentDay= WatchUtils.getCurrDate()
    }

    fun getLastRecordDate():String{
        // Throws if currentDay is null; initViews stores today's date, and setSleepData replaces
        // it with the bean's sleepDay.
        return currentDay!!
    }

    //设置睡眠数据
    fun setSleepData(db: RingSleepBean) {
        currentDay=db.sleepDay
        // Clearing the flag re-enables the fold arrow; the fold state itself is left as it was, so
        // a card reset by showEmptySleepData stays collapsed.
        isEmptyData = false
        //是否是中文
        val chineseLan = LanguageUtils.isChinese()
        newRingSleepDateTv?.text = if (chineseLan) db.sleepDay else WatchUtils.changeEnDay(db.sleepDay)
        // Example: deep 120, light 240, rem 60, awake 30, total 420 gives
        // (12000+16800+3000-1800)/420 = 71 after integer division, which getQuality labels
        // string_sleep_s_2.
        val score = sleepScore(db)
        sleepHalfView?.setProgress(score.toFloat(), getQuality(score))
        //入睡时间
        newRingSleepInTv?.text = WatchUtils.formatMinute(db.sleepStartTime)
        //醒来时间
        newRingSleepUpTv?.text = WatchUtils.formatMinute(db.sleepEndTime)
        val sleepInfo: Int = db.totalSleepTime
        val arr: IntArray = WatchUtils.getHourAndMinute(sleepInfo)
        newRingSleepHourTv?.text ="${arr[0]}"
        newRingSleepMinuteTv?.text ="${arr[1]}"
        homeRingSleepView?.setSleepData(db)
        newRingSleepFoldImg?.visibility = VISIBLE

    }

    /**
     * 显示无数据
     *
     */
    fun showEmptySleepData() {
        currentDay= WatchUtils.getCurrDate()
        isEmptyData = true
        //是否是中文
        val chineseLan = LanguageUtils.isChinese()
        // Placeholders for an empty day: a blank date, a full-day 00:00 to 23:59 span and dashes
        // for the duration.
        newRingSleepDateTv?.text =  ""
        newRingSleepInTv?.text ="00:00"
        newRingSleepUpTv?.text ="23:59"
        newRingSleepHourTv?.text = "--"
        newRingSleepMinuteTv?.text = "--"
        isFold = false
        showFold(isFold)
        sleepHalfView?.setProgress(
            0f,
            context.resources.getString(R.string.string_no_data)
        )
        newRingSleepFoldImg?.visibility = GONE
    }

    private fun showFold(isFold: Boolean) {
        newRingSleepFoldImg?.setImageResource(if (isFold) R.mipmap.ic_ring_item_up_img else R.mipmap.ic_ring_item_down_img)
        homeRingSleepView?.visibility = if (isFold) VISIBLE else GONE
    }

    //睡眠得分
    private fun sleepScore(sourceBean: RingSleepBean?): Int {
        if (sourceBean == null) {
            return 0
        }
        val deep = sourceBean.deepTotalTime
        val light: Int = sourceBean.lightTotalTime
        val rem: Int = sourceBean.remTotalTime //快速眼动条
        val n: Int = sourceBean.awakeTotalTime
        val sleepTime = sourceBean.totalSleepTime
        // A zero total would divide by zero below, so it scores 0.
        if (sleepTime == 0) {
            return 0
        }
        // Weights each stage per minute of sleep and subtracts for awake time. A result below 60,
        // including a negative one, or above 100 falls through to string_sleep_s_4.
        return (deep * 100 + light * 70 + rem * 50 - n * 60) / sleepTime
    }

    /**
     * Bands: 85 to 100, 70 to 84, 60 to 69, and anything else.
     */
    private fun getQuality(score: Int): String {
        if (score in 85..100) {
            return context.getString(R.string.string_sleep_s_1)
        }
        if (score in 70..84) {
            return context.getString(R.string.string_sleep_s_2)
        }
        return if (score in 60..69) {
            context.getString(R.string.string_sleep_s_3)

        } else context.getString(R.string.string_sleep_s_4)
    }
}
