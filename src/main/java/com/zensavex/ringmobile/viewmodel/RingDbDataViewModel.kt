/*
 * Loads ring health records for a user and device from the local database and hands them to the UI
 * through SingleLiveEvent fields, one field per kind of query. Most methods launch a coroutine on
 * Dispatchers.IO, read through DBManager, and post either the stored row or, when the row is
 * missing, a placeholder flagged as empty so observers can draw a no-data state; a few post null
 * instead. The sleep methods rebuild a night from minute-by-minute stage lists: the previous-day
 * part and the current-day part are joined, padded with zeros when one side is absent, trimmed to
 * the first and last non-zero minute, and counted per stage. getOneDaySleepData also splits the
 * night into runs through composeSourceData, and findLastDaySleepData and dealCountSleepData both
 * go through it, so all three feed sleepOneDayData.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ring.RingStressBean
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneCountSleepDb
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySleepStepDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ring.db.OneDayTemperatureDb
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.ring.db.Spo2MeasureDb
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each result is exposed as a public SingleLiveEvent var: an observer subscribes to the field,
 * then calls the matching method. Every query runs on Dispatchers.IO except the one in
 * getOneDayTemperature.
 */
open class RingDbDataViewModel : CommViewModel() {

    /**
     * Receives either the stored heart record for the requested day or a placeholder with isNoData
     * set.
     */
    var heartDataByDay: SingleLiveEvent<OneDayHeartDb> = SingleLiveEvent()

    /**
     * The user id is passed to DBManager as a string. A missing row is replaced by a placeholder
     * that carries the requested day through setDayStr, so the screen can still label the empty
     * day.
     */
    fun getOneDayHeartByDay(day: String, userId: Int, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var oneDayHeart = DBManager.getInstance().getOneDayHeart(userId.toString(), deviceName, day)
            if (oneDayHeart == null) {
                val oneDayHeartDb = OneDayHeartDb()
                oneDayHeartDb.isNoData = true
                oneDayHeartDb.setDayStr(day)
                heartDataByDay.postValue(oneDayHeartDb)
                return@launch
            }
            heartDataByDay.postValue(oneDayHeart)
        }
    }

    var spo2DateByDay: SingleLiveEvent<OneDaySpo2Db> = SingleLiveEvent()
    /**
     * Same contract as the heart query: the stored SpO2 day record, or a placeholder with isNoData
     * set and the requested day.
     */
    fun getOneDaySpo2ByDay(day: String, userId: Int, deviceName: String) {

        viewModelScope.launch(Dispatchers.IO) {
            var oneDaySpo2 = DBManager.getInstance().getOneDaySpo2(userId.toString(), deviceName, day)
            if (oneDaySpo2 == null) {
                val oneDayHeartDb = OneDaySpo2Db()
                oneDayHeartDb.isNoData = true
                oneDayHeartDb.setDayStr(day)
                spo2DateByDay.postValue(oneDayHeartDb)
                return@launch
            }
            spo2DateByDay.postValue(oneDaySpo2)
        }
    }

    var temperatureDayData = SingleLiveEvent<OneDayTemperatureDb>()
    /**
     * Unlike the other single-day queries, this one launches no coroutine, so the database read
     * runs on the caller's thread; postValue still delivers the result on the main thread. The
     * placeholder gets isNoData set but no day string.
     */
    fun getOneDayTemperature(day: String, userId: Int, deviceName: String) {
        val oneDayTemperature = DBManager.getInstance().getOneDayTemperature(userId.toString(), deviceName, day)
        if (oneDayTemperature == null) {
            val dataDb = OneDayTemperatureDb()
            dataDb.isNoData = true
            temperatureDayData.postValue(dataDb)
            return
        }
        temperatureDayData.postValue(oneDayTemperature)
    }

    /**
     * Fetches the most recent spot SpO2 measurement rather than a day record. The result is logged
     * as JSON before the null check, so a missing row logs "null".
     */
    fun findLastMeasureSpo2Data(userId: Int, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastMeasureSpo2 = DBManager.getInstance().getLastMeasureSpo2(userId.toString(), deviceName)
            Timber.e("----spo2=${(Gson().toJson(lastMeasureSpo2))}")
            if (lastMeasureSpo2 == null) {
                val spo2MeasureDb = Spo2MeasureDb()
                spo2MeasureDb.isNoData = true

                lastMeasureSpo2Data.postValue(spo2MeasureDb)
                return@launch
            }
            lastMeasureSpo2Data.postValue(lastMeasureSpo2)
        }
    }

    /**
     * Receives the last measurement, or a placeholder Spo2MeasureDb whose only field set here is
     * isNoData.
     */
    var lastMeasureSpo2Data = SingleLiveEvent<Spo2MeasureDb>()

    /**
     * Builds a per-day sleep summary for a date range. The user id comes from MMkvUtils, not from
     * a parameter. Null is posted when the range holds no sleep rows; otherwise each day that has
     * minute data gets one OneCountSleepDb.
     */
    fun getDbSleepMonthData(deviceName: String, startDay: String, endDay: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = MMkvUtils.getUserId()
            var sleepStartAndEnd = DBManager.getInstance().getSleepStartAndEnd(userId.toString(), deviceName, startDay, endDay)
            //key就是时间
            var sleepMap = HashMap<String, ArrayList<OneSleepDb>>()
            if (sleepStartAndEnd != null) {
                for (db in sleepStartAndEnd) {
                    // Groups rows by dayStr. A second row for the same day is appended by copying
                    // the existing list into a new one, so each day keeps its rows in query order.
                    if (sleepMap[db.dayStr] == null) {
                        val dbs = ArrayList<OneSleepDb>()
                        dbs.add(db)
                        sleepMap[db.dayStr] = dbs
                    } else {
                        val list = sleepMap[db.dayStr]
                        val dbs = ArrayList<OneSleepDb>()
                        dbs.addAll(list!!)
                        dbs.add(db)
                        sleepMap[db.dayStr] = dbs
                    }
                }
            }
            if (sleepMap.isEmpty()) {
                dbMonthSleepData.postValue(null)
                return@launch
            }
            val result = ArrayList<OneCountSleepDb>()
            for (entry in sleepMap.entries) {
                //一天的昨晚的数据组合起来 前四个小时是前一天的睡眠数据 后面是这一天的
                val befores = ArrayList<Int>()
                val afters = ArrayList<Int>()
                //先将数据源进行拼接
                for (db in entry.value) {
                    // Only rows with isPrevious == 0 add their before-list, and only rows with
                    // isPrevious == 1 add their after-list, so the two halves of a night can come
                    // from different rows.
                    if (db.beforeSleepList != null && db.isPrevious == 0) {
                        befores.addAll(db.beforeSleepList)
                    }
                    if (db.afterSleepList != null && db.isPrevious == 1) {
                        afters.addAll(db.afterSleepList)
                    }
                }
                // Padding keeps a fixed layout: 240 zero minutes stand in for a missing
                // previous-day part and 1200 for a missing current-day part, and 240 + 1200 =
                // 1440, one full day. With 1200 after-minutes and no before-minutes, the joined
                // list is 1440 long and its first 240 values are zero.
                if (afters.size > 0 && befores.size == 0) {
                    val list = ArrayList<Int>(240)
                    for (i in 0 until 240) {
                        list.add(0)
                    }
                    befores.addAll(list)
                }
                if (befores.size > 0 && afters.size == 0) {
                    val list = ArrayList<Int>(1200)
                    for (i in 0 until 1200) {
                        list.add(0)
                    }
                    afters.addAll(list)
                }
                //然后将最前的0给裁剪掉，后面有多余的0裁剪掉
                val allList = ArrayList<Int>()
                allList.addAll(befores)
                allList.addAll(afters)
                // A day whose rows carried neither list is skipped and gets no entry in the
                // result.
                if (allList.isEmpty()) continue
                //获取睡眠起始位置
                var startSleep = 0
                var endSleep = 0
                var flag = false
                // startSleep ends at the first non-zero index and endSleep at the last. Example:
                // [0,0,2,2,1,0] gives 2 and 4, so the sublist is [2,2,1]. If every value is zero,
                // both stay 0; the sublist is then the single zero at index 0 and all counts stay
                // 0.
                for (i in allList.indices) {
                    if (allList[i] != 0 && !flag) {
                        startSleep = i
                        flag = true
                    }
                    if (allList[i] != 0) {
                        endSleep = i
                    }
                }
                startSleep = if (startSleep > 0) startSleep else 0
                endSleep = if (endSleep > 0) endSleep else 0
                val sublist = allList.subList(startSleep, endSleep + 1)
                var total = 0
                var deep = 0
                var light = 0
                var rem = 0
                var awake = 0
                // total counts every non-zero minute, including codes other than 1 to 4, while
                // deep, light, rem and awake count only codes 1, 2, 3 and 4. For [2,2,1] this
                // gives total 3, light 2 and deep 1.
                for (i in sublist) {
                    if (i != 0) {
                        total++
                    }
                    if (i == 1) {
                        deep++
                    }
                    if (i == 2) {
                        light++
                    }
                    if (i == 3) {
                        rem++
                    }
                    if (i == 4) {
                        awake++
                    }
                }
                // Entries come from a HashMap, so the order of the posted list does not follow day
                // order.
                val sleepDb = OneCountSleepDb()
                sleepDb.sleepDay = entry.key
                sleepDb.awakeTotalTime = (awake)
                sleepDb.deepTotalTime = (deep)
                sleepDb.lightTotalTime = (light)
                sleepDb.remTotalTime = (rem)
                sleepDb.totalSleepTime = (total)
                result.add(sleepDb)
            }
            dbMonthSleepData.postValue(result)
        }
    }

    var dbMonthSleepData = SingleLiveEvent<List<OneCountSleepDb>>()


    /**
     * Takes the dayStr of the last row returned for the range from WatchUtils.getDayForDay(10) to
     * the current date. Null is posted when the query returns null.
     */
    fun findLastSleepDay(userId: Int, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val oneDaySleepStartAndEnd = DBManager.getInstance().getOneDaySleepStartAndEnd(userId.toString(), deviceName, WatchUtils.getDayForDay(10), WatchUtils.getCurrDate())
            if (oneDaySleepStartAndEnd == null) {
                lastSleepDay.postValue(null)
                return@launch
            }
            val dayStr = oneDaySleepStartAndEnd[oneDaySleepStartAndEnd.size - 1].dayStr
            lastSleepDay.postValue(dayStr)
        }

    }

    var lastSleepDay = SingleLiveEvent<String>()

    /**
     * Fed by getOneDaySleepData and, through it, by findLastDaySleepData and dealCountSleepData,
     * so a single observer sees the results of all three.
     */
    var sleepOneDayData = SingleLiveEvent<RingSleepBean>()

    /**
     * Picks the day to show from the last row of the latest-sleep query, then hands off to
     * getOneDaySleepData, which launches its own coroutine and sets the value. With no row, a
     * placeholder dated WatchUtils.getDayForDay(1) is posted directly.
     */
    fun findLastDaySleepData(userId: Int, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastOneDaySleepData = DBManager.getInstance().getLastOneDaySleepData(userId.toString(), deviceName)
            if (lastOneDaySleepData == null) {
                val ringSleepBean = RingSleepBean()
                ringSleepBean.isEmptyData = true
                ringSleepBean.sleepDay = WatchUtils.getDayForDay(1)
                sleepOneDayData.postValue(ringSleepBean)
                return@launch
            }
            val dayStr = lastOneDaySleepData[lastOneDaySleepData.size - 1].dayStr
            getOneDaySleepData(dayStr, userId, deviceName, false)
        }
    }

    /**
     * 查询一天的睡眠
     */
    fun getOneDaySleepData(day: String, userId: Int, deviceName: String, isCount: Boolean) {
        // Results are set with withContext(Dispatchers.Main) rather than postValue, so each one is
        // delivered on its own. With postValue, only the last value is dispatched if several are
        // posted before the main thread runs.
        viewModelScope.launch(Dispatchers.IO) {
            val oneDaySleep = DBManager.getInstance().getOneDaySleep(userId.toString(), deviceName, day)
            // A missing day and a day whose rows hold no minute lists both produce a placeholder
            // with isEmptyData set and the requested day, so observers can tell which day was
            // empty.
            if (oneDaySleep == null) {
                val ringSleepBean = RingSleepBean()
                ringSleepBean.isEmptyData = true
                ringSleepBean.sleepDay = day
                withContext(Dispatchers.Main) { sleepOneDayData.value = ringSleepBean }
                return@launch
            }
            //一天的昨晚的数据组合起来 前四个小时是前一天的睡眠数据 后面是这一天的
            val befores = ArrayList<Int>()
            val afters = ArrayList<Int>()
            //先将数据源进行拼接
            for (db in oneDaySleep) {
                // Same assembly as in the monthly summary: isPrevious decides which list a row
                // adds, and a missing half is padded to 240 or 1200 zeros.
                if (db.beforeSleepList != null && db.isPrevious == 0) {
                    befores.addAll(db.beforeSleepList)
                }
                if (db.afterSleepList != null && db.isPrevious == 1) {
                    afters.addAll(db.afterSleepList)
                }
            }
            if (afters.size > 0 && befores.size == 0) {
                val list = ArrayList<Int>(240)
                for (i in 0 until 240) {
                    list.add(0)
                }
                befores.addAll(list)
            }
            if (befores.size > 0 && afters.size == 0) {
                val list = ArrayList<Int>(1200)
                for (i in 0 until 1200) {
                    list.add(0)
                }
                afters.addAll(list)
            }
            //然后将最前的0给裁剪掉，后面有多余的0裁剪掉
            val allList = ArrayList<Int>()
            allList.addAll(befores)
            allList.addAll(afters)
            //获取睡眠起始位置
            var startSleep = 0
            var endSleep = 0
            var flag = false
            if (allList.isEmpty()) {
                val emptyBean = RingSleepBean()
                emptyBean.isEmptyData = true
                emptyBean.sleepDay = day
                withContext(Dispatchers.Main) { sleepOneDayData.value = emptyBean }
                return@launch
            }
            // Finds the first and last non-zero minute. An all-zero list leaves both at 0, and the
            // sublist then holds only index 0.
            for (i in allList.indices) {
                if (allList[i] != 0 && !flag) {
                    startSleep = i
                    flag = true
                }
                if (allList[i] != 0) {
                    endSleep = i
                }
            }
            startSleep = if (startSleep > 0) startSleep else 0
            endSleep = if (endSleep > 0) endSleep else 0
            val sublist = allList.subList(startSleep, endSleep + 1)
            // 下标0对应前一天的第1200分钟
            startSleep += 1200
            // total is a constant 0, so totalSleepTime is the sum of the four stage counts. Unlike
            // the monthly summary, it ignores codes outside 1 to 4.
            val total = 0
            var deep = 0
            var light = 0
            var rem = 0
            var awake = 0
            for (i in sublist) {
                if (i == 1) {
                    deep++
                }
                if (i == 2) {
                    light++
                }
                if (i == 3) {
                    rem++
                }
                if (i == 4) {
                    awake++
                }
            }
            val ringSleepBean = RingSleepBean()
            ringSleepBean.totalSleepTime = (total + deep + light + rem + awake)
            ringSleepBean.deepTotalTime = (deep)
            ringSleepBean.lightTotalTime = (light)
            ringSleepBean.remTotalTime = (rem)
            ringSleepBean.awakeTotalTime = (awake)
            ringSleepBean.sleepDay = (day)
            // Values from 1440 on belong to the sleep day itself, so they wrap to its midnight: 1500
            // becomes 60 and 1440 becomes 0.
            ringSleepBean.sleepStartTime = if (startSleep >= 1440) startSleep - 1440 else startSleep
            // The end minute is the wrapped start plus the sublist length minus one, then wrapped
            // the same way. A start of 1230 with 480 minutes gives 1709, which is stored as 269.
            val endTime = ringSleepBean.sleepStartTime + sublist.size - 1
            Timber.e("-----end=$endTime")
            ringSleepBean.sleepEndTime = if (endTime >= 1440) endTime - 1440 else endTime

            // completeSourceList keeps the full padded list, while startAndEndList below holds
            // only the trimmed sublist.
            ringSleepBean.completeSourceList = allList //完整的list
            // 先根据flag,进行切割，将对应的时间戳对应的值写成list
            val list1 = composeSourceData(sublist, ringSleepBean.sleepStartTime)
            if (list1 != null && !list1.isEmpty()) {
                val sleepItemBean = list1[list1.size - 1]
                val i = sleepItemBean.endTime - 1
                ringSleepBean.sourceList = list1
                ringSleepBean.startAndEndList = sublist //只有实际的list
            }
            Timber.e("---开始时间=${ringSleepBean.sleepStartTime} startIndex=$startSleep end=${ringSleepBean.sleepEndTime}")
            withContext(Dispatchers.Main) { sleepOneDayData.value = ringSleepBean }
        }
    }

    /**
     * Recomputes sleep for every day listed by getAllTypeRecord with type 2, passing isCount as
     * true. When that query returns null, nothing is posted.
     */
    fun dealCountSleepData(userId: Int, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val allTypeRecord = DBManager.getInstance().getAllTypeRecord(userId.toString(), deviceName, 2)
            if (allTypeRecord == null) {
                return@launch
            }
            for (day in allTypeRecord) {
                // Each day launches a separate coroutine, so results reach sleepOneDayData one
                // after another in no guaranteed order; each is set on the main thread, so none
                // replaces another before it is delivered. day!! throws if the list holds a null.
                getOneDaySleepData(day!!, userId, deviceName, true)
            }
        }
    }


    /**
     * 组装数据
     */
    private fun composeSourceData(array: List<Int>, indexOf: Int): List<RingSleepBean.SleepItemBean> {
        // Run-length encodes the stage list. Each SleepItemBean is built from the run's start
        // minute, end minute, stage value and length, in that order. The end is the start plus the
        // length, and any time above 1440 is reduced by 1440 once, while exactly 1440 stays as it
        // is. Example: [2,2,1,1,1] from 1430 gives (1430,1432,2,2) and (1432,1435,1,3); [3,3] from
        // 1439 gives (1439,1,3,2).
        var indexOf = indexOf
        val sleepSourceList: MutableList<RingSleepBean.SleepItemBean> = ArrayList<RingSleepBean.SleepItemBean>()
        var i = 0
        // Each outer pass emits at most one run, so at most size runs are produced. A
        // one-element input yields a single run.
        for (count in 0 until array.size) {
            if (i < array.size) {
                var flag = 0
                // flag counts the equal values from i onward. The first differing value closes the
                // run and moves i to that value; reaching the end closes the last run and sets i
                // past the end.
                for (j in i until array.size) {
                    if (array[i] == array[j]) {
                        flag++
                        if (j == array.size - 1) {
                            var flag1 = indexOf + flag
                            val endTime = if (flag1 > 1440) (flag1 - 1440) else flag1
                            // The running indexOf stays unwrapped across runs, and only each
                            // emitted start and end is reduced, so the times stay correct across a
                            // single crossing of midnight.
                            indexOf = if (indexOf > 1440) indexOf - 1440 else indexOf
                            sleepSourceList.add(
                                    RingSleepBean.SleepItemBean(indexOf, endTime, array[array.size - 1], flag)
                            )
                            indexOf = flag1
                            i = array.size
                            break
                        }
                    } else {
                        var flag1 = indexOf + flag
                        var flag2 = if (indexOf > 1440) indexOf - 1440 else indexOf
                        val endTime = if (flag1 > 1440) (flag1 - 1440) else flag1
                        sleepSourceList.add(RingSleepBean.SleepItemBean(flag2, endTime, array[j - 1], flag))
                        indexOf = flag1
                        i = j
                        break
                    }
                }
            }
        }
        return sleepSourceList
    }

    /**
     * Receives the HRV record for a requested day from getOneDayHrvData. It is separate from
     * oneDayHrvData, which getLastOneHrvData fills.
     */
    var oneDayHrData = SingleLiveEvent<OneDayHrvDb>()

    /**
     * Logs the query result as JSON, then posts either the row or a placeholder with isNoData set
     * and the requested day.
     */
    fun getOneDayHrvData(userId: Int, deviceName: String, day: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val oneDayHrv = DBManager.getInstance().getOneDayHrv(userId.toString(), deviceName, day)
            Timber.e("----------获取天的hrv=${Gson().toJson(oneDayHrv)}")
            if (oneDayHrv == null) {
                val oneDayHrvDb = OneDayHrvDb()
                oneDayHrvDb.isNoData = true
                oneDayHrvDb.setDayStr(day)
                oneDayHrData.postValue(oneDayHrvDb)
                return@launch
            }
            oneDayHrData.postValue(oneDayHrv)
        }
    }

    var typeRecordByMonth = SingleLiveEvent<List<String>>()
    /**
     * Posts the day list for the given type and month exactly as DBManager returns it, null
     * included, with no placeholder.
     */
    fun getMonthDaysByType(userId: Int, deviceName: String, type: Int, month: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val recordForMonth = DBManager.getInstance().getTypeRecordForMonth(userId.toString(), deviceName, type, month)
            typeRecordByMonth.postValue(recordForMonth)
        }
    }

    var oneDayStressData = SingleLiveEvent<OneDayStressDb>()

    /**
     * userId is already a string here. A found row has isEmpty cleared before it is posted; a
     * missing one is replaced by a placeholder with isEmpty set and the requested day.
     */
    fun getOneDayStressData(userId: String, deviceName: String, day: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val oneDayStressForDay = DBManager.getInstance().getOneDayStressForDay(userId, deviceName, day)

            if (oneDayStressForDay == null) {
                val db = OneDayStressDb();
                db.dayStr = day
                db.isEmpty = true
                oneDayStressData.postValue(db)
                return@launch
            }
            oneDayStressForDay.isEmpty = false
            oneDayStressData.postValue(oneDayStressForDay)
        }
    }

    var oneDayHrvData = SingleLiveEvent<OneDayHrvDb>()


    var monthStressChartData = SingleLiveEvent<LinkedHashMap<String, RingStressBean>>()


    /**
     * Builds a stress summary for each day in the range, keyed by dayStr in a LinkedHashMap so
     * that iteration follows the sorted order. Null is posted when the query returns null.
     */
    fun getDbStressStartAndEndDay(userId: String, deviceName: String, start: String, end: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val startAndEndDayStressData = DBManager.getInstance().getStartAndEndDayStressData(userId, deviceName, start, end)
            if (startAndEndDayStressData == null) {
                monthStressChartData.postValue(null)

                return@launch
            }
            if (startAndEndDayStressData.size > 1) {
                // Sorts the returned list in place by its dayStr text, so the order is lexical on
                // that string.
                startAndEndDayStressData.sortBy { it.dayStr }
            }
            val stressMap = LinkedHashMap<String, RingStressBean>()
            for ((index, db) in startAndEndDayStressData.withIndex()) {
                // index comes from withIndex over the same list, so oneDayStressDb and db are the
                // same row.
                val oneDayStressDb = startAndEndDayStressData[index]
                //统计每个档位的点的个数
                var baseTime = 0
                var n = 0
                var y = 0
                var b = 0
                // Values 1–25, 26–50, 51–75 and 76–100 are counted into relaxNumbers,
                // normalNumbers, littleNumbers and badNumbers. Zero and values above 100 fall into
                // no bucket and are left out of countNumbers. Example: [0,10,30,30,80,120] gives
                // 1, 2, 0 and 1, with countNumbers 4.
                for (num in oneDayStressDb.stressSourceList) {
                    if (num in 1..25) {
                        baseTime++
                    }
                    if (num in 26..50) {
                        n++
                    }
                    if (num in 51..75) {
                        y++
                    }
                    if (num in 76..100) {
                        b++
                    }
                }
                val ringStressBean = RingStressBean()
                ringStressBean.sleepDay = (db.dayStr)
                ringStressBean.relaxNumbers = (baseTime)
                ringStressBean.normalNumbers = (n)
                ringStressBean.littleNumbers = (y)
                ringStressBean.badNumbers = (b)
                ringStressBean.isEmptyData = (false)
                ringStressBean.maxStress = (db.maxStress)
                ringStressBean.minStress = (db.minStress)
                ringStressBean.avgStress = (db.avgStress)
                ringStressBean.countNumbers = (baseTime + n + y + b)
                // Only the last day after sorting gets isRingClick set.
                if (index == startAndEndDayStressData.size - 1) {
                    ringStressBean.isRingClick = (true)
                }
                // A repeated dayStr overwrites the earlier bean but keeps the key's first position
                // in the map.
                stressMap[db.dayStr] = ringStressBean
            }
            monthStressChartData.postValue(stressMap)
        }
    }

    /**
     * Fetches the latest HRV record. A missing one becomes a placeholder dated with the current
     * date; a found one has isNoData cleared before it is posted to oneDayHrvData.
     */
    fun getLastOneHrvData(userId: String, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val getStartAndEndHrvData = DBManager.getInstance().getStartAndEndHrvData(userId, deviceName)

            if (getStartAndEndHrvData == null) {
                val dayDb = OneDayHrvDb();
                dayDb.isNoData = true
                dayDb.setDayStr(WatchUtils.getCurrDate())
                oneDayHrvData.postValue(dayDb)
                return@launch
            }
            getStartAndEndHrvData.isNoData = false
            oneDayHrvData.postValue(getStartAndEndHrvData)
        }
    }

    /**
     * 查询一天的睡眠步数
     */
    var oneDaySleepStepDb = SingleLiveEvent<OneDaySleepStepDb>()
    /**
     * Posts the stored sleep-step record as returned, which may be null.
     */
    fun getOneDaySleepStepData(userId: String, deviceName: String, day: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val dayOfSleepStep = DBManager.getInstance().getDayOfSleepStep(userId, deviceName, day);
            oneDaySleepStepDb.postValue(dayOfSleepStep)
        }
    }

    var heartMonthDayData = SingleLiveEvent<List<String>>()

    /**
     * Turns the month into its first and last day through WatchUtils, reads the heart records
     * between them for the user from MMkvUtils, and posts only their day strings. With no records,
     * an empty list is posted rather than null.
     */
    fun getMonthHeart(month: String, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val monthFirstAndLast = WatchUtils.getFirstAndLastDayMonth(month)
            val start = monthFirstAndLast[0]
            val end = monthFirstAndLast[1]

            val oneDayHeartStartAndEnd = DBManager.getInstance().getOneDayHeartStartAndEnd(MMkvUtils.getUserId().toString(), deviceName, start, end)

            val list = ArrayList<String>()
            if (oneDayHeartStartAndEnd != null) {
                for (db in oneDayHeartStartAndEnd) {
                    list.add(db.dayStr)
                }
            }
            heartMonthDayData.postValue(list)
        }
    }
}
