/*
 * Builds a day-by-day record view for a date range read from the fragment arguments. initData
 * walks each day of the range, takes that day's WomenRecordBean from the host activity's source
 * map or makes an empty one, and passes the same list to the chart, the scroll strip and the state
 * view. A click in the scroll strip returns its bean through the listener set in initView, which
 * updates the state view. The "type" argument chooses which status field supplies each day's
 * value.
 */
package com.zensavex.ringmobile.women

import android.os.Bundle
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.bean.CommTimeBean
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import timber.log.Timber
import kotlin.math.abs

class WomenRecordContentFragment : TitleBarFragment<WomenRecordActivity>() {

    private var womenScrollView: WomenScrollChartView? = null
    private var womenChartView: WomenChartView? = null
    private var womenRecordContentStateView: WomenStateView? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_women_record_content_layout
    }

    override fun initView() {
        womenScrollView = findViewById(R.id.womenScrollView)
        womenChartView = findViewById(R.id.womenChartView)
        womenRecordContentStateView = findViewById(R.id.womenRecordContentStateView)
        // The state view only displays the selected day here.
        womenRecordContentStateView?.setCanClick(false)
        womenScrollView?.setListener(object : WomenScrollChartView.OnScrollWoListener {
            override fun onItemData(bean: WomenRecordBean) {
                womenRecordContentStateView?.setRebackData(bean)
                womenRecordContentStateView?.setDate(bean.recordDate)
            }
        })
    }

    override fun initData() {
        val type = getArguments()?.getInt("type", 0)
        val startDay = getArguments()?.getString("startDay")
        val endDay = getArguments()?.getString("endDay")
        val interval = WatchUtils.getDayInterval2(endDay, startDay);
        Timber.e("-----startDay=en=${startDay} ${endDay} interval=${interval}")
        val allSourceData = attachActivity?.getAllSourceData()
        val listData = ArrayList<CommTimeBean>()
        val dataList = ArrayList<WomenRecordBean>();
        // The range includes both ends, so the list always holds at least one day: an interval of
        // 6, or -6 because of abs, gives offsets 0..6 and seven entries.
        for (i in 0..abs(interval)) {
            val day = WatchUtils.getDayForDay(i, startDay)
            val item = allSourceData?.get(day)
            Timber.e("------item=${Gson().toJson(item)} day=${day}")
            // Days without a stored record still get a placeholder bean and a zero value, so list
            // positions line up with calendar days.
            if (item == null) {
                listData.add(CommTimeBean(day, 0))
                dataList.add(WomenRecordBean(day))
            } else {
                item.let {
                    listData.add(CommTimeBean(it.recordDate, getTypeValue(type!!, it)))
                    dataList.add(it)
                }
            }

        }
        //set default checked: the last day that has data
        var checkedItemPosition = 0;
        // Later indices overwrite earlier ones, so the last day with non-zero allData is checked;
        // if no day has data, index 0 stays checked.
        dataList.forEachIndexed { index, item ->
            if (item.allData != 0) {
                checkedItemPosition = index
            }
            item.isChecked = false
        }
        dataList[checkedItemPosition].isChecked = true
        womenChartView?.setData(dataList, type!!)
        womenScrollView?.setSourceData(dataList, type!!)
        // The state view opens on the last day of the range, whichever item was checked above.
        womenRecordContentStateView?.setRebackData(dataList[dataList.size-1])
        womenRecordContentStateView?.setDate(dataList[dataList.size-1].recordDate)
    }


    /**
     * Maps type to one status field: 1 gives pain, 2 blood, 3 mood, and any other value gives 0.
     */
    private fun getTypeValue(type: Int, item: WomenRecordBean): Int {
        when (type) {
            1 -> {
                return item.painStatus
            }

            2 -> {
                return item.bloodStatus;
            }

            3 -> {
                return item.moodStatus;
            }

            else -> {
                return 0
            }
        }
    }

    companion object {
        /**
         * initData reads the range and type back under these same argument keys.
         */
        fun getInstance(startDay: String, endDay: String, type: Int): WomenRecordContentFragment {
            val widgetFragment = WomenRecordContentFragment()
            val bundle = Bundle()
            bundle.putString("startDay", startDay)
            bundle.putString("endDay", endDay)
            bundle.putInt("type", type)
            widgetFragment.arguments = bundle
            return widgetFragment
        }
    }
}
