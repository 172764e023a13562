/*
 * Shows one week or one month of ring step data. It reads a day string and a type from the
 * arguments, asks StepViewModel for that period, and observes the results to fill the chart, the
 * total and average views and the parent activity's goal progress. checkType sends the request and
 * runs from initData, onResume and the activity's goal listener. Each time, the observers set up
 * in initViewModel clear and refill the shared datas list. Tapping a chart bar swaps the summary
 * value and date text for that bar's steps and date.
 */
package com.zensavex.ringmobile.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.StepChartView
import com.zensavex.ringmobile.chartview.StepItem
import com.zensavex.ringmobile.chartview.StepType
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.ui.ring.viewmodel.StepViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusStepWeekAndMonthView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.WeekMonthTotalStepView
import com.zensavex.ringmobile.viewmodel.UploadAndSyncServerViewModel
import com.google.gson.Gson

import java.util.Calendar
import java.util.Locale

import timber.log.Timber

class RingStepWeekAndMonthChartFragment : BaseAppFragment() {
    var datas= arrayListOf<StepItem>()

    private var stepDayTotalView: CusStepWeekAndMonthView? = null
    private var stepDayTimeTv: TextView? = null
    private var stepChartView: StepChartView? = null

    private var weekMonthStepView: WeekMonthTotalStepView? = null
    private var viewMode: StepViewModel? = null
    private var detailStepDayValueTv: NaviTxt?=null

    private var currentDay: String? = null
    private var type = 0

    private var uploadViewModel: UploadAndSyncServerViewModel? = null
    private val isChinese=LanguageUtils.isChinese()
    companion object {
        // checkType requests week data for type 1 and month data for type 2, and requests nothing
        // for any other value; showSelect and showEmpty also handle 0 as an hour-based view.
        fun getInstance(day: String, type: Int): Fragment {
            val fragment = RingStepWeekAndMonthChartFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.detail_step_chart_week_and_month_layout

    }

    override fun initView() {
        weekMonthStepView = findViewById(R.id.weekMonthStepView)
        stepDayTotalView = findViewById(R.id.stepDayWeekAndMonthView)

        stepChartView = findViewById(R.id.stepChartView)
        detailStepDayValueTv = findViewById(R.id.detailStepDayValueTv)

        stepDayTimeTv = findViewById(R.id.stepDayTimeTv)

    }

    override fun initData() {
        // The application-wide selected date is reset first, then set to this fragment's day once
        // the arguments have been read.
        BaseApplication.getApplication().setCurrentSelectedDate(null)

        uploadViewModel= ViewModelProvider(this).get(UploadAndSyncServerViewModel::class.java)
        viewMode = ViewModelProvider(this).get(StepViewModel::class.java)

        currentDay = arguments?.getString("day")

        // The !! throws if the fragment has no arguments bundle, so instances should come from
        // getInstance.
        type = arguments?.getInt("type")!!
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        // The observers are attached before checkType sends the first request.
        initViewModel()
        checkType()

        stepChartView?.setOnStepChartClickListener { item ->
            showSelect(item)
        }

        (attachActivity as RingStepDetailActivity).setOnGoalListener {
            Timber.e("------模板该了百年孤独萨芬撒")
            checkType()
        }
    }

    override fun onResume() {
        super.onResume()
        checkType()

    }

    /**
     * currentDay!! and deviceName!! throw when no day argument or no connected device name is
     * stored. Each call refetches, so returning to the screen or changing the goal recounts
     * everything.
     */
    private fun checkType() {
        datas.clear()
        val userId = MMkvUtils.getUserId()
        val deviceName: String? = MMkvUtils.getConnDeviceName()

        if (type == 1) {
            datas.clear()
            stepChartView?.stepType = StepType.WEEK
            viewMode?.getStepForWeek(userId.toString(), deviceName!!, currentDay!!)
        }
        if (type == 2) {
            datas.clear()
            stepChartView?.stepType = StepType.MONTH
            // The day array is built only for the log line below.
            val array = WatchUtils.getDayArrayOfStr(currentDay)
            viewMode?.getStepForMonthData(userId.toString(),deviceName!!,currentDay!!,false)
            Timber.e("----array=${Gson().toJson(array)}")

        }

    }

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun initViewModel() {
        datas.clear()
        // Counts the days that have steps and reach the goal. For example, with goal 8000 and
        // steps 0, 9000, 7000, 8000, the count is 2. The activity always gets that count out of 7.
        viewMode?.weekStepData?.observe(this) {
            datas.clear()
            val goal= MMkvUtils.getGoal()
            datas.addAll(it)
            var count=0
            datas.forEachIndexed { index, stepItem ->
                if(stepItem.step!=0&&stepItem.step>=goal){
                    count++
                }
            }
            stepChartView?.setStepGoal(goal)
            stepChartView?.setOneDayStepModel(Gson().toJson(datas))

            // The size is 7 unless currentDay is the last day of the current week, in which case
            // getDaysForWeek supplies it.
            val size = if (currentDay == WatchUtils.getWeekLastDateStr(Calendar.getInstance())) {
                WatchUtils.getDaysForWeek()
            }else 7
            showCountData(datas,size)

            (attachActivity as RingStepDetailActivity).setProgress(count,7)

            (attachActivity as RingStepDetailActivity).setGoalsData( "$count/7",
                    resources.getString(
                            R.string.string_day_txt))

        }

        // The values of every map entry are appended to datas in the map's iteration order, so the
        // chart gets one flat list of days.
        viewMode?.monthStepData?.observe(this) {
            val goal=MMkvUtils.getGoal()
            datas.clear()
            var stepTotal = 0
            val array = ArrayList<StepItem>()

            var isLast=false
            it.map { m->
                val key = m.key
                val value = m.value

                isLast = key == 1

                array.addAll(value)
                datas.addAll(value)
            }
            var count=0 //达到目标
            // Zero-step days are left out of dayCount, as they are from the goal count.
            var dayCount=0 //当前有效天数
            datas.map {
                stepTotal+=it.step
                if(it.step!=0){
                    dayCount+=1
                }
                if(it.step!=0&&it.step>=goal){
                    count+=1
                }
            }


            // An all-zero month shows the empty state here. showCountData below rewrites both
            // texts, so the empty state is applied again after it.
            if (stepTotal==0){
                showEmpty()
            }else{
                detailStepDayValueTv?.text="$stepTotal"
                stepDayTimeTv?.text=""
            }

            stepChartView?.setStepGoal(goal)
            stepChartView?.setOneDayStepModel(Gson().toJson(datas))
            showCountData(datas,dayCount)
            if (stepTotal==0){
                showEmpty()
            }

            (attachActivity as RingStepDetailActivity).setProgress(count,datas.size)

            (attachActivity as RingStepDetailActivity).setGoalsData( "$count/${datas.size}",
                    resources.getString(
                            R.string.string_day_txt))

        }

    }

    /**
     * The value text becomes "0". The date text is blank for type 0 and "--" for any other type.
     */
    private fun showEmpty(){
        detailStepDayValueTv?.text="0"

        when (type) {
            0 -> {
                stepDayTimeTv?.text=""
            }
            1 -> {
                val month = WatchUtils.getMonthByDate(currentDay)
                stepDayTimeTv?.text="--"
            }
            else -> {
                val month = WatchUtils.getMonthByDate(currentDay)
                stepDayTimeTv?.text="--"

            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun showSelect(item: StepItem) {
        Timber.e("---step${Gson().toJson(item)}")
        detailStepDayValueTv?.text=item.step.toString()
        when (type) {
            0 -> {//日
                // The hour is zero-padded, so hour 7 shows as "07:00".
                stepDayTimeTv?.text="${String.format(Locale.CHINA, "%02d", item.hour)}:00"
            }
            1 -> {//周
                // A week can span two months: a day number above the week's last day belongs to
                // the month before it.
                val weekEnd = WatchUtils.getWeekLastDateStr(WatchUtils.getCalendarByDay(currentDay))
                // weekXStr must parse as an Int or this throws. It is compared with the third
                // element of the split week-end date. For example, for a week ending on the 3rd, a
                // bar labelled 29 is larger, so the month comes from the date seven days earlier.
                val month = WatchUtils.getMonthByDate(if (item.weekXStr.toInt() > WatchUtils.getSplitDay(weekEnd).get(2)) WatchUtils.getDayForDay(-7, weekEnd) else weekEnd)
                // The text is the month, a dash and the two-digit day, so "5" becomes "-05" after
                // the month. Outside Chinese it goes through changeEnDay.
                var day=if(!isChinese) WatchUtils.changeEnDay(month+"-"+String.format(Locale.CHINA,"%02d",item.weekXStr.toInt())) else month+"-"+String.format(Locale.CHINA,"%02d",item.weekXStr.toInt())
                stepDayTimeTv?.text=day
            }
            else -> {//月
                val month = WatchUtils.getMonthByDate(currentDay)
             // A month chart uses currentDay's month for every bar.
             var day=if(!isChinese) WatchUtils.changeEnDay(month+"-"+String.format(Locale.CHINA,"%02d",item.weekXStr.toInt())) else month+"-"+String.format(Locale.CHINA,"%02d",item.weekXStr.toInt())
                stepDayTimeTv?.text=day

            }
        }
    }

    /**
     * The totals and averages shown here are worked out from list.
     */
    private fun showCountData(list: List<StepItem>, validDay: Int) {
        //总步数
        var total = 0 //总步数
        var stepValidDay = 0 //有效天数
        list.forEach { t ->
            total += t.step
            if (t.step != 0) {
                stepValidDay++
            }
        }

        // With no user info the method returns before any view is updated, so the previous texts
        // stay.
        val mUserInfo = BaseApplication.getApplication().userInfo ?: return
        //步长
        val stepLong = CalculateUtils
            .calculateStepLong(mUserInfo.gender == 0, mUserInfo.height)



        val distance = CalculateUtils.getDistanceForStep(total, stepLong)

        //千卡
        val kcal = CalculateUtils.getKcalForStep(distance, mUserInfo.weight)

        //平均步数
        var stepAvg = 0
        //平均步数 = 总步数/有效天数
        if (total != 0&&stepValidDay!=0){
            stepAvg=total/stepValidDay
        }

        // Distance is divided by 1000 and rounded to two decimals before it reaches both views.
        stepDayTotalView?.setTotalSteps(total, CalculateUtils.div(distance, 1000.0, 2).toFloat(), kcal, stepAvg)  //周月总步数

        detailStepDayValueTv?.text="$total"

        // The date text is cleared because the value now shows the period total, not one bar.
        stepDayTimeTv?.text=""

        weekMonthStepView?.setDayAvgStep(stepAvg) //日均步数

        weekMonthStepView?.setTotalSteps(total) //总步数
        weekMonthStepView?.setConsume(kcal) //消耗
        weekMonthStepView?.setDistance(CalculateUtils.div(distance, 1000.0, 2).toFloat())//距离
    }

}
