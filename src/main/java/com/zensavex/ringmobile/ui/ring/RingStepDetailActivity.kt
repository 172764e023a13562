/*
 * Hosts a step-detail screen with day, week and month tabs, each of which puts a matching fragment
 * into ringStepFrameLayout for the date from the "day" extra. checkItem is the one path for
 * changing tabs: it records selectType, restyles the three tab labels, toggles the calendar icon
 * and goal caption, sets the date text and commits the fragment replacement. Other code holding
 * this activity registers listeners for date taps, goal changes, title-bar right clicks and raw
 * touch events. It also pushes goal text, progress and date text into the views through public
 * setters.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.fragment.RingStepDayFragment
import com.zensavex.ringmobile.ui.fragment.RingStepMonthFragment
import com.zensavex.ringmobile.ui.fragment.RingStepWeekFragment
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.zensavex.ringmobile.view.StepGoalAchieveView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView

class RingStepDetailActivity : AppActivity() {
    private var stepCommCheckView: CommStepDateCheckView? = null
    private var stepGoalLayoutView: StepGoalAchieveView? = null
    private var stepDetailTitleBar: TitleBar? = null
    private var stepDayTv: ShapeTextView? = null

    private var stepWeekTv: ShapeTextView? = null

    private var stepMonthTv: ShapeTextView? = null

    /**
     * Tab index, where 0 is day, 1 is week and 2 is month. onClick compares taps against it so
     * that tapping the tab already shown does nothing.
     */
    private var selectType = 0
    /**
     * Date string from the launching intent's "day" extra. Every tab's fragment is created from
     * it, and it is never changed by a tab switch.
     */
    private var defaultDay: String? = null
    private var fragmentManager: FragmentManager? = null
    private var fragmentList: ArrayList<Fragment>? = null


    /**
     * zh ? true : false;
     */
    private val isChinese = LanguageUtils.isChinese()


    private var onItemClick: OnCommonListener? = null
    private var onDateListener: OnStepDateCheckListener? = null


    private var stepGoalListener: OnStepGoalListener? = null

    fun setOnDateListener(listener: OnStepDateCheckListener) {
        onDateListener = listener
    }

    fun setOnCommListener(c: OnCommonListener) {
        onItemClick = c
    }

    fun setOnGoalListener(g: OnStepGoalListener) {
        stepGoalListener = g
    }


    /**
     * Receives each non-null touch event the activity dispatches, before normal dispatch.
     */
    private var cusTouchListener: CusDispatchTouchEvent? = null

    fun setTouchListener(touch: CusDispatchTouchEvent) {
        cusTouchListener = touch
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_step_detail_layout
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initView() {
        setupWindowInsets(R.id.stepRootView, R.id.stepScrollView)
        stepCommCheckView = findViewById(R.id.stepCommCheckView)

        stepGoalLayoutView = findViewById(R.id.stepGoalLayoutView)
        stepDetailTitleBar = findViewById(R.id.stepDetailTitleBar)
        stepDayTv = findViewById(R.id.stepDayTv)
        stepWeekTv = findViewById(R.id.stepWeekTv)
        stepMonthTv = findViewById(R.id.stepMonthTv)
        setOnClickListener(stepDayTv, stepWeekTv, stepMonthTv)
        // A tap in the check view passes true to the date listener when the item index is 0 and
        // false for any other index. Rapid repeat taps are dropped.
        stepCommCheckView?.setOnItemClick {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClick
            }
            onDateListener?.setChecked(it == 0)
        }

        // On a new goal, the goal listener runs first, then the goal is stored, then a broadcast
        // with action "sync" is sent. So a listener that reads MMkvUtils.getGoal() inside
        // onStepGoal still sees the previous goal. The view is then refreshed from storage rather
        // than from the callback argument.
        stepGoalLayoutView?.setOnGoalListener {
            stepGoalListener?.onStepGoal()
            MMkvUtils.saveGoal(it)
            val intent = Intent()
            intent.action = "sync"
            sendBroadcast(intent)
            stepGoalLayoutView?.setStepGoalValue(MMkvUtils.getGoal())

        }

        stepDetailTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                this@RingStepDetailActivity.finish()
            }

            override fun onTitleClick(titleBar: View?) {

            }

            // The right title-bar button forwards item 0 to the common listener. Fast repeat
            // clicks are ignored, and the button has an icon only on the day tab.
            override fun onRightClick(titleBar: View?) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                onItemClick?.onItemClick(0)
            }
        })
    }

    override fun initData() {
        fragmentManager = supportFragmentManager
        defaultDay = intent.getStringExtra("day")
        fragmentList = ArrayList()
        // Opens on the day tab by calling checkItem directly, so the selectType checks in onClick
        // are bypassed.
        checkItem(0)
        stepGoalLayoutView?.setStepGoalValue(MMkvUtils.getGoal())
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == stepDayTv) {
            if (selectType == 0) {
                return
            }
            checkItem(0)
            return
        }
        if (view == stepWeekTv) {
            if (selectType == 1) {
                return
            }
            checkItem(1)
            return
        }
        if (view == stepMonthTv) {
            if (selectType == 2) {
                return
            }
            checkItem(2)
            return
        }
    }

    /**
     * Background fill for a tab label: the selected tab gets one fixed color and the other tabs
     * get another.
     */
    private fun checked(checked: Boolean): Int {
        return Color.parseColor(if (checked) "#2C3034" else "#202529")
    }

    fun isChinese(): Boolean {
        return isChinese
    }

    private fun checkItem(position: Int) {
        // When ClickUtils reports a fast double click, the whole change is skipped, leaving
        // selectType, styling and the fragment as they were.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        this.selectType = position
        stepDayTv?.setTextColor(
            resources.getColor(
                if (position == 0) R.color.white else
                    R.color.step_item_tv_normal_color

            )
        )
        stepWeekTv?.setTextColor(
            resources.getColor(
                if (position == 1) R.color.white else
                    R.color.step_item_tv_normal_color

            )
        )
        stepMonthTv?.setTextColor(
            resources.getColor(
                if (position == 2) R.color.white else
                    R.color.step_item_tv_normal_color

            )
        )

        stepDayTv?.shapeDrawableBuilder?.setSolidColor(checked(position == 0))
            ?.intoBackground()
        stepWeekTv?.shapeDrawableBuilder?.setSolidColor(checked(position == 1))
            ?.intoBackground()
        stepMonthTv?.shapeDrawableBuilder?.setSolidColor(checked(position == 2))
            ?.intoBackground()
        // The calendar icon and the day-specific goal caption are shown only when position is 0.
        showCalendarImg(position == 0)
        setShowDays(position == 0)
        val transaction = fragmentManager?.beginTransaction()
        var fragment: Fragment? = null
        if (position == 0) {
            // In Chinese the day string is shown unchanged. Otherwise it goes through
            // WatchUtils.changeEnDay, and a null result leaves the date text as it was.
            var showDay: String? = defaultDay
            if (isChinese()) {

            } else {
                showDay = WatchUtils.changeEnDay(defaultDay)
            }
            if (showDay != null) {
                stepCommCheckView?.setTimeValue(showDay)

            }
            fragment = RingStepDayFragment.getInstance(defaultDay!!)
        }
        // The week tab shows a week-range text built from defaultDay. The month tab sets no date
        // text here, so the previous text stays until setSelectTimeData replaces it.
        if (position == 1) {
            val week =
                WatchUtils.getWeekSunToStaChineseShow(WatchUtils.transToDate(defaultDay), isChinese())
           stepCommCheckView?.setTimeValue(week!!)
            fragment = RingStepWeekFragment.getInstance(defaultDay!!)
        }
        if (position == 2) {
            fragment = RingStepMonthFragment.getInstance(defaultDay!!)
        }
        // replace removes whichever step fragment is currently in the frame, so only one period
        // fragment is attached at a time.
        transaction?.replace(R.id.ringStepFrameLayout, fragment!!)
        transaction?.commit()
    }

    /**
     * Overwrites the date text in the check view; unlike checkItem, it applies no language
     * conversion.
     */
    fun setSelectTimeData(data: String) {
        stepCommCheckView?.setTimeValue(data)

    }

    /**
     * The listener is called before normal dispatch, and its result does not affect dispatch:
     * super.dispatchTouchEvent always runs and its value is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            cusTouchListener?.cusTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun showCalendarImg(isShow: Boolean) {
        stepDetailTitleBar?.rightIcon = if (isShow) {
            resources.getDrawable(R.mipmap.ic_calendar_img)
        } else {
            null
        }
    }

    /**
     * The day tab uses string_goal_achieve as its caption, while the week and month tabs use
     * string_step_goal_achieve.
     */
    private fun setShowDays(isDay: Boolean) {
        stepGoalLayoutView?.setDesc(if (isDay) resources.getString(R.string.string_goal_achieve) else resources.getString(R.string.string_step_goal_achieve))
    }

    fun setGoalsData(data: String, unit: String) {
        stepGoalLayoutView?.setGoalShow(data, unit)
    }

    fun setProgress(pro: Int, max: Int) {
        stepGoalLayoutView?.setProgress(pro, max)
    }

    /**
     * left is true when the check view reports item 0 and false otherwise.
     */
    interface OnStepDateCheckListener {
        fun setChecked(left: Boolean)
    }

    fun interface OnStepGoalListener {
        fun onStepGoal()
    }

    interface CusDispatchTouchEvent {
        fun cusTouch(ev: MotionEvent)
    }


}
