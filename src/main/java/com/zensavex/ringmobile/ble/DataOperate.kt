/*
 * Runs a day-by-day history sync with the ring and stores each day's parsed data in the database.
 * A getAllSourceData overload sets the busy flag and a day counter, then posts message 0 to a
 * main-thread handler. For each counter value of 0 or more, that handler calls getSourceData. The
 * device reply either reports a problem state or delivers raw byte arrays, which a pool thread
 * parses into heart, sleep, step, HRV, SpO2, activity and stress records. After each day the
 * counter drops by one and message 0 is posted again, until the counter reaches -1 and the sync
 * finishes; message 1 ends it early as a timeout. The per-day lists are fields of the single
 * shared instance and are reused for every day.
 */
package com.zensavex.ringmobile.ble

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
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
import com.zensavex.ringmobile.utils.ThreadPoolUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import java.util.Collections
import timber.log.Timber

class DataOperate private constructor() {
    companion object{
        /**
         * Created once on first access; the SYNCHRONIZED lazy makes concurrent first callers share
         * that one instance.
         */
        val dataOperate : DataOperate by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            DataOperate()
        }
    }
    /**
     * True from the start of a sync until the finish or timeout path in the handler clears it;
     * while true, the overloads below do not restart the loop.
     */
    private var  isSyncData = false

    /**
     * Lets callers check whether a sync is running before starting another.
     */
    fun getSyncState():Boolean{
        return isSyncData
    }
    private var onCodeStateListener : OnCommonListener?=null
    private var lifecycleOwner : LifecycleOwner?=null
    /**
     * Starts a sync counting down from count to 0, so count 2 fetches days 2, 1 and 0. If a sync
     * is already running, it only queues timeout message 1 for 10 s, which ends that sync through
     * the handler. Unlike the count-only overloads, a fresh start here queues no timeout.
     */
    fun getAllSourceData(lifecycleOwner: LifecycleOwner,count :Int,onCommonListener: OnCommonListener){
        Timber.e("------获取历史数据下拉=$count $isSyncData")
        this.lifecycleOwner = lifecycleOwner
        this.onCodeStateListener = onCommonListener
        if(isSyncData){
            handlers.sendEmptyMessageDelayed(1,timeOutTime.toLong() )
        return }
        responseCode  = 0
        isSyncData = true //开始同步
        this.countDay = count
        // A loop that a timeout left running is dropped, so only this sync fetches days.
        handlers.removeCallbacksAndMessages(null)
        handlers.sendEmptyMessage(0)
    }
    /**
     * Same as the overload above, but keeps whatever onCodeStateListener was set before.
     */
    fun getAllSourceData(lifecycleOwner: LifecycleOwner,count :Int){
        Timber.e("------获取历史数据主页面=$count $isSyncData")
        this.lifecycleOwner = lifecycleOwner
        if(isSyncData){
            handlers.sendEmptyMessageDelayed(1,timeOutTime.toLong() )
        return }
        responseCode  = 0
        isSyncData = true //开始同步
        this.countDay = count
        handlers.removeCallbacksAndMessages(null)
        handlers.sendEmptyMessage(0)
    }
    /**
     * Last state reported by isNoResponseData; reset to 0 at each fresh start.
     */
    private var responseCode = 0
    /**
     * Ignored while a sync is running. Otherwise it starts the countdown and also queues timeout
     * message 1 right away, so a sync that has not reached day -1 within 10 s is closed by the
     * timeout path.
     */
    fun getAllSourceData(count :Int,onCommonListener: OnCommonListener){
        this.onCodeStateListener = onCommonListener
        if(isSyncData)
        return
        responseCode  = 0

        isSyncData = true //开始同步
        this.countDay = count
        handlers.removeCallbacksAndMessages(null)
        handlers.sendEmptyMessage(0)
        handlers.sendEmptyMessageDelayed(1,timeOutTime.toLong() )
    }

    /**
     * Same as the overload above, without replacing the state listener.
     */
    fun getAllSourceData(count :Int){
        if(isSyncData)
            return
        responseCode  = 0
        isSyncData = true //开始同步
        this.countDay = count
        handlers.removeCallbacksAndMessages(null)
        handlers.sendEmptyMessage(0)
        handlers.sendEmptyMessageDelayed(1,timeOutTime.toLong() )
    }
    /**
     * Day offset passed to getSourceData. Each parsed or skipped day lowers it by one, and -1
     * triggers the finish path.
     */
    private var countDay : Int = 0

    private val timeOutTime = 10000 //10s超时

    /**
     * Runs on the main looper: message 0 advances the day loop and message 1 is the timeout. Both
     * end paths clear the busy flag, broadcast sync_complete, call autoSyncHrAndTime, save the BLE
     * write byte log under the connected device name and then clear that log.
     */
    private val handlers : Handler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // A counter below -1 makes message 0 do nothing.
                if(msg.what == 0 && countDay >= -1){
                    if(countDay == -1){//获取数据完毕
                        // Drops the pending timeout so its end steps do not run a second time
                        // after this finish.
                        removeMessages(1)
                        isSyncData = false
                        sendBroadAction("com.zensavex.blelibrary.sync_complete")
                        val deviceName = MMkvUtils.getConnDeviceName()
                        val byteData = BaseApplication.getBleApplication().bleManager.writeByteData
                        BaseApplication.getBleOperate().autoSyncHrAndTime()
                        DBManager.getInstance().saveRecordLog(deviceName,byteData)
                        BaseApplication.getApplication().bleManager.clearAllWriteByteData()
                        return
                    }
                    getSourceData(countDay)
                }
                // Timeout path: the same end steps as day -1, but autoSyncHrAndTime runs first.
                if(msg.what == 1){//10s超时
                    BaseApplication.getBleOperate().autoSyncHrAndTime()
                    isSyncData = false
                    sendBroadAction("com.zensavex.blelibrary.sync_complete")
                    val deviceName = MMkvUtils.getConnDeviceName()
                    val byteData = BaseApplication.getBleApplication().bleManager.writeByteData
                    DBManager.getInstance().saveRecordLog(deviceName,byteData)
                    BaseApplication.getApplication().bleManager.clearAllWriteByteData()

                }

            }
        }
    //获取固定某一天的数据
    fun getSourceData(day :Int){
       // Fetches one day's data, where day is also the offset given to getDayForDay to name the
       // stored day. The shared lists are emptied first because every parse step appends to them;
       // stepList is an array and is written index by index instead.
       heartList.clear()
        sleepList.clear()
        hrvList.clear()
        spo2List.clear()
        stressList.clear()
        activityList.clear()
        sleepStepList.clear()
        afterSleepList.clear()
        beforeSleepList.clear()
// Read once per day and used by every record saved for that day.
val deviceMac = MMkvUtils.getConnDeviceMac()
val deviceName = MMkvUtils.getConnDeviceName()
val userId     = MMkvUtils.getUserId()
        val dayStr = WatchUtils.getDayForDay(day)
        Timber.e("----同步数据dayStr=$dayStr day=$day")

        // The listener answers either through isNoResponseData or through backSourceData; both
        // paths move the loop on by posting to handlers.
        BleOperateManager.getInstance().getDataForDay(day,object : OnSourceDataListener{
            override fun isNoResponseData(state: Int) {
                // Every state, including 0, is recorded and forwarded to the listener set by an
                // overload.
                responseCode = state
                onCodeStateListener?.onItemClick(state)
                // State 0 does nothing here. Among non-zero states, 2 ends the sync by posting the
                // timeout after 500 ms, 4 retries the same day after 1 s, and any other value
                // skips the day by lowering countDay and posting message 0 after 500 ms.
                if(state != 0){//有问题，需要处理
                    // On the last day the pending timeout is dropped, so the message posted below
                    // decides how the sync ends; a skip here takes countDay to -1 and runs the
                    // finish path.
                    if(countDay == 0){
                        handlers.removeMessages(1)

                    }
if(state == 2){
    handlers.sendEmptyMessageDelayed(1,500)
    return
}
if(state == 4){
    handlers.postDelayed({
        // Reads countDay when the runnable runs.
        getSourceData(countDay)
    },1000)
     return
}
                    countDay--
                    handlers.sendEmptyMessageDelayed(0,500)
                    return
                }

            }

            override fun backSourceData(
                heartArray: ByteArray,
                sleepArray: ByteArray,
                spo2Array: ByteArray,
                temper: ByteArray,
                hrv: ByteArray,
                stressArray: ByteArray,
                activityArray: ByteArray,
                sleepActivityArray: ByteArray,
            ) {
                // Parsing and database writes run on a pool thread; only the final countDay update
                // and the next message 0 lead back to the main-thread handler.
                ThreadPoolUtils.getInstance().addTask {
                    //解析心跳
                    var maxHear = 0
                    var minHeart= 260
                    var sumHeart = 0
                    var countHit = 0
                    // Each byte is read unsigned (0–255). Readings under 30 count as 0 and are
                    // left out of the sum, count and minimum, but are still kept in heartList.
                    // Example: bytes 0, 25, 60, 80 give heartList 0, 0, 60, 80, max 80, min 60 and
                    // avg 140/2 = 70.
                    for(heartItem in heartArray){
                        val heartRate = heartItem.toInt() and 0xff
                        val data = if(heartRate <30) 0 else heartRate
                     if(data != 0) {
                         sumHeart += data
                         countHit+=1
                     }
                       //最大心跳
                        if (data > maxHear) maxHear = data
                       //寻找到最小心跳
                        if(data < minHeart && data != 0) minHeart = data
                        heartList.add(data)
                    }
               // A maximum of 30 or more means countHit is at least 1, so the average below never
               // divides by zero.
               if(Collections.max(heartList) >= 30){ //防止出现心率数据等于0 最小值为30就入库
                   val avgHeart = if(sumHeart == 0) 0 else sumHeart/countHit
                   val oneDayHeart = OneDayHeartDb()
                   oneDayHeart.dayStr = dayStr
                   oneDayHeart.deviceName = deviceName
                   oneDayHeart.deviceMac = deviceMac
                   oneDayHeart.maxHr = maxHear
                   oneDayHeart.minHr = minHeart
                   oneDayHeart.avgHr = avgHeart
                   oneDayHeart.heartList = heartList
                   DBManager.getInstance().saveOneDayHeart(userId.toString(),deviceName,oneDayHeart)
               }

//解析睡眠步数
                    for (i in sleepArray.indices){
                        val sleepDb = sleepArray[i].toInt() and 0xff
                        sleepStepList.add(sleepDb)
                        if(sleepDb <= 250){ //步数
                            stepList[i] = sleepDb
                            sleepList.add(0)
                        }else{ // >250睡眠
                            stepList[i] = 0
                            sleepList.add(changeSleep(sleepDb))
                        }
                    }


                    // Saved when any raw byte is non-zero; the last argument tells the database
                    // whether dayStr is the current date.
                    if((sleepStepList.maxOrNull() ?: 0) > 0){
                 val sleepStepDb = OneDaySleepStepDb()
                    sleepStepDb.dayStr = dayStr
                    sleepStepDb.deviceMac = deviceMac
                    sleepStepDb.deviceName = deviceName
                    sleepStepDb.sleepStepList = sleepStepList
                 sleepStepDb.setNoData(false)
                    sleepStepDb.setUserId(userId.toString())
            DBManager.getInstance().saveOrUpdateSleepStepDb(userId.toString(),deviceName,sleepStepDb,dayStr == WatchUtils.getCurrDate())
                    }

                    // Only a full 1440-minute day is split. Minutes 0–1199 are kept for this day,
                    // and minutes 1200–1439 are kept for the following day. With any other size
                    // both lists stay empty and no sleep is saved.
                    if(sleepList.size == 1440){
                        beforeSleepList.addAll(sleepList.subList (0,1200))
                        afterSleepList.addAll(sleepList.subList(1200,sleepList.size))
                    }

                    Timber.e("---睡眠解析=$day  ${Gson().toJson(beforeSleepList)}")
                    Timber.e("-------睡眠解析after=${Gson().toJson(afterSleepList)}")
                    //保存睡眠
if((beforeSleepList.maxOrNull() ?: 0) > 0) {
    val oneSleepDb = OneSleepDb()
    oneSleepDb.dayStr = dayStr
    oneSleepDb.deviceMac = deviceMac
    oneSleepDb.deviceName = deviceName
    oneSleepDb.userId = userId.toString()
    oneSleepDb.afterSleepList = beforeSleepList
    oneSleepDb.isPrevious = 1
    DBManager.getInstance().saveOrUpdateOneDaySleepData(userId.toString(), deviceName, oneSleepDb)
}
                    // Minutes 1200–1439 go to the next day's record, named by getDayForDay(1,
                    // dayStr), in its beforeSleepList field with isPrevious 0. Example: sleep at
                    // minute 1300 lands at index 100 there.
                    if((afterSleepList.maxOrNull() ?: 0) > 0) {
                        val oneSleepDb = OneSleepDb()
                        oneSleepDb.dayStr = WatchUtils.getDayForDay(1, dayStr)
                        oneSleepDb.deviceMac = deviceMac
                        oneSleepDb.deviceName = deviceName
                        oneSleepDb.userId = userId.toString()
                        oneSleepDb.beforeSleepList = afterSleepList
                        oneSleepDb.isPrevious = 0
                        DBManager.getInstance().saveOrUpdateOneDaySleepData(userId.toString(), deviceName, oneSleepDb)
                    }

                    //步数
                    var totalStep = 0
                    val hourList = arrayListOf<Int>()
                   var  sumStep = 0
                    // Groups minutes into hour sums. At each multiple of 60 past 0, the finished
                    // hour is pushed and the new hour starts with the current minute; the last
                    // index pushes the open hour. For 1440 minutes this gives 24 entries, e.g.
                    // hourList[0] holds minutes 0–59 and is pushed at i = 60.
                    for(i in stepList.indices){
                        val step = stepList[i]
                        if (i % 60 == 0 && i != 0){
                            // 满60个插入一个，清零别搞错了！
                            hourList.add(sumStep)
                            sumStep = step
                        }else{
                            sumStep += step
                        }
                        if(i == stepList.size-1){
                            hourList.add(sumStep)
                            sumStep = 0
                        }
                       totalStep+=step
                    }
                    // Only a day with any steps is saved, with both the hour sums and a copy of
                    // the minute array.
                    if(totalStep > 0) {
                        val oneDayStep = OneDayStepDb()
                        oneDayStep.dayStr = dayStr
                        oneDayStep.stepArray = hourList
                        oneDayStep.deviceName = deviceName
                        oneDayStep.deviceMac = deviceMac
                        oneDayStep.totalStep = totalStep
                        oneDayStep.setSourceStepArray(stepList.toList())
                        Timber.e("--hourList=${Gson().toJson(oneDayStep)}")
                        DBManager.getInstance().saveOrUpdateOneDayStep(userId.toString(), deviceName, oneDayStep)
                    }
                    var maxHrv = 0
                    //hrv
                    for(hrvItem in hrv){
                        val hrvData = hrvItem.toInt() and 0xff
                       hrvList.add(hrvData)
                        if(hrvData != 0 && hrvData > maxHrv) maxHrv = hrvData
                    }
                    if(maxHrv > 0) {
                        val oneHrv = OneDayHrvDb()
                        oneHrv.dayStr = dayStr
                        oneHrv.deviceName = deviceName
                        oneHrv.deviceMac = deviceMac
                        oneHrv.userId = userId.toString()
                        oneHrv.hrvList = hrvList
                        DBManager.getInstance().saveOrUpdateHrv(userId.toString(), deviceName, oneHrv)
                    }
                    //spo2血氧
                                for(spo2Item in spo2Array){
                                    val spo2Data = spo2Item.toInt() and 0xff
                                    spo2List.add(spo2Data)
                                }
                    // Saved when any SpO2 byte is non-zero.
                    if(spo2List.max() != 0) {
                        val spo2Db = OneDaySpo2Db()
                        spo2Db.dayStr = dayStr
                        spo2Db.deviceName = deviceName
                        spo2Db.deviceMac = deviceMac
                        spo2Db.spo2List = spo2List
                        spo2Db.userId = userId.toString()
                        DBManager.getInstance().saveOrUpdateOneDaySpo2(userId.toString(), deviceName, spo2Db)
                    }
                    //活动
                                for(item in activityArray){
                                    val activity = item.toInt() and 0xff
                                    activityList.add(activity)
                                }
                    // Saved when any activity byte is above 0.
                    if(activityList.max() > 0) {
                        val activityDb = OneDayActivityDb()
                        activityDb.dayStr = dayStr
                        activityDb.deviceName = deviceName
                        activityDb.deviceMac = deviceMac
                        activityDb.activitySourceList = activityList
                        activityDb.userId = userId.toString()
                        DBManager.getInstance().saveOrUpdateOneDayActivity(userId.toString(), deviceName, activityDb)
                    }
                //保存压力
                  var maxStress = 0
                    var minStress = 100
                    var sumStress = 0
                    var count = 0
                    // Zero means no reading: it is left out of max, min, sum and count but still
                    // stored. minStress starts at 100 and is stored as 0 if no reading lowered it.
                    // Example: 0, 40, 60 give max 60, min 40 and avg 100/2 = 50.
                    for(stressItem in stressArray){
                    val stressValue =  stressItem.toInt() and 0xff
                        stressList.add(stressValue)
                        if(stressValue != 0){
                            count+=1
                            sumStress += stressValue

                            if(stressValue > maxStress) maxStress = stressValue
                            if(stressValue < minStress) minStress = stressValue
                        }
                    }
                    Timber.e("--------保存压力=${Gson().toJson(stressList)}")
                    // A non-zero maximum means count is at least 1, so the average never divides
                    // by zero.
                    if(maxStress != 0){//压力
                        val stressDb = OneDayStressDb()
                        stressDb.userId = userId.toString()
                        stressDb.dayStr = dayStr
                        stressDb.deviceMac = deviceMac
                        stressDb.deviceName = deviceName
                        stressDb.stressSourceList = stressList
                        stressDb.maxStress = maxStress
                        stressDb.minStress = if(minStress == 100) 0 else minStress
                        stressDb.avgStress = if(sumStress == 0) 0 else sumStress/count
                        DBManager.getInstance().saveOrUpdateOneDayStressData(userId.toString(),deviceName,stressDb)
                    }
                    // Moves to the next day. At -1 the timeout is cancelled, and message 0 after 1
                    // s runs the finish path.
                    countDay--
                    if(countDay == -1){
                        handlers.removeMessages(1)
                    }
                    handlers.sendEmptyMessageDelayed(0,1000)
                }
            }
        })
    }
    /**
     * Per-day buffers reused for every day of a sync. Parse code appends to them, so getSourceData
     * clears them before each fetch.
     */
    val heartList : MutableList<Int> = mutableListOf()
 /**
  * One slot per minute of the day, written from the sleep/step bytes; its size of 1440 matches the
  * sleep split and the 24 hour sums.
  */
 val stepList : IntArray = IntArray(1440)
    val sleepList : MutableList<Int> = mutableListOf()
    val hrvList : MutableList<Int> = mutableListOf()
    val spo2List : MutableList<Int> = mutableListOf()
    //体温
    val temperatureList : MutableList<Float> = mutableListOf()
    //活动
    val activityList: MutableList<Int> = arrayListOf()
    //压力
    val stressList : MutableList<Int> = arrayListOf()
    //存储返回的睡眠步数集合
    val sleepStepList = arrayListOf<Int>()
    /**
     * Maps sleep bytes 251–254 to 1–4 and 255 to 0, so 255 counts as no sleep in the later maximum
     * checks.
     */
    private fun changeSleep(sleepDb :Int) :Int = if(sleepDb == 255) 0 else sleepDb-250


    /**
     * Halves of the sleep minutes: before holds this day's first 1200, and after holds the last
     * 240, which are saved under the next day.
     */
    var beforeSleepList  = mutableListOf<Int>()
    var afterSleepList   = mutableListOf<Int>()


    /**
     * Sends an app-wide broadcast that carries only the action, so receivers match on the action
     * string alone.
     */
    private fun sendBroadAction(action :String){
        val intent = Intent()
        intent.action = action
        BaseApplication.getApplication().sendBroadcast(intent)
    }

}
