/*
 * Loads a user's step records for one device from DBManager on the IO dispatcher and publishes
 * them through three SingleLiveEvent fields: one for a single day, one for a seven-entry week and
 * one for a month-to-date list. Each public method launches its own coroutine in viewModelScope,
 * so the work is cancelled along with the ViewModel. Results are delivered with postValue because
 * the coroutine runs off the main thread. Days without a stored record become zero-step or default
 * entries rather than gaps.
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.chartview.StepItem
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StepViewModel : ViewModel() {
    /**
     * Observers receive either the stored record or a placeholder flagged isNoData when the lookup
     * returns null.
     */
    var onDayStepData = SingleLiveEvent<OneDayStepDb>()
    var weekStepData = SingleLiveEvent<List<StepItem>>()
    var monthStepData = SingleLiveEvent<HashMap<Int,List<StepItem>>>()

    //一天得毫秒数
    private val ONE_DAY = 24 * 3600 * 1000L


    /**
     * 根据日期获取计步数据
     * @param deviceName 设备
     */
    fun getStepDateByDate(userId: String, deviceName: String, day: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var oneDayStep = DBManager.getInstance().getOneDayStep(userId, deviceName, day)
            // With no record, a placeholder holding the requested dayStr and twelve zeros in
            // stepArray is posted instead, so observers get a non-null value with twelve slots.
            if (oneDayStep == null) {
                oneDayStep = OneDayStepDb()
                oneDayStep.isNoData = true
                oneDayStep.dayStr = (day)
                val stepMap: MutableList<Int> = ArrayList(
                    12
                )
                for (i in 0..11) {
                    stepMap.add(0)
                }
                oneDayStep.stepArray = (stepMap)
            }
            onDayStepData.postValue(oneDayStep)
        }
    }

    /**
     * 根据日期区间
     *
     * @param day 日期 yyyy-mm-dd
     */
    fun getStepForWeek(userId: String, deviceName: String, day: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val weekStart = WatchUtils.getWeekFirstDateStr(WatchUtils.getCalendarByDay(day))
            val weekEnd = WatchUtils.getWeekLastDateStr(WatchUtils.getCalendarByDay(day))
            val list: List<OneDayStepDb>? = DBManager.getInstance()
                .getStepForStartAndEnd(userId, deviceName, weekStart, weekEnd)
            val stepItems: MutableList<StepItem> = ArrayList()
            // Offsets run from -6 to 0 relative to weekEnd, giving seven items with the oldest
            // first; each label is element 2 of that day's getSplitDay result.
            for (i in 6 downTo 0) {
                val dayForWeek = WatchUtils.getDayForDay(-i, weekEnd)
                val stepItem = StepItem()
                stepItem.weekXStr = (WatchUtils.getSplitDay(dayForWeek).get(2).toString())
                if (null != list) {
                    // Every record is scanned for each slot, so if several share the same dayStr,
                    // the last one's totalStep wins; a slot with no match keeps StepItem's default
                    // step.
                    list.forEachIndexed { _, oneDayStepDb: OneDayStepDb ->
                        if (oneDayStepDb.dayStr == dayForWeek) {
                            stepItem.step = (oneDayStepDb.totalStep)
                        }
                    }
                }
                stepItems.add(stepItem)
            }
            weekStepData.postValue(stepItems)
        }
    }

    /**
     * 根据月份获取一个月的数据
     *
     * @param day 月份
     */
    fun getStepForMonthData(userId: String, deviceName: String, day: String, isNeedServer: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = WatchUtils.getSplitDay(day)
            // Element 2 of the split requested day sets how many items are built, so the list
            // stops at that day; a value of 15 yields items labelled 01 to 15, matching the query
            // range that starts at day 01 of the same year and month.
            val daysOfMonth = calendar.get(2)
            val year = calendar.get(0)
            val month = String.format(Locale.CHINA, "%02d", calendar.get(1))
            val startTime = "$year-$month-01"
            val endTime = day
            val weekMap = HashMap<Int, List<StepItem>>()
            val list: List<OneDayStepDb?>? = DBManager.getInstance()
                .getStepForStartAndEnd(userId, deviceName, startTime, endTime)
            val stepItems: MutableList<StepItem> = ArrayList()
            for (i in 1..daysOfMonth) {
                val item: StepItem?
                val day1 = WatchUtils.getDayForDay(i)
                item = StepItem()
                val strDay = String.format(Locale.CHINA, "%02d", i)
                item.weekXStr = (strDay)
                if (null != list) {
                    // Records are matched to slot i by element 2 of their dayStr, not by comparing
                    // the full date string.
                    list.forEachIndexed { _, oneDayStepDb: OneDayStepDb? ->
                        if (WatchUtils.getDayArrayOfStr(oneDayStepDb!!.dayStr)
                                .get(2) == i
                        ) {
                            item.step = (oneDayStepDb.totalStep)
                        }
                    }
                }
                stepItems.add(item)
            }
            // The list is stored under key 1 when isNeedServer is true and key 0 otherwise, so the
            // posted map always holds exactly one entry.
            weekMap[if (isNeedServer) 1 else 0] = stepItems
            monthStepData.postValue(weekMap)
        }
    }
}
