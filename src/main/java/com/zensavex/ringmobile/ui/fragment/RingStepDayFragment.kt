/*
 * Shows one day's step chart in a child container and lets the user move between days with the
 * host activity's arrows or with a calendar dialog. initData reads the starting day from the
 * arguments and places a RingStepChartFragment for it. It then wires the activity listeners and
 * three LiveData streams from RingDbDataViewModel. Month queries go through getMonthDaysByType,
 * and the day strings they return are merged into calendarRecordList, which marks dates in the
 * calendar dialog. A day picked in the dialog updates currentDay and the application's selected
 * date, then replaces the chart.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.UploadAndSyncServerViewModel
import timber.log.Timber

class RingStepDayFragment : TitleBarFragment<RingStepDetailActivity>() {

    private var currentDay: String? = null
    private var viewModel: RingDbDataViewModel? = null
    private var uploadViewModel: UploadAndSyncServerViewModel? = null
    /**
     * Marked days gathered across every month queried so far, kept free of duplicates and handed
     * to the date selector.
     */
    private var calendarRecordList = ArrayList<String>()
    private var fragmentManager: FragmentManager? = null
    private var fragment: Fragment? = null
    private var stepDayFrameLayout: FrameLayout? = null
    private var dayList: MutableList<String>? = null
    private val isChinese = LanguageUtils.isChinese()


    override fun getLayoutId(): Int {
        return R.layout.fragment_step_day_layout
    }

    override fun initView() {
        stepDayFrameLayout = findViewById(R.id.stepDayFrameLayout)
    }

    override fun initData() {
        fragmentManager = childFragmentManager
        uploadViewModel =
            ViewModelProvider(this).get(UploadAndSyncServerViewModel::class.java)
        viewModel =
            ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        // Set by getInstance under the same key; addFragment and the listeners below unwrap it
        // with !!, so it must be non-null here.
        currentDay = arguments?.getString("day")
        addFragment()
        dayList = arrayListOf(currentDay!!)
        attachActivity?.setOnCommListener{
            Timber.e("----回填的月份=$currentDay")
            // Opens the selector with the days marked so far and the day now shown.
            viewModel?.showDateSelector(calendarRecordList, attachActivity, currentDay!!)
        }

        //选择日期
        attachActivity?.setOnDateListener(object : RingStepDetailActivity.OnStepDateCheckListener{
            override fun setChecked(left: Boolean) {
                checkDate(left)
            }

        })



        viewModel?.calendarData?.observe(this, Observer<String?> {
            if (it == null) return@Observer
            // Picking the day already shown returns early, so the chart is not rebuilt.
            if (it == currentDay) return@Observer
            currentDay = it
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            addFragment()
        })
        viewModel?.calendarMonthData?.observe(this, Observer<String?> {
            if (it == null) return@Observer
            getSpo2RecordByMonth(it)
        })
        viewModel?.typeRecordByMonth?.observe(this, Observer {
            if (it != null) {
                for ((index, value) in it.withIndex()) {
                    // Repeated month queries return overlapping days, so only new strings are
                    // appended before the dialog is refreshed.
                    if (!calendarRecordList.contains(value)) {
                        calendarRecordList.add(value)
                    }
                }
            }
            viewModel?.setCalendarDialogMarkDate(calendarRecordList)
        })
        // Queries the current month in "yyyy-MM" form, so its days are marked before the user
        // browses other months.
        val formatDate =
            WatchUtils.getFormatDate(System.currentTimeMillis(), "yyyy-MM")
        getSpo2RecordByMonth(formatDate)
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
    }

    /**
     * 控制日期切换
     */
    private fun checkDate(lastDay: Boolean){
        // lastDay chooses the direction passed to getDayForDay. The result is only kept after the
        // check below.
        val dayForDay = WatchUtils.getDayForDay(lastDay, currentDay)

        //当前日期是否大于等于今天
        val compareDayMoreThan = WatchUtils.compareDayMoreThan(dayForDay, WatchUtils.getCurrDate())
        // When compareDayMoreThan reports the new day against today, the label is reset to today
        // and the method returns without calling addFragment, so the chart is not replaced.
        if (compareDayMoreThan){
            currentDay = WatchUtils.getCurrDate()
            showCheckTimeDay(WatchUtils.getCurrDate())
            return
        }
        currentDay = dayForDay
        showCheckTimeDay(currentDay!!)
        addFragment()


    }
    private fun getSpo2RecordByMonth(month: String) {
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        // Type 0 is the same value that addFragment passes to RingStepChartFragment.
        viewModel?.getMonthDaysByType(
            userId,
            connDeviceName!!,
            0,
            month
        )
    }


    /**
     * 添加每个片段
     */
    private fun addFragment() {
        showCheckTimeDay(currentDay!!)
        // A new chart is created on each call; replace removes the one already in the container.
        fragment = RingStepChartFragment.getInstance(currentDay!!, 0)
        val transaction = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.stepDayFrameLayout, fragment!!)
        transaction?.commit()

    }


    fun isChinese() = isChinese


    /**
     * 显示选择日期
     */
    private fun showCheckTimeDay(currentDay: String) {
        Timber.e("-----显示日期=$currentDay")
        attachActivity?.let {
            var currentDayShow = currentDay
            // Outside Chinese locales the date string goes through changeEnDay before it is shown
            // as the title.
            if (!isChinese) {
                currentDayShow = WatchUtils.changeEnDay(currentDay)
            }
            it.setSelectTimeData(currentDayShow!!)
        }

    }

    companion object {
        fun getInstance(day: String): RingStepDayFragment {
            val fragment = RingStepDayFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            fragment.arguments = bundle
            return fragment
        }
    }

}
