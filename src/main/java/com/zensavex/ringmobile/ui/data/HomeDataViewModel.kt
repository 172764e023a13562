/*
 * Loads the latest stored day of step, heart, blood-oxygen and stress data for a user and device,
 * and publishes each kind to its own observable field. Each loader runs its database query on the
 * IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is cleared. It
 * then hands the result to the main thread with postValue. When the database returns null, a fresh
 * placeholder object is posted instead, flagged so that observers can show an empty state.
 */
package com.zensavex.ringmobile.ui.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.ring.db.OneDayTemperatureDb
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class HomeDataViewModel : RingDbDataViewModel() {

    var lastDayStepData = MutableLiveData<OneDayStepDb>()
    var lastDayHeartData = MutableLiveData<OneDayHeartDb>()
    var lastDaySpo2Data = MutableLiveData<OneDaySpo2Db>()
    var lastDayTempData = MutableLiveData<OneDayTemperatureDb>()
    /**
     * Stress results go through SingleLiveEvent, unlike the MutableLiveData used for the other
     * fields.
     */
    var lastStressData = SingleLiveEvent<OneDayStressDb>()


    fun getLastOneDayStep(userId: String, deviceName: String) {

        viewModelScope.launch(Dispatchers.IO) {
            var oneDay = DBManager.getInstance().getLastDayStepData(userId, deviceName)
            // A null result becomes an OneDayStepDb marked with setNoData(true), so observers
            // receive a non-null value in every case.
            if (oneDay == null) {
                oneDay = OneDayStepDb()
                oneDay.setNoData(true)
            }
            lastDayStepData.postValue(oneDay)
        }
    }

    fun getLastOneDayHeartData(
        userId: String,
        deviceName: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var oneDayHeartDb = DBManager.getInstance().getLastDayHeartData(userId, deviceName)
            if (oneDayHeartDb == null) {
                oneDayHeartDb = OneDayHeartDb()
                oneDayHeartDb.setNoData(true)
            }
            lastDayHeartData.postValue(oneDayHeartDb)
        }
    }

    /**
     * 获取血氧下的最新一天的数据
     *
     * @param userId
     * @param deviceName
     */
    fun getLastOneDaySpo2Data(
        userId: String,
        deviceName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var oneDayHeartDb = DBManager.getInstance().getLastDaySpo2Data(userId, deviceName)
            if (oneDayHeartDb == null) {
                oneDayHeartDb = OneDaySpo2Db()
                oneDayHeartDb.setNoData(true)
            }
            lastDaySpo2Data.postValue(oneDayHeartDb)
        }
    }

    /**
     * 获取压力表的最新一天
     *
     * @param userId
     * @param deviceName
     */
    fun getLastOneStressData(
        userId: String,
        deviceName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            var data = DBManager.getInstance().getLastDayStressData(userId, deviceName)
            if (data == null) {
                data = OneDayStressDb()
                // Unlike the other fallbacks, the empty stress record is stamped with today's date
                // from WatchUtils.getCurrDate() and flagged through setEmpty rather than
                // setNoData.
                data.setDayStr(WatchUtils.getCurrDate())
                data.setEmpty(true)
            }
            lastStressData.postValue(data)
        }
    }
}
