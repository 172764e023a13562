/*
 * Shows step charts one week per page in a ViewPager2 that ignores swipes, and keeps a week label
 * in the check view and the host activity in sync with the shown page. Every move (the check
 * view's arrows, the activity's date listener, or a scroll sequence that reaches idle without
 * settling) goes through checkDate with ±7 days. checkDate shifts currentDay by that amount, or
 * clamps it to this week's last day. It then reuses the page for that week or inserts a new chart
 * fragment at the front or end. dayList and fragmentList stay index-aligned, so a position in one
 * names the same week in the other.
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
import java.util.Calendar

class RingStepWeekFragment : TitleBarFragment<RingStepDetailActivity>() {
    private var detailStepWeekViewPager2: ViewPager2? = null
    private var fragmentList: MutableList<Fragment>? = null
    private var pagerAdapter: CusPagerFragmentAdapter? = null

    /**
     * One date per page, in the same order as fragmentList; onPageSelected and the page lookup in
     * checkDate read dates from it by index.
     */
    private var dayList: MutableList<String>? = null
    private var currentDay: String? = null
    /**
     * Read once when the fragment is created and passed to every week-label formatting call.
     */
    private val isChange = LanguageUtils.isChinese()

    private var stepDayCheckView: CommStepDateCheckView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_week_layout;
    }

    override fun initView() {
        detailStepWeekViewPager2 = findViewById(R.id.detailStepWeekViewPager2)
        stepDayCheckView = findViewById(R.id.stepWeekCheckView)
        stepDayCheckView?.setOnItemClick {
            // Item 0 moves back one week; any other index moves forward one week.
            checkDate(if (it == 0) -7 else 7)
        }
    }

    override fun initData() {
        fragmentList = ArrayList()

        pagerAdapter = CusPagerFragmentAdapter(fragmentList!!, this)
        detailStepWeekViewPager2?.setAdapter(pagerAdapter)

        detailStepWeekViewPager2?.registerOnPageChangeCallback(pageChangeCallback)
        // 设置viewpager2不可左右拖动的方法
        detailStepWeekViewPager2?.isUserInputEnabled = false


        // The "day" key is the one getInstance writes; without it the fragment opens on the
        // current date.
        currentDay = arguments?.getString("day")
        if (currentDay == null) {
            currentDay = WatchUtils.getCurrDate()
        }

        val currentLastWeek = WatchUtils.getWeekSunToStaChineseShow(
            WatchUtils.transToDate(
                currentDay
            ), isChange
        )

        stepDayCheckView?.setTimeValue(currentLastWeek!!)
        getAttachActivity()?.setSelectTimeData(currentLastWeek!!)

        Timber.e("-----currentDay=$currentDay")

        // The pager starts with a single page for currentDay, so size - 1 selects index 0.
        val day = mutableListOf<String>(currentDay!!)
        this.dayList = day
        for (s in day) {
            fragmentList?.add(RingStepWeekAndMonthChartFragment.getInstance(s, 1))
        }
        detailStepWeekViewPager2?.setCurrentItem(fragmentList?.size!! - 1)
        pagerAdapter?.notifyDataSetChanged();

        // Records the x position on ACTION_DOWN. On ACTION_UP it sets isLeft when the finger ended
        // at or left of where it started, e.g. down 300, up 120 gives -180 ≤ 0, so isLeft is true.
        // onPageScrollStateChanged reads isLeft later.
        getAttachActivity().setTouchListener(object : RingStepDetailActivity.CusDispatchTouchEvent{
            override fun cusTouch(ev: MotionEvent) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    downX = ev.x
                }

                if (ev.action == MotionEvent.ACTION_UP) {
                    val switchX: Float = ev.x
                    isLeft = switchX - downX <= 0
                }
            }
        })

        getAttachActivity()?.setOnDateListener(object :
            RingStepDetailActivity.OnStepDateCheckListener {
            override fun setChecked(dateLeft: Boolean) {
                checkDate(if (dateLeft) -7 else 7)
            }
        })
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
    }

    companion object {
        fun getInstance(day: String): RingStepWeekFragment {
            val f = RingStepWeekFragment()
            val args = Bundle()
            args.putString("day", day)
            f.arguments = args
            return f
        }
    }

    /**
     * Evaluated once at construction from the current calendar, so it does not advance if the
     * fragment outlives the week.
     */
    val currentLastDay: String = WatchUtils.getWeekLastDateStr(Calendar.getInstance())

    /**
     * add is a day offset, always ±7 from the callers here; currentDay must already be set by
     * initData.
     */
    private fun checkDate(add: Int) {
        val selectDay = WatchUtils.getDayForDay(add, currentDay)
        Timber.e("--selectDay=" + selectDay + " currentDay=" + currentDay + " count=" + add)
        // The next-week arrow hides once the shown week is the current one.
        stepDayCheckView?.setRightVisibility(!WatchUtils.compareDay(selectDay, WatchUtils.getWeekFirstDateStr(Calendar.getInstance())))
        // Past this week's end, only the labels change and the method returns, so no page is added
        // for a future week.
        if (WatchUtils.compareDayMoreThan(selectDay, currentLastDay)) {
            // 超过本周最后一天时，设置为本周最后一天
            currentDay = currentLastDay
            val currentLastWeek = WatchUtils.getWeekSunToStaChineseShow(
                WatchUtils.transToDate(
                    currentDay
                ), isChange
            )

            stepDayCheckView?.setTimeValue(currentLastWeek!!)
            getAttachActivity()?.setSelectTimeData(currentLastWeek!!)
            return
        }


        currentDay = selectDay
        val currentLastWeek = WatchUtils.getWeekSunToStaChineseShow(
            WatchUtils.transToDate(
                currentDay
            ), isChange
        )

        stepDayCheckView?.setTimeValue(currentLastWeek!!)

        getAttachActivity()?.setSelectTimeData(currentLastWeek!!)

        // Checks whether a page already exists for this date's week, so revisiting a week reuses
        // its page.
        var isHas: String? = null
        // return@forEach ends only the current iteration, so when several stored dates match, the
        // last match sets isHas and currentDay.
        dayList?.forEach {

            if (currentDay == it || WatchUtils.getWeekSunToStaChineseShow(
                    WatchUtils.transToDate(it), isChange
                ) == currentLastWeek
            ) {
                isHas = it
                // Snapping currentDay to the stored date lets the index search below find the
                // existing page.
                currentDay = it
                return@forEach
            }
        }
        if (isHas == null) {
            // Earlier weeks go to index 0 so pages stay oldest first, e.g. [d] going back becomes
            // [d-7, d]; both lists get the same insert.
            if (add < 0) {
                dayList?.add(0, currentDay!!)
                fragmentList?.add(0, RingStepWeekAndMonthChartFragment.getInstance(currentDay!!, 1))
            } else {
                dayList?.add(currentDay!!)
                fragmentList?.add(RingStepWeekAndMonthChartFragment.getInstance(currentDay!!, 1))
            }
        }
        pagerAdapter?.notifyDataSetChanged()
        Timber.e("----isHas=" + isHas)
        // This return exits checkDate itself after selecting the first page whose date equals
        // currentDay.
        dayList?.forEachIndexed { index, s ->
            if (s == currentDay) {
                Timber.e("----停止=" + s + "," + index)
                detailStepWeekViewPager2?.setCurrentItem(index)
                return
            }
        }

    }

    /**
     * isScrolling becomes true once SETTLING is seen and is reset by DRAGGING; with it false,
     * reaching IDLE triggers a week change.
     */
    private var isScrolling = false
    private var downX = 0f
    private var isLeft: Boolean = false
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Relabels from the date stored at the selected position, so the labels follow any page
        // change, including setCurrentItem from checkDate.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Timber.e("-----选中=" + dayList?.get(position))

            val currentLastWeek = WatchUtils.getWeekSunToStaChineseShow(
                WatchUtils.transToDate(
                    dayList?.get(position)
                ),
                isChange
            )

            stepDayCheckView?.setTimeValue(currentLastWeek!!)

            getAttachActivity()?.setSelectTimeData(currentLastWeek!!)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                isScrolling = false; //拖动
            }
            if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                isScrolling = true; //放手
            }
            // isLeft, set by the activity touch listener, moves forward a week; otherwise it moves
            // back a week.
            if (state == ViewPager2.SCROLL_STATE_IDLE && !isScrolling) {
                if (isLeft) {
                    //nextDate
                    checkDate(7)
                } else {
                    //lastDate
                    checkDate(-7)
                }
            }
        }
    }
}
