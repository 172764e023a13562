/*
 * Shows a sleep period as two lines of text, a start and an end, each made of a short month-day
 * label from changeTime followed by a time. Callers fill it in one of three ways:
 * setStartAndEndTime with explicit days and times, setSleepTime from a RingSleepBean, or
 * setEmptyTime for placeholders. Each of these overwrites resultStartDay and resultEndDay, and
 * getStartTime and getEndTime prefer those over the on-screen text, so the getters reflect
 * whichever setter ran last.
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
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

class SleepViewStartAndEndTimeView : LinearLayout {
    private var sleepViewStartTimeTv: TextView? = null
    private var sleepViewEndTimeTv: TextView? = null
    private var sleepViewStartImgView: ImageView? = null
    private var sleepViewEndImgView: ImageView? = null
    /**
     * Holds the full day string plus the time, not the shortened label shown on screen; only
     * setSleepTime sets these, and the other setters clear them to null.
     */
    private var resultStartDay: String? = null
    private var resultEndDay: String? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) :
            super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * Every constructor calls this to inflate the layout into this view and cache its four
     * children. The setters use safe calls on these references, so a view the layout lacks is
     * skipped.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.item_sleep_start_end_time_layout, this, true)
            .apply {
                sleepViewStartTimeTv = findViewById(R.id.sleepViewStartTimeTv)
                sleepViewEndTimeTv = findViewById(R.id.sleepViewEndTimeTv)
                sleepViewStartImgView = findViewById(R.id.sleepViewStartImgView)
                sleepViewEndImgView = findViewById(R.id.sleepViewEndImgView)
            }
    }

    fun setStartAndEndTime(startDay: String, startTime: String, endDay: String, endTime: String) {
        // Cleared so that the getters fall back to the displayed text, which carries the
        // changeTime label rather than the raw day.
        resultStartDay = null
        resultEndDay = null
        sleepViewStartImgView?.visibility = View.GONE
        sleepViewEndImgView?.visibility = View.GONE
        sleepViewStartTimeTv?.text = changeTime(startDay) + " " + startTime
        sleepViewEndTimeTv?.text = changeTime(endDay) + " " + endTime
    }

    fun setSleepTime(sleepBean: RingSleepBean) {
        // A bean with zero total sleep leaves the previous text and results untouched.
        if (sleepBean.totalSleepTime == 0) {
            return
        }
        var startInd = sleepBean.sleepStartTime
        var endInt = sleepBean.sleepEndTime
        // End values above 1440 are brought back by 1440 before the day is chosen; for example,
        // 1500 becomes 60.
        if (endInt > 1440) {
            endInt -= 1440
        }
        val sleepDay = sleepBean.sleepDay
        var startTimeStr = ""
        var endTimeStr = ""
        Timber.e("------startInd=" + startInd + "  endInt=" + endInt)
        // Starts from 1200 up to, but not including, 1440 are put on the day before sleepDay; for
        // example, 1380 with sleepDay on the 10th is labelled with the 9th.
        if (1200 <= startInd && startInd < 1440) {
            val lastDay = WatchUtils.getDayForDay(-1, sleepDay)!!
            startTimeStr =
                changeTime(lastDay) + " " + WatchUtils.getHourAndMinuteStr(startInd)
            resultStartDay = lastDay + " " + WatchUtils.getHourAndMinuteStr(startInd)
        } else {
            // A start of exactly 1440 is shown as 0 on sleepDay itself.
            if (startInd == 1440) {
                startInd = 0
            }
            startTimeStr =
                changeTime(sleepDay!!) + " " + WatchUtils.getHourAndMinuteStr(startInd)
            resultStartDay = sleepDay + " " + WatchUtils.getHourAndMinuteStr(startInd)

        }
        // After the wrap above, an end of 1200 or less falls on sleepDay and a larger one on the
        // previous day; for example, 1500 wraps to 60 and lands on sleepDay.
        if (endInt <= 1200) {
            endTimeStr = changeTime(sleepDay!!) + " " + WatchUtils.getHourAndMinuteStr(endInt)
            resultEndDay = sleepDay + " " + WatchUtils.getHourAndMinuteStr(endInt)
        } else {
            val lastDay = WatchUtils.getDayForDay(-1, sleepDay)!!
            endTimeStr = changeTime(lastDay) + " " + WatchUtils.getHourAndMinuteStr(endInt)
            resultEndDay = lastDay + " " + WatchUtils.getHourAndMinuteStr(endInt)
        }
        if (startTimeStr != null && endTimeStr != null) {
            sleepViewStartTimeTv?.text = startTimeStr
            sleepViewEndTimeTv?.text = endTimeStr
        }
    }

    /**
     * resultEndDay is set only by setSleepTime. When it is not set, the end text shown on screen
     * is returned.
     */
    fun getEndTime(): String {
        return if (resultEndDay == null) {
            sleepViewEndTimeTv?.text.toString()
        } else {
            resultEndDay!!

        }
    }

    fun getStartTime(): String {
        return if (resultStartDay == null) {
            sleepViewStartTimeTv?.text.toString()
        } else {
            resultStartDay!!
        }
    }

    /**
     * Shows -- in both fields and clears the stored results, so both getters then return --; the
     * icons appear only when showImg is true.
     */
    fun setEmptyTime(showImg: Boolean) {
        resultStartDay = null
        resultEndDay = null
        sleepViewStartTimeTv?.text = "--"
        sleepViewEndTimeTv?.text = "--"
        sleepViewStartImgView?.visibility = if (showImg) View.VISIBLE else View.GONE
        sleepViewEndImgView?.visibility = if (showImg) View.VISIBLE else View.GONE
    }

    /**
     * 日历格式的天转换为 MM-dd（中文）或 MMM dd
     */
    private fun changeTime(mDay: String): String {
        val calendarByDay = WatchUtils.getCalendarByDay(mDay)
        // Calendar.MONTH counts from zero, so January becomes 1 before it is padded to two digits.
        val mMonth = calendarByDay.get(Calendar.MONTH) + 1
        val mDate = calendarByDay[Calendar.DAY_OF_MONTH]
        val des: String
        if (LanguageUtils.isChinese()) {
            des = String.format(Locale.CHINA, "%02d", mMonth) + "-" + String.format(
                Locale.CHINA,
                "%02d",
                mDate
            )
        } else {
            val formatTime = WatchUtils.formatTime(calendarByDay.timeInMillis, "MMM dd", false)
            des = formatTime
        }
        return des
    }
}
