/*
 * Shows a step chart and step totals for a day, week or month, chosen by the "day" and "type"
 * arguments that getInstance puts in the bundle. initData reads those arguments, subscribes to the
 * view model's day data and then calls checkType to request data. The observer turns the step
 * array into StepItem entries in the shared datas list and passes them to the chart as JSON. It
 * also fills the total views and reports progress to the host RingStepDetailActivity. A goal
 * change in that activity runs checkType again, and tapping a chart item shows that item's value
 * and time.
 */
package com.zensavex.ringmobile.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.StepChartView
import com.zensavex.ringmobile.chartview.StepItem
import com.zensavex.ringmobile.chartview.StepType
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.ui.ring.viewmodel.StepViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusStepTotalDataView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.WeekMonthTotalStepView
import com.google.gson.Gson
import timber.log.Timber
import java.util.Locale

class RingStepChartFragment : BaseAppFragment() {
    private var viewMode: StepViewModel? = null
    private var weekMonthDayStepView: WeekMonthTotalStepView? = null
    private var stepDayTotalView: CusStepTotalDataView? = null
    private var stepChartView: StepChartView? = null
    private var detailStepDayValueTv: NaviTxt? = null
    private var stepDayTimeTv: TextView? = null
    /**
     * Date string from the "day" argument; checkType and showSelect pass it to the view model and
     * WatchUtils.
     */
    private var currentDay: String? = null
    /**
     * 0 selects the day view, 1 the week view and 2 the month view; showSelect treats any value
     * other than 0 the same way.
     */
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.detail_step_chart_layout
    }

    override fun initView() {
        weekMonthDayStepView = findViewById(R.id.weekMonthDayStepView)
        stepDayTotalView = findViewById(R.id.stepDayTotalView)
        stepChartView = findViewById(R.id.stepChartView)
        detailStepDayValueTv = findViewById(R.id.detailStepDayValueTv)
        stepDayTimeTv = findViewById(R.id.stepDayTimeTv)
        weekMonthDayStepView?.setDayAvgVisibility(false)
    }

    override fun initData() {
        val application = BaseApplication.getApplication()
        application.setCurrentSelectedDate(null)
        viewMode = ViewModelProvider(this)[StepViewModel::class.java]
        currentDay = arguments?.getString("day")
        // The non-null assertion requires the fragment to be built through getInstance, or at
        // least with a "type" argument.
        type = arguments?.getInt("type")!!
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)

        // The observer is registered before checkType sends the first request, so the first result
        // is received.
        initViewModel()
        checkType()

        //目标发生变化了
        val attachActivity = attachActivity as RingStepDetailActivity
        // When the host activity reports a goal change, checkType reloads the data so the chart
        // and progress use the new goal.
        attachActivity.setOnGoalListener(object : RingStepDetailActivity.OnStepGoalListener {
            override fun onStepGoal() {
                checkType()
            }

        })
        stepChartView?.setOnStepChartClickListener(object :
            StepChartView.OnStepChartClickListener {
            override fun onItemClick(data: StepItem) {
                showSelect(data)
            }

        })
    }

    /**
     * The observer only appends to this list and never clears it, so checkType clears it before
     * each request to avoid doubled items.
     */
    var datas = ArrayList<StepItem>()

    private fun checkType() {
        val userId = MMkvUtils.getUserId()
        val deviceName = MMkvUtils.getConnDeviceName()
        //当前为日的显示
        if (type == 0) {
            datas.clear()
            stepChartView?.setStepType(StepType.DAY)
            viewMode?.getStepDateByDate(userId.toString(), deviceName!!, currentDay!!)
        }
        if (type == 1) {
            datas.clear()
            stepChartView?.setStepType(StepType.WEEK)
            viewMode?.getStepForWeek(userId.toString(), deviceName!!, currentDay!!)
        }
        if (type == 2) {
            datas.clear()
            stepChartView?.setStepType(StepType.MONTH)
            val dayArrayOfStr = WatchUtils.getDayArrayOfStr(currentDay)
            Timber.e("----array=" + Gson().toJson(dayArrayOfStr))
        }
    }

    private fun initViewModel() {
        val attachActivity = attachActivity
        // The host is captured outside the lambda and cast to RingStepDetailActivity when data
        // arrives.
        viewMode?.onDayStepData?.observe(this) { it: OneDayStepDb ->
            Timber.e("-----日步数=" + Gson().toJson(it))
            val stepArray = it.stepArray
            var validIndex = 0

            // One StepItem is made per array position, with the index as its hour. validIndex
            // becomes the sum of all steps: for [0, 120, 30] it is 150, and three items are added.
            for (i in stepArray.indices) {
                val step = stepArray[i]!!
                val item = StepItem(step, i)
                datas.add(item)
                if (step == 0) {
                } else {
                    val i1 = step
                    validIndex += i1
                }
            }
            // If every entry is zero, the sum is 0 and the screen shows 24 empty hours instead of
            // the received items.
            if (validIndex == 0) {
                //没有数据
                showEmptyStepData()
                return@observe
            }

            val goal = MMkvUtils.getGoal()
            stepChartView?.setStepGoal(goal)
            Timber.e("----validIndex=$validIndex")
            val gson = Gson()
            val json = gson.toJson(datas)
            stepChartView?.setOneDayStepModel(json)
            showCountData(datas)

            (attachActivity as RingStepDetailActivity).apply {
                // The sum of steps becomes both the progress value and the "steps/goal" text, for
                // example "150/8000".
                setProgress(validIndex, goal)
                val datas = "$validIndex/$goal"
                setGoalsData(datas, this@RingStepChartFragment.resources.getString(R.string.string_step))
            }
        }
    }

    /**
     * Read once when the fragment is created, not each time an item is selected.
     */
    private val isChinese = LanguageUtils.isChinese()

    /**
     * Rebuilds datas as 24 zero-step hourly items, 0 to 23, so the chart still draws a full day.
     * It also resets the host's progress to 0 of the goal.
     */
    private fun showEmptyStepData() {
        datas.clear()
        val goal = MMkvUtils.getGoal()
        val attachActivity = attachActivity as RingStepDetailActivity
        for (i in 0..23) {
            val item = StepItem(0, i)
            datas.add(item)
        }
        stepDayTimeTv?.text = "--"
        stepChartView?.setStepGoal(goal)
        stepChartView?.setOneDayStepModel(Gson().toJson(datas))
        showCountData(datas)

        attachActivity.setProgress(0, goal)
        val datas = "0/$goal"
        attachActivity.setGoalsData(datas, resources.getString(R.string.string_step))
    }

    private fun showSelect(data: StepItem) {
        Timber.e("---step" + Gson().toJson(data))
        detailStepDayValueTv?.text = data.step.toString()
        if (type == 0) {
            stepDayTimeTv?.let {
                // In the day view an hour such as 7 is shown as "07:00".
                it.text = String.format(Locale.CHINA, "%02d", data.hour) + ":00"
            }
        } else {
            // In the week and month views the label is the month of currentDay, a dash and the
            // item's weekXStr. For non-Chinese locales it is passed through changeEnDay.
            val buildString = WatchUtils.getMonthByDate(currentDay) + "-" + data.weekXStr
            stepDayTimeTv?.text = if (!isChinese) WatchUtils.changeEnDay(buildString) else buildString
        }
    }

    /**
     * @desc 展示数据总的数据
     */
    private fun showCountData(listData: MutableList<StepItem>) {
        // The step total is shown even when userInfo is missing; only the distance and calorie
        // views need the user's profile.
        var total = 0
        for (stepModel in listData) {
            total += stepModel.step
        }
        detailStepDayValueTv?.text = total.toString()
        val userInfo = BaseApplication.getApplication().userInfo ?: return

        // Step length depends on height and on whether gender is 0. Distance is the step count
        // times that length, and calories are worked out from the distance and the weight.
        val stepLong =
            CalculateUtils.calculateStepLong(userInfo.gender == 0, userInfo.height)

        val distanceForStep = CalculateUtils.getDistanceForStep(total, stepLong)
        val weight = userInfo.weight
        val kcalForStep = CalculateUtils.getKcalForStep(distanceForStep, weight)

        // The distance is divided by 1000 with a scale of 2, so 1500 becomes 1.5.
        val km = CalculateUtils.div(distanceForStep.toDouble(), 1000.0, 2)
        stepDayTotalView?.apply {
            setTotalData(total, km.toFloat(), kcalForStep)
        }

        weekMonthDayStepView?.apply {
            setTotalSteps(total)
            setDistance(km.toFloat())
            setConsume(kcalForStep)
        }
    }

    companion object {
        /**
         * Stores the day and type in the arguments bundle so that initData can read them back
         * after the fragment is created again.
         */
        fun getInstance(day: String, type: Int): Fragment {
            val currentFragment = RingStepChartFragment()
            val args = Bundle()
            args.putString("day", day)
            args.putInt("type", type)
            currentFragment.arguments = args
            return currentFragment
        }
    }
}
