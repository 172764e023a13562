/*
 * Shows a stress detail screen that pairs a one-day chart fragment with a month chart fragment,
 * each swapped into its own frame layout. The selected day comes from the "day" intent extra, or
 * today when there is none, and is mirrored into the application's current selected date on every
 * change. The day changes through the arrow buttons or the date selector. The selector's pick
 * arrives through the view model's calendarData and replaces the day fragment. The month arrows
 * rebuild the month fragment, while calendarMonthData queries the database for that month's stress
 * day range, whose returned days become calendar marks.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ui.fragment.RingStressChartFragment
import com.zensavex.ringmobile.ui.fragment.RingStressMonthFragment
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.StressPercentView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class RingStressDetailActivity : AppActivity() {

    private var stressPercentView: StressPercentView? = null

    private var stressTitleBar: TitleBar? = null

    private var stressMonthLeftImg: ImageView? = null
    private var stressMonthRightImg: ImageView? = null

    private var stressMonthTv: TextView? = null

    private var stressDetailDateTv: TextView? = null

    private var detailStressLeftDateImg: ImageView? = null

    private var detailStressRightDateImg: ImageView? = null

    private var fragment: Fragment? = null

    private var monthFragment: Fragment? = null

    /**
     * Day string in the format WatchUtils parses. It is set in initData and later dereferenced
     * with !!, so it must be assigned before any fragment or selector use.
     */
    private var currentDay: String? = null

    private var currentMonth: String? = null

    private var ringDbViewModel: RingDbDataViewModel? = null

    /**
     * Days known to have stress data, used to mark the calendar dialog. Entries are added without
     * duplicates and never removed, so marks from every month loaded so far accumulate.
     */
    private val markRecordList = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return  R.layout.activity_ring_stress_detail_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.stressRootView,R.id.stressScrollView)
        stressPercentView = findViewById(R.id.stressPercentView);
        stressTitleBar = findViewById(R.id.stressTitleBar)
        stressMonthRightImg = findViewById(R.id.stressMonthRightImg)
        stressMonthTv = findViewById(R.id.stressMonthTv)
        stressMonthLeftImg = findViewById(R.id.stressMonthLeftImg)
        stressDetailDateTv = findViewById(R.id.stressDetailDateTv)
        detailStressLeftDateImg = findViewById(R.id.detailStressLeftDateImg)
        detailStressRightDateImg = findViewById(R.id.detailStressRightDateImg)
        detailStressLeftDateImg?.setOnClickListener(this)
        detailStressRightDateImg?.setOnClickListener(this)

        stressMonthLeftImg?.setOnClickListener(this)
        stressMonthRightImg?.setOnClickListener(this)


        // Tapping the percentage text area opens the view model's stress percentage dialog.
        findViewById<LinearLayout>(R.id.stressPercentTxtLayout)?.setOnClickListener {
            ringDbViewModel?.showStressPercentDialog(this@RingStressDetailActivity);

        }
        stressTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {

            }

            override fun onRightClick(titleBar: View?) {
                // Drops rapid repeat taps so a double tap does not open two date selectors.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                ringDbViewModel?.showDateSelector(
                    markRecordList,
                    this@RingStressDetailActivity,
                    currentDay!!
                )


            }
        })

        stressPercentView?.setOnListener { id ->

            ringDbViewModel?.showStressStateDialog(id,this@RingStressDetailActivity)

        }

    }


    override fun initData() {

        ringDbViewModel = ViewModelProvider(this@RingStressDetailActivity)[RingDbDataViewModel::class.java]
        // Clears the shared selected date first, so a value left by another screen does not
        // persist if the extra is absent.
        BaseApplication.getApplication().setCurrentSelectedDate(null)
        currentDay = intent.getStringExtra("day")
            ?: WatchUtils.currDate

        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        currentMonth = WatchUtils.getCurrentMonth()
        // The day fragment is added before the month fragment. Both read currentDay and
        // currentMonth, which must already be set above.
        addFragment()
        addMonthFragment()


        ringDbViewModel?.monthStressChartData?.observe(this) { stringMutableMap ->
            run {
                // Only the map keys, the day strings, are used. The values are ignored, and the
                // whole list is resent to the calendar dialog after each update.
                stringMutableMap?.forEach { (day, _) ->
                    if (markRecordList.contains(day).not()) {
                        markRecordList.add(day)
                    }
                }
                ringDbViewModel?.setCalendarDialogMarkDate(markRecordList)
            }
        }

        ringDbViewModel?.calendarData?.observe(this) { day ->
            if (day == null) return@observe
            // Ignores a pick equal to the shown day, so choosing the same date does not rebuild
            // the chart fragment.
            if (day == currentDay) return@observe
            currentDay = day
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            addFragment()

        }


        ringDbViewModel?.calendarMonthData?.observe(this) { month ->
            if (month == null) return@observe
            // A month reported by the calendar only loads that month's stress day range for
            // marking. It does not change currentMonth or the month fragment.
            getMonthRecordStress(month)
        }
    }


    override fun getLayoutView(): View? {
        return null
    }


    /**
     * Each call creates a fresh chart fragment and replaces the previous one in the frame, then
     * refreshes the date label and the right arrow.
     */
    private fun addFragment() {
        fragment = RingStressChartFragment.getInstance(currentDay!!)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.stressFrameLayout, fragment!!)
        fragmentTransaction.commit()
        showDate()
    }


    private fun addMonthFragment() {
        stressMonthTv?.text = currentMonth
        monthFragment = RingStressMonthFragment.getInstance(currentMonth!!)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.stressMonthFrameLayout, monthFragment!!)
        fragmentTransaction.commit()
        // Hides the next-month arrow whenever compareMonthSize is true for the shown month against
        // the current month. Otherwise the arrow stays visible.
        stressMonthRightImg?.visibility = if (WatchUtils.compareMonthSize(
                currentMonth,
                WatchUtils.getCurrentMonth()
            )
        )
            View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Left arrows step backward and right arrows step forward, for days and months
        // respectively.
        when (view?.id) {
            R.id.detailStressLeftDateImg -> changeDateCheck(true)
            R.id.detailStressRightDateImg -> changeDateCheck(false)
            R.id.stressMonthLeftImg -> checkMonthDate(true)
            R.id.stressMonthRightImg -> checkMonthDate(false)
        }
    }


    public fun setStressPercentageValue(db: OneDayStressDb) {
        val stressSourceDbList = db.stressSourceList
        // A null or empty source list switches the percent view to its empty state instead of
        // drawing zero-size segments.
        if (stressSourceDbList.isNullOrEmpty()) {
            stressPercentView?.setEmptyData()
            return
        }
        stressPercentView?.setStressPercentData(stressSourceDbList)
    }


    /**
     * Passes the day's max, min and average values, with the second-of-day times for max and min,
     * straight to the percent view.
     */
    public fun setValueArray(max: Int, maxTimeSecond: Int, min: Int, minTimeSecond: Int, avg: Int) {
        stressPercentView?.setValueArray(max,maxTimeSecond,min,minTimeSecond,avg)
    }

    public fun setColorArray(max: Int, min: Int, avg: Int) {
        stressPercentView?.setColorArray(max,min,avg)
    }


    private fun changeDateCheck(left: Boolean) {
        // Steps one day back when left is true, forward otherwise. If the result is later than
        // today, the day is clamped to today, and only the label and shared date are updated,
        // without rebuilding the fragment.
        val dayForDay = WatchUtils.getDayForDay(left, currentDay)
        if (WatchUtils.compareDayMoreThan(dayForDay, WatchUtils.currDate)) {
            //大于当前日期
            currentDay = WatchUtils.currDate
            showDate()
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            return
        }

        currentDay = dayForDay
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        addFragment()
        showDate()
    }

    private fun checkMonthDate(left: Boolean) {
        val leftOrRightMonth = WatchUtils.getLeftOrRightMonth(left, currentMonth)
        // The candidate month is checked against today's date string. When compareMonth is true,
        // currentMonth resets to the current month and nothing is redrawn.
        if (WatchUtils.compareMonth(leftOrRightMonth, WatchUtils.currDate)) {
            currentMonth = WatchUtils.getCurrentMonth()
            return;
        }
        currentMonth = leftOrRightMonth
        addMonthFragment()
    }

    private fun showDate() {
        val chinese = LanguageUtils.isChinese()
        // Chinese locales show the raw day string. Other locales get the form returned by
        // changeEnDay.
        stressDetailDateTv?.text =
            if (chinese) currentDay else WatchUtils.changeEnDay(currentDay)
        detailStressRightDateImg?.visibility =
            if (WatchUtils.compareDay(currentDay, WatchUtils.currDate)) View.INVISIBLE else View.VISIBLE
    }


    /*获取每个月压力的起始日期*/
    private fun getMonthRecordStress(month: String) {
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        // Element 0 and element 1 of the returned array are passed as the start and end bounds of
        // the database query.
        var firstAndLastDayMonth = WatchUtils.getFirstAndLastDayMonth(month)
        ringDbViewModel?.getDbStressStartAndEndDay(
            userId.toString(),
            connDeviceName!!,
            firstAndLastDayMonth[0],
            firstAndLastDayMonth[1]
        )
    }


}
