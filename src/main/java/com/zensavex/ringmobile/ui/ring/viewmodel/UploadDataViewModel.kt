/*
 * Finds the days whose stored heart records come back from the not-uploaded query, runs the
 * sequential query for each day, and posts each successful day result to the server as JSON.
 * uploadAllData reads the database on IO and hands the day list to updateAllData on Main.
 * updateAllData starts executeQuery for each day, and each query's flow states go to
 * handleStateChange. A Success state is passed on to uploadData. Started query jobs are tracked so
 * cancelQuery can stop them and reset uiState to Idle.
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.bean.QueryState
import com.zensavex.ringmobile.ui.bean.SequentialFlowQueryProcessor
import com.zensavex.ringmobile.ui.bean.UploadDayBean
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.CommViewModel
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class UploadDataViewModel(private val queryProcessor: SequentialFlowQueryProcessor) : CommViewModel() {

    private val _uiState = MutableStateFlow<QueryState>(QueryState.Idle)
    val uiState: StateFlow<QueryState> = _uiState.asStateFlow()

    private var currentQueryJob: Job? = null
    /**
     * Cleared at the start of every upload call and refilled on Main before being passed on, so it
     * holds only the latest day list.
     */
    internal val noUploadRecordDayList: ArrayList<String> = ArrayList()
    private var uploadJob: Job? = null
    private val queryJobs: ArrayList<Job> = ArrayList()

    fun uploadAllData(lifecycleOwner: LifecycleOwner,userId: String, deviceName: String) {
        //向服务器上传数据
        cancelQuery()
        noUploadRecordDayList.clear()
        viewModelScope.launch(Dispatchers.IO) {

            // A null result leaves dayList empty, so nothing is uploaded; otherwise dayList gets
            // one entry per returned record, in the order returned.
            val noUploadDataList = DBManager.getInstance().getAllNoUploadHeartData(userId, deviceName)
            val dayList = ArrayList<String>()
            noUploadDataList?.forEach { heart ->
                dayList.add( heart.dayStr)
            }

            if(dayList.isNotEmpty()){
                withContext(Dispatchers.Main){
                    noUploadRecordDayList.clear()
                    noUploadRecordDayList.addAll(dayList)
                    updateAllData(noUploadRecordDayList,userId, deviceName, lifecycleOwner)
                }
            }
        }
    }

    /**
     * 逐条上传数据
     */
    private fun updateAllData(dataList: List<String>, userId: String, deviceName: String, lifecycleOwner: LifecycleOwner) {
        // Replaces any previous per-day loop so only one loop runs at a time.
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            // executeQuery only launches a coroutine and returns, so this loop starts every day's
            // query without waiting for the earlier ones to finish.
            dataList.forEach {  day ->
                executeQuery(userId,deviceName,day,lifecycleOwner)
            }
        }
    }

    fun executeQuery(userId: String,deviceName: String,recordDay: String,lifecycleOwner: LifecycleOwner) {

        currentQueryJob = viewModelScope.launch {
            queryProcessor.querySequentialFlow(userId,deviceName,recordDay).collect { state ->
                handleStateChange(state,lifecycleOwner)
            }
        }
        // Finished jobs are pruned before the new one is added, so cancelQuery only has to cancel
        // jobs that may still be running.
        queryJobs.removeAll { it.isCompleted }
        currentQueryJob?.let { queryJobs.add(it) }
    }

    fun cancelQuery() {
        currentQueryJob?.cancel()
        queryJobs.forEach { it.cancel() }
        queryJobs.clear()
        _uiState.value = QueryState.Idle
    }

    private suspend fun handleStateChange(state: QueryState, lifecycleOwner: LifecycleOwner) {
        when (state) {
            // 处理不同状态
            is QueryState.Loading -> { }
            is QueryState.Success ->  uploadData(state.result as UploadDayBean,lifecycleOwner)
            is QueryState.Error -> {}
            QueryState.Idle -> { /* 空闲状态 */ }
            is QueryState.Progress -> { /* 进度 */ }
        }
    }

    private fun uploadData(bean: UploadDayBean, lifecycleOwner: LifecycleOwner) {
        var json = Gson().toJson(bean)
        Timber.e("------最终上传数据=" + json)
        val url = "api/app/deviceData/uploadDayTotal"
        val body = json.toRequestBody(JSON)
        viewModelScope.launch (Dispatchers.IO){
            EasyHttp.post(lifecycleOwner)
                .api(url)
                .body(body)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        // A null or empty response body is dropped without changing the stored
                        // status.
                        if (result == null || WatchUtils.isEmpty(result)) return
                        var body = JSONObject(result)
                        // body["code"] equals "200" only when the JSON value is the string "200".
                        // When it matches, data is read as a string and converted with toInt() for
                        // the status update.
                        if (body.has("code") && body["code"] == "200") {
                            var data = body.getString("data")
                            //不是今天的数据才更新上传状态
                            if (!WatchUtils.compareEqualsDay(bean.recordDate, WatchUtils.getCurrDate())) {
                                DBManager.getInstance().updateOneDayHeartStatus(data.toInt(), MMkvUtils.getUserId().toString(), bean!!.deviceName, bean.recordDate)
                            }
                        }
                    }
                    // On failure the stored status is left unchanged.
                    override fun onHttpFail(e: Exception?) {

                    }
                })
        }
    }



}
