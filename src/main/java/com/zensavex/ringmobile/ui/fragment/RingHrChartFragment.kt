/*
 * Shows one day's ring heart-rate curve and the reading and sleep state at a chosen point, and
 * passes the day's heart values up to the host activity. The day arrives through getInstance
 * arguments; onCreateView binds views, then initData shows the empty state, observes the view
 * model's heart and sleep-step LiveData and requests the heart record. showHrData trims the
 * samples to their first and last non-zero entries, feeds the cover view, and only then requests
 * sleep steps, which are cut to the same index range. Selections and both data paths end in
 * showSelectAllData, and the handler relays results to the activity.
 */
package com.zensavex.ringmobile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ui.ring.HorizontalHeartActivity
import com.zensavex.ringmobile.ui.ring.RingHeartDetailActivity2
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHeartCoverView
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.google.gson.Gson
import timber.log.Timber

/**
 * The handler casts activity to RingHeartDetailActivity2, so the fragment must be hosted by that
 * activity.
 */
class RingHrChartFragment : Fragment() {

    private var view: View? = null
    private var chartViewUtils: StepChartViewUtils? = null
    /**
     * Copy of the "day" argument; showHrData reads it with !!, so initData must set it before
     * heart data is shown.
     */
    private var currentDay: String? = null
    private var heartChartCoverView: CusHeartCoverView? = null
    private var hrChartSleepStatusImgView: ImageView? = null
    private var chartHrTimeTv: TextView? = null
    private var detailHrValueTv: com.zensavex.ringmobile.view.NaviTxt? = null


    private var viewModel: com.zensavex.ringmobile.viewmodel.RingDbDataViewModel? = null
    /**
     * Sleep-step entries cut to the heart chart's start..end range, each keeping its original
     * sample index as time.
     */
    private var sleepStepList = mutableListOf<com.zensavex.ringmobile.chartview.ChartTimeBean>()
    private var detailHrView: SportAllRecordMaxMinView? = null //心率最大 最小 平均
    private val tempHrList = ArrayList<ChartHrBean>()
    var hrDetailList : ArrayList<Int> = arrayListOf()// 详情使用数据
    private var detailHrFullScreenImageView: ImageView? = null
    /**
     * Trimmed heart samples given to the cover view; position i here is sample startIndex + i.
     */
    private var coverHrList = mutableListOf<com.zensavex.ringmobile.chartview.ChartTimeBean>()

    companion object {
        // Without the "day" argument initData makes no request and the chart stays empty.
        fun getInstance(day: String): Fragment {
            val fragment = RingHrChartFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.detail_hr_chart_layout, container, false)
        // Views must be bound before initData, because showEmptyData and the observers write to
        // them.
        initViews()
        initData()

        // The cover view reports a list position, which indexes both the heart and the sleep data.
        heartChartCoverView?.setOnPositionListener(object : CusHeartCoverView.OnPositionSelectListener {
            override fun selectPosition(index: Int) {
                showSelectAllData(index)
            }
        })


        return view
    }

    private fun initData() {
        // Starting from the empty state also sends message 1, so the activity clears its heart
        // data.
        showEmptyData()
        val arguments = arguments
        val currDay = arguments?.getString("day")

        viewModel =
            ViewModelProvider(this).get(com.zensavex.ringmobile.viewmodel.RingDbDataViewModel::class.java)
        this.currentDay = currDay
        val ss = viewModel?.heartDataByDay

        ss?.observe(viewLifecycleOwner) { oneDayHrDb ->
            Timber.e("------一天的心率=" + Gson().toJson(oneDayHrDb))

            // isNoData or a null heartList falls back to the empty state.
            if (oneDayHrDb != null && !oneDayHrDb.isNoData && oneDayHrDb.heartList != null) {// 有心率数据
                showHrData(oneDayHrDb)
            }else{//无心率数据
                showEmptyData()
            }
        }


        viewModel?.oneDaySleepStepDb?.observe(viewLifecycleOwner) {

            Timber.e("------本地的睡眠计步数据返还=" + Gson().toJson(it))
            if (it != null) {
                if (it.sleepStepList.isNotEmpty()) {
                    val list = it.sleepStepList
                    sleepStepList.clear()
                    //把睡眠赛选出来
                    val cuList = heartChartCoverView?.getStartAndEndIndex()
                    for (index in cuList!![0]..cuList!![1]) {
                        sleepStepList.add(ChartTimeBean(index, list[index]))
                    }
                    heartChartCoverView?.setSleepStepSourceData(sleepStepList)
                    // Selects the last position, as showHrData does, so the sleep icon matches the
                    // default selection.
                    showSelectAllData(sleepStepList.size - 1)
                    return@observe
                }
            }
            heartChartCoverView?.setHrCoverEmpty()
        }
        // The request is made after both observers are attached.
        if (currDay != null) {
            coverHrList.clear()
            val currDay = currentDay!!

            val userId = MMkvUtils.getUserId()

            val connDeviceName1 = MMkvUtils.getConnDeviceName()
            viewModel?.getOneDayHeartByDay(currDay, userId, connDeviceName1)
        }

    }

    private fun initViews() {
        detailHrView = view?.findViewById(R.id.detailHrView)


        hrChartSleepStatusImgView =
            view?.findViewById(R.id.hrChartSleepStatusImgView) //睡眠时间的状态


        heartChartCoverView = view?.findViewById(R.id.heartChartCoverView)
        detailHrFullScreenImageView = view?.findViewById(R.id.detailHrFullScreenImageView)
        chartHrTimeTv = view?.findViewById(R.id.chartHrTimeTv)
        detailHrValueTv = view?.findViewById(R.id.detailHrValueTv)

        // Passes the same day on to HorizontalHeartActivity; does nothing if the fragment is
        // detached.
        detailHrFullScreenImageView?.setOnClickListener {
            val currDay = arguments?.getString("day")
            if (activity == null) return@setOnClickListener
            val intent = Intent(activity, HorizontalHeartActivity::class.java)
            intent.putExtra("day", currDay)
            activity?.startActivity(intent)
        }
    }


    private fun showHrData(bean: OneDayHeartDb) {
        hrDetailList.clear()
        tempHrList.clear()
        detailHrView?.setMaxMinAvgData(
            bean.avgHr,
            bean.maxHr,
            bean.minHr
        ) //心率最大 最平均核心率

        val list = bean.heartList ?: return

        // First non-zero sample; stays 0 if every sample is 0.
        var startIndex = 0
        for ((index, i) in list.withIndex()) {
            if (i != 0) {
                startIndex = index
                break
            }
        }

        // Last non-zero sample; also 0 for an all-zero list, so the trimmed range is then just
        // sample 0.
        var endIndex = 0
        for ((index, value) in list.withIndex().reversed()) {//需要从后面开始往前面遍历
            if (value != 0) {
                endIndex = index
                break
            }
        }


        // Values above 30 go to the activity's list; 30 itself is left out here but kept by the
        // 30..255 range below.
        for ((index, value) in list.withIndex()) {

            //过滤掉较小的心率数值
            if (value > 30) {
                tempHrList.add(ChartHrBean(index, value))

                hrDetailList.add(value)
            }
        }


        this.coverHrList.clear()
        // Example: [0,0,72,0,80,0] gives startIndex 2, endIndex 4 and entries (2,72),(3,0),(4,80);
        // values outside 30..255 are drawn as 0.
        this.coverHrList.addAll(list.subList(startIndex, endIndex + 1).mapIndexed { index, i ->
            com.zensavex.ringmobile.chartview.ChartTimeBean(index + startIndex, if (i in 30..255) i else 0)
        })


        heartChartCoverView?.setStartAndEndIndex(startIndex, endIndex)
        heartChartCoverView?.setHeartSourceData(coverHrList, true) //显示心率数据
        // The default selection is the last trimmed sample, the latest reading.
        heartChartCoverView?.setDefaultPosition(coverHrList.size - 1)
        showSelectAllData(coverHrList.size - 1)

        val currDay = currentDay!!
        val connDeviceName = MMkvUtils.getConnDeviceName()
        // Sleep data is requested only after setStartAndEndIndex, because the sleep observer cuts
        // its list by those indices.
        viewModel?.getOneDaySleepStepData(MMkvUtils.getUserId().toString(), connDeviceName!!, currDay)

       // Message 0 carries hrDetailList itself, not a copy, to the activity after 100 ms.
       val message = handlers.obtainMessage()
        message.what = 0
        message.obj = hrDetailList
        handlers.sendMessageDelayed(message, 100)

    }


    private fun showEmptyData() {
        heartChartCoverView?.setEmptyData()
        detailHrView?.setEmptyData()
        detailHrValueTv?.text = "--"
        chartHrTimeTv?.text = ""
        chartViewUtils?.setChartData(
            activity,
            mutableListOf(),
            mutableListOf(),
            true,
            false
        )
        // Message 1 tells the activity to clear its heart data.
        handlers.sendEmptyMessage(1)
        // Resource 0 clears the sleep icon.
        hrChartSleepStatusImgView?.setImageResource(0)
    }

    private fun showSelectAllData(index: Int) {
        val heartSourceData = heartChartCoverView?.getHeartSourceData()
        // An index past the heart list leaves the previous time and value text as they were.
        if (!heartSourceData.isNullOrEmpty() && index < heartSourceData.size) {

            val maxHr: Int = com.zensavex.ringmobile.chartview.HeartRateConvertUtils.getUserMaxHr() //用户最大心率
            val bean = heartSourceData[index]
            chartHrTimeTv?.text = WatchUtils.getHourAndMinuteStr(bean.time)
            // A 0 sample, such as a gap inside the trimmed range, shows as "--".
            val textShowValue = if (bean.value == 0) "--" else bean.value.toString()

            detailHrValueTv?.text = textShowValue
            // The colour depends on the value set against the user's maximum heart rate.
            val hrValueColor: Int = com.zensavex.ringmobile.chartview.HeartRateConvertUtils.hrValueColor(bean.value, maxHr, activity)

            detailHrValueTv?.setTextColor(hrValueColor)

        }

        // The sleep icon follows the same position; empty sleep data clears it, and an
        // out-of-range index keeps the last icon.
        val sleepSourceData = heartChartCoverView?.getSleepStepSourceData()
        if (!sleepSourceData.isNullOrEmpty()) {
            if (sleepSourceData.size > 0) {
                if (index < sleepSourceData.size) {
                    val bean = sleepSourceData[index]
                    hrChartSleepStatusImgView?.setImageResource(getSleepImg(bean.value))
                }
            }
        } else {
            hrChartSleepStatusImgView?.setImageResource(0)
        }
    }


    /**
     * 0 gives the rest icon, anything up to 250 (negatives included) the activity icon, and above
     * 250 the sleep icon; 251 shows sleep.
     */
    private fun getSleepImg(value: Int): Int {
        val resId = if (value == 0) {
            R.mipmap.ic_sleep_step_rest //清醒
        } else if (value <= 250) {
            R.mipmap.ic_sleep_step_activity //活动

        } else {
            R.mipmap.ic_sleep_step_sleep //深度睡眠
        }
        return resId
    }


    /**
     * Runs on the main looper so the activity calls happen on the UI thread; what 0 carries the
     * heart list and what 1 carries nothing.
     */
    private val handlers = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if(msg.what == 0){
                val list = msg.obj as MutableList<Int>
                // A message delivered after the fragment is detached is dropped by this null
                // check.
                if( activity != null) {
                    (activity as RingHeartDetailActivity2).setHrListData(list)
                }

            }

            if(msg.what == 1){
                if( activity != null) {
                    (activity as RingHeartDetailActivity2).setEmptyHrData()
                }
            }


        }
    }
}
