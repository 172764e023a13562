/*
 * Shows one day's heart-rate samples as half-hour buckets in a chart with a max/min/average
 * summary. onCreateView binds the views and then calls initData, which picks the day, observes the
 * view model's heart data for that day and requests it. When data arrives, showHrData splits the
 * sample list into chunks of 30, builds one HalfHourHrBean per chunk, hands them to the chart and
 * preselects one. Tapping a chart item calls showSelectData to refresh the summary, and missing or
 * too-short data shows "--" instead.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.base.CusBaseFragment
import com.zensavex.ringmobile.bean.HalfHourHrBean
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHalfHourHrChartView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.google.gson.Gson
import timber.log.Timber

class HalfHourHeartFragment: CusBaseFragment() {


    companion object{
        /**
         * The day is stored under the "day" key, which initData reads back.
         */
        fun getInstance(day: String): Fragment {
            val fragment = HalfHourHeartFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            fragment.setArguments(bundle)
            return fragment
        }
    }


    /**
     * Set in initData from the argument or the current date, so the later currentDay!! calls rely
     * on initData having run.
     */
    private var currentDay: String? = null

    private var halfSelectTimeTv: TextView? = null
    private var halfHrChartView: CusHalfHourHrChartView? = null
    private var halfHrView: SportAllRecordMaxMinView? = null
    private var halfHrValueTv: NaviTxt? = null
    private var viewModel: RingDbDataViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // initViews must run before initData, because the observer registered there writes into
        // these views.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_half_hour_hr_layout, container, false)
        initViews(view)
        initData()
        return view
    }


    private fun initData() {
        currentDay = arguments?.getString("day")
        if (currentDay ==null) currentDay = WatchUtils.getCurrDate()

        // Scoped to this fragment, so a recreated view reuses the same ViewModel instance.
        viewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed; a null
        // bean, isNoData or a null heartList all fall to the empty state.
        viewModel?.heartDataByDay?.observe(viewLifecycleOwner, {
            Timber.e("------\u04bb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd=${Gson().toJson(it)}")
            if (it != null && !it.isNoData && it.heartList != null) {
                showHrData(it)
            } else {
                showEmptyData()
            }

        })

        // The result is delivered through the heartDataByDay observer registered above.
        viewModel?.getOneDayHeartByDay(currentDay!!, MMkvUtils.getUserId(), MMkvUtils.getConnDeviceName())

    }

    private fun initViews(view: View) {

        halfSelectTimeTv = view.findViewById(R.id.halfSelectTimeTv)
        halfHrChartView = view.findViewById(R.id.halfHrChartView)
        halfHrView = view.findViewById(R.id.halfHrView)
        halfHrValueTv = view.findViewById(R.id.halfHrValueTv)

        // A tap on a bucket replaces the preselected bucket's figures in the summary.
        halfHrChartView?.setListener(object : CusHalfHourHrChartView.OnHalfChartListener {
            override fun onItemClick(data: HalfHourHrBean) {
                showSelectData(data)
            }
        })
    }

    var hrDetailList = ArrayList<Int>()
    private fun showEmptyData() {
        halfHrView?.setEmptyData()
        halfHrValueTv?.text = "--"
        halfSelectTimeTv?.text = "--"
    }

    private fun showHrData(bean: OneDayHeartDb) {
        hrDetailList.clear()
        tempHrList.clear()
        // The whole-day figures shown here are overwritten by the selected bucket at the end of
        // this method.
        halfHrView?.setMaxMinAvgData(bean.avgHr, bean.maxHr, bean.minHr)


        val heartList = bean.heartList
        if (heartList == null) {
            showEmptyData()
            return
        }

        val allHrList = heartList
        //每半个小时一组
        var hourGroup = allHrList.size / 30

        var maxOfHalf = 0
        // 1000 is above any accepted reading, so the first valid sample always replaces it.
        var minOfHalf = 1000
        var selectIndex = 0

        var sumOfHalf = 0
        var sizeOfHalf = 0
        var avgOfHalf = 0
        var hourList = ArrayList<HalfHourHrBean>()
        //30个数据一组 半个小时
        for (k in 0 until hourGroup) {
            val halfHourList = allHrList.subList(k * 30, k * 30 + 30)

            for ((index, halfData) in halfHourList.withIndex()) {
                // Readings outside 30..255 are left out of the sum, the count, the minimum and the
                // maximum.
                if (halfData in 30..255) {
                    sumOfHalf += halfData
                    sizeOfHalf++

                    if (halfData < minOfHalf) {
                        minOfHalf = halfData
                    }

                    if (halfData > maxOfHalf) {
                        maxOfHalf = halfData

                    }
                }
            }

            // Accepted readings are at least 30, so a zero sum means a zero count and the division
            // is skipped; readings 60, 61 and 62 average to 61.
            if (sumOfHalf != 0) avgOfHalf = sumOfHalf / sizeOfHalf
            else avgOfHalf = 0


            //如果最大值不为0
            if (maxOfHalf != 0) {
                // Later buckets overwrite this, so the last bucket with any valid reading is
                // selected, or bucket 0 if none has one.
                selectIndex = k

            }

            if (minOfHalf == 1000) {
                minOfHalf = 0
            }


            // Start and end are sample indexes, later formatted by formatMinuteSleep.
            val hourBean =  HalfHourHrBean( k * 30, k * 30 + 30, maxOfHalf, minOfHalf, avgOfHalf)

            hourList.add(hourBean)

            //清除设置
            maxOfHalf = 0
            // Resetting here keeps each bucket's figures independent of earlier chunks.
            minOfHalf = 1000
            sumOfHalf = 0
            sizeOfHalf = 0
            avgOfHalf = 0
        }

        //不足半个小时的数据
        if (hourList.isEmpty()) {
            // Fewer than 30 samples produce no bucket at all.
            showEmptyData()
            return
        }

        // The checked flag is set before the list is passed to the chart.
        hourList[selectIndex].isChecked = true
        halfHrChartView?.setSourceData(hourList)

        showSelectData(hourList[selectIndex])

        viewModel?.getOneDaySleepStepData(MMkvUtils.getUserId().toString(), MMkvUtils.getConnDeviceName(), currentDay!!)
    }

    private fun showSelectData(data: HalfHourHrBean) {
        halfHrView?.setMaxMinAvgData(data.avgHr, data.maxHr, data.minHr)

        // Renders as "start~end", and the value text below as "min~max".
        val strTime = "${WatchUtils.formatMinuteSleep(data.startTime)}~${WatchUtils.formatMinuteSleep(data.endTime)}"
        halfHrValueTv?.text = "${data.minHr}~${data.maxHr}"
        halfSelectTimeTv?.text = strTime
    }


    private val tempHrList: MutableList<HalfHourHrBean> = ArrayList()


}
