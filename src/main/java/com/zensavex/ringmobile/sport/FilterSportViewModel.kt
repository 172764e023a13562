package com.zensavex.ringmobile.sport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sport types the record filter offers: those of the stored records. Every stored record is a
 * heart-rate exercise (exercise type 4), listed by its heart-rate types.
 */
class FilterSportViewModel : ViewModel() {

    var filterAllTypeData = SingleLiveEvent<ServerSportAllTypeBean>()

    fun queryV3AllSportType() {
        viewModelScope.launch(Dispatchers.IO) {
            val records = SportRecordDbManager.getSportDBManager().queryAll()
            val hrTypes = records?.map { it.hrType }?.distinct()?.sorted() ?: emptyList()
            val exerciseTypes = if (hrTypes.isEmpty()) emptyList() else listOf(4)
            filterAllTypeData.postValue(ServerSportAllTypeBean(exerciseTypes, hrTypes))
        }
    }
}
