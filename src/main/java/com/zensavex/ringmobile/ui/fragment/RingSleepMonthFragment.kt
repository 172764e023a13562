/*
 * Shows one month of ring sleep totals. It reads the month string from the fragment arguments and
 * asks RingDbDataViewModel for that month's rows, bounded by the month's first and last day. When
 * the observed LiveData emits, it rebuilds a day-keyed map, gives it to the month chart and fills
 * the stage labels with the last row's day. Tapping a chart day looks that day up in the same map
 * and redraws the labels. The observer is registered in initData before getSleepData issues the
 * query, and selectMonth, set when the query is issued, is read later by the observer.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ui.ring.RingSleepDetailActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusMonthSleepChartView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import timber.log.Timber

class RingSleepMonthFragment : TitleBarFragment<RingSleepDetailActivity>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_month_layout
    }
    private var sleepMonthDeepLengthTv: TextView? = null
    private var sleepMonthLightLengthTv: TextView? = null
    private var sleepMonthRemLengthTv: TextView? = null
    private var sleepMonthAwakeLengthTv: TextView? = null
    private var cusMonthSleepView: CusMonthSleepChartView? = null
    private var monthSleepHourTv: NaviTxt? = null
    private var monthSleepMinuteTv: NaviTxt? = null
    private var monthSleepDayTv: TextView? = null

    /**
     * Keyed by each row's sleepDay string and shared by the observer and the chart click listener;
     * a later row with the same day replaces the earlier one.
     */
    private var sleepMap = HashMap<String, RingSleepBean>()

    /**
     * Read once when the fragment object is created; it decides whether showSleepDay prints the
     * raw sleepDay or the changeEnDay form.
     */
    val isChinese = LanguageUtils.isChinese()


    override fun initView() {
        monthSleepHourTv = findViewById(R.id.monthSleepHourTv)
        monthSleepMinuteTv = findViewById(R.id.monthSleepMinuteTv)
        monthSleepDayTv = findViewById(R.id.monthSleepDayTv)
        cusMonthSleepView = findViewById(R.id.cusMonthSleepView)
        sleepMonthDeepLengthTv = findViewById(R.id.sleepMonthDeepLengthTv)
        sleepMonthLightLengthTv = findViewById(R.id.sleepMonthLightLengthTv)
        sleepMonthRemLengthTv = findViewById(R.id.sleepMonthRemLengthTv)
        sleepMonthAwakeLengthTv = findViewById(R.id.sleepMonthAwakeLengthTv)
        cusMonthSleepView?.setOnClick(object :CusMonthSleepChartView.OnMonthSleepClickListener{
            // A tapped day with no entry in sleepMap does nothing, so the labels keep showing the
            // previous day.
            override fun clickItemClick(day: String) {
                //获取当前数据

                sleepMap.get(day)?.apply {
                    showSleepDay(this)
                }
            }
        })

    }

    override fun initData() {

        // Puts "--" in every label so the screen has placeholders until the first query result
        // arrives.
        showEmptyData()

        // ViewModelProvider(this) scopes the view model to this fragment, so each month page
        // queries on its own.
        ringDbViewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        //初始化数据
        ringDbViewModel?.dbMonthSleepData?.observe(this) { oneCountSleeps ->

            Timber.e("----处理的睡眠月汇总是否为空=--" + (oneCountSleeps == null))
            //更新数据
            sleepMap.clear()

            // A null list and an empty list both take the else branch.
            if (!oneCountSleeps.isNullOrEmpty()) {
                //进行处理当前
                for (oneCountSleep in oneCountSleeps) {
                    // Each row is copied into a fresh RingSleepBean holding only the day and the
                    // five minute totals that the chart and labels use.
                    val sleepBean = RingSleepBean()
                    sleepBean.sleepDay = oneCountSleep.sleepDay
                    sleepBean.deepTotalTime = (oneCountSleep.deepTotalTime)
                    sleepBean.remTotalTime=(oneCountSleep.remTotalTime)
                    sleepBean.awakeTotalTime = (oneCountSleep.awakeTotalTime)
                    sleepBean.lightTotalTime = (oneCountSleep.lightTotalTime)
                    sleepBean.totalSleepTime = (oneCountSleep.totalSleepTime)
                    sleepMap.put(oneCountSleep.sleepDay,sleepBean)

                }

                //默认显示最后一个数据
                val lastData = oneCountSleeps[oneCountSleeps.size - 1].sleepDay
                // The list's last row picks the default day: with rows for days 1 to 12, day 12
                // gets setRingClick(true) before the map reaches the chart and is then shown in
                // the labels.
                sleepMap.get(lastData)?.apply {
                    setRingClick(true)
                }
                // selectMonth is assigned in getServerByMonth before the query that produces this
                // result is issued.
                cusMonthSleepView?.setDataSourceList(selectMonth!!,sleepMap)
                sleepMap.get(lastData)?.apply {
                    showSleepDay(this)
                }

            } else {
                //显示为空的数据
                showEmptyData()
                // Passing the now-empty map lets the chart redraw with no days; this step is
                // skipped if no month was ever requested.
                selectMonth?.let { month ->
                    cusMonthSleepView?.setDataSourceList(month, sleepMap)
                }
            }

        }

        // Runs after the observer is attached, so the result of this query reaches the block
        // above.
        getSleepData()
    }

    private var selectMonth: String? = null
    //默认一个月内的数据
    private fun getSleepData() {
        // The month comes from getInstance; without it no query runs and the labels stay at "--".
        val monthTag = arguments?.getString(MONTH_KEY)
        Timber.e("------传递过来的月份=$monthTag")
        if (monthTag != null) {
            getServerByMonth(monthTag)
        }
    }

    private var ringDbViewModel: RingDbDataViewModel? = null

    /**
     * Records the month for the observer, then queries by the value from getConnDeviceName, using
     * index 0 and index 1 of the getFirstAndLastDayMonth result as the date range.
     */
    private fun getServerByMonth(month: String) {

        selectMonth = month
        //获取一个月内的数据查询
        val bleMacAddress = MMkvUtils.getConnDeviceName()

        //当前月的第一天和最后一天
        val firstDayMonth = WatchUtils.getFirstAndLastDayMonth(month)


        ringDbViewModel?.let {
            it.getDbSleepMonthData(
                bleMacAddress!!,
                firstDayMonth[0],
                firstDayMonth[1]
            )
        }

    }


    companion object {

        private const val MONTH_KEY = "month_key"

        /**
         * Keeping the month in the arguments Bundle, not in a field, lets Android restore it when
         * it recreates the fragment.
         */
        fun getInstance(month: String): RingSleepMonthFragment {


            val bundle = Bundle()
            bundle.putString(MONTH_KEY, month)

            val fragment = RingSleepMonthFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    //显示的为默认数据
    private fun showEmptyData() {
        // -1 is the value the set*Time helpers show as "--" in place of a formatted duration.
        setDeepTime(-1)
        setLightTime(-1)
        setRemTime(-1)
        setAwakeTime(-1)
        monthSleepDayTv?.text = "--"
        monthSleepHourTv?.text = "--"
        monthSleepMinuteTv?.text = "--"
    }

    /**
     * Builds "<stage name>: <value>", where the value is "--" for -1 and otherwise the minute
     * count formatted by formatMinuteNoHour.
     */
    private fun setDeepTime(deep: Int) {
        sleepMonthDeepLengthTv?.text =
            resources.getString(R.string.string_sleep_deep) +
                    ": " + if (deep == -1) "--" else
                WatchUtils.formatMinuteNoHour(deep, attachActivity)
    }

    /**
     * Same pattern as setDeepTime, for the light stage.
     */
    private fun setLightTime(light: Int) {
        sleepMonthLightLengthTv?.text =
            resources.getString(R.string.string_sleep_light) +
                    ": " + if (light == -1) "--" else
                WatchUtils.formatMinuteNoHour(light, attachActivity)
    }

    /**
     * Same pattern, for the REM stage.
     */
    private fun setRemTime(rem: Int) {
        sleepMonthRemLengthTv?.text =
            resources.getString(R.string.string_sleep_rem) +
                    ": " + if (rem == -1) "--" else
                WatchUtils.formatMinuteNoHour(rem, attachActivity)
    }

    /**
     * Same pattern, for the awake stage.
     */
    private fun setAwakeTime(awake: Int) {
        sleepMonthAwakeLengthTv?.text =
            resources.getString(R.string.string_sleep_awake) +
                    ": " + if (awake == -1) "--" else
                WatchUtils.formatMinuteNoHour(awake, attachActivity)
    }

    //展现假数据
    private fun setTempData(): HashMap<String, RingSleepBean> {

        // Builds two sample days. The first has 120+240+100+200 = 660 total minutes and the second
        // has 50+100+50+200 = 400, flagged with isRingClick. It also shows the first day in the
        // labels as a side effect.
        val tempMap = HashMap<String, RingSleepBean>()

        val t0 = RingSleepBean()
        t0.deepTotalTime = (120)
        t0.lightTotalTime = (240)
        t0.remTotalTime = (100)
        t0.awakeTotalTime = (200)

        t0.totalSleepTime=(660)

        val time1 = WatchUtils.getDayForDay(1)
        t0.sleepDay = time1
        tempMap.put(time1,t0)


        val t1 = RingSleepBean()
        t1.deepTotalTime = (50)
        t1.lightTotalTime = (100)
        t1.remTotalTime = (50)
        t1.awakeTotalTime = (200)
        t1.totalSleepTime=(400)
        t1.isRingClick=(true)
        val time2 = WatchUtils.getDayForDay(2)
        t1.sleepDay = time2
        tempMap.put(time2,t1)


        showSleepDay(t0)

        return tempMap
    }

    /**
     * Unlike the set*Time helpers, this has no -1 check and formats every stage total directly.
     * The total is split by getHourAndMinute, and index 0 fills the hour label and index 1 the
     * minute label.
     */
    private fun showSleepDay(sleepDay: RingSleepBean){
        sleepMonthDeepLengthTv?.text =
            resources.getString(R.string.string_sleep_deep) +
                    ": " + WatchUtils.formatMinuteNoHour(sleepDay.deepTotalTime, attachActivity)
        sleepMonthLightLengthTv?.text =
            resources.getString(R.string.string_sleep_light) +
                    ": " + WatchUtils.formatMinuteNoHour(sleepDay.lightTotalTime, attachActivity)
        sleepMonthRemLengthTv?.text =
            resources.getString(R.string.string_sleep_rem) +
                    ": " + WatchUtils.formatMinuteNoHour(sleepDay.remTotalTime, attachActivity)
        sleepMonthAwakeLengthTv?.text =
            resources.getString(R.string.string_sleep_awake) +
                    ": " + WatchUtils.formatMinuteNoHour(sleepDay.awakeTotalTime, attachActivity)
        monthSleepDayTv?.text=(if (isChinese) {
            sleepDay.sleepDay
        } else {
            WatchUtils.changeEnDay(sleepDay.sleepDay)
        })
        val lastSleepHM = WatchUtils.getHourAndMinute(sleepDay.totalSleepTime)
        monthSleepHourTv?.text=(lastSleepHM[0].toString())
        monthSleepMinuteTv?.text=(lastSleepHM[1].toString())
    }

}
