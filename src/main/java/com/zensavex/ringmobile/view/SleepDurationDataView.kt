/*
 * Shows the heart-rate, blood-oxygen and HRV summary for one sleep session inside an inflated
 * layout. Every constructor inflates the layout and binds the child views; callers then push data
 * through the public setters, and setEmptyData or setSleepHrEmptyData reset the display.
 * Heart-rate points are handed to the cover view, whose position listener reads them back to show
 * the value and clock time of the selected point. Readings outside 30..255 count as invalid: they
 * are drawn as 0 on the chart and shown as "--" in the selection text.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.mikephil.charting.charts.LineChart
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SleepDurationDataView : LinearLayout {

    private var sleepHrCoverView: CusHeartCoverView? = null

    private var sleepDurationMaxMinHrView: SportAllRecordMaxMinView? = null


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
     * All three constructors call this, so the child views are bound before any public setter
     * runs; a view id missing from the layout leaves its field null and the setters skip it
     * through the safe calls.
     */
    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_sleep_duration_data_layout, this, true)
        initViews(view)

        chartViewUtils = StepChartViewUtils(sleepDurationHrLineChart)
    }

    private fun initViews(view: View) {
        sleepHrCoverView = view.findViewById(R.id.sleepHrCoverView)
        sleepDurationHrvTv = view.findViewById(R.id.sleepDurationHrvTv)
        sleepDurationSpo2Tv = view.findViewById(R.id.sleepDurationSpo2Tv)
        sleepDurationSelectHrTv = view.findViewById(R.id.sleepDurationSelectHrTv)
        sleepDurationSelectHrTimeTv = view.findViewById(R.id.sleepDurationSelectHrTimeTv)
        sleepDurationHrLineChart = view.findViewById(R.id.sleepDurationHrLineChart)
        sleepDurationMaxMinHrView = view.findViewById(R.id.sleepDurationMaxMinHrView)

        sleepHrCoverView?.setHeartSourceUseSleep(true)
        sleepHrCoverView?.setOnPositionListener(object :
            CusHeartCoverView.OnPositionSelectListener {
            override fun selectPosition(position: Int) {
                // The points are read back from the cover view, so the selection uses the same
                // list that setSleepDurationHrData handed over; with no list, both labels return
                // to their empty state.
                val temp = sleepHrCoverView?.getHeartSourceData()
                if (temp.isNullOrEmpty()) {
                    sleepDurationSelectHrTv?.text = "--"
                    sleepDurationSelectHrTimeTv?.text = ""
                    return
                }

                // position is used without a bounds check, so the cover view must report an index
                // inside the list it holds.
                val timeStamp = temp[position].time
                val value = temp[position].value
                val time = WatchUtils.getHourAndMinuteStr(timeStamp)

                sleepDurationSelectHrTv?.text =
                    if (value in 30..255) "$value" else "--"
                sleepDurationSelectHrTimeTv?.text = time
            }
        })
    }

    private var chartViewUtils: StepChartViewUtils? = null

    private var tempChartList = ArrayList<ChartHrBean>()

    private var sleepDurationSpo2Tv: TextView? = null

    private var sleepDurationHrvTv: TextView? = null

    private var sleepDurationHrLineChart: LineChart? = null

    private var sleepDurationSelectHrTimeTv: TextView? = null

    private var sleepDurationSelectHrTv: NaviTxt? = null

    /**
     * 设置血氧数据
     */
    public fun setSpo2MinAndMaxValue(min: Int, max: Int) {
        // Only both values at zero count as no data; a single zero, such as min 0 and max 97,
        // still prints "0%~97%".
        if (min == 0 && max == 0) {
            sleepDurationSpo2Tv?.text = context.resources.getString(R.string.string_no_data)
            return
        }

        // For example min 94 and max 99 gives "94%~99%".
        sleepDurationSpo2Tv?.text = "$min%" + "~" + "$max%"
    }

    /**
     * 设置HRV最小值和最大值
     */
    public fun setHrvMinAndMaxValue(min: Int, max: Int) {
        if (min == 0 && max == 0) {
            sleepDurationHrvTv?.text = context.resources.getString(R.string.string_no_data)
            return
        }
        // For example min 25 and max 68 gives "25~68" followed by the unit text from
        // string_ms_txt.
        sleepDurationHrvTv?.text =
            "$min" + "~" + "$max" + context.resources.getString(R.string.string_ms_txt)
    }

    /**
     * Clears everything, including the SpO2 and HRV texts, which setSleepHrEmptyData leaves as
     * they are.
     */
    public fun setEmptyData() {
        sleepHrCoverView?.setEmptyData()
        tempChartList.clear()
        sleepDurationSpo2Tv?.text = context.resources.getString(R.string.string_no_data)

        sleepDurationHrvTv?.text = context.resources.getString(R.string.string_no_data)

        sleepDurationSelectHrTimeTv?.text = ""
        sleepDurationSelectHrTv?.text = "--"
        setMaxMinAvgHr(0, 0, 0)
    }

    public fun setMaxMinAvgHr(max: Int, min: Int, avg: Int) {
        // The target takes avg, max, min in that order, so the arguments are reordered here;
        // callers keep this method's max, min, avg order.
        sleepDurationMaxMinHrView?.setNormalMaxMinAvg(avg, max, min)
    }

    public fun setSleepHrEmptyData() {
        sleepHrCoverView?.setEmptyData()
        sleepDurationSelectHrTimeTv?.text = ""
        sleepDurationSelectHrTv?.text = "--"
        setMaxMinAvgHr(0, 0, 0)
    }

    /**
     * 设置睡眠的HR数据
     */
    public fun setSleepDurationHrData(day: String, hrList: List<ChartHrBean>) {
        LanguageUtils.isChinese()
        // Each bean keeps its time, and a value outside 30..255 becomes 0, e.g. 28 becomes 0 while
        // 65 stays 65.
        val temDataList = ArrayList<ChartTimeBean>()
        for (itemBean in hrList) {
            temDataList.add(
                ChartTimeBean(
                    itemBean.time, if (itemBean.hrValue in 30..255
                    ) {
                        itemBean.hrValue
                    } else {
                        0
                    }
                )
            )
        }

        // hrList must not be empty: its first and last entries give the session's start and end,
        // and an empty list throws at this index.
        val startTime = hrList[0].time
        val endTime = hrList[hrList.size - 1].time
        var lastDay = day
        // 结束时间早于开始时间说明跨天，结束日期取下一天
        if (startTime > endTime) {
            // For example a start time of 1380 and an end time of 420 move the end label to the
            // day after day, while 60 and 420 keep both labels on day.
            lastDay = WatchUtils.getDayForDay(1, day)
        }
        // Each label is the formatted date, a space, and the time from formatMinuteSleep.
        val startInfo = changeTime(day) + " " + WatchUtils.formatMinuteSleep(startTime)
        val endInfo = changeTime(lastDay) + " " + WatchUtils.formatMinuteSleep(endTime)

        sleepHrCoverView?.setSleepHrTimeArray(arrayListOf(startInfo, endInfo))
        sleepHrCoverView?.setHeartSourceData(temDataList, true)
        // The last point, the end of the session, is selected by default.
        sleepHrCoverView?.setDefaultPosition(temDataList.size - 1)
    }


    /**
     * 转换日期显示格式
     */
    private fun changeTime(dayStr: String): String {
        val calendar = WatchUtils.getCalendarByDay(dayStr)
        // Calendar.MONTH counts from zero, hence the +1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // In Chinese the label is a zero-padded month-day pair, e.g. 5 March gives "03-05";
        // otherwise the pattern "MMM dd" is formatted through WatchUtils.
        return if (LanguageUtils.isChinese()) {
            (String.format(Locale.CHINA, "%02d", month)) + "-" + (String.format(
                Locale.CHINA,
                "%02d",
                day
            ))
        } else {
            WatchUtils.formatTime(calendar.getTimeInMillis(), "MMM dd", false)
        }
    }

}
