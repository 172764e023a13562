/*
 * Shows monthly step charts in a ViewPager2 where swiping is turned off. The user changes month
 * through CommStepDateCheckView clicks, the activity's date listener, or a gesture detected from
 * forwarded touch events. dayList and fragmentList are parallel: index i of each describes the
 * same page. Both start with only the current month, and pages are added at the front or end as
 * months are visited. checkDate is the single path that updates currentMonth, the title, the right
 * arrow and the selected page.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.adapter.CusPagerFragmentAdapter
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import timber.log.Timber

/**
 * 步数月
 */
class RingStepMonthFragment : TitleBarFragment<RingStepDetailActivity>() {

    private var currentMonth: String? = null
    private var stepMonthCheckView: CommStepDateCheckView? = null
    private var detailStepMonthViewPager2: ViewPager2? = null
    private var fragmentList: MutableList<Fragment>? = null
    private var pagerAdapter: CusPagerFragmentAdapter? = null
    private var dayList: MutableList<String>? = null
    /**
     * Set true on SETTLING and false on DRAGGING. An IDLE state that follows DRAGGING with no
     * SETTLING in between is treated as a finished gesture.
     */
    private var isScrolling = false
    /**
     * Written on ACTION_UP; true when the finger ends at or left of where it went down.
     */
    private var isLeft = false
    private var downX: Float = 0f
    private val isChinese = LanguageUtils.isChinese()

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_month_layout
    }

    override fun initView() {
        stepMonthCheckView = findViewById(R.id.stepMonthCheckView)
        detailStepMonthViewPager2 = findViewById(R.id.detailStepMonthViewPager2)
        stepMonthCheckView?.setOnItemClick {
            // Item 0 requests the previous month (isLastMonth true); any other item requests the
            // next month.
            checkDate(if (it == 0) true else false)
        }


    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions line up with dayList, so the title follows the selected page.
                dayList?.get(position)?.let {
                    showCheckMonthDate(it)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isScrolling = false
                }
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    isScrolling = true
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE && !isScrolling) {
                    // A leftward or zero move goes forward. Example: downX 300, up at x 120, 120 −
                    // 300 = −180 ≤ 0, so isLeft is true and checkDate(false) runs; up at x 400
                    // would give checkDate(true).
                    if (isLeft) {
                        checkDate(false)
                    } else {
                        checkDate(true)
                    }
                }
            }
        }

    override fun initData() {
        fragmentList = ArrayList()
        pagerAdapter = CusPagerFragmentAdapter(fragmentList!!, this)
        detailStepMonthViewPager2?.adapter = pagerAdapter
        detailStepMonthViewPager2?.registerOnPageChangeCallback(pageChangeCallback)
        // Paging happens only through currentItem assignments in checkDate and here.
        detailStepMonthViewPager2?.isUserInputEnabled = false

        currentMonth = WatchUtils.getCurrentMonth()

        dayList = arrayListOf(WatchUtils.getCurrentMonth())
        dayList?.forEach {
            val lastByMonth = WatchUtils.getLastByMonth(it)
            fragmentList?.add(RingStepWeekAndMonthChartFragment.getInstance(lastByMonth!!, 2))
        }
        // With the single starting page, size − 1 is 0.
        detailStepMonthViewPager2?.currentItem = fragmentList?.size?.minus(1)!!
        pagerAdapter?.notifyDataSetChanged()

        attachActivity.setTouchListener(touchListener)
        (attachActivity as RingStepDetailActivity).setOnGoalListener(object : RingStepDetailActivity.OnStepGoalListener{
            override fun onStepGoal() {
                // A changed step goal makes the adapter rebind its pages.
                pagerAdapter?.notifyDataSetChanged()
            }


        })

        //选择日期
        attachActivity?.setOnDateListener(object : RingStepDetailActivity.OnStepDateCheckListener{
            override fun setChecked(left: Boolean) {
                checkDate(left)
            }

        })

    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
    }

    /**
     * 滑动监听
     */
    private val touchListener: RingStepDetailActivity.CusDispatchTouchEvent =
        object : RingStepDetailActivity.CusDispatchTouchEvent {
            override fun cusTouch(ev: MotionEvent) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    downX = ev.x
                }

                if (ev.action == MotionEvent.ACTION_UP) {
                    isLeft = ev.x - downX <= 0
                }

            }

        }

    /**
     * 控制日期切换
     */
    private fun checkDate(isLastMonth: Boolean) {
        // The shifted month is stored before any checks, so the clamp below overwrites it.
        currentMonth = WatchUtils.getLeftOrRightMonth(isLastMonth, currentMonth)

        // The right arrow is hidden whenever compareMonthSize(currentMonth, current month) returns
        // true.
        stepMonthCheckView?.setRightVisibility(
            !WatchUtils.compareMonthSize(
                currentMonth,
                WatchUtils.getCurrentMonth()
            )
        )

        //当前日期是否大于等于今天
        val compareDayMoreThan = WatchUtils.compareMonth(
            currentMonth,
            WatchUtils.getCurrDate()
        )
        // When compareMonth reports the month against today, the title resets to the current month
        // and the method returns without changing the page.
        if (compareDayMoreThan) {
            currentMonth = WatchUtils.getCurrentMonth()
            showCheckMonthDate(WatchUtils.getCurrentMonth())
            return
        }
        showCheckMonthDate(currentMonth!!)

        var isHas = dayList?.find { value -> currentMonth == value }
        // A new month is inserted at index 0 when going back and appended when going forward, with
        // its chart added at the same index so both lists stay aligned. Example: going back from
        // [current] gives [previous, current], and the loop below then selects index 0.
        if (isHas==null){
            // 没有就添加
            if (isLastMonth){
                dayList?.add(0,currentMonth!!)
                val lastByMonth = WatchUtils.getLastByMonth(currentMonth)
                fragmentList?.add(0,RingStepWeekAndMonthChartFragment.getInstance(lastByMonth!!, 2))
            }else{
                dayList?.add(currentMonth!!)

                val lastByMonth = WatchUtils.getLastByMonth(currentMonth)
                fragmentList?.add(RingStepWeekAndMonthChartFragment.getInstance(lastByMonth!!, 2))
            }

        }
        // The adapter is told about the new page count before currentItem is set.
        pagerAdapter?.notifyDataSetChanged()
        Timber.e("----isHas=$isHas")
        dayList?.forEachIndexed { index, s ->
            if (s==currentMonth){
                Timber.e("----停止=$s,$index")
                detailStepMonthViewPager2?.currentItem = index
                // Returns from checkDate at the first match; months are unique, so only one page
                // can match.
                return
            }

        }

    }


    fun isChinese() = isChinese


    /**
     * 显示选择日期
     */
    private fun showCheckMonthDate(currentDay: String) {
        // Unlike the day view, the month string is shown without locale reformatting.
        attachActivity?.setSelectTimeData(currentDay!!)
    }


    companion object {
        fun getInstance(day: String): RingStepMonthFragment {
            val fragment = RingStepMonthFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            fragment.arguments = bundle
            return fragment
        }
    }

}
