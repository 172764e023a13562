/*
 * Turns the user's last period start, period length and cycle length into a colour-coded map of
 * predicted ovulation, fertile and period days for a calendar. It also turns today's position in
 * that map into a home-screen reminder text. It keeps per-day symptom, blood and mood records in
 * the record database. Manually marked period days are kept in calendar-view scheme maps, which
 * are mirrored into the application's manual-mark cache. Results go out through the
 * SingleLiveEvent fields, posted from IO coroutines, so observers get them on their own schedule.
 */
package com.zensavex.ringmobile.calendar

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ring.db.UserInfoDb
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.zensavex.ringmobile.women.WomenRecordBean
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Each public method posts to at most one of the four event fields below, and callers observe the
 * field rather than using a return value.
 */
class WomenViewModel : ViewModel() {
    //经期推算
    var womenPeriodHashMapData = SingleLiveEvent<WomenMarkBean>()

    //首页经期提醒日期
    var womenHomeArrayData = SingleLiveEvent<SpannableString>()

    //经期症状 血量 心情集合
    var womenMarkData = SingleLiveEvent<HashMap<String, WomenRecordBean>>()

    //是否显示经期症状
    var womenShowSymptomStatus = SingleLiveEvent<Boolean>()

    /**
     * 推算经期日期
     */
    fun calculateWomen(userInfoBean: UserInfoDb, context: Context) {
        // mHashMap feeds the calendar view. data maps each date string to a day code: 0 means
        // ovulation, 1 means fertile and 3 means period; calculateWomenState reads these codes.
        val mHashMap: HashMap<String, Calendar> = HashMap()
        // Despite its name, this holds the current date as returned by getCurrDate. It is used
        // only to split period days into already-past and predicted ones.
        val currentYear = WatchUtils.getCurrDate()
        val data = HashMap<String, Int>()

        val bean = WomenMarkBean()
        // The whole projection runs on IO, so resource colours are read off the main thread, and
        // results leave only through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // 获取上次月经开始时间
            val lastMenstruationDate = userInfoBean.lastPeriodDate ?: WatchUtils.getCurrDate()
            bean.lastStartDay = lastMenstruationDate
            // 经期天数
            val menstrualPeriod = userInfoBean.periodDays
            // 月经周期天数
            val menstrualCommonPeriod = userInfoBean.periodCycleDays

            // Seven cycles are projected. With periodCycleDays 28, cycle i has its start offset
            // i*28 from the last start. Its ovulation is offset (i+1)*28 and then -14, so for i=0
            // that is 14 days after the start.
            for (i in 0..6) {
                // 推算每个月经周期的开始日期
                val estimatedMenstruationDate =
                    WatchUtils.getDayForDay(i * menstrualCommonPeriod, lastMenstruationDate)
                //排卵日
                val ovulationDate = WatchUtils.getDayForDay(
                    -14,
                    WatchUtils.getDayForDay((i + 1) * menstrualCommonPeriod, lastMenstruationDate)
                )
                //排卵日
                val ovulationArray = WatchUtils.getDayArrayOfStr(ovulationDate)
                // Scheme "0" tags the ovulation day. Later writes to the same date replace this
                // entry, both in data and where the Calendar keys are equal.
                val ovulationDayCL = getSchemeCalendar(
                    ovulationArray[0], ovulationArray[1], ovulationArray[2],
                    context.resources.getColor(R.color.women_ovulation_day), "0"
                )
                mHashMap[ovulationDayCL.toString()] = ovulationDayCL
                data[ovulationDate] = 0
                // 计算易孕期
                val fertilePeriod = ArrayList<String>()
                // The fertile window takes the five days before ovulation, at offsets -1 to -5,
                // tagged "1".
                for (j in 1..5) {
                    val date = WatchUtils.getDayForDay(-j, ovulationDate)
                    val splitDate = WatchUtils.getDayArrayOfStr(date)
                    val c = getSchemeCalendar(
                        splitDate[0], splitDate[1], splitDate[2],
                        context.resources.getColor(R.color.women_ovulation), "1"
                    )
                    mHashMap[c.toString()] = c
                    fertilePeriod.add(date)
                    data[date] = 1
                }
                // Four days after ovulation are added to the window. lastEndDay is reassigned in
                // every cycle, so it ends up as the fourth day after the seventh cycle's
                // ovulation.
                for (j in 1..4) {
                    val date = WatchUtils.getDayForDay(j, ovulationDate)
                    val splitDate = WatchUtils.getDayArrayOfStr(date)
                    val c = getSchemeCalendar(
                        splitDate[0], splitDate[1], splitDate[2],
                        context.resources.getColor(R.color.women_ovulation), "1"
                    )
                    mHashMap[c.toString()] = c
                    fertilePeriod.add(date)
                    data[date] = 1
                    if (j == 4) {
                        bean.lastEndDay = date
                    }
                }

                // 计算预测月经期间的日期
                val predictedMenstruationPeriod = ArrayList<String>()
                // Period days are written last in each cycle, so a date that was also fertile ends
                // up with code 3 in data. A periodDays of 0 or less adds no period days.
                for (j in 0 until menstrualPeriod) {
                    val date = WatchUtils.getDayForDay(j, estimatedMenstruationDate)
                    val isGreaterThan = WatchUtils.compareDayMoreThan(date, currentYear)
                    val splitDate = WatchUtils.getDayArrayOfStr(date)

                    //预测日圈圈的颜色 大于当前的日期是预测，小于当前的日期是月经期
                    val color = if (isGreaterThan) {
                        context.resources.getColor(R.color.women_predict_period_color)
                    } else {
                        context.resources.getColor(R.color.women_period_color)
                    }
                    val c = getSchemeCalendar(
                        splitDate[0],
                        splitDate[1],
                        splitDate[2],
                        color, "3"
                    )
                    mHashMap[c.toString()] = c

                    data[date] = 3
                    predictedMenstruationPeriod.add(date)
                }
            }

            // This starts its own coroutine, so the home text and the period map are posted
            // independently and in no fixed order.
            calculateWomenState(context, data, userInfoBean, currentYear)

            bean.markHashMap = mHashMap
            womenPeriodHashMapData.postValue(bean)
        }
    }

    /**
     * Chooses the home reminder from today's code in data. A missing code looks ahead for the next
     * fertile or period day. Each code, 0, 1 or 3, has its own countdown text.
     */
    private fun calculateWomenState(
        context: Context,
        data: HashMap<String, Int>,
        userInfoBean: UserInfoDb,
        currentYear: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<String>()
            // Only the keys are needed, and they are sorted as strings. This gives date order only
            // if every key uses the same zero-padded, year-first format.
            for ((key) in data) {
                list.add(key)
            }
            if (list.size > 1) list.sortBy { it }

            val currentDate = WatchUtils.getCurrDate()
            val state = data[currentDate]
            Timber.e("---calculateWomenState---state=${state}")
            // Today carries no code, so today lies outside all projected windows.
            if (null == state) {
                var recentState = 0
                var recentDate = currentDate

                //找到最近的易孕期或经期日期
                for (date in list) {
                    // Dates for which compareDay returns false are skipped. Ovulation entries with
                    // code 0 are passed over as well, because only codes 1 and 3 stop the search.
                    if (!WatchUtils.compareDay(date, currentDate)) {
                        continue
                    }

                    val dayState = data[date]
                    if (null != dayState && dayState == 1) {
                        recentState = 1
                        recentDate = date
                        break
                    } else if (dayState == 3) {
                        recentState = 3
                        recentDate = date
                        break
                    }
                }

                // If no date matched, recentState stays 0 and the else branch runs with recentDate
                // equal to today. The interval is then between today and itself.
                if (recentState == 1) {
                    val days = WatchUtils.getDayInterval2(currentDate, recentDate)

                    val p1 = context.resources.getString(R.string.string_ovulation_arrived)
                    val p2 = context.resources.getString(R.string.string_period_end_start)
                    val spar = SpannableUtils.getTargetType(p1, days.toString(), p2)
                    womenHomeArrayData.postValue(spar)
                } else {
                    val days = WatchUtils.getDayInterval2(currentDate, recentDate)
                    val p1 = context.resources.getString(R.string.string_period_ing)
                    val p2 = context.resources.getString(R.string.string_period_end_start)
                    val spar = SpannableUtils.getTargetType(p1, days.toString(), p2)
                    womenHomeArrayData.postValue(spar)
                }
            } else {
                // On an ovulation day the number shown is the constant 6, not a computed one.
                if (state == 0) {
                    val nextDay = 6
                    val p1 = context.resources.getString(R.string.string_ovulation_ing)
                    val p2 = context.resources.getString(R.string.string_day_txt)
                    val spar = SpannableUtils.getTargetType(p1, nextDay.toString(), p2)
                    womenHomeArrayData.postValue(spar)
                } else if (state == 1) {
                    //计算易孕日
                    //月经周期
                    val menstrualPeriod = userInfoBean.periodCycleDays
                    //下次排卵的日期
                    var nextDate = currentDate
                    // This takes the first sorted date that passes lessThanDay against today and
                    // has code 1, and treats it as the reference fertile day. Without such a date,
                    // nextDate stays today and the interval is between today and itself.
                    for (i in list.indices) {
                        val recentDate = list[i]
                        val state = data[recentDate]
                        //最近的排卵期的日期
                        if (WatchUtils.lessThanDay(recentDate, currentDate)) {
                            if (null != state && state == 1) {
                                nextDate = list[i]
                                break
                            }
                        }
                    }

                    // The interval is then folded into one cycle. With periodCycleDays 28 and an
                    // interval of 30, sub is 1 and dayState becomes 2, so "3" is shown because of
                    // the +1.
                    val nextDay = WatchUtils.getDayInterval2(nextDate, currentDate)

                    var dayState = nextDay
                    if (dayState >= menstrualPeriod) {
                        var sub = dayState / menstrualPeriod
                        if (sub == 0) sub++
                        dayState -= (menstrualPeriod * sub)
                    }
                    val p1 = context.resources.getString(R.string.string_ovulation_ing)
                    val p2 = context.resources.getString(R.string.string_day_txt)
                    val spar = SpannableUtils.getTargetType(p1, (dayState + 1).toString(), p2)
                    womenHomeArrayData.postValue(spar)
                } else if (state == 3) {//经期
                    //开始来月经的日期
                    val logDate = userInfoBean.lastPeriodDate ?: WatchUtils.getCurrDate()
                    //经期天数
                    val menstrualPeriod = userInfoBean.periodDays
                    //月经周期
                    val menstrualCommonPeriod = userInfoBean.periodCycleDays
                    var mostRecentDate = currentDate
                    for ((index, value) in list.withIndex()) {
                        if (logDate == value && logDate == WatchUtils.getCurrDate()) {
                            mostRecentDate = value
                            break
                        }
                    }
                    // The days since the logged start are folded into one cycle. With periodDays
                    // 5, periodCycleDays 28 and an interval of 30, div is 1 and sub is 2, so value
                    // is 3 days left.
                    val interval = WatchUtils.getDayInterval2(logDate, WatchUtils.getCurrDate())
                    var sub = interval
                    if (sub >= menstrualCommonPeriod) {
                        var div = sub / menstrualCommonPeriod
                        if (div == 0) div++
                        sub -= (menstrualCommonPeriod * div)
                    }
                    val value = menstrualPeriod - sub

                    val p1 = context.resources.getString(R.string.string_period_ing)
                    val p2 = context.resources.getString(R.string.string_period_ing_2)
                    val spar = SpannableUtils.getTargetType(p1, value.toString(), p2)
                    womenHomeArrayData.postValue(spar)
                }
            }
        }
    }

    /**
     * 获取症状集合
     */
    fun getMensesSymptomRecord(lifecycleOwner: LifecycleOwner) {
        // This reads every stored record on IO and posts them keyed by recordDate. If two records
        // share a date, the later one in the list wins.
        viewModelScope.launch(Dispatchers.IO) {
            //经期症状 血量 心情标记map; each call fills and posts its own, so a later call leaves a posted one as it was.
            val markHashMap = HashMap<String, WomenRecordBean>()
            val recordDB = BaseApplication.getApplication().recordDataBase.womenRecordDAO()
            var list = recordDB.queryAllWomenRecord()

            // An empty or null query result posts null rather than an empty map, so observers must
            // handle null.
            if (list.isNullOrEmpty()) {
                womenMarkData.postValue(null)
            } else {
                for (bean in list) {
                    markHashMap[bean.recordDate] = bean
                    Timber.e("------所有的记录=${Gson().toJson(bean)}")
                }
                womenMarkData.postValue(markHashMap)
            }
        }
    }

    /**
     * 手动标记经期日期圈圈
     */
    fun showManualMarkRecord(
        calendarView: CalendarView?,
        data: HashMap<String, WomenRecordBean>,
        context: Context
    ) {
        // Only records with type 1 become period marks, drawn with the period colour under scheme
        // "3". Other types are left off the calendar.
        val mHashMap: HashMap<String, Calendar> = HashMap()
        for ((key, value) in data) {
            if (value.type == 1) {
                val splitDate = WatchUtils.getDayArrayOfStr(key)
                val c = getSchemeCalendar(
                    splitDate[0], splitDate[1], splitDate[2],
                    context.resources.getColor(R.color.women_period_color), "3"
                )
                mHashMap[c.toString()] = c
            }
        }

        // 将手动标记的日期存入缓存
        BaseApplication.getApplication().setManualWomenData(mHashMap)
        // 将手动标记的日期设置到日历上
        calendarView?.setSchemeDate(mHashMap)

        // The manual marks replace the view's whole scheme set and the application cache together,
        // so both hold the same map.
        val startDate = WatchUtils.getDayArrayOfStr("2025-01-01")
        val endDate = WatchUtils.getDayArrayOfStr(WatchUtils.getCurrDate())
        //滚动到今天
        calendarView?.scrollToCurrent(true)
    }

    /**
     * 标记和取消标记日历日期
     */
    fun markOrUnMarkCalendar(
        calendar: Calendar?,
        markHashMap: HashMap<String, Calendar>?,
        context: Context,
        calendarView: CalendarView?
    ) {
        // A null tap is ignored, and nothing is posted.
        if (calendar == null) return
        // 获取日历上对应的年，月，日
        val year = calendar.year
        // Month and day are zero-padded, for example 2025-3-7 becomes "2025-03-07", before being
        // split back into numbers for the scheme calendar.
        val month = java.lang.String.format(Locale.CHINA, "%02d", calendar.month)
        val day = java.lang.String.format(Locale.CHINA, "%02d", calendar.day)
        val splitDate = WatchUtils.getDayArrayOfStr("${year}-${month}-${day}")
        //点击圈圈的颜色
        val c = getSchemeCalendar(
            splitDate[0], splitDate[1], splitDate[2],
            context.resources.getColor(
                R.color.women_period_color
            ), "3"
        )

        // 没有缓存的标记时新建一个
        if (markHashMap == null) {
            // With no cached map, a new one-entry map is created. The caller's variable is not
            // updated, so it still holds null.
            val map = HashMap<String, Calendar>()
            map[c.toString()] = c
            calendarView?.setSchemeDate(map)
            // 将手动标记的日期存入缓存
            BaseApplication.getApplication().setManualWomenData(map)
            womenShowSymptomStatus.postValue(true)

        } else {
            // The lookup depends on Calendar.toString of two equal dates giving the same key.
            val markCalendar = markHashMap[c.toString()]

            // An existing mark whose scheme is not "3" is left alone, and no symptom status is
            // posted.
            if (null != markCalendar) {
                //采集月经事件点的参数是 3
                if (null != markCalendar.scheme && markCalendar.scheme == "3") {
                    // The caller's map is changed in place and then shared with the view and the
                    // cache. The false post hides the symptom panel.
                    markHashMap.remove(c.toString())
                    calendarView?.setSchemeDate(markHashMap)
                    // 将手动标记的日期存入缓存
                    BaseApplication.getApplication().setManualWomenData(markHashMap)
                    womenShowSymptomStatus.postValue(false)
                }
            } else {
                // An unmarked day is added in place, and true is posted so the symptom panel
                // shows.
                markHashMap[c.toString()] = c
                calendarView?.setSchemeDate(markHashMap)
                // 将手动标记的日期存入缓存
                BaseApplication.getApplication().setManualWomenData(markHashMap)
                womenShowSymptomStatus.postValue(true)
            }
        }
    }

    /**
     * 删除经期症状记录
     */
    fun deleteWomenSymptomData(
        lifecycleOwner: LifecycleOwner,
        db: WomenRecordBean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // If no row exists for that date, the coroutine returns without deleting anything.
            val recordDB = BaseApplication.getApplication().recordDataBase.womenRecordDAO()
            // The day's row is looked up by its recordDate when the delete runs.
            recordDB.deleteRecordByDb(recordDB.queryByRecordByDate(db.recordDate) ?: return@launch)
        }
    }

    /**
     * 添加或更新经期症状记录
     */
    fun uploadWomenSymptomData(
        lifecycleOwner: LifecycleOwner,
        bean: WomenRecordBean
    ) {
        Timber.e("------经期症状添加或修改=${Gson().toJson(bean)}")

        viewModelScope.launch(Dispatchers.IO) {

            val recordDB = BaseApplication.getApplication().recordDataBase.womenRecordDAO()

            // This works as an upsert keyed by recordDate: insert when no row exists for the date,
            // otherwise update the stored row.
            var dateBean = recordDB.queryByRecordByDate(bean.recordDate)
            Timber.e("------是否有记录=${Gson().toJson(dateBean)}")

            if (dateBean == null) {
                recordDB.insertWomenRecord(bean)
            } else {
                // Only blood, mood, pain and type are copied onto the stored row, so its other
                // fields, including its identity, stay as they were.
                dateBean.bloodStatus = bean.bloodStatus
                dateBean.moodStatus = bean.moodStatus
                dateBean.painStatus = bean.painStatus
                dateBean.type = bean.type
                recordDB.updateWomenRecord(dateBean)
            }
        }
    }

    /**
     * This builds a calendar day with a colour and a scheme tag. The rest of this class uses the
     * tags "0" for ovulation, "1" for fertile and "3" for period, and markOrUnMarkCalendar removes
     * only "3" marks.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

}
