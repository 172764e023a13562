/*
 * Shows one day of ring stress readings as a chart of half-hour points, with a detail panel for
 * the selected point. The day string comes from the arguments set in getInstance. initData
 * registers LiveData observers on RingDbDataViewModel, requests HRV data, waits 500 ms and then
 * requests stress data. Stress results fill the chart and select its last nonzero point. HRV
 * results fill oneDayHrvList, which showChartCheckData reads with the same point index, and
 * checkedIndex with checkedStressValue keep the selection so a late HRV load can redraw it.
 */
package com.zensavex.ringmobile.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.chartview.StressChartBean
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ui.ring.RingStressDetailActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.StressHalfProgressView
import com.zensavex.ringmobile.view.StressHomeChartView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.google.gson.Gson

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Create instances through getInstance so the "day" argument exists, because initData dereferences
 * it with day!! inside the coroutine.
 */
class RingStressChartFragment : TitleBarFragment<RingStressDetailActivity>() {

    private var detailStressStatusTv: TextView? = null
    private var fragmentStressScoreStateTv: TextView? = null
    private var detailStressDayValueTv: NaviTxt? = null
    private var stressSelectValueTv: NaviTxt? = null
    private var stressHrvTv: NaviTxt? = null
    private var stressStateImgView: ImageView? = null

    private var detailStressTimeTv: TextView? = null
    private var stressCircleProgressValue: StressHalfProgressView? = null

    private var detailStressChartView: StressHomeChartView? = null
    private var currentDay: String? = null
    override fun getLayoutId() = R.layout.fragment_stress_day_layout
    private var ringDbDataViewModel: RingDbDataViewModel? = null
    /**
     * HRV values aligned index for index with the chart points; a non-empty emission appends to
     * the list and an empty one clears it.
     */
    private val oneDayHrvList = ArrayList<Int>()
    /**
     * -1 means nothing is selected, and the HRV observer then skips the redraw; showEmptyData
     * resets it to -1.
     */
    private var checkedIndex = -1
    /**
     * Kept with checkedIndex so the selected point can be redrawn with the same value once HRV
     * arrives.
     */
    private var checkedStressValue = 0
    override fun initView() {
        this.fragmentStressScoreStateTv = findViewById(R.id.fragmentStressScoreStateTv)
        this.stressSelectValueTv = findViewById(R.id.stressSelectValueTv)
        this.stressHrvTv = findViewById(R.id.stressHrvTv)
        stressCircleProgressValue = findViewById(R.id.stressCircleProgressValue)
        stressStateImgView = findViewById(R.id.stressStateImgView)
        detailStressDayValueTv = findViewById(R.id.detailStressDayValueTv)
        detailStressStatusTv = findViewById(R.id.detailStressStatusTv)
        detailStressTimeTv = findViewById(R.id.detailStressTimeTv)
        detailStressChartView = findViewById(R.id.detailStressChartView)
        detailStressChartView?.setType(false)
        detailStressChartView?.setOnStressChartListener(object :
            StressHomeChartView.OnStressChartClickListener {
            // A tap on the chart uses the same detail update as the automatic selection in
            // showStressData.
            override fun onChartItemClick(index: Int, stressValue: Int) {
                showChartCheckData(index, stressValue)
            }
        })

    }

    override fun initData() {
        val day = arguments?.getString("day")
        this.currentDay = day

        this.ringDbDataViewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        // A null or empty stress result blanks the panel instead of keeping the previous day's
        // values.
        this.ringDbDataViewModel?.oneDayStressData?.observe(this) { data ->
            if (data != null && !data.isEmpty) {
                showStressData(data)
            } else {
                showEmptyData()
            }
        }
        this.ringDbDataViewModel?.oneDayHrData?.observe(this) { data ->
            if (data != null && !data.isNoData && data.hrvList != null) {
                oneDayHrvList.addAll(data.hrvList)
                // Redraws the checked point so its HRV label reflects the list just filled.
                if (checkedIndex >= 0) {
                    showChartCheckData(checkedIndex, checkedStressValue)
                }
            } else {
                oneDayHrvList.clear()
                detailStressTimeTv?.text = ""
            }
        }
        // Gives the host activity an empty OneDayStressDb so its percentage display has a value
        // before either load returns.
        getAttachActivity()?.setStressPercentageValue(OneDayStressDb())
        val userId = MMkvUtils.getUserId()
        // Load HRV first so it is available when the stress data arrives
        lifecycleScope.launch {
            // userId is passed unchanged here, but the stress request below receives it as a
            // string.
            ringDbDataViewModel?.getOneDayHrvData(userId, MMkvUtils.getConnDeviceName(), day!!)
            // The pause spaces the HRV request ahead of the stress request; if HRV still arrives
            // later, its observer redraws the checked point.
            delay(500)
            ringDbDataViewModel?.getOneDayStressData(
                userId.toString(),
                MMkvUtils.getConnDeviceName(),
                day!!
            )
        }
    }

    /**
     * Reloads only one data kind, chosen by isStress; results reach the panel through the
     * observers registered in initData.
     */
    private fun getDayStress(day: String, isStress: Boolean) {
        val userId = MMkvUtils.getUserId()
        if (isStress) {
            ringDbDataViewModel?.getOneDayStressData(
                userId.toString(),
                MMkvUtils.getConnDeviceName(),
                day
            )
        } else {
            ringDbDataViewModel?.getOneDayHrvData(
                userId,
                MMkvUtils.getConnDeviceName(),
                day
            )
        }
    }

    // 刷新压力数据
    private fun showStressData(data: OneDayStressDb) {
        Timber.e("---------压力数据=" + Gson().toJson(data))
        detailStressChartView?.setType(false)
        val list = arrayListOf<StressChartBean>()
        val stressSourceList = data.stressSourceList
        if (!stressSourceList.isNullOrEmpty()) {
            // One pass wraps each value in a StressChartBean and records positions.
            // existStressIndex ends on the last nonzero value. For ties, the later index wins for
            // max and min because each match overwrites. Example: [0, 40, 55, 0] with maxStress 55
            // gives existStressIndex 2 and maxStressIndex 2.
            var index = 0
            var maxStressIndex = 0
            var minStressIndex = 0
            var existStressIndex = -1
            for (i in stressSourceList) {
                val stressBean = StressChartBean(i)
                if (i != 0) {
                    existStressIndex = index
                }
                if (i == data.maxStress) {
                    maxStressIndex = index
                }
                if (i == data.minStress) {
                    minStressIndex = index
                }
                if (i == data.avgStress) {
                }
                list.add(stressBean)
                index += 1
            }

            // If every value is 0, no point is checked and the detail panel keeps its previous
            // text.
            if (existStressIndex != -1) {
                stressStateImgView?.visibility = View.VISIBLE
                list[existStressIndex].setIsChecked(true)
                showChartCheckData(existStressIndex, list[existStressIndex].stressValue)
            }
            detailStressChartView?.setSourceData(list)
            // Indexes are turned into minutes by multiplying by 30, so a peak at index 3 is
            // reported at 90.
            getAttachActivity()?.setValueArray(
                data.maxStress,
                maxStressIndex * 30,
                data.minStress, minStressIndex * 30, data.avgStress
            )
            getAttachActivity()?.setColorArray(
                data.maxStress,
                data.minStress, data.avgStress
            )
            getAttachActivity()?.setStressPercentageValue(data)
        }
    }

    private fun showEmptyData() {
        // Clearing the selection stops a later HRV emission from redrawing a point that no longer
        // exists.
        checkedIndex = -1
        detailStressChartView?.setSourceData(ArrayList())
        // White replaces any stress level color left from the previous selection.
        detailStressDayValueTv?.text = "--"
        detailStressDayValueTv?.setTextColor(Color.WHITE)

        detailStressStatusTv?.text = "--"
        stressStateImgView?.visibility = View.GONE

        detailStressTimeTv?.text = ""
        getAttachActivity()?.setStressPercentageValue(OneDayStressDb())
        fragmentStressScoreStateTv?.text = ""
    }

    private fun showChartCheckData(index: Int, stressValue: Int) {
        // Stored first so a later HRV load can call this again with the same arguments.
        checkedIndex = index
        checkedStressValue = stressValue
        // A zero reading means no data and shows "--", although stressSelectValueTv below still
        // shows the raw 0.
        detailStressDayValueTv?.text = if (stressValue == 0) "--" else stressValue.toString()
        detailStressStatusTv?.text = if (stressValue == 0) "--" else getStressStatus(stressValue)
        stressSelectValueTv?.text = stressValue.toString()
        fragmentStressScoreStateTv?.text = if (stressValue == 0) "--" else getStressStatus(stressValue)
        // getStressColor has no case for 0, so a zero reading takes the stress_bad_color from its
        // else branch.
        fragmentStressScoreStateTv?.setTextColor(getStressColor(stressValue))
        detailStressDayValueTv?.setTextColor(
            WatchUtils.getStressLevelColor(
                stressValue, getAttachActivity()
            )
        )
        // Each chart point covers 30 minutes
        detailStressTimeTv?.text = WatchUtils.getHourAndMinuteStr(index * 30)
        stressCircleProgressValue?.setStressValue(stressValue)

        // The size check guards against HRV data that is shorter or still missing. The ordered
        // loads in initData make a missing list likely only when HRV arrives late.
        if (oneDayHrvList.size > index) {
            val hrvValue = oneDayHrvList[index]
            // A stored HRV of 0 counts as no reading, like a zero stress value.
            stressHrvTv?.text = if (hrvValue == 0) "--" else SpannableUtils.getTargetType(hrvValue.toString(), "ms")
        } else {
            stressHrvTv?.text = "--"
        }
    }

    /**
     * Maps stress to a color in bands 1–25, 26–50 and 51–75. Everything else, including 0,
     * negatives and values above 75, falls to the last color.
     */
    private fun getStressColor(value: Int): Int {
        return when (value) {
            in 1..25 -> {
                resources.getColor(R.color.stress_relax_color)
            }
            in 26..50 -> {
                resources.getColor(R.color.stress_normal_color)
            }
            in 51..75 -> {
                resources.getColor(R.color.stress_a_little_color)
            }
            else -> {
                resources.getColor(R.color.stress_bad_color)
            }
        }
    }

    /**
     * Uses the same bands as getStressColor so the status text matches its color, for example 60
     * falls in 51..75.
     */
    private fun getStressStatus(value: Int): String {
        return when (value) {
            in 1..25 -> {
                resources.getString(R.string.string_chart_low)
            }
            in 26..50 -> {
                resources.getString(R.string.string_stress_normal_stress)
            }
            in 51..75 -> {
                resources.getString(R.string.string_stress_low_stress)
            }
            else -> {
                resources.getString(R.string.string_stress_bad_stress)
            }
        }
    }

    /**
     * Uses three bands of 30 (1–30, 31–60, then the rest), which do not line up with the 25-point
     * bands used for color and text.
     */
    private fun getStressStatusImg(value: Int): Int {
        return when (value) {
            in 1..30 -> {
                R.mipmap.ic_stress_level1
            }
            in 31..60 -> {
                R.mipmap.ic_stress_level2
            }
            else -> {
                R.mipmap.ic_stress_level3
            }
        }
    }

    companion object {
        /**
         * Packs the day into the arguments Bundle so it outlives fragment re-creation, and
         * initData reads it back under the same "day" key.
         */
        fun getInstance(day: String): RingStressChartFragment {
            val stressDayFragment = RingStressChartFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            stressDayFragment.arguments = bundle
            return stressDayFragment
        }
    }

}
