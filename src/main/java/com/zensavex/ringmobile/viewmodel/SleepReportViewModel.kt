/*
 * Builds one night's sleep heart-rate report from per-minute heart records and publishes it
 * through sleepHeartData. Sleep start and end are minute-of-day indexes into each record's
 * heartList. When sleep starts before noon, only the record for getDayForDay(1, day) is read, or
 * today's record when day is today. Otherwise the night is read from day's record starting at the
 * start minute and, unless it ends that same day, also from that second record from midnight to
 * the end minute. Zero readings are skipped, and the rest give the chart points and the max, min
 * and average.
 */
package com.zensavex.ringmobile.viewmodel

import com.zensavex.ringmobile.bean.SleepReportHrBean
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import timber.log.Timber

class SleepReportViewModel:RingDbDataViewModel() {

    //睡眠心率
    var sleepHeartData: SingleLiveEvent<SleepReportHrBean> = SingleLiveEvent<SleepReportHrBean>()


    /**
     * 获取睡眠心率数据
     *@param sleepBean 单夜睡眠数据
     */
    fun getSleepHeard(sleepBean: RingSleepBean, day:String,deviceName:String,userId:String){
        //当前这夜睡眠开始分钟和结束分钟
        val sleepStartTime = sleepBean.sleepStartTime
        val sleepEndTime = sleepBean.sleepEndTime
        // Both values are minute-of-day indexes, e.g. 1380 is 23:00 and 420 is 07:00.
        Timber.e("---start-end=" + sleepStartTime + " end=" + sleepEndTime)

        val reportBean = SleepReportHrBean()
        //要展示折线需要的数据
        var chartHrBeanList:MutableList<ChartHrBean> = mutableListOf()
        reportBean.sleepDay=day
        //睡眠开始于中午12点之前
        if (sleepStartTime < 60 * 12) {
            //判断上午心率数据
            val heartDb = DBManager.getInstance().getOneDayHeart(
                userId,
                deviceName,
                if (day == WatchUtils.getCurrDate()) WatchUtils.getCurrDate() else WatchUtils.getDayForDay(1,day)
            ) as? OneDayHeartDb?
            Timber.e("-------heartDb=" + Gson().toJson(heartDb))
            if (heartDb != null) {
                var maxHrSum = 0
                // Starts above any real reading so the first nonzero value replaces it. If every
                // reading is zero, it stays 260 and the report is marked empty with minimum 0.
                var minHrSum = 260
                var avgHrSum = 0
                var avgCount = 0
                // subList's end is exclusive, so +1 keeps the end minute; start 30 and end 420
                // cover 391 minutes, and index 0 is plotted at minute 30. Both bounds must lie
                // within heartList.
                heartDb.heartList.subList(sleepStartTime, sleepEndTime + 1).forEachIndexed { index, heart ->

                    if (heart!! > maxHrSum) {
                        maxHrSum = heart
                    }
                    if (heart != 0) {
                        if (heart < minHrSum) {
                            minHrSum = heart
                        }
                        avgHrSum += heart
                        avgCount++
                        chartHrBeanList.add(ChartHrBean(sleepStartTime + index, heart))
                    }
                }
                reportBean.apply {
                    isEmptyData=avgCount == 0
                    this.chartHrBeanList=chartHrBeanList
                    areaMaxHr =  maxHrSum
                    areaMinHr =  if (avgCount == 0) 0 else minHrSum
                    // Integer division truncates: readings 60 and 61 give 60.
                    areaAvgHr =    if (maxHrSum != 0) (avgHrSum / avgCount) else 0
                }
                // posted rather than set, so this method may run off the main thread; the value
                // still passes through SingleLiveEvent.setValue.
                sleepHeartData.postValue(reportBean)
            }else{
                reportBean.apply {
                    isEmptyData=true
                    // With no record, the report keeps the date that was looked up, so the missing
                    // day can be shown.
                    sleepHrDay1 =   if (day == WatchUtils.getCurrDate()) WatchUtils.getCurrDate() else WatchUtils.getDayForDay(1,day)
                }
                sleepHeartData.postValue(reportBean)
            }

        } else {
            //sleepDb=当前天数的需要睡眠数据
            val sleepDb =
                DBManager.getInstance()
                    .getOneDayHeart(userId, deviceName, day) as OneDayHeartDb?
            //heartDb=第二天的心率数据
            val heartDb = DBManager.getInstance().getOneDayHeart(
                userId,
                deviceName,
                if (day == WatchUtils.getCurrDate()) WatchUtils.getCurrDate() else WatchUtils.getDayForDay(1,day)
            ) as? OneDayHeartDb?
            Timber.e("-------睡眠心率=" + Gson().toJson(sleepDb) + "\n" + Gson().toJson(heartDb))

            // Collects every nonzero reading from both records; max, min and average come from it.
            val avgList = mutableListOf<Int>()

            // Sleep that starts after noon and ends later the same day is read only from day's
            // record. The early return skips the next-day merge.
            if (sleepDb != null && !sleepDb.isNoData && sleepEndTime >= sleepStartTime) {
                var maxHrSum = 0
                var minHrSum = 260
                // Chart x is the minute of day, e.g. index 5 with start 1320 plots at minute 1325.
                sleepDb.heartList.subList(sleepStartTime, sleepEndTime + 1).forEachIndexed { index, heart ->
                    if (heart != 0) {
                        avgList.add(heart)
                        chartHrBeanList.add(ChartHrBean(sleepStartTime + index, heart))
                        if (heart > maxHrSum) {
                            maxHrSum = heart
                        }
                        if (heart < minHrSum) {
                            minHrSum = heart
                        }
                    }
                }
                reportBean.apply {
                    isEmptyData=avgList.isEmpty()
                    this.chartHrBeanList=chartHrBeanList
                    areaMaxHr =  maxHrSum
                    areaMinHr =  if (avgList.isEmpty()) 0 else minHrSum
                    // An empty list averages to NaN, and NaN.toInt() is 0, so an all-zero window
                    // reports 0.
                    areaAvgHr =    avgList.average().toInt()
                }
                Timber.e("------最小值=$minHrSum")
                sleepHeartData.postValue(reportBean)
                return
            }else if(sleepDb != null && !sleepDb.isNoData){
                //超出午夜，从入睡到一天午夜
                sleepDb.heartList.subList(sleepStartTime, sleepDb.heartList.size).forEachIndexed{index, i ->
                    if (i != 0) {
                        // Reads from the start minute to the record's last entry; this part is
                        // taken when sleep ends before it starts, i.e. after midnight.
                        avgList.add(i)
                        chartHrBeanList.add(ChartHrBean(index + sleepStartTime, i))
                    }

                }
            }else{
                reportBean.apply {
                  // day's record is missing or flagged as having no data.
                  sleepHrDay1= day
                }
            }

            //午夜之后，从0点到睡眠结束
            if (heartDb != null &&!heartDb.isNoData) {
                // Chart x is minutes after midnight, so these points start again at 0 after the
                // first record's points.
                heartDb.heartList.subList(0, sleepEndTime + 1).forEachIndexed{index, i ->
                    if (i != 0) {
                        avgList.add(i)
                        chartHrBeanList.add(ChartHrBean(  index, i))
                    }
                }
            }else{
                reportBean.apply {
                    // The second record is missing or has no data; its date is stored in
                    // sleepHrDay2.
                    sleepHrDay2= if (day == WatchUtils.getCurrDate()) WatchUtils.getCurrDate() else WatchUtils.getDayForDay(1,day)
                }
            }
            // The report is marked empty when neither record supplies a nonzero reading, including
            // when both records are missing.
            if (avgList.isEmpty()){
                reportBean.apply {
                    isEmptyData=true
                }
                sleepHeartData.postValue(reportBean)
            }else{
                reportBean.apply {
                    isEmptyData=false
                    // Max and min are taken over readings from both records together.
                    val maxHr = avgList.max()
                    var minHr = avgList.min()
                    val avgHr = avgList.average().toInt()
                    Timber.e("------最小值=$minHr")
                    this.chartHrBeanList=chartHrBeanList
                    areaMaxHr =  maxHr
                    areaMinHr =  minHr
                    areaAvgHr =   avgHr
                }
                sleepHeartData.postValue(reportBean)
            }

        }
    }
}
