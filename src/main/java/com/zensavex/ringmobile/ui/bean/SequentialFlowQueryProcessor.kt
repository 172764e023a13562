/*
 * Loads one day of ring health records for a user and device and reduces them to a single
 * UploadDayBean, reporting progress as a Flow. querySequentialFlow calls six private query methods
 * one after another, then hands all their results to processData on Dispatchers.Default. Each
 * query method wraps a DBManager read, or getOneDaySleepData for sleep, in runCatching on the
 * injected dispatcher. getOneDaySleepData merges the day's sleep segments into one stage list,
 * trims it, and derives totals and start and end positions. processData turns each metric into
 * max, min, average and bucket counts, and no state is kept between calls.
 */
package com.zensavex.ringmobile.ui.bean

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SleepUtils
import com.zensavex.ringmobile.utils.WatchUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 顺序流查询处理器：逐个查询，进度实时反馈
 */
class SequentialFlowQueryProcessor(
    private val dispatchers: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Emits Loading, then Progress 1 through 7 before each step, then Success. Each step's Result
     * is unwrapped with getOrThrow, so the first failing query ends the flow with that exception
     * at the collector and no later step runs; no failure state is emitted. flowOn moves this
     * upstream block onto the injected dispatcher.
     */
    fun querySequentialFlow(userId: String, deviceName: String, recordDay: String): Flow<QueryState> = flow {
        emit(QueryState.Loading)

        emit(QueryState.Progress(1, "查询计步"))
        val stepDb = queryStepDb(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(2, "查询心率"))
        val heartDb = queryHeartDb(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(3, "查询hrv"))
        val hrvDb = queryHrvDb(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(4, "查询压力"))
        val stressDb = queryStressDb(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(5, "查询血氧"))
        val spo2Db = querySpo2Db(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(6, "查询睡眠"))
        val sleepBean = querySleepDb(userId, deviceName, recordDay).getOrThrow()

        emit(QueryState.Progress(7, "处理数据"))
        val processResult = processData(
            stepDb,
            heartDb,
            hrvDb,
            stressDb,
            spo2Db,
            sleepBean,
            recordDay
        )

        // A failure inside processData is thrown here by getOrThrow, so it reaches the collector
        // as an exception instead of a Success.
        emit(QueryState.Success(processResult.getOrThrow()))
    }.flowOn(dispatchers)

    /**
     * Every query method has this shape: switch to the injected dispatcher and capture any
     * exception from the read in a Result instead of letting it propagate.
     */
    private suspend fun queryStepDb(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<OneDayStepDb> = withContext(dispatchers) {
        runCatching {
            DBManager.getInstance().getOneDayStep(userId, deviceName, recordDay)
        }
    }

    private suspend fun queryHeartDb(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<OneDayHeartDb> = withContext(dispatchers) {
        runCatching {
            DBManager.getInstance().getOneDayHeart(userId, deviceName, recordDay)
        }
    }

    private suspend fun queryHrvDb(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<OneDayHrvDb> = withContext(dispatchers) {
        runCatching {
            DBManager.getInstance().getOneDayHrv(userId, deviceName, recordDay)
        }
    }

    private suspend fun queryStressDb(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<OneDayStressDb> = withContext(dispatchers) {
        runCatching {
            DBManager.getInstance().getOneDayStressForDay(userId, deviceName, recordDay)
        }
    }

    private suspend fun querySpo2Db(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<OneDaySpo2Db> = withContext(dispatchers) {
        runCatching {
            DBManager.getInstance().getOneDaySpo2(userId, deviceName, recordDay)
        }
    }

    private suspend fun querySleepDb(
        userId: String,
        deviceName: String,
        recordDay: String
    ): Result<RingSleepBean> = withContext(dispatchers) {
        runCatching {
            // Argument order differs here: getOneDaySleepData takes the day first, then the user
            // and the device.
            getOneDaySleepData(recordDay, userId, deviceName)
        }
    }

    /**
     * Builds a RingSleepBean from the day's OneSleepDb records. Segments flagged isPrevious 0
     * supply the leading part and those flagged 1 the trailing part. The joined list is trimmed of
     * zeros at both ends, nonzero stage codes are counted, and the trimmed span is mapped to start
     * and end positions that wrap at 1440. A null record list or an empty joined list both return
     * a bean with isEmptyData set and only sleepDay filled.
     */
    fun getOneDaySleepData(day: String, userId: String, deviceName: String): RingSleepBean {
        val oneDaySleepDbList =
            DBManager.getInstance().getOneDaySleep(userId, deviceName, day)
        if (oneDaySleepDbList == null) { //没有同步数据
            val ringSleepBean = RingSleepBean()
            ringSleepBean.isEmptyData = true
            ringSleepBean.sleepDay = (day)
            return ringSleepBean
        }
        val beforeSleepList: MutableList<Int> = ArrayList()
        val afterSleepList: MutableList<Int> = ArrayList()

        var index = 0
        // Records are taken in the order DBManager returns them, and a record contributes only the
        // list that matches its isPrevious flag; a beforeSleepList on a record flagged 1 is
        // ignored.
        for (oneSleepDb: OneSleepDb in oneDaySleepDbList) {
            index++
            if (oneSleepDb.beforeSleepList != null && oneSleepDb.isPrevious == 0) {
                beforeSleepList.addAll(oneSleepDb.beforeSleepList)
            }
            if (oneSleepDb.afterSleepList != null && oneSleepDb.isPrevious == 1) {
                afterSleepList.addAll(oneSleepDb.afterSleepList)
            }
        }


        // When only one side has data, the other side is padded with zeros: 240 in front, matching
        // the fixed subBefore offset of 240 used below, or 1200 after.
        if (afterSleepList.isNotEmpty() && beforeSleepList.isEmpty()) {
            for (i in 0 until 240) {
                beforeSleepList.add(0)
            }
        }

        if (beforeSleepList.isNotEmpty() && afterSleepList.isEmpty()) {
            for (i in 0 until 240 * 5) {
                afterSleepList.add(0)
            }
        }

        // list keeps the untrimmed, padded sequence, and it is stored as completeSourceList at the
        // end.
        val list: MutableList<Int> = ArrayList()
        list.addAll(beforeSleepList)
        list.addAll(afterSleepList)

        if (list.isEmpty()) {
            val ringSleepBean = RingSleepBean()
            ringSleepBean.isEmptyData = true
            ringSleepBean.sleepDay = (day)
            return ringSleepBean
        }

        //去掉前面和后面的0
        var startIndex = 0
        // startIndex becomes the first nonzero position and endIndex the last; if every value is
        // zero, both stay 0 and subList holds just the first element.
        index = 0
        for (s in list) {
            if (s != 0) {
                startIndex = index
                break
            }
            index++
        }
        var endIndex = 0
        index = list.size - 1
        while (index >= 0) {
            if (list[index] != 0) {
                endIndex = index
                break
            }
            index--
        }
        val subList: List<Int> = list.subList(startIndex, endIndex + 1)

        val subBefore = 240
        // Example: with the first nonzero value at index 300, beforeStart is 1440 + 60 = 1500, so
        // sleepStartTime becomes 60; with it at index 100, beforeStart is 1300 and is used as it
        // stands.
        val beforeStart = 1440 + (startIndex - subBefore)
        var lightTime = 0

        var deepTime = 0
        var remTime = 0
        var unTime = 0
        // Codes map 1 to deep, 2 to light, 3 to REM and 4 to awake; zeros or other values inside
        // the trimmed span go into no total, so totalSleepTime can be smaller than subList.size.
        for (aSourceList in subList) {
            when (aSourceList) {
                1 -> {
                    deepTime++
                }

                2 -> {
                    lightTime++
                }

                3 -> {
                    remTime++
                }

                4 -> {
                    unTime++
                }
            }
        }

        val ringSleepBean = RingSleepBean()
        ringSleepBean.totalSleepTime = (lightTime + deepTime + remTime + unTime)
        ringSleepBean.deepTotalTime = (deepTime)

        ringSleepBean.lightTotalTime = (lightTime)
        ringSleepBean.remTotalTime = remTime
        ringSleepBean.awakeTotalTime = unTime
        ringSleepBean.sleepDay = (day)
        ringSleepBean.sleepStartTime = if (beforeStart >= 1440) startIndex - subBefore else beforeStart
        // The end counts forward from the start over the trimmed span and wraps once at 1440: a
        // start of 1300 with 200 values gives 1499, stored as 59.
        val endTime: Int = ringSleepBean.sleepStartTime + subList.size - 1
        ringSleepBean.sleepEndTime = if (endTime >= 1440) endTime - 1440 else endTime
        ringSleepBean.completeSourceList = list

        return ringSleepBean
    }

    /**
     * Runs on Dispatchers.Default and turns any exception into a failed Result. Each metric
     * section is skipped when its input is null, which leaves that section's fields on the bean at
     * their defaults.
     */
    private suspend fun processData(
        stepDb: OneDayStepDb?,
        hrBean: OneDayHeartDb?,
        hrvBean: OneDayHrvDb?,
        stressBean: OneDayStressDb?,
        spo2Bean: OneDaySpo2Db?,
        sleepBean: RingSleepBean?,
        recordDay: String
    ): Result<UploadDayBean> = withContext(Dispatchers.Default) {
        runCatching {
            val uploadBean = UploadDayBean()
            // The device name comes from the stored connection in MMkvUtils, not from the
            // deviceName used for the queries; deviceType is one of two fixed strings picked by a
            // substring check on it.
            uploadBean.deviceName = MMkvUtils.getConnDeviceName()
            // --- 设备类型判断和赋值 ---
            val deviceType =
                if (uploadBean.deviceName.contains("W596")) "W596" else "ZX-R33"
            uploadBean.deviceType = deviceType
            uploadBean.recordDate = recordDay

            // 计步
            if (stepDb != null) {
                val totalStep = stepDb.totalStep
                uploadBean.totalStep = totalStep
            }
            // 心率
            if (hrBean != null && BaseApplication.getApplication().userInfo != null) {
                val heartList: List<Int> = hrBean.heartList
                var heartCount = 0
                var allHeart = 0
                var avgHeart = 0

                // maxHeart starts at the first reading if that reading is in range, otherwise at
                // 0; minHeart starts at 0 and takes the first valid reading in the loop.
                var maxHeart = heartList[0].takeIf { it in 30..254 } ?: 0
                var minHeart = 0
                var rest = 0
                var warmUp = 0
                var fatBurn = 0
                var aerobic = 0
                var powerUp = 0
                var anaerobic = 0
                for (aHeartList in heartList) {
                    // Only readings from 30 to 254 count toward max, min, average and zones. A
                    // reading outside that range is ignored.
                    if (aHeartList in 30..254) {
                        heartCount++
                        allHeart += aHeartList
                        if (minHeart == 0) {
                            minHeart = aHeartList
                        }
                        if (aHeartList > maxHeart) {
                            maxHeart = aHeartList
                        }
                        if (minHeart > aHeartList) {
                            minHeart = aHeartList
                        }
                        var realRate = 0
                        if (aHeartList >= 30) {
                            realRate = aHeartList
                        }
                        // hearRate2Point gives a zone index; only 0 through 5 are counted, into
                        // rest, warmUp, fatBurn, aerobic, powerUp and anaerobic in that order.
                        val point: Int = HeartRateConvertUtils.hearRate2Point(realRate)
                        if (point == 0) {
                            rest++
                        }
                        if (point == 1) {
                            warmUp++
                        }
                        if (point == 2) {
                            fatBurn++
                        }
                        if (point == 3) {
                            aerobic++
                        }
                        if (point == 4) {
                            powerUp++
                        }
                        if (point == 5) {
                            anaerobic++
                        }
                    }
                }
                // allHeart is nonzero only after at least one valid reading was added, so
                // heartCount is never zero in this integer division. Example: readings 0, 60, 80
                // and 300 give a count of 2 and a sum of 140, so the average is 70, the minimum 60
                // and the maximum 80.
                if (allHeart != 0) {
                    avgHeart = allHeart / heartCount
                }
                uploadBean.maxHeartRate = maxHeart
                uploadBean.minHeartRate = minHeart
                uploadBean.avgHeartRate = avgHeart

                uploadBean.rest = rest
                uploadBean.warmUp = warmUp
                uploadBean.fatBurn = fatBurn
                uploadBean.aerobic = aerobic

                uploadBean.powerUp = powerUp
                uploadBean.anaerobic = anaerobic
            }
            // HRV
            if (hrvBean != null) {
                // The result of calculateValueArray is read as max, min and average at indexes 0,
                // 1 and 2; HRV passes 0 as the second argument and SpO2 passes 2.
                val valueArray: IntArray =
                    CalculateUtils.calculateValueArray(hrvBean.hrvList, 0)
                uploadBean.maxHrv = valueArray[0]
                uploadBean.minHrv = valueArray[1]
                uploadBean.avgHrv = valueArray[2]
            }
            // 压力
            if (stressBean != null) {
                // Max, min and average stress are copied from the record; only the bucket counts
                // are computed here.
                uploadBean.maxStress = stressBean.maxStress
                uploadBean.minStress = stressBean.minStress
                uploadBean.avgStress = stressBean.avgStress

                val stressSourceList: List<Int?> = stressBean.stressSourceList
                var normalStress  = 0
                var high = 0
                var severity = 0
                var anaerobic = 0
                // Values 1 to 25 go to relaxStressCount (counted in the local named anaerobic), 26
                // to 50 to normalStressCount, 51 to 75 to aLittleStressCount and 76 to 100 to
                // badStressCount; zeros and values above 100 fall in no bucket.
                for (position in stressSourceList.indices) {
                    val stressNum = stressSourceList[position]
                    if (stressNum != 0) {
                        if (stressNum!! >= 1 && stressNum < 26) {
                            anaerobic++
                        }
                        if (stressNum >= 26 && stressNum < 51) {
                            normalStress++
                        }
                        if (stressNum >= 51 && stressNum < 76) {
                            high++
                        }
                        if (stressNum >= 76 && stressNum < 101) {
                            severity++
                        }
                    }
                }
                uploadBean.badStressCount = severity
                uploadBean.normalStressCount = normalStress
                uploadBean.aLittleStressCount = high
                uploadBean.relaxStressCount = anaerobic
            }
            // 血氧
            if (spo2Bean != null) {
                val valueArray: IntArray =
                    CalculateUtils.calculateValueArray(spo2Bean.spo2List, 2)
                uploadBean.maxSpo2 = valueArray[0]
                uploadBean.minSpo2 = valueArray[1]
                uploadBean.avgSpo2 = valueArray[2]
            }
            // 睡眠
            if (sleepBean != null && sleepBean.totalSleepTime > 0) {
                uploadBean.lightTime = sleepBean.lightTotalTime
                uploadBean.awakeTime = sleepBean.awakeTotalTime
                uploadBean.remTime = sleepBean.remTotalTime
                uploadBean.deepTime = sleepBean.deepTotalTime
                uploadBean.totalTime = sleepBean.totalSleepTime
                var sleepScore = SleepUtils.sleepScore(sleepBean)
                // A negative score from SleepUtils is clamped to 0.
                if (sleepScore < 0) {
                    sleepScore = 0
                }
                uploadBean.sleepScore = sleepScore
                // The three branches cover every ordering of start and end, so both strings are
                // always set. When start is before end, both are dated sleepDay, whether the start
                // is at or below 720 or above it. When start is at or after end, the start is
                // dated the day before through getDayForDay(-1); for example, a start of 1300 and
                // an end of 59 puts the start on the previous day.
                var startTime = ""
                var endTime = ""
                if (sleepBean.sleepStartTime < sleepBean.sleepEndTime && sleepBean.sleepStartTime <= 720) {//早上到晚上睡觉
                    startTime = sleepBean.sleepDay + " " + WatchUtils.formatAudioTime(
                        sleepBean.sleepStartTime
                    )
                    endTime = sleepBean.sleepDay + " " + WatchUtils.formatAudioTime(
                        sleepBean.sleepEndTime
                    )
                } else if (sleepBean.sleepStartTime < sleepBean.sleepEndTime && sleepBean.sleepStartTime > 720) {//晚上睡觉开始,白天
                    startTime = sleepBean.sleepDay + " " + WatchUtils.formatAudioTime(
                        sleepBean.sleepStartTime
                    )
                    endTime = sleepBean.sleepDay + " " + WatchUtils.formatAudioTime(
                        sleepBean.sleepEndTime
                    )
                } else if (sleepBean.sleepStartTime >= sleepBean.sleepEndTime) {
                    startTime =
                        WatchUtils.getDayForDay(-1, sleepBean.sleepDay) + " " + WatchUtils.formatAudioTime(
                            sleepBean.sleepStartTime
                        )
                    endTime = sleepBean.sleepDay + " " + WatchUtils.formatAudioTime(
                        sleepBean.sleepEndTime
                    )
                }
                // Seconds are appended as ":00" to the day and time strings built above.
                uploadBean.beginTime = (startTime + ":00")
                uploadBean.endTime = (endTime + ":00")
            }
            uploadBean
        }
    }
}
