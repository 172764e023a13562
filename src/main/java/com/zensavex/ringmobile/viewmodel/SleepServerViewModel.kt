/*
 * Turns stored or server-sent day arrays of heart rate, HRV and SpO2 into summaries for a sleep
 * window, and posts each summary to one of the SingleLiveEvent fields for the UI to observe. The
 * public query methods read per-day rows from DBManager. The private dealSleepDurationData path
 * parses ServerTypeBean JSON and hands the arrays to toAnalysisHr, dealSleepHRVData or
 * toSleepSpo2Data. Each window is given as two "day time" strings. When both share a day, one
 * array is filtered by offset; otherwise the start day's tail and the end day's head are joined.
 * Zero samples are left out of min/max, and a window with nothing left posts a no-data flag
 * instead of values.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.ViewModel

import com.zensavex.ringmobile.bean.NapsItemSleepBean
import com.zensavex.ringmobile.bean.ServerTypeBean
import com.zensavex.ringmobile.bean.SleepDurationHrvBean
import com.zensavex.ringmobile.bean.SleepDurationSpo2Bean
import com.zensavex.ringmobile.bean.SleepReportHrBean
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayActivityDb
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.lang.StringUtils

import timber.log.Timber

/**
 * The class holds no state of its own beyond these event fields, so the query methods can be
 * called in any order; each result goes only to the field tied to its method and source.
 */
class SleepServerViewModel : ViewModel() {

    /**
     * Filled by dealSleepHRVData from server arrays and by the empty-list branch of
     * dealSleepDurationData. Database-backed HRV results go to sleepDurationDBHrvData instead.
     */
    var sleepDurationHrvData = SingleLiveEvent<SleepDurationHrvBean>()   //区间hrv
    /**
     * Filled by toSleepSpo2Data and by the empty-list branch of dealSleepDurationData.
     * querySleepDurationSpo2 posts to sleepDurationDbSpo2Data, not here.
     */
    var sleepDurationSpo2Data = SingleLiveEvent<SleepDurationSpo2Bean>()   //区间Spo2
    /**
     * Filled by toAnalysisHr and by the empty-list branch of dealSleepDurationData, both of which
     * set startDay and endDay on the bean.
     */
    var sleepDurationHrData = SingleLiveEvent<SleepReportHrBean>()   //区间 hr
    /**
     * Filled only by getSleepActivityDbData; from that method it never receives null.
     */
    var sleepActivityDbData = SingleLiveEvent<List<Int>?>()   //活动Data
    /**
     * Receives ServerTypeBean(recordType) from dealSleepDurationData so observers learn which
     * record type was handled.
     */
    var typeByDayData = SingleLiveEvent<ServerTypeBean>()   //当天所有的数据
    /**
     * Filled by querySleepDurationSpo2 from the local database rows.
     */
    var sleepDurationDbSpo2Data = SingleLiveEvent<SleepDurationSpo2Bean>()   //区间Spo2

    /**
     * Filled by querySleepDurationHrv from the local database rows.
     */
    var sleepDurationDBHrvData = SingleLiveEvent<SleepDurationHrvBean>()   //区间hrv
    /**
     * Filled by querySleepHeartDayData from the local database rows.
     */
    var sleepDurationDbHrBean = SingleLiveEvent<SleepReportHrBean>()   //区间hr
    var sleepUserV3Data = SingleLiveEvent<RingSleepBean?>()   //睡眠数据

    /**
     * dealSleepDurationData posts the record type here from a coroutine after a 300 ms delay, so
     * it can arrive after the matching result field.
     */
    var sleepV3DurationTypeData = SingleLiveEvent<String>()   //睡眠请求的数据



    /**
     * 获取当天的数据
     */
    fun getSleepActivityDbData(userId:Int,day:String){
       // Looks up the row by user id as a string, the connected device name held in MMkvUtils, and
       // the day string passed in.
       val oneDayActivityDb: OneDayActivityDb? = DBManager.getInstance().getOneDayActivityForDay(userId.toString(), MMkvUtils.getConnDeviceName(), day)
        oneDayActivityDb?.let {
            if (!it.activitySourceList.isNullOrEmpty()){
                // A row with a non-empty activitySourceList is posted as is.
                sleepActivityDbData.postValue(oneDayActivityDb?.activitySourceList)
            }else{
                // A row with an empty or null list and a missing row, handled below, both post the
                // same one-element list [1440].
                sleepActivityDbData.postValue(arrayListOf(1440))
            }
         }?: run {
            sleepActivityDbData.postValue(arrayListOf(1440))
        }
    }

    /*
     * 查询Spo2的数据
     */
    fun querySleepDurationSpo2(startTime: String, endTime: String,userId: String) {
        // substringBefore takes the day part before the first space, and substringAfter the time
        // part after it. With no space in the input, the whole string becomes the day and the time
        // part is empty before it goes to WatchUtils.formatHourToMinute.
        val sTime = StringUtils.substringBefore(startTime, " ")
        val startHour = StringUtils.substringAfter(startTime, " ")
        val startTimeDay = WatchUtils.formatHourToMinute(startHour)

        val eTime = StringUtils.substringBefore(endTime, " ")
        val endHour = StringUtils.substringAfter(endTime, " ")
        val endTimeDay = WatchUtils.formatHourToMinute(endHour)
        val spo2DurationBean = SleepDurationSpo2Bean()
        // day is set to the end day on every path, so even the posts with no data carry it.
        spo2DurationBean.day=eTime
        // The two days are compared after trimming. Equal days filter one stored array; different
        // days read two rows and join them.
        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致
            val oneDaySpo2Db = DBManager.getInstance().getOneDaySpo2(userId, MMkvUtils.getConnDeviceName(), sTime)
            var maxSpo2 = 0
            // 1000 is only a starting sentinel; the first kept sample below it replaces it.
            var minSpo2 = 1000
            oneDaySpo2Db?.let {
                val adt = oneDaySpo2Db.getSpo2List()
                adt?.let {
                    // Each SpO2 slot stands for index*30 in the offset scale, and a slot counts
                    // only when that value lies in the inclusive window. For example, with a start
                    // of 60 and an end of 120, slots 2, 3 and 4 are read, and any zero among them
                    // is skipped.
                    it.forEachIndexed { index, i ->
                        if (i == null||i != 0) {
                            val minute = index * 30
                            if (minute in startTimeDay..endTimeDay) {
                                if (i > maxSpo2) {
                                    maxSpo2 = i
                                }
                                if (i < minSpo2) {
                                    minSpo2 = i
                                }
                            }
                        }
                    }
                }

                // maxSpo2 stays 0 when no non-zero slot fell in the window. That posts
                // isNoData=true and leaves min and max unset.
                if (maxSpo2 == 0) {
                    spo2DurationBean.isNoData = true
                    sleepDurationDbSpo2Data.postValue(spo2DurationBean)
                    return
                }
                // Readings from 1 to 96 are raised to 96 for both bounds. For example, min 92 and
                // max 99 are posted as 96 and 99.
                if (minSpo2 in 1..96) {
                    minSpo2=96
                }
                if (maxSpo2 in 1..96) {
                    maxSpo2=96
                }
                spo2DurationBean.minSpo2 = minSpo2
                spo2DurationBean.maxSpo2 = maxSpo2
                sleepDurationDbSpo2Data.postValue(spo2DurationBean)
            }?: run {
                // When the row is missing, the bean is posted with only day set; isNoData is not
                // assigned on this path.
                sleepDurationDbSpo2Data.postValue(spo2DurationBean)
            }
        } else {  //开始跟结束时间不在一起
            // Two-day window. startArray takes the start day's slots from the start offset to the
            // end of that list, and endArray takes the end day's slots from 0 up to the end
            // offset. For example, a start offset of 1320 reads slots 44 onward, and an end offset
            // of 360 reads slots 0 to 12.
            val startArray = ArrayList<Int>()
            val endArray = ArrayList<Int>()
            val oneDaySpo2Db = DBManager.getInstance().getOneDaySpo2(userId, MMkvUtils.getConnDeviceName(), sTime)
            // Either row may be missing; a missing day just adds nothing to the joined list.
            val oneDayEnd = DBManager.getInstance().getOneDaySpo2(userId, MMkvUtils.getConnDeviceName(), eTime)
            oneDaySpo2Db?.let {
                    val adt = oneDaySpo2Db.getSpo2List()
                    adt?.let {
                            it.forEachIndexed { index, i ->
                                if (i == null ||i != 0) {
                                    val miute = index * 30
                                    if (miute >= startTimeDay) {
                                        startArray.add(i)
                                    }
                                }
                            }
                        }
                }
            oneDayEnd?.let {
                        val adt = oneDayEnd.getSpo2List()
                        adt?.let {
                                it.forEachIndexed { index, i ->
                                    if (i == null ||i != 0) {
                                        val miute = index * 30
                                        if (miute <= endTimeDay) {
                                            endArray.add(i)
                                        }
                                    }
                                }
                            }
             }
            // The two parts are joined only to scan for extremes, so their order does not change
            // the result.
            val bloodPeopleList = ArrayList<Int>()
            bloodPeopleList.addAll(startArray)
            bloodPeopleList.addAll(endArray)

            var maxSpo2 = 0
            var minSpo2 = 1000

            for (bloodOxygen in bloodPeopleList) {
                if (bloodOxygen > maxSpo2) {
                    maxSpo2 = bloodOxygen
                }
                if (minSpo2 > bloodOxygen) {
                    minSpo2 = bloodOxygen
                }
            }
            // With no readings on either day, the list is empty and max stays 0, which gives the
            // no-data post.
            if (maxSpo2 == 0) {
                spo2DurationBean.isNoData = true
                sleepDurationDbSpo2Data.postValue(spo2DurationBean)
                return
            }
            if (minSpo2 in 1..96) {
                minSpo2=96
            }
            if (maxSpo2 in 1..96) {
                maxSpo2=96
            }
            spo2DurationBean.minSpo2 = minSpo2
            spo2DurationBean.maxSpo2 = maxSpo2
            sleepDurationDbSpo2Data.postValue(spo2DurationBean)
        }
    }


    /**
     * 查询数据库里面,区间hrv
     */
    fun querySleepDurationHrv(startTime: String, endTime: String, userId: String,deviceName: String) {
        val sTime = StringUtils.substringBefore(startTime, " ")
        val startHour = StringUtils.substringAfter(startTime, " ")
        // The same day/time split as in querySleepDurationSpo2, but this method uses the
        // deviceName argument rather than the connected device from MMkvUtils.
        val startTimeDay = WatchUtils.formatHourToMinute(startHour)

        val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
        val endHour = StringUtils.substringAfter(endTime, " ")
        val endTimeDay = WatchUtils.formatHourToMinute(endHour)

        val sleepDurationHrvBean = SleepDurationHrvBean()
        sleepDurationHrvBean.startDay=sTime
        sleepDurationHrvBean.endDay=eTime
        sleepDurationHrvBean.startTime=startTime
        sleepDurationHrvBean.endTime=endTime
        // day starts as the end day and is replaced by the start day only on a same-day result
        // that has values.
        sleepDurationHrvBean.day=eTime


        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致
            // The same-day lookup and the two-day branch both use the deviceName argument.
            val oneDaySpo2Db = DBManager.getInstance().getOneDayHrv(userId, deviceName, sTime)

            // HRV uses the same 30-per-slot layout as SpO2, so the window test below compares
            // index*30 with the offsets.
            oneDaySpo2Db?.let{
                var maxSpo2 = 0
                var minSpo2 = 1000
                val adt = oneDaySpo2Db.getHrvList()
                adt?.let{
                    it.forEachIndexed { index, i ->
                        if (i == null||i != 0) {
                            val minute = index * 30
                            if (minute in startTimeDay..endTimeDay) {
                                if (i > maxSpo2) {
                                    maxSpo2 = i
                                }
                                if (minSpo2 > i) {
                                    minSpo2 = i
                                }
                            }
                        }
                    }
                }
                // No non-zero HRV slot inside the window gives isNoData=true, and the method
                // returns before min and max are set.
                if (maxSpo2 == 0) {
                    sleepDurationHrvBean.isNoData = true
                    sleepDurationDBHrvData.postValue(sleepDurationHrvBean)
                    return
                }
                sleepDurationHrvBean.isNoData = false
                sleepDurationHrvBean.day = sTime
                sleepDurationHrvBean.minHrv = minSpo2
                sleepDurationHrvBean.maxHrv = maxSpo2
                sleepDurationDBHrvData.postValue(sleepDurationHrvBean)

            }?: run {
                // Unlike the SpO2 query, a missing HRV row is posted with isNoData explicitly
                // true.
                sleepDurationHrvBean.isNoData = true
                sleepDurationDBHrvData.postValue(sleepDurationHrvBean)
            }



        } else {
            val array = ArrayList<Int>()
            val endArray = ArrayList<Int>()

            val oneDaySpo2Db = DBManager.getInstance().getOneDayHrv(userId, deviceName, sTime)
            oneDaySpo2Db?.let {

                val adt = oneDaySpo2Db.getHrvList()
                adt?.let {
                    it.forEachIndexed { index, i ->
                        if (index * 30 >= startTimeDay&&(i == null ||i != 0)) {
                            array.add(i)
                        }
                    }
                }
            }
            val oneEndDayStr= DBManager.getInstance().getOneDayHrv(userId, deviceName, eTime)
            oneEndDayStr?.let {

                val adt = oneEndDayStr.getHrvList()
                adt?.let {
                    it.forEachIndexed { index, i ->
                        if (index * 30 <= endTimeDay&&(i == null ||i != 0)) { //不为空
                            endArray.add(i)
                        }
                    }
                }

            }

            val bloodPeopleList = ArrayList<Int>()
            bloodPeopleList.addAll(array)
            bloodPeopleList.addAll(endArray)
            var maxSpo2 = 0
            var minSpo2 = 1000

            for (bloodOxygen in bloodPeopleList) {
                if (minSpo2 > bloodOxygen) {
                    minSpo2 = bloodOxygen
                }
                if (bloodOxygen > maxSpo2) {
                    maxSpo2 = bloodOxygen
                }
            }
            // No clamping happens for HRV. The bean is posted once after this branch whether or
            // not values were found.
            if (maxSpo2 == 0) {
                sleepDurationHrvBean.isNoData = true
            } else {
                sleepDurationHrvBean.isNoData = false
                sleepDurationHrvBean.maxHrv = maxSpo2
                sleepDurationHrvBean.minHrv = minSpo2
            }
            sleepDurationDBHrvData.postValue(sleepDurationHrvBean)
        }
    }

    /**
     * 查询数据库里面,区间Hr
     */
    fun querySleepHeartDayData(startTime: String, endTime: String, userId: String,deviceName: String) {
        val sTime = StringUtils.substringBefore(startTime, " ")
        val startHour = StringUtils.substringAfter(startTime, " ")
        // The heart list is indexed directly by the offset, one entry per unit, with no *30 factor
        // as in SpO2 and HRV.
        val startTimeDay = WatchUtils.formatHourToMinute(startHour)


        val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
        val endHour = StringUtils.substringAfter(endTime, " ")
        val endTimeDay = WatchUtils.formatHourToMinute(endHour)
        // Debug logging of the parsed day and time parts.
        Timber.e("--------查询两天的心率=$sTime $eTime startTime=$startTime endTime=$endTime")
        val sleepReportHrDurationBean= SleepReportHrBean()
        sleepReportHrDurationBean.sleepDay=sTime
        sleepReportHrDurationBean.startTime=startTime
        sleepReportHrDurationBean.endTime=endTime
        val heartBeanAll: MutableList<ChartHrBean> =ArrayList()
        val heartList = ArrayList<ChartHrBean>()
        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致
            val oneDayHr = DBManager.getInstance().getOneDayHeart(userId, deviceName, sTime.trim())
            Timber.e("--------查询睡眠的心率=${Gson().toJson(oneDayHr)}")
            // A missing row posts isEmptyData=true at once and returns.
            if (oneDayHr == null){
                sleepReportHrDurationBean.isEmptyData=true
                sleepDurationDbHrBean.postValue(sleepReportHrDurationBean)
                return
            }
            oneDayHr?.let { oneDayHeartDb ->
                val heartList1 = oneDayHeartDb.heartList
                var minHrValue = 260
                var maxHrValue = 0
                var areaAvgHr = 0

                // Keeps entries from startTimeDay to endTimeDay inclusive. Each ChartHrBean stores
                // the entry's original index as its position. For example, offsets 1380 and 1439
                // yield 60 beans.
                heartList1?.forEachIndexed { index: Int, it: Int ->
                    if (startTimeDay <= index && index < endTimeDay + 1) {   //包含最后的那段时间
                        val chartHrBean = ChartHrBean(index, it)
                        heartList.add(chartHrBean)
                    }
                }

                // startIndex is the position of the first bean with a non-zero value. With all
                // values zero, both searches leave their index at 0.
                var startIndex = 0
                for (chartHrBean in heartList) {
                    if (chartHrBean.hrValue != 0) {
                        startIndex = heartList.indexOf(chartHrBean)
                        break
                    }
                }
                var endIndex = 0
                for (i in heartList.size - 1 downTo 0) {
                    if (heartList[i].hrValue != 0) {
                        endIndex = i
                        break
                    }
                }


                // An empty window, with no beans at all, ends here with isEmptyData=true.
                if (heartList.size < endIndex || heartList.isEmpty()) {
                    sleepReportHrDurationBean.isEmptyData=true
                    sleepDurationDbHrBean.postValue(sleepReportHrDurationBean)
                    return
                }
                val endSize = endIndex + 1
                // Cuts leading and trailing zero beans but keeps inner zeros. For example, the
                // values [0,0,62,0,65,0] give startIndex 2 and endIndex 4, and subList(2,5) keeps
                // [62,0,65].
                heartBeanAll.addAll(heartList.subList(startIndex, endSize))
                var hrNum=0
                for (chartHrBean in heartBeanAll) {
                    val hrValue = chartHrBean.hrValue
                    // Only values from 30 to 255 count toward min, max and the average, so inner
                    // zeros still appear in the chart list but not in the statistics.
                    if (hrValue in 30..255) {
                        if (minHrValue > hrValue) {
                            minHrValue = hrValue
                        }
                        if (maxHrValue < hrValue) {
                            maxHrValue = hrValue
                        }
                        hrNum += hrValue
                        areaAvgHr++
                    }
                }
                // maxHrValue is non-zero only when at least one value was counted, so the divisor
                // below is never 0. For example, 62 and 65 give 127/2 = 63 by integer division.
                if (maxHrValue == 0) {
                    sleepReportHrDurationBean.isEmptyData = true
                } else {
                    sleepReportHrDurationBean.isEmptyData = false
                    sleepReportHrDurationBean.areaAvgHr = hrNum / areaAvgHr
                    sleepReportHrDurationBean.areaMaxHr = maxHrValue
                    sleepReportHrDurationBean.areaMinHr = minHrValue
                    sleepReportHrDurationBean.chartHrBeanList=heartBeanAll
                }
                sleepDurationDbHrBean.postValue(sleepReportHrDurationBean)

            }
        } else {

            // Two-day window. heartList1 collects the start day from its offset to the end, and
            // heartList2 collects the end day from 0 to its offset.
            val heartList1 =ArrayList<ChartHrBean>()
            val heartList2 =ArrayList<ChartHrBean>()
            var oneDayHeartDb = DBManager.getInstance().getOneDayHeart(userId, deviceName, sTime)
            oneDayHeartDb?.let{
                    // The captured var is re-read with !! because the same variable is reassigned
                    // later for the end day.
                    if (oneDayHeartDb!!.heartList.isNotEmpty()){
                        val heartList = oneDayHeartDb!!.heartList
                        heartList?.forEachIndexed { index, i ->
                            if (index >= startTimeDay) {
                                val chartHrBean = ChartHrBean(index, i)
                                heartList1.add(chartHrBean)
                            }
                        }
                    }

             }

            // The variable is reused to hold the end-day row.
            oneDayHeartDb = DBManager.getInstance().getOneDayHeart(userId, deviceName, eTime)


            oneDayHeartDb?.let{
                if (oneDayHeartDb!!.heartList != null && oneDayHeartDb!!.heartList.isNotEmpty()){
                    val heartList = oneDayHeartDb!!.heartList
                    heartList?.forEachIndexed { index, i ->
                        if (index <= endTimeDay) {
                            val chartHrBean = ChartHrBean(index, i)
                            heartList2.add(chartHrBean)
                        }
                    }
                }
            }
            var minHrValue = 260
            var maxHrValue = 0
            var areaAvgHr = 0

            // heartList is the list declared before the branch; in this branch it gets the
            // start-day beans first, then the end-day beans.
            heartList.addAll(heartList1)
            heartList.addAll(heartList2)

            var startIndex = 0
            for (chartHrBean in heartList) {
                if (chartHrBean.hrValue != 0) {
                    startIndex = heartList.indexOf(chartHrBean)
                    break
                }
            }

            var endIndex = 0
            for (i in heartList.size - 1 downTo 0) {
                if (heartList[i].hrValue != 0) {
                    endIndex = i
                    break
                }
            }
            var hrNum=0
            // Statistics cover only the span between the first and last non-zero beans, with the
            // same 30 to 255 filter as the single-day path.
            for ((index, chartHrBean) in heartList.withIndex()) {
                if (startIndex <= index && index <= endIndex) {
                    val hrValue = chartHrBean.hrValue
                    if (hrValue in 30..255) {
                        if (minHrValue > hrValue) {
                            minHrValue = hrValue
                        }
                        if (maxHrValue < hrValue) {
                            maxHrValue = hrValue
                        }

                        hrNum += hrValue
                        areaAvgHr++
                    }
                }
            }
            val endSize = endIndex + 1
            if (endSize > heartList.size) {
                sleepReportHrDurationBean.isEmptyData=true
                sleepDurationDbHrBean.postValue(sleepReportHrDurationBean)
                return
            }
            // The chart list keeps the trimmed span with its inner zeros, as in the single-day
            // path.
            heartBeanAll.addAll(heartList.subList(startIndex, endSize))
            if (maxHrValue == 0) {
                sleepReportHrDurationBean.isEmptyData = true
            } else {
                sleepReportHrDurationBean.isEmptyData = false
                // maxHrValue is non-zero only when at least one value was counted, so this
                // division has a non-zero divisor.
                sleepReportHrDurationBean.areaAvgHr = hrNum / areaAvgHr
                sleepReportHrDurationBean.areaMaxHr = maxHrValue
                sleepReportHrDurationBean.areaMinHr = minHrValue
                sleepReportHrDurationBean.chartHrBeanList=heartBeanAll
            }
            sleepDurationDbHrBean.postValue(sleepReportHrDurationBean)

        }

    }


    //把连续相同的值合并成一段，分钟数超过一天(1440)时回绕到当天
    private fun composeSourceData(array: MutableList<Int>, startMinute: Int): ArrayList<RingSleepBean.SleepItemBean> {
         // Run-length encodes the array into items holding a start minute, end minute, value and
         // count, advancing the minute by each run's length. For example, [2,2,3] starting at 100
         // gives (100,102,2,2) and then (102,103,3,1).
         var listData = ArrayList<RingSleepBean.SleepItemBean>()
        if (array.size==1){
            val  type=array[0]
            var minute = startMinute
            // A minute above 1440 is brought back by one subtraction of 1440; 1440 itself is left
            // as is.
            if (minute>1440) {
                minute -= 1440
            }
            // A single element becomes a one-minute item from minute to minute+1.
            val itemBean = RingSleepBean.SleepItemBean(minute, minute + 1, type, 1)
            listData.add(itemBean)
            return listData
        }
        var startMinuteD = startMinute
        var index=0
        // Each pass of this loop scans forward from index and emits at most one item. It then
        // moves index to the start of the next run, or to the array size after the final element.
        for (i in 0 until array.size-1) {
            if (index < array.size) {
                var a = startMinuteD
                var j = index
                var p = 0
                while (j < array.size) {
                    // p counts how many elements from index onward equal array[index].
                    if (array[index] == array[j]) {
                        p++
                        if (j == array.size - 1) {
                            // Reaching the last element closes the current run with the end at a =
                            // start + p. An end past 1440 is stored minus 1440; for example, 1450
                            // is stored as 10.
                            a += p
                            val count = p
                            if (startMinuteD>1440){
                                startMinuteD -= 1440
                            }
                            val itemBean = RingSleepBean.SleepItemBean(startMinuteD, if (a > 1440) a - 1440 else a, array[j], count)
                            listData.add(itemBean)
                            index = array.size
                            startMinuteD = a
                            break
                        }
                    } else {
                        // The first different element closes the run. Its value is array[j-1], and
                        // scanning resumes from j.
                        a += p
                        val count = p
                        val value = array[j - 1]

                        if (startMinuteD>1440){
                            startMinuteD -= 1440
                        }

                        val itemBean = RingSleepBean.SleepItemBean(startMinuteD, if (a > 1440) a - 1440 else a, value, count)
                        listData.add(itemBean)
                        index = j
                        // The next run starts where this one ended. The stored end may have been
                        // wrapped, but the start carries the unwrapped a, which is wrapped when
                        // the next item is built.
                        startMinuteD = a
                        break
                    }
                    j++
                }
            }
        }
        return listData
    }

    private fun dealSleepDurationData(listData: List<ServerTypeBean>?, recordType: String,startTime:String,endTime:String) {
        /**
         * 获取后端一天的数据数据----begin
         */
        Timber.e("---------睡眠期间的数据 recordType=$recordType 对应睡眠的时间=$startTime endTime=$endTime")
        // Each row's jsonData is parsed with Gson as a list of ints. Malformed JSON is caught and
        // printed, and arrayType becomes null for that row.
        listData?.forEachIndexed { index, serverTypeBean ->
            val sleepDataJson = serverTypeBean.jsonData
            val arrayType: MutableList<Int>? = try {
                Gson().fromJson<MutableList<Int>>(sleepDataJson, object : TypeToken<List<Int?>?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            when (recordType) {
                "hrv" -> {  //hrv
                    val oneDayHrvDb = OneDayHrvDb()
                    oneDayHrvDb.userId= MMkvUtils.getUserId().toString()
                    oneDayHrvDb.deviceName= serverTypeBean.deviceName
                    oneDayHrvDb.dayStr = serverTypeBean.recordDate
                    oneDayHrvDb.uploadState = 1
                    oneDayHrvDb.hrvList = arrayType


                }
                "spo2" -> {  //spo2
                    val oneDaySpo2Db = OneDaySpo2Db()
                    oneDaySpo2Db.dayStr=serverTypeBean.recordDate
                    oneDaySpo2Db.deviceName=serverTypeBean.deviceName
                    oneDaySpo2Db.spo2List=arrayType
                    oneDaySpo2Db.userId=MMkvUtils.getUserId().toString()
                    oneDaySpo2Db.uploadState= 1

                }
                "heartRate" ->{
                    val oneDayHeartDb = OneDayHeartDb()
                    val heartList = arrayType
                    heartList?.let {
                        if (it.isNotEmpty() && it.max() != 0) {
                            val size = it.size
                            var count = 0
                            var maxHr = 0
                            var minHr = 260
                            var sumHr = 0
                            for (i  in 0 until size) {
                                var hr: Int = heartList[i]
                                // Only the low byte of each stored value is used, and readings
                                // below 30 count as 0. For example, 28 becomes 0 and 0x150 becomes
                                // 0x50, which is 80.
                                hr = if (hr and 0xff < 30) 0 else hr and 0xff
                                if (hr != 0) {
                                    sumHr += hr
                                    count++
                                }
                                if (hr > maxHr) {
                                    maxHr = hr
                                }
                                if (hr < minHr&&hr!=0) {
                                    minHr = hr
                                }
                            }

                            oneDayHeartDb.deviceName=serverTypeBean.deviceName
                            oneDayHeartDb.dayStr=serverTypeBean.recordDate
                            oneDayHeartDb.heartList=heartList
                            // sumHr is 0 exactly when no reading was counted, so the guard also
                            // keeps count from being a zero divisor.
                            oneDayHeartDb.avgHr=if (sumHr == 0) 0 else sumHr / count
                            oneDayHeartDb.maxHr=maxHr
                            oneDayHeartDb.minHr=minHr
                            oneDayHeartDb.uploadState = 1


                        }
                    }


                }
            }

        }
        /**
         * 获取后端一天的数据数据----end
         */
        GlobalScope.launch {
            // The type notice is posted from GlobalScope after 300 ms, independent of the
            // ViewModel's lifecycle and of the results posted below.
            delay(300)
            sleepV3DurationTypeData.postValue(recordType)
        }
         // A null or empty server list posts a no-data bean for the requested type, carrying the
         // start and end days and times. It then posts typeByDayData and returns.
         if (listData.isNullOrEmpty()){
             val sTime = StringUtils.substringBefore(startTime, " ")
             val startHour = StringUtils.substringAfter(startTime, " ")
             val startTimeDay = WatchUtils.formatHourToMinute(startHour)
             val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
             val endHour = StringUtils.substringAfter(endTime, " ")
             val endTimeDay = WatchUtils.formatHourToMinute(endHour)

             when(recordType){
                 "heartRate"->{
                     val sleepReportHrDurationBean= SleepReportHrBean()
                     sleepReportHrDurationBean.isEmptyData=true
                     sleepReportHrDurationBean.startDay=sTime
                     sleepReportHrDurationBean.endDay=eTime
                     sleepReportHrDurationBean.startTime=startTime
                     sleepReportHrDurationBean.endTime=endTime
                     sleepDurationHrData.postValue(sleepReportHrDurationBean)
                 }
                 "hrv"->{
                     val sleepDurationHrvBean = SleepDurationHrvBean()
                     sleepDurationHrvBean.isNoData = true
                     sleepDurationHrvBean.startDay=sTime
                     sleepDurationHrvBean.endDay=eTime
                     sleepDurationHrvBean.startTime=startTime
                     sleepDurationHrvBean.endTime=endTime
                     sleepDurationHrvData.postValue(sleepDurationHrvBean)
                 }
                 "spo2"->{
                     val spo2DurationBean = SleepDurationSpo2Bean()
                     spo2DurationBean.isNoData = true
                     spo2DurationBean.startDay=sTime
                     spo2DurationBean.endDay=eTime
                     spo2DurationBean.startTime=startTime
                     spo2DurationBean.endTime=endTime
                     sleepDurationSpo2Data.postValue(spo2DurationBean)
                 }
             }
             typeByDayData.postValue(ServerTypeBean(recordType))
             return
         }


        // From here listData is non-empty. The isNullOrEmpty check above lets the compiler treat
        // it as non-null.
        when (recordType) {
            "hrv" -> {  //hrv
                // One row becomes the start-day array with an empty second array. For the same day
                // the two are concatenated, so only the first row's values matter.
                if (listData.size==1) {
                    val sleepDataJson = listData[0].jsonData
                    val array: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (array!=null){
                        dealSleepHRVData(startTime,endTime,array,arrayListOf())
                    }else{
                        dealSleepHRVData(startTime,endTime,arrayListOf(),arrayListOf())
                    }
                    return
                }else{
                    // With two or more rows, the first two rows are taken by position as the start
                    // day and end day, and any further rows are ignored. A failed parse of the
                    // first row becomes an empty list, while the second may stay null.
                    val sleepDataJson1 = listData[0].jsonData
                    val array1: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson1, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val sleepDataJson2 = listData[1].jsonData
                    val array2: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson2, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    dealSleepHRVData(startTime,endTime,array1?: arrayListOf(),array2)
                }


            }
            "spo2" -> {  //spo2
                if (listData.size==1){
                    val sleepDataJson = listData[0].jsonData
                    val array: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (array!=null){
                        // The device name of the first row is passed along to toSleepSpo2Data in
                        // both the single-row and multi-row cases.
                        toSleepSpo2Data(startTime,endTime,array,arrayListOf(),listData[0].deviceName)
                    }else{
                        toSleepSpo2Data(startTime,endTime,arrayListOf(),arrayListOf(),listData[0].deviceName)
                    }
                    return
                }else{
                    val sleepDataJson1 = listData[0].jsonData
                    val array1: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson1, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val sleepDataJson2 = listData[1].jsonData
                    val array2: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson2, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    toSleepSpo2Data(startTime,endTime,array1?: arrayListOf(),array2,listData[0].deviceName)

                }
            }
            "heartRate" -> {  //hr
                if (listData.size==1) {
                    val sleepDataJson = listData[0].jsonData
                    val array: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (array!=null){
                        toAnalysisHr(startTime,endTime,array,arrayListOf())
                        return
                    }else{
                        toAnalysisHr(startTime,endTime,arrayListOf(),arrayListOf())
                        return
                    }
                }

                // The start-day array comes from the first row, but the end-day row is chosen by
                // matching recordDate to the day part of endTime.
                val sleepDataJson1 = listData[0].jsonData
                val array1: MutableList<Int>? = try {
                    Gson().fromJson<MutableList<Int>>(sleepDataJson1, object : TypeToken<List<Int?>?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                var array11= array1?: arrayListOf() //开始那天

                val endDay1 = StringUtils.substringBefore(endTime, " ")
                var serverTypeBean: ServerTypeBean? =null
                for (serverTypeBeanBean in listData) {
                    if (serverTypeBeanBean.recordDate == endDay1) {
                        serverTypeBean=serverTypeBeanBean
                        break
                    }
                }

                // If no row's recordDate matches the end day, toAnalysisHr is not called. No heart
                // result is posted, though typeByDayData still is.
                serverTypeBean?.let {
                    val sleepDataJson2 = it.jsonData
                    val array2: MutableList<Int>? = try {
                        Gson().fromJson<MutableList<Int>>(sleepDataJson2, object : TypeToken<List<Int?>?>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    toAnalysisHr(startTime,endTime,array11,array2)
                }

            }
        }
        // The single-row branches return earlier, so typeByDayData is posted here only after a
        // multi-row result.
        typeByDayData.postValue(ServerTypeBean(recordType))
    }

    private fun toAnalysisHr(startdayTime: String?, endTime: String?, array: MutableList<Int>, array1: MutableList<Int>?) {
        val sTime = StringUtils.substringBefore(startdayTime, " ")
        val sHour = StringUtils.substringAfter(startdayTime, " ")
        // Offsets come from the day/time split as elsewhere; heart arrays are indexed one entry
        // per offset unit.
        val startTime = WatchUtils.formatHourToMinute(sHour)
        val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
        val eHour = StringUtils.substringAfter(endTime, " ")
        val endTime1 = WatchUtils.formatHourToMinute(eHour)

        Timber.e("--------查询两天的心率=$sTime $eTime")
        val sleepReportHrDurationBean= SleepReportHrBean()
        sleepReportHrDurationBean.sleepDay=sTime
        sleepReportHrDurationBean.startDay=sTime
        sleepReportHrDurationBean.endDay=eTime
        sleepReportHrDurationBean.startTime=startdayTime
        sleepReportHrDurationBean.endTime=endTime

        var heartList1 =ArrayList<ChartHrBean>()
        var heartList2 =ArrayList<ChartHrBean>()
        val heartBeanAll: MutableList<ChartHrBean> =ArrayList()
        val heartList = ArrayList<ChartHrBean>()
        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致
            // This local heartList1 shadows the outer one. The two input arrays are concatenated,
            // so positions past the first array's end continue counting from its size.
            val heartList1 = ArrayList<Int>()
            heartList1.addAll(array)
            array1?.let {
                heartList1.addAll(it)
            }

            // The inclusive window startTime..endTime1 picks the entries; each bean keeps its
            // position in the concatenated list.
            heartList1.forEachIndexed { index: Int, it: Int ->
                if (startTime <= index && index < endTime1 + 1) {   //包含最后的那段时间
                    val chartHrBean = ChartHrBean(index, it)
                    heartBeanAll.add(chartHrBean)
                }
            }

            var startIndex = 0
            for (chartHrBean in heartBeanAll) {
                if (chartHrBean.hrValue != 0) {
                    startIndex = heartBeanAll.indexOf(chartHrBean)
                    break
                }
            }
            var endIndex = 0
            for (i in heartBeanAll.size - 1 downTo 0) {
                if (heartBeanAll[i].hrValue != 0) {
                    endIndex = i
                    break
                }
            }
            // An empty window posts isEmptyData=true. With no non-zero value, startIndex and
            // endIndex stay 0 and the later max check handles it.
            if (heartBeanAll.size < endIndex || heartBeanAll.isEmpty()) {
                sleepReportHrDurationBean.isEmptyData=true
                sleepDurationHrData.postValue(sleepReportHrDurationBean)
                return
            }
            heartList.addAll(heartBeanAll.subList(startIndex, endIndex + 1))

            var count=0
            var minHr = 260
            var maxHr = 0
            var hrNum=0
            // Statistics run over the trimmed span and count only values from 30 to 255. maxHr
            // stays 0 when none qualify, and that also keeps count from being a zero divisor
            // below.
            for (i in startIndex until endIndex+1) {
                val hrValue = heartBeanAll[i].hrValue
                if (hrValue in 30..255) {
                    if (minHr > hrValue) {
                        minHr = hrValue
                    }

                    if (maxHr <  hrValue) {
                        maxHr =  hrValue
                    }
                    hrNum += hrValue
                    count++
                }
            }

            if (maxHr == 0) {
                sleepReportHrDurationBean.isEmptyData = true
            } else {
                sleepReportHrDurationBean.isEmptyData = false
                sleepReportHrDurationBean.areaAvgHr = hrNum / count
                sleepReportHrDurationBean.areaMaxHr = maxHr
                sleepReportHrDurationBean.areaMinHr = minHr
                sleepReportHrDurationBean.chartHrBeanList=heartList
            }
            sleepDurationHrData.postValue(sleepReportHrDurationBean)
            return
        } else {
            // Start-day entries from the start offset onward become beans, zero values included.
            // Leading and trailing zeros are cut later by the index search.
            if (array.isNotEmpty()){
             array.forEachIndexed { index, i ->
                if (index>=startTime&&(i!=null||i!=0)){
                    val chartHrBean = ChartHrBean(index, i)
                    heartList1.add(chartHrBean)
                }
              }
         }

            array1?.let {
                if (it.isNotEmpty()){
                    it.forEachIndexed { index, i ->
                        if (index<=endTime1){
                            val chartHrBean = ChartHrBean(index, i)
                            heartList2.add(chartHrBean)
                        }
                    }

                }
            }

            heartBeanAll.addAll(heartList1)
            heartBeanAll.addAll(heartList2)

            var startIndex = 0
            for (chartHrBean in heartBeanAll) {
                if (chartHrBean.hrValue != 0) {
                    startIndex = heartBeanAll.indexOf(chartHrBean)
                    break
                }
            }
            var endIndex = 0
            for (i in heartBeanAll.size - 1 downTo 0) {
                if (heartBeanAll[i].hrValue != 0) {
                    endIndex = i
                    break
                }
            }


            var count=0
            var maxHr = 0
            var minHr = 260
            var sumHr = 0
            // Same trimmed-span statistics as the same-day branch. For example, counted values 55,
            // 60 and 71 give min 55, max 71 and an average of 186/3 = 62.
            for ((index,chartHrBean) in heartBeanAll.withIndex()) {
                if (startIndex <= index && index <= endIndex) {
                    val hrValue = chartHrBean.hrValue
                    if (hrValue in 30..255) {
                        if (minHr > hrValue) {
                            minHr = hrValue
                        }
                        if (maxHr < hrValue) {
                            maxHr = hrValue
                        }
                        sumHr += hrValue
                        count++
                    }
                }
            }
            val endSize = endIndex+1
            if (endSize > heartBeanAll.size) {
                sleepReportHrDurationBean.isEmptyData=true
                sleepDurationHrData.postValue(sleepReportHrDurationBean)
                return
            }
            // The chart list holds the joined beans from the first to the last non-zero value.
            heartList.addAll(heartBeanAll.subList(startIndex, endSize))

            if (maxHr == 0) {
                sleepReportHrDurationBean.isEmptyData = true
            } else {
                sleepReportHrDurationBean.isEmptyData = false
                sleepReportHrDurationBean.areaAvgHr = sumHr / count
                sleepReportHrDurationBean.areaMaxHr = maxHr
                sleepReportHrDurationBean.areaMinHr = minHr
                sleepReportHrDurationBean.chartHrBeanList=heartList
            }
            sleepDurationHrData.postValue(sleepReportHrDurationBean)
        }

    }

    private fun dealSleepHRVData(startTime: String?, endTime: String?, array: MutableList<Int>, array1: MutableList<Int>?) {
        val sTime = StringUtils.substringBefore(startTime, " ")
        val sHour = StringUtils.substringAfter(startTime, " ")
        // HRV arrays use the 30-per-slot layout, so each index is multiplied by 30 before it is
        // compared with these offsets.
        val startTimeDay = WatchUtils.formatHourToMinute(sHour)

        val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
        val endHour = StringUtils.substringAfter(endTime, " ")
        val endTimeDay = WatchUtils.formatHourToMinute(endHour)

        val sleepDurationHrvBean = SleepDurationHrvBean()
        sleepDurationHrvBean.day=eTime
        sleepDurationHrvBean.startDay=sTime
        sleepDurationHrvBean.endDay=eTime
        sleepDurationHrvBean.startTime=startTime
        sleepDurationHrvBean.endTime=endTime

        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致
            // For the same day the two arrays are concatenated before windowing, so any
            // second-array slots get indices after the first array's size.
            val array2 = ArrayList<Int>()
            array2.addAll(array)
            array1?.let {
                array2.addAll(it)
            }


            var maxSpo2 = 0
            var minSpo2 = 1000

            // Non-zero slots whose index*30 lies in the inclusive window feed min and max. For
            // example, with offsets 0 and 90, slots 0 to 3 are read.
            array2.forEachIndexed { index, i ->
                if (i == null||i != 0) {
                    val minute = index * 30
                    if (minute in startTimeDay..endTimeDay) {
                        if (i > maxSpo2) {
                            maxSpo2 = i
                        }
                        if (minSpo2 > i) {
                            minSpo2 = i
                        }
                    }
                }
            }
            // No qualifying slot leaves maxSpo2 at 0 and posts isNoData=true.
            if (maxSpo2 == 0) {
                sleepDurationHrvBean.isNoData = true
                sleepDurationHrvData.postValue(sleepDurationHrvBean)
                return
            }
            sleepDurationHrvBean.isNoData = false
            sleepDurationHrvBean.day = sTime
            sleepDurationHrvBean.minHrv = minSpo2
            sleepDurationHrvBean.maxHrv = maxSpo2
            sleepDurationHrvData.postValue(sleepDurationHrvBean)

        } else {
            val startArray = ArrayList<Int>()
            val endArray = ArrayList<Int>()

            array.forEachIndexed { index, it ->
                if (index * 30 >= startTimeDay&&it != 0) {
                    startArray.add(it)
                }
            }

            array1?.let {
                     it?.forEachIndexed { index, race ->
                    if (index * 30 <= endTimeDay && (race != null && race != 0)) { //不为空

                        endArray.add(race)
                    }
                }

            }

            val bloodPeopleList = ArrayList<Int>()
            bloodPeopleList.addAll(startArray)
            bloodPeopleList.addAll(endArray)
            var maxSpo2 = 0
            var minSpo2 = 1000

            for (bloodOxygen in bloodPeopleList) {
                if (minSpo2 > bloodOxygen) {
                    minSpo2 = bloodOxygen
                }
                if (bloodOxygen > maxSpo2) {
                    maxSpo2 = bloodOxygen
                }
            }


            // Like the database HRV path, this posts once after the branch with no clamping of the
            // values.
            if (maxSpo2 == 0) {
                sleepDurationHrvBean.isNoData = true
            } else {
                sleepDurationHrvBean.isNoData = false
                sleepDurationHrvBean.maxHrv = maxSpo2
                sleepDurationHrvBean.minHrv = minSpo2
            }
            sleepDurationHrvData.postValue(sleepDurationHrvBean)
        }
    }


    private fun toSleepSpo2Data(startTime: String?, endTime: String?, array: MutableList<Int>, array1: MutableList<Int>?,deviceName:String) {
        val sTime = StringUtils.substringBefore(startTime, " ")
        val sHour = StringUtils.substringAfter(startTime, " ")
        val startTimeDay = WatchUtils.formatHourToMinute(sHour)

        val eTime = StringUtils.substringBefore(endTime, " ") //结束时间
        val endHour = StringUtils.substringAfter(endTime, " ")
        val endTimeDay = WatchUtils.formatHourToMinute(endHour)

        val spo2DurationBean = SleepDurationSpo2Bean()
        spo2DurationBean.day=eTime
        spo2DurationBean.startDay=sTime
        spo2DurationBean.endDay=eTime
        spo2DurationBean.startTime=startTime
        spo2DurationBean.endTime=endTime

        // The same-day path reads only the first array, and zero slots never count.
        if (sTime.trim() == eTime.trim()) {   //开始时间跟结束时间一致

            var maxSpo2 = 0
            var minSpo2 = 1000

            array.forEachIndexed { index, it ->
                if (it != 0) {
                    val minute = index * 30
                    if (minute in startTimeDay..endTimeDay) {
                        if (it > maxSpo2) {
                            maxSpo2 = it
                        }
                        if (it < minSpo2) {
                            minSpo2 = it
                        }
                    }
                }
            }
            if (maxSpo2 == 0) {
                spo2DurationBean.isNoData = true
                sleepDurationSpo2Data.postValue(spo2DurationBean)
                return
            }
            // Values from 1 to 96 are raised to 96 on both bounds, as in querySleepDurationSpo2.
            // For example, min 90 and max 98 become 96 and 98.
            if (minSpo2 in 1..96) {
                minSpo2=96
            }
            if (maxSpo2 in 1..96) {
                maxSpo2=96
            }
            spo2DurationBean.minSpo2 = minSpo2
            spo2DurationBean.maxSpo2 = maxSpo2
            sleepDurationSpo2Data.postValue(spo2DurationBean)

        } else {
            val startArray = ArrayList<Int>()
            val endArray = ArrayList<Int>()


            // Two-day path: the first array's slots from the start offset and the second's up to
            // the end offset are joined, then scanned for extremes.
            array.forEachIndexed { index, it ->
                if (it != 0) {
                    val minute = index * 30
                    if (minute >= startTimeDay) {
                        startArray.add(it)
                    }
                }
            }

            array1?.let {
                it.forEachIndexed { index, it ->
                    if (it != 0) {
                        val minute = index * 30
                        if (minute <= endTimeDay) {
                            endArray.add(it)
                        }
                    }
                }
            }
            val bloodPeopleList = ArrayList<Int>()
            bloodPeopleList.addAll(startArray)
            bloodPeopleList.addAll(endArray)

            var maxSpo2 = 0
            var minSpo2 = 1000

            for (bloodOxygen in bloodPeopleList) {
                if (bloodOxygen > maxSpo2) {
                    maxSpo2 = bloodOxygen
                }
                if (minSpo2 > bloodOxygen) {
                    minSpo2 = bloodOxygen
                }
            }
            // With nothing joined, max stays 0 and the method posts isNoData=true without min or
            // max.
            if (maxSpo2 == 0) {
                spo2DurationBean.isNoData = true
                sleepDurationSpo2Data.postValue(spo2DurationBean)
                return
            }
            if (minSpo2 in 1..96) {
                minSpo2=96
            }
            if (maxSpo2 in 1..96) {
                maxSpo2=96
            }
            spo2DurationBean.minSpo2 = minSpo2
            spo2DurationBean.maxSpo2 = maxSpo2
            sleepDurationSpo2Data.postValue(spo2DurationBean)
        }
    }









    //按类型0且持续60个及以上的块把数组分成若干段
    private fun processArray(arr: MutableList<Int>, startTime: Int): List<MutableList<NapsItemSleepBean>> {
        // Groups the blocks from splitIntoBlocks into lists. A block with getType() 0 and
        // getCount() of 60 or more closes the current group and is itself dropped, while every
        // other block joins the current group. Empty input returns an empty list.
        val listData = ArrayList<MutableList<NapsItemSleepBean>>()
        if (arr.size==0){
            return listData
        }
        var currentSubarr = mutableListOf<NapsItemSleepBean>()
        // The blocks are built from startTime+1, so the minute stored in each block is shifted by
        // one from the value passed here.
        var blocks = splitIntoBlocks(arr, startTime+1)
        // Prints the block list as JSON to standard output.
        println("------blocks=${Gson().toJson(blocks)}\n" )
        for (block in blocks) {
            if (block.getType() != 0) {
                addBlock(currentSubarr, block)
            } else {
                if (block.getCount() >= 60) {
                    // Several long type-0 blocks in a row never add an empty group, because only a
                    // non-empty group is closed.
                    if (currentSubarr.isNotEmpty()) {
                        listData.add(currentSubarr)
                        currentSubarr = mutableListOf()
                    }
                } else {
                    addBlock(currentSubarr, block)
                }
            }
        }
        // Whatever remains after the last long type-0 block forms the final group.
        if (currentSubarr.isNotEmpty()) {
            listData.add(currentSubarr)
        }
        return listData
    }

    //添加一个块到当前的子数组中
    private fun addBlock(sub: MutableList<NapsItemSleepBean>, block: NapsItemSleepBean) {
        // Appends to the list passed in, so the caller's current group grows in place.
        sub.add(block)
    }

    //将数组切割成块
    private fun splitIntoBlocks(arr: MutableList<Int>, startTime: Int): List<NapsItemSleepBean> {
        // Each block is built as NapsItemSleepBean(value, run length, startTime + index of the
        // run's last element). For example, [3,3,0,0,0] from 10 gives (3,2,11) and (0,3,14).
        val blocks = ArrayList<NapsItemSleepBean>()
        if (arr.size==0){
            return blocks
        }

        var currentValue = arr[0]
        var count = 1
        var currentMinute = startTime
        for (i in 1 until arr.size) {
            if (arr[i] == currentValue) {
                count++
            } else {
                // A change of value closes the previous run. currentMinute at that point is the
                // index of the run's last element plus startTime.
                blocks.add(NapsItemSleepBean(currentValue, count, currentMinute))
                currentValue = arr[i]
                count = 1
            }
            // currentMinute moves by one per element, so it always tracks startTime plus the
            // current index.
            currentMinute++
        }
        // The last run is added after the loop, so even a single-element array gives one block.
        blocks.add(NapsItemSleepBean(currentValue, count, currentMinute))
        return blocks
    }
}
