/*
 * Runs a day-by-day history sync with the ring and turns each day's per-minute byte arrays into
 * records saved through DBManager. getAllSourceData starts a pass by setting countDay and posting
 * message 0 to the main-looper handler. Each message 0 calls getSourceData for the current
 * countDay, and the BleOperateManager callback then decrements countDay and posts the next message
 * 0. The shared minute lists are cleared before each request and filled again in backSourceData
 * before being attached to the DB objects. Message 1 ends a pass: it broadcasts a timeout and
 * saves the BLE write log.
 */
package com.zensavex.ringmobile.ble

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.blelibrary.BleOperateManager
import com.zensavex.blelibrary.listener.OnSourceDataListener
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayActivityDb
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySleepStepDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DataOperateViewModel : ViewModel() {
    //recode sync day data value
    internal var countDay = 0

    //is sync data
    private var isSyncData=false

    //error commit state
    internal var responseCode = 0

    // sync data current day heart
    internal var heartList: MutableList<Int> = ArrayList()

    // sync data current day step
    internal var stepList = IntArray(1440)

    //sync data current day sleep state
    internal var sleepList: MutableList<Int> = ArrayList()

    // sync data current day hrv
    internal val hrvList: MutableList<Int> = ArrayList()

    // sync data current day spo2
    internal val spo2List: MutableList<Int> = ArrayList()

    // sync data current day stress
    internal val stressList: MutableList<Int> = ArrayList()

    // sync data current day sleepStep
    internal val sleepStepList: ArrayList<Int> = ArrayList()

    //sync data current day activities
    internal val activitiesList: ArrayList<Int> = ArrayList()

    //sync data current day sleep action
    internal val sleepActivityList: ArrayList<Int> = ArrayList()

    // sleep state of the first 1200 minutes of the day
    internal var beforeSleepList: MutableList<Int> = ArrayList()

    // sleep state of the remaining minutes of the day
    internal var afterSleepList: MutableList<Int> = ArrayList()

    //time out
    private val timeOutTime = 25000

    // error interface
    internal var onCodeStateListener: OnCommonListener? = null
    /**
     * Message 0 advances the countdown and message 1 aborts the pass. Both are posted with delays
     * from getAllSourceData and from the listener callbacks, and they run in order on the main
     * looper.
     */
    internal val handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // After an abort, countDay is -2. A callback still in flight can decrement it
                // further and post another 0, but the value stays below -1, so that message does
                // nothing.
                if (countDay < -1) {
                    return
                }
                // countDay reaches -1 only after day 0 has been handled. Example: a count of 2
                // fetches days 2, 1 and 0, and the fourth message 0 broadcasts completion.
                if (countDay == -1) {
                    isSyncData=false//run over
                    sendBroadAction("com.zensavex.blelibrary.sync_complete")
                    return
                }
                // Only the fetch happens here; the listener in getSourceData decides when countDay
                // moves on.
                getSourceData(countDay)
            }
            if (msg.what == 1) {
                isSyncData=false
                // End the running pass: drop queued fetches and park the countdown below -1.
                handlers.removeCallbacksAndMessages(null)
                countDay = -2
                sendBroadAction("com.zensavex.blelibrary.time_out")
                // The device name and the accumulated write bytes are read first, then the
                // manager's write log is cleared, and last the log record is saved with what was
                // read.
                val connDeviceName = MMkvUtils.getConnDeviceName()
                val writeByteData = BaseApplication.getBleApplication().getBleManager().writeByteData

                //清空日志数据
                BaseApplication.getApplication().getBleManager().clearAllWriteByteData()
                //保存到数据库
                DBManager.getInstance().saveRecordLog(connDeviceName, writeByteData)
            }
        }
    }

    /**
     * Setting this changes only the busy flag. countDay and any queued handler messages are left
     * as they are.
     */
    var syncState:Boolean
        get() = isSyncData
        set(state) {
            isSyncData=state
        }

    /**
     * If a pass is already running, the call only schedules message 1 after 25 s and ignores
     * count, so each repeated call adds another pending timeout. Otherwise it resets responseCode,
     * marks the pass busy and posts the first message 0 at once. A fresh pass schedules no timeout
     * of its own.
     */
    fun getAllSourceData(lifecycleOwner: LifecycleOwner, count: Int) {
        Timber.e("------获取历史数据主页面=" + count+" "+isSyncData)
        if (isSyncData) {
            handlers.sendEmptyMessageDelayed(1, timeOutTime.toLong())
            return
        }
        responseCode = 0
        isSyncData=true
        countDay = count
        handlers.sendEmptyMessage(0)
    }

    /**
     * Fetches one day, where day is the same offset that countDay holds. The shared lists are
     * cleared on the calling thread before the IO coroutine starts. backSourceData therefore
     * appends to empty lists, except stepList, whose slots are overwritten by index.
     */
    internal fun getSourceData(day: Int) {
        val connDeviceMac = MMkvUtils.getConnDeviceMac()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        val userId = MMkvUtils.getUserId()

        activitiesList.clear()
        heartList.clear()
        sleepList.clear()
        hrvList.clear()
        spo2List.clear()
        stressList.clear()
        sleepStepList.clear()
        afterSleepList.clear()
        beforeSleepList.clear()
        sleepActivityList.clear()

        // The date string and the BLE request run on the IO dispatcher; results come back only
        // through the listener below.
        viewModelScope.launch(Dispatchers.IO) {
            val dayForDay = WatchUtils.getDayForDay(day)
            Timber.e("----dayStr=" + dayForDay + " day=" + day)
            BleOperateManager.getInstance().getDataForDay(day, object : OnSourceDataListener {
                // Code 0 is only recorded and forwarded. Code 2 schedules the abort after 500 ms.
                // Code 4 retries the same day after 500 ms without changing countDay. Any other
                // non-zero code skips the day.
                override fun isNoResponseData(stateCode: Int) {
                    responseCode = stateCode
                    // The listener receives every code, including 0, before the code is acted on.
                    if (onCodeStateListener != null) {
                        onCodeStateListener!!.onItemClick(stateCode)
                    }
                    if (stateCode != 0) {
                        // On the last day, a pending timeout from a repeated getAllSourceData call
                        // is cancelled, so the pass can finish normally. For code 2 a new abort is
                        // posted right after.
                        if (countDay == 0) {
                            handlers.removeMessages(1)
                        }
                        if (stateCode == 2) {
                            handlers.sendEmptyMessageDelayed(1, 500)
                            return
                        } else if (stateCode == 4) {
                            handlers.postDelayed(Runnable { getSourceData(day) }, 500)
                            return
                        }
                        // Example: countDay 3 with code 1 becomes 2, and day 2 is requested 200 ms
                        // later.
                        countDay = countDay - 1
                        handlers.sendEmptyMessageDelayed(0, 200)
                    }
                }

                // All arrays are read per minute, indexed by the heart array's length. sleepArray,
                // activityArray and sleepMove must be at least that long, and stepList has only
                // 1440 slots, or indexing throws.
                override fun backSourceData(
                    heartArray: ByteArray,
                    sleepArray: ByteArray,
                    spo2: ByteArray,
                    temp: ByteArray,
                    hrvArray: ByteArray,
                    stressArray: ByteArray,
                    activityArray: ByteArray,
                    sleepMove: ByteArray
                ) {
                    val sourceActivitiesList: MutableList<Int> = ArrayList()
                    var maxHeart = 0
                    // 260 is above any masked byte value, so the first non-zero reading replaces
                    // it.
                    var minHeart = 260
                    var avgHeart = 0
                    var maxActivity = 0
                    var totalHeart = 0
                    var totalStep = 0
                    var stepSum = 0
                    // Counts the heart samples kept as non-zero; it is the divisor for avgHeart.
                    var spo2Len = 0
                    val hrLength = heartArray.size
                    for (index in 0 until hrLength) {
                        // Bytes are masked to 0..255. Readings under 30 become 0, which leaves
                        // them out of the sum, the count, min and max, but they are still stored
                        // in heartList as 0.
                        var hr = heartArray[index].toInt() and 0xFF
                        if (hr < 30) {
                            hr = 0
                        }
                        if (hr != 0) {
                            totalHeart += hr
                            spo2Len++
                        }
                        if (hr > maxHeart) {
                            maxHeart = hr
                        }
                        if (hr < minHeart && hr != 0) {
                            minHeart = hr
                        }

                        //生成心率每分钟数据
                        heartList.add(hr)
                        // Each byte holds either a step count (0..250) or a sleep code (above
                        // 250). Example: 120 gives 120 steps and sleep 0, while 253 gives steps 0
                        // and sleep 3. The raw byte is also kept in sleepStepList.
                        val int = sleepArray[index].toInt() and 0xFF
                        sleepStepList.add(int)
                        if (int > 250) {
                            //生成睡眠的数据seep存储
                            stepList[index] = 0
                            sleepList.add(changeSleep(int))
                        } else {
                            //step
                            stepList[index] = int
                            sleepList.add(0)
                        }

                        //收集运动类型
                        val sportValue = activityArray[index].toInt() and 0xFF
                        // maxActivity is used only to decide whether an activity record is saved.
                        activitiesList.add(sportValue)
                        if (sportValue > maxActivity) {
                            maxActivity = sportValue
                        }
                        val exerciseValue = sleepMove[index].toInt() and 0xFF
                        sleepActivityList.add(exerciseValue)

                        //运动数据，收集步数
                        val stepValue = stepList[index]
                        // Builds hourly step sums. At each multiple of 60 other than 0, the
                        // previous hour's total is pushed and the new sum starts with this minute.
                        // Example: at index 60 the sum of minutes 0..59 is pushed.
                        if (index % 60 == 0) {
                            if (index != 0) {
                                sourceActivitiesList.add(stepSum)
                                stepSum = stepValue
                            } else {
                                stepSum += stepValue
                            }
                        } else {
                            stepSum += stepValue
                        }

                        // The final hour is pushed only when the loop reaches minute 1439, so a
                        // full day yields 24 hourly entries.
                        if (index == stepList.size - 1) {
                            sourceActivitiesList.add(stepSum)
                            stepSum = 0
                        }
                        totalStep += stepValue
                    }
                    // The record is saved only if some minute reached 30 bpm. An empty heartArray
                    // would make Collections.max throw NoSuchElementException.
                    if (Collections.max(heartList) >= 30) {
                        if (totalHeart != 0) {
                            // Integer average of the kept readings. Example: 60, 70 and 0 give 130
                            // / 2 = 65.
                            avgHeart = totalHeart / spo2Len
                        }
                        val oneDayHeartDb = OneDayHeartDb()
                        oneDayHeartDb.dayStr = dayForDay
                        oneDayHeartDb.deviceName = connDeviceName
                        oneDayHeartDb.deviceMac = connDeviceMac
                        oneDayHeartDb.maxHr = maxHeart
                        oneDayHeartDb.minHr = minHeart
                        oneDayHeartDb.avgHr = avgHeart
                        oneDayHeartDb.heartList = heartList
                        // The heartList object itself is attached to the record.
                        DBManager.getInstance().saveOneDayHeart(userId.toString(), connDeviceName, oneDayHeartDb)
                    }
                    //save sleep step data
                    val oneDaySleepStepDb = OneDaySleepStepDb()
                    oneDaySleepStepDb.dayStr = dayForDay
                    oneDaySleepStepDb.deviceMac = connDeviceMac
                    oneDaySleepStepDb.deviceName = connDeviceName
                    oneDaySleepStepDb.sleepStepList = sleepStepList
                    oneDaySleepStepDb.isNoData = false
                    oneDaySleepStepDb.userId = userId.toString()
                    oneDaySleepStepDb.recordId = "0"
                    // The last argument is true only when the synced day equals
                    // WatchUtils.getCurrDate(). This record is saved even when every byte is 0.
                    DBManager.getInstance().saveOrUpdateSleepStepDb(
                        userId.toString(),
                        connDeviceName,
                        oneDaySleepStepDb,
                        (dayForDay == WatchUtils.getCurrDate())
                    )
                    // The split happens only for exactly 1440 minutes: indexes 0..1199 and
                    // 1200..1439. For any other length both halves stay empty and no sleep record
                    // is written.
                    if (sleepList.size == 1440) {
                        beforeSleepList.addAll(sleepList.subList(0, 1200))
                        afterSleepList.addAll(sleepList.subList(1200, sleepList.size))
                    }

                    //0:00 to 20:00
                    if ((beforeSleepList.maxOrNull() ?: 0) > 0) {
                        // Saved only if the day's first part holds any non-zero sleep state.
                        val oneSleepDb = OneSleepDb()
                        oneSleepDb.dayStr = dayForDay
                        oneSleepDb.deviceMac = connDeviceMac
                        oneSleepDb.deviceName = connDeviceName
                        oneSleepDb.userId = userId.toString()
                        // The day's first part goes into the record's afterSleepList with
                        // isPrevious 1.
                        oneSleepDb.afterSleepList = beforeSleepList
                        oneSleepDb.isPrevious = 1
                        DBManager.getInstance().saveOrUpdateOneDaySleepData(userId.toString(), connDeviceName, oneSleepDb)
                    }
                    //20:00 to 0:00, stored for the following day
                    if ((afterSleepList.maxOrNull() ?: 0) > 0) {
                        val oneSleepDb = OneSleepDb()
                        oneSleepDb.dayStr = WatchUtils.getDayForDay(1, dayForDay)
                        oneSleepDb.deviceMac = connDeviceMac
                        oneSleepDb.deviceName = connDeviceName
                        oneSleepDb.userId = userId.toString()
                        // The evening part goes into beforeSleepList with isPrevious 0, under the
                        // following day's date.
                        oneSleepDb.beforeSleepList = afterSleepList
                        oneSleepDb.isPrevious = 0
                        DBManager.getInstance().saveOrUpdateOneDaySleepData(userId.toString(), connDeviceName, oneSleepDb)
                    }

                    // Skipped when no minute had steps. stepArray holds the hourly sums, and
                    // sourceStepArray gets a List copied from the per-minute IntArray.
                    if (totalStep > 0) {
                        val oneDayStepDb = OneDayStepDb()
                        oneDayStepDb.dayStr = dayForDay
                        oneDayStepDb.stepArray = sourceActivitiesList
                        oneDayStepDb.deviceName = connDeviceName
                        oneDayStepDb.deviceMac = connDeviceMac
                        oneDayStepDb.sourceStepArray = stepList.toList()
                        oneDayStepDb.totalStep = totalStep
                        DBManager.getInstance().saveOrUpdateOneDayStep(userId.toString(), connDeviceName, oneDayStepDb)
                    }
                    // The second loop is bounded by hrvArray's length and also indexes spo2 and
                    // stressArray, so those must be at least as long.
                    val hrvLength = hrvArray.size
                    var dayHrv = 0
                    var maxStress = 0
                    var minStress = 100
                    var counHrvIfZero = 0
                    var allTimeTotal = 0
                    var highTotal = 0
                    var midTotal = 0
                    var lowTotal = 0
                    for (index in 0 until hrvLength) {
                        val hrvTotal = hrvArray[index].toInt() and 0xFF
                        hrvList.add(hrvTotal)
                        // dayHrv ends as the largest HRV sample and only gates whether the HRV
                        // record is saved.
                        if (hrvTotal != 0 && hrvTotal > dayHrv) {
                            dayHrv = hrvTotal
                        }
                        val spo2Value = spo2[index].toInt() and 0xFF
                        spo2List.add(spo2Value)

                        //add stress data
                        val stressValue = stressArray[index].toInt() and 0xFF
                        stressList.add(stressValue)
                        // A stress value of 0 means no reading and is left out. The bands are 1–30
                        // low, 31–60 mid and 61–100 high. Values above 100 count toward the total
                        // and the average but fall in no band.
                        if (stressValue != 0) {
                            allTimeTotal += stressValue
                            counHrvIfZero++
                            if (stressValue > maxStress) {
                                maxStress = stressValue
                            }
                            if (stressValue < minStress) {
                                minStress = stressValue
                            }
                            if (61 <= stressValue && stressValue <= 100) {
                                highTotal++
                            }
                            if (31 <= stressValue && stressValue <= 60) {
                                midTotal++
                            }
                            if (1 <= stressValue && stressValue <= 30) {
                                lowTotal++
                            }
                        }
                    }
                    if (dayHrv > 0) {
                        val dayHrvDb = OneDayHrvDb()
                        dayHrvDb.dayStr = dayForDay
                        dayHrvDb.deviceName = connDeviceName
                        dayHrvDb.deviceMac = connDeviceMac
                        dayHrvDb.userId = userId.toString()
                        dayHrvDb.hrvList = hrvList
                        DBManager.getInstance().saveOrUpdateHrv(userId.toString(), connDeviceName, dayHrvDb)
                    }
                    // As at 248, an empty hrvArray would make Collections.max throw here.
                    if (Collections.max(spo2List) != 0) {
                        val oneDaySpo2Db = OneDaySpo2Db()
                        oneDaySpo2Db.dayStr = dayForDay
                        oneDaySpo2Db.deviceName = connDeviceName
                        oneDaySpo2Db.deviceMac = connDeviceMac
                        oneDaySpo2Db.spo2List = spo2List
                        oneDaySpo2Db.userId = userId.toString()
                        DBManager.getInstance().saveOrUpdateOneDaySpo2(userId.toString(), connDeviceName, oneDaySpo2Db)
                    }
                    // A non-zero maxStress guarantees counHrvIfZero is at least 1, so the
                    // divisions below are safe. Percentages are integer shares of the non-zero
                    // samples. Example: 10 samples with 3 high, 5 mid and 2 low give 30, 50 and
                    // 20, and truncation can leave the sum under 100.
                    if (maxStress != 0) {
                        var highPercentage = 0
                        var midPercentage = 0
                        var lowPercentage = 0
                        if (highTotal != 0) {
                            highPercentage = highTotal * 100 / counHrvIfZero
                        }
                        if (midTotal != 0) {
                            midPercentage = midTotal * 100 / counHrvIfZero
                        }
                        if (lowTotal != 0) {
                            lowPercentage = lowTotal * 100 / counHrvIfZero
                        }
                        val oneDayStressDb = OneDayStressDb()
                        oneDayStressDb.userId = userId.toString()
                        oneDayStressDb.dayStr = dayForDay
                        oneDayStressDb.deviceMac = connDeviceMac
                        oneDayStressDb.deviceName = connDeviceName
                        oneDayStressDb.stressSourceList = stressList
                        oneDayStressDb.maxStress = maxStress
                        oneDayStressDb.minStress = minStress
                        // Integer average over the non-zero samples; for example 45 + 52 + 80 over
                        // 3 gives 59.
                        oneDayStressDb.avgStress = allTimeTotal / counHrvIfZero
                        oneDayStressDb.heightPercentage = highPercentage
                        oneDayStressDb.middlePercentage = midPercentage
                        oneDayStressDb.lowPercentage = lowPercentage
                        oneDayStressDb.lowNumbers = lowTotal
                        oneDayStressDb.middleNumbers = midTotal
                        oneDayStressDb.heightNumbers = highTotal
                        DBManager.getInstance()
                            .saveOrUpdateOneDayStressData(userId.toString(), connDeviceName, oneDayStressDb)
                    }

                    // Saved only if some minute had a non-zero activity value; the list holds the
                    // raw masked bytes.
                    if (maxActivity != 0) {
                        val oneDayActivityDb = OneDayActivityDb()
                        oneDayActivityDb.dayStr = dayForDay
                        oneDayActivityDb.userId = userId.toString()
                        oneDayActivityDb.deviceName = connDeviceName
                        oneDayActivityDb.activitySourceList = activitiesList
                        DBManager.getInstance().saveOrUpdateOneDayActivity(userId.toString(), connDeviceName, oneDayActivityDb)
                    }

                    // Same cancellation as at 155. Then the countdown steps down, and the next
                    // message 0 after 800 ms either fetches the next day or, at -1, broadcasts
                    // completion.
                    if (countDay == 0) {
                        handlers.removeMessages(1)
                    }
                    countDay = countDay - 1
                    handlers.sendEmptyMessageDelayed(0, 800)
                }
            })
        }
    }


    /**
     * Sends a broadcast through the application context, with only the action set on the intent.
     */
    private fun sendBroadAction(action: String) {
        val intent = Intent()
        intent.action = action
        BaseApplication.getApplication().sendBroadcast(intent)
    }

    /**
     * Maps a sleep byte to a sleep state: 0xFF gives 0, and 251..254 give 1..4. It is called only
     * for values above 250.
     */
    internal fun changeSleep(value: Int): Int {
        return if (value == 0xff) 0 else value - 250
    }
}
