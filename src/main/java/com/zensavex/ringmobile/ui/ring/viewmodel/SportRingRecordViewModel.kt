/*
 * Loads ring sport records from the local database and publishes them to observers through three
 * single-delivery live events: summed totals, records grouped per day, and one record looked up by
 * time. The two query methods run the database call on the caller's thread and post their results,
 * so they can be called off the main thread. A separate method rebuilds a sport session from
 * stored per-minute heart rates on the IO dispatcher, estimates its calories, and saves it to both
 * record stores.
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.bean.FitnessRealHrBean
import com.zensavex.ringmobile.bean.SportRecordDetailBean
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.SportRecordBean
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Adds record queries and abnormal-session recovery on top of SportDataUploadViewModel.
 */
class SportRingRecordViewModel : SportDataUploadViewModel() {

    //总记录
    var totalSportData: SingleLiveEvent<HashMap<Int , TotalSportRecordBean>> = SingleLiveEvent()

    //运动记录列表数据
    var totalSportRecordListData : SingleLiveEvent<List<SportRecordDetailBean>> = SingleLiveEvent()

    //指定一天的数据
    var oneDayDetailRecordData : SingleLiveEvent<SportRecordBean> = SingleLiveEvent()

    /**
     * With a null database result, it posts a TotalSportRecordBean(true) and a null list. A
     * non-null empty list instead posts zero totals and an empty list.
     */
    fun queryAllSportRecord(userId : String , isNeedDb : Boolean) {
        val tempMap = hashMapOf<Int , TotalSportRecordBean>()
        val list = DBManager.getInstance().queryAllSportRecord(userId)
        if(list == null) {
            totalSportData.postValue(tempMap.apply {
                put(if (isNeedDb) 1 else 0 ,  TotalSportRecordBean(true))
            })
            totalSportRecordListData.postValue(null)
            return
        }

        //日期map类
        val dateMap = hashMapOf<String , ArrayList<SportRecordBean>>()
        var dataCount = 0
        var totalDurationCount = 0
        var totalStepCount = 0

        // Each record adds to the totals and is appended to the list for its dayStr. For example,
        // three records spread over two days give dataCount 3 and two day groups.
        list.forEach { sport->

            totalStepCount += sport.totalConsume
            totalDurationCount += sport.totalDuration
            dataCount ++

            val day = sport.dayStr
            val sportList = dateMap[day]
            if(sportList == null) {
                val innerList = arrayListOf<SportRecordBean>()
                innerList.add(sport)
                dateMap[day] = innerList
            }else {
                sportList.add(sport)
                dateMap[day] = sportList
            }

        }

        val finalDataList = arrayListOf<SportRecordDetailBean>()
        dateMap.forEach { (day, dateList)->
            val dayData = SportRecordDetailBean(day , dateList)
            finalDataList.add(dayData)
        }

        //对数据进行排序
        if(finalDataList.size > 1){
            finalDataList.sortByDescending { it.day }
        }

        totalSportData.postValue(tempMap.apply {
            put(if (isNeedDb) 1 else 0 ,  TotalSportRecordBean(dataCount,totalStepCount , totalDurationCount))
        })
        totalSportRecordListData.postValue(finalDataList)


    }

    fun querySpecialRecord(userId: Int, timeStr: String) {
        // Posts whatever the database returns, which may be null.
        val recordData = DBManager.getInstance().queryRecordByTime(userId.toString(), timeStr)
        oneDayDetailRecordData.postValue(recordData)
    }

    /**
     * 根据当天心率数据重新计算强退的运动记录并保存
     */
    fun uploadAbnormalHrExercise(lifecycleOwner : LifecycleOwner ,  fitnessRealHrBean : FitnessRealHrBean) {
        // The time fields are in seconds and are multiplied by 1000 before they are converted to
        // minutes.
        viewModelScope.launch(Dispatchers.IO){
            //获取到本次的强退数据
            //运动的开始时间
            val tempStartTime = WatchUtils.changeTimeLongToMinute(fitnessRealHrBean.startHrTime * 1000L)
            //开始保存的时间
            val tempEndTime = WatchUtils.changeTimeLongToMinute(fitnessRealHrBean.saveHrTime * 1000L)

            val saveDay = fitnessRealHrBean.saveDay
            val oneDayHeart = DBManager.getInstance().getOneDayHeart(MMkvUtils.getUserId().toString(),MMkvUtils.getConnDeviceName(),saveDay)
            if(oneDayHeart == null || oneDayHeart.heartList.isNullOrEmpty()) return@launch
            //获取到心率的数据
            val minuteList = arrayListOf<Int>()
            // The converted minute values are used as indexes into the day's heart list, and both
            // ends are included. For example, 600..630 keeps 31 readings.
            oneDayHeart.heartList?.forEachIndexed { index, hr ->
                if(index in tempStartTime..tempEndTime){
                    minuteList.add(hr)
                }
            }
            Timber.e("---------强退数据=${tempStartTime} ${tempEndTime} minuteList=${Gson().toJson(minuteList)}")
            //计算卡路里
            val userInfo = BaseApplication.getApplication().userInfo
            // Gender 0 uses the male calorie formula; any other value uses the female one.
            val cal = if(userInfo.gender == 0){
                // 男
                HeartRateConvertUtils.hearRateListCaloriesMinuteForMan(minuteList, userInfo.age , userInfo.weight )
            }else {
                // 女
                HeartRateConvertUtils.hearRateCaloriesMinuteForWoman(minuteList, userInfo.age , userInfo.weight )
            }

            //存库保存排队的数据
            val ringRecordWrapper = DBManager.getInstance().saveSportRecord(
                fitnessRealHrBean.startHrTime,
                minuteList,
                cal,
                fitnessRealHrBean.saveHrTime * 1000L,
                -1,
                fitnessRealHrBean.hrSportType,
            )

            // The record is only stored in the second database when saveSportRecord returns a
            // wrapper. In that case, the stored fitness record data is first overwritten with an
            // empty string.
            ringRecordWrapper?.let {

                val sportRecordBean = it.sportRecordBean
                MMkvUtils.saveFitnessRecordData("")
                SportRecordDbManager.getSportDBManager().saveRealHrRecord(sportRecordBean)

            }


        }
    }

}
