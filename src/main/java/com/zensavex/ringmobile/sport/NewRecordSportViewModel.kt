/*
 * Loads exercise records from SportRecordDbManager on the IO dispatcher and publishes them to the
 * UI through SingleLiveEvent fields. Per-day summary rows become the full-history list plus a
 * grand total, type-filtered or date-filtered rows are converted one by one through changeBean,
 * and a single record can be fetched by id. Results are published with postValue because every
 * query runs off the main thread. The query methods are independent, but queryAllRecordSport and
 * queryFilterAllData both post to sportRecordTotalBeanData, so whichever finishes last decides the
 * total the observer sees.
 */
package com.zensavex.ringmobile.sport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.sport.db.SportContentItemDb
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NewRecordSportViewModel : ViewModel() {

    /**
     * These fields are written only with postValue from IO coroutines, so observers receive each
     * value on the main thread.
     */
    var sportRecordTotalBeanData = SingleLiveEvent<NewSportTotalBean>()
    var sportAllListData = SingleLiveEvent<MutableList<NewSportRecordPageDayBean>>()
    var sportRecordItemData = SingleLiveEvent<MutableList<NewSportRecordItemBean>>()
    var filterSportRecordData = SingleLiveEvent<PageRecordBean?>()
    var contentDetailData = SingleLiveEvent<SportContentItemDb>()


    /**
     * Sums the per-day rows into one total and lists the days newest first.
     */
    fun queryAllRecordSport() {
        viewModelScope.launch(Dispatchers.IO) {
            var list = SportRecordDbManager.getSportDBManager().queryAllTitleData()
            if (list == null) {
                // A null result posts only a null total; sportAllListData is left unchanged.
                sportRecordTotalBeanData.postValue(null)
            } else {
                var totalCount = 0
                var totalTime = 0
                var totalDuration = 0
                var listTitle = ArrayList<NewSportRecordPageDayBean>()
                for (db in list) {
                    // Each row already covers a whole day, so counts are added rather than
                    // incremented: rows with dayCount 2 and 3 give totalCount 5.
                    totalCount = totalCount + db.dayCount
                    totalTime = totalTime + db.totalConsume
                    totalDuration = totalDuration + db.totalDuration
                    listTitle.add(
                        NewSportRecordPageDayBean(
                            0, db.day, db.totalConsume, db.dayCount,
                            db.totalDuration
                        )
                    )
                }
                var sportTotal = NewSportTotalBean(
                    totalTime, totalCount,
                    totalDuration
                )
                // The size check only skips sorting an empty or one-element list, which would not
                // change it.
                if (listTitle.size > 1) {
                    listTitle.sortByDescending { it.exerciseDay }
                }
                // The total is posted before the list, so observers of both fields get the total
                // first.
                sportRecordTotalBeanData.postValue(sportTotal)
                sportAllListData.postValue(listTitle)
            }
        }
    }

    /**
     * Counts one per matching record, so three rows give totalCount 3 whatever their day fields
     * hold.
     */
    fun queryFilterAllData(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = SportRecordDbManager.getSportDBManager().queryAllTypeData(type)
            if (list == null) {
                sportRecordTotalBeanData.postValue(null)
                filterSportRecordData.postValue(null)
            } else {
                var totalCount = 0
                var totalTime = 0
                var totalDuration = 0
                var pageRocordData = PageRecordBean()
                var listPage = ArrayList<NewSportRecordItemBean>()
                for (db in list) {
                    listPage.add(changeBean(db))
                    totalCount = totalCount + 1
                    totalTime = totalTime + db.totalConsume
                    totalDuration = totalDuration + db.totalDuration
                }
                var sportTotal = NewSportTotalBean(
                    totalTime, totalCount,
                    totalDuration
                )
                // endTime holds "yyyy-MM-dd HH:mm:ss" text from changeBean; its fixed-width,
                // zero-padded fields make descending string order the same as newest-first time
                // order.
                if (listPage.size > 1) {
                    listPage.sortByDescending { it.endTime }
                }
                // All filtered records go into a single page with no earlier page, so pages and
                // current are both 1.
                pageRocordData.pages = 1
                pageRocordData.total = listPage.size
                pageRocordData.hasPre = false
                pageRocordData.current = 1
                pageRocordData.records = listPage
                filterSportRecordData.postValue(pageRocordData)
                sportRecordTotalBeanData.postValue(sportTotal)
            }
        }
    }

    /**
     * The database result is posted as returned, including null when no row matches the id.
     */
    fun queryItemDataById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var db = SportRecordDbManager.getSportDBManager().queryDataById(id)
            contentDetailData.postValue(db)
        }

    }


    /**
     * Converts one day's records into item beans for sportRecordItemData, newest end time first.
     */
    fun getPageItemDataByDate(day: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            var list = SportRecordDbManager.getSportDBManager().queryAllDataByDate(day)
            Timber.e("--------天的数据=" + Gson().toJson(list))
            // A null query result is forwarded as null so the observer can show an empty day.
            if (list == null) {
                sportRecordItemData.postValue(null)
            } else {
                var totalCount = 0
                var totalTime = 0
                var totalDuration = 0
                var listPage = ArrayList<NewSportRecordItemBean>()
                for (db in list) {
                    totalCount = totalCount + 1
                    totalTime = totalTime + db.totalConsume
                    totalDuration = totalDuration + db.totalDuration
                    listPage.add(changeBean(db))
                }
                if (listPage.size > 1) {
                    listPage.sortByDescending { it.endTime }
                }
                var sportTotal = NewSportTotalBean(
                    totalTime, totalCount,
                    totalDuration
                )
                sportRecordItemData.postValue(listPage)
            }
        }
    }

    // Start and end times are stored in seconds and formatted from milliseconds
    fun changeBean(itemBean: SportContentItemDb): NewSportRecordItemBean {
        // Copies database fields into a display bean; heart-rate values and the raw heart array
        // pass through unchanged.
        var itemNewSportBean = NewSportRecordItemBean()
        itemNewSportBean.exerciseDay = itemBean.dayStr
        itemNewSportBean.data_id = itemBean.autoId
        itemNewSportBean.exerciseType = itemBean.hrType
        itemNewSportBean.feeling = itemBean.feel
        itemNewSportBean.exerciseType = 4
        itemNewSportBean.hrType = itemBean.hrType
        itemNewSportBean.avgBpm = itemBean.avgHr
        itemNewSportBean.calorie = itemBean.totalConsume
        // The * 1000 works in the type of endTime, so that field must be wide enough to hold the
        // millisecond value.
        itemNewSportBean.endTime = WatchUtils.formatTime(
            itemBean.endTime * 1000,
            "yyyy-MM-dd HH:mm:ss"
        )
        itemNewSportBean.startTime = WatchUtils.formatTime(
            itemBean.startTime * 1000,
            "yyyy-MM-dd HH:mm:ss"
        )
        itemNewSportBean.exerciseMonth = itemBean.month
        itemNewSportBean.exerciseTime = itemBean.totalDuration
        // The same maxHr value fills both heartRateMax and maxHr.
        itemNewSportBean.heartRateMax = itemBean.maxHr
        itemNewSportBean.maxHr = itemBean.maxHr
        itemNewSportBean.minHr = itemBean.minHr
        itemNewSportBean.hrJsonData = itemBean.heartArray
        return itemNewSportBean
    }
}
