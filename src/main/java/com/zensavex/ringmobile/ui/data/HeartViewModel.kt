/*
 * Loads one stored day of heart data for a user, device and day, and publishes a placeholder
 * flagged as no data when nothing is stored.
 */
package com.zensavex.ringmobile.ui.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDayHeartDb

class HeartViewModel : ViewModel() {
    var onDayHeartBean = MutableLiveData<OneDayHeartDb>()


    fun getLastOneDayHeartData(
        userId: String,
        deviceName: String,
        day: String
    ) {
        // The query runs on the caller's thread; postValue below still delivers the result from
        // any thread.
        var oneDayHeartDb = DBManager.getInstance().getOneDayHeart(userId, deviceName, day)

        if (oneDayHeartDb == null) {
            oneDayHeartDb = OneDayHeartDb()
            oneDayHeartDb.setNoData(true)
        }
        onDayHeartBean.postValue(oneDayHeartDb)

    }
}
