/*
 * Shows one month of ring stress data, for the month passed to getInstance. initData reads that
 * month and clears the chart. It then observes the view model's per-day map and asks the view
 * model to load stress records from the month's first day to its last, for the stored user and
 * connected device. Each map that arrives fills the chart, and any day flagged isRingClick fills
 * the detail panel. Tapping a day in the chart fills the same panel through showSelectData.
 * initData and the click listener use the views bound in initView.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.ring.RingStressBean
import com.zensavex.ringmobile.ui.ring.RingStressDetailActivity
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusMonthStressChartView
import com.zensavex.ringmobile.view.MaxAndMineAndAvgView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.UploadAndSyncServerViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

//压力的月详情

class RingStressMonthFragment : TitleBarFragment<RingStressDetailActivity>() {
    private var stressMonthMaxView: MaxAndMineAndAvgView? = null
    private var cusMonthStressView: CusMonthStressChartView? = null
    private var stressMonthDateTv: TextView? = null
    private var stressMonthRelaxTv: TextView? = null
    private var stressMonthNormalTv: TextView? = null

    private var stressMonthLittleTv: TextView? = null
    private var stressMonthBadTv: TextView? = null

    companion object {
        /**
         * Stores the month under the "month" key, which initData reads back. The fragment cannot
         * load without it, because initData unwraps it with !!.
         */
        fun getInstance(month: String): RingStressMonthFragment {
            val fragment = RingStressMonthFragment()
            val bundle = Bundle()
            bundle.putString("month", month)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var ringDbViewModel: RingDbDataViewModel? = null
    private var uploadViewModel: UploadAndSyncServerViewModel? = null
    private var currentMonth: String? = null
    /**
     * Locale.CHINA symbols make the decimal separator a dot whatever the device locale is. The
     * "0.0" pattern keeps one decimal place.
     */
    val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.CHINA))
    /**
     * Read once when the fragment is constructed, so a later language change is not picked up by
     * this instance.
     */
    private val isChinese = LanguageUtils.isChinese()
    override fun getLayoutId(): Int {
        return R.layout.fragment_stress_month_layout
    }

    override fun initView() {
        stressMonthMaxView = findViewById(R.id.stressMonthMaxView)
        cusMonthStressView = findViewById(R.id.cusMonthStressView)
        stressMonthDateTv = findViewById(R.id.stressMonthDateTv)
        stressMonthRelaxTv = findViewById(R.id.stressMonthRelaxTv)
        stressMonthNormalTv = findViewById(R.id.stressMonthNormalTv)
        stressMonthLittleTv = findViewById(R.id.stressMonthLittleTv)
        stressMonthBadTv = findViewById(R.id.stressMonthBadTv)

        val string1 = resources.getString(R.string.string_max_stress)
        val string2 = resources.getString(R.string.string_min_stress)
        val string3 = resources.getString(R.string.string_avg_stress)
        stressMonthMaxView?.setTxtArray(string1, string2, string3)

        cusMonthStressView?.setOnClick(object : CusMonthStressChartView.OnMonthStressChartClickListener {
            override fun clickItemClick(day: String, bean: RingStressBean) {
                showSelectData(day, bean)
            }
        })

    }

    override fun initData() {
        ringDbViewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(UploadAndSyncServerViewModel::class.java)
        currentMonth = arguments?.getString("month")
        // Gives the chart the month with an empty map before any query result arrives.
        cusMonthStressView?.setDataSourceList(currentMonth!!, HashMap())
        val firstAndLastDayMonth = WatchUtils.getFirstAndLastDayMonth(currentMonth)
        // Registered before the query is started. A null map resets the panel to placeholders, and
        // a non-null map fills the chart.
        ringDbViewModel?.monthStressChartData?.observe(this, object : Observer<LinkedHashMap<String, RingStressBean>?> {
            override fun onChanged(map: LinkedHashMap<String, RingStressBean>?) {
                if (map == null) {
                    showMonthChart(currentMonth!!, null)
                } else {
                    showMonthChart(currentMonth!!, map)
                }
            }
        })
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        // Queries the inclusive range from element 0 to element 1 of the month's first and last
        // days. The user id is passed as text, and the device name is unwrapped with !!, so no
        // device name stored means an exception here.
        ringDbViewModel?.getDbStressStartAndEndDay(userId.toString(), connDeviceName!!, firstAndLastDayMonth[0], firstAndLastDayMonth[1])
    }

    private fun showMonthChart(month: String, map: LinkedHashMap<String, RingStressBean>?) {
        // The null case empties the chart, the max/min/avg view and the four percentages. The date
        // text is left as it was.
        if (map == null) {
            stressMonthMaxView?.setEmptyData()
            cusMonthStressView?.setDataSourceList(currentMonth!!, HashMap())
            stressMonthRelaxTv?.text = "--"
            stressMonthNormalTv?.text = "--"
            stressMonthLittleTv?.text = "--"
            stressMonthBadTv?.text = "--"
        } else {
            cusMonthStressView?.setDataSourceList(month, map)
            // Every entry is checked. Each flagged day overwrites the same views, so if several
            // days are flagged, the last one in map order is what stays shown. If no day is
            // flagged, the panel keeps its previous content.
            for (mutableEntry in map) {
                val bean = mutableEntry.value
                if (bean.isRingClick) {
                    showSelectData(mutableEntry.key, bean)
                }
            }
        }

    }

    /**
     * Shared by chart taps and the initial load.
     */
    private fun showSelectData(day: String, bean: RingStressBean) {
        // Outside Chinese, the day string is converted by WatchUtils.changeEnDay before it is
        // shown.
        stressMonthDateTv?.text = if (!isChinese) WatchUtils.changeEnDay(day) else day
        stressMonthMaxView?.setValues(bean.maxStress, bean.minStress, bean.avgStress)
        // Colours are derived from the same three values that were just shown.
        stressMonthMaxView?.setColorsArray(bean.maxStress, bean.minStress, bean.avgStress)
        val total = bean.countNumbers
        val relaxNumbers = bean.relaxNumbers
        // A zero count skips the division and shows "0.0%". Otherwise the CalculateUtils.div
        // quotient is multiplied by 100 and formatted, so a quotient of 0.4167 shows as "41.7%".
        if (relaxNumbers == 0) {
            stressMonthRelaxTv?.text = "0.0%"
        } else {
            val div = CalculateUtils.div(relaxNumbers, total, 4) * 100f
            val format = decimalFormat.format(div)
            stressMonthRelaxTv?.text = format + "%"
        }

        // Same zero shortcut and percentage formatting as relax, for the normal count.
        val normalNumbers = bean.normalNumbers
        if (normalNumbers == 0) {
            stressMonthNormalTv?.text = "0.0%"
        } else {
            val div = CalculateUtils.div(normalNumbers, total, 4) * 100f
            val format = decimalFormat.format(div)
            stressMonthNormalTv?.text = format + "%"
        }

        // Same pattern, for the little-stress count.
        val littleNumber = bean.littleNumbers
        if (littleNumber == 0) {
            stressMonthLittleTv?.text = "0.0%"
        } else {
            val div = CalculateUtils.div(littleNumber, total, 4) * 100f
            val format = decimalFormat.format(div)
            stressMonthLittleTv?.text = format + "%"
        }

        // Same pattern, for the bad-stress count. All four shares use the same total.
        val badNumbers = bean.badNumbers
        if (badNumbers == 0) {
            stressMonthBadTv?.text = "0.0%"
        } else {
            val div = CalculateUtils.div(badNumbers, total, 4) * 100f
            val format = decimalFormat.format(div)
            stressMonthBadTv?.text = format + "%"
        }
    }
}
