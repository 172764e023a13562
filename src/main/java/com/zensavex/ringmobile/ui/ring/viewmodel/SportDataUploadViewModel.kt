/*
 * Uploads finished heart-rate sport records to the server, both one at a time and in a batch.
 * uploadHrSport posts one record on the IO dispatcher and stores it locally whatever the outcome.
 * uploadNotUploadData reads pending records on IO, then hands them to uploadAll on the main
 * thread. uploadAll posts them one after another through uploadHrItemSport, and the records share
 * the currentUploadJob field. uploadHrItemSport turns the HTTP callback into a suspending call
 * that returns whether the server answered with code "200".
 */
package com.zensavex.ringmobile.ui.ring.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.sport.db.SportContentItemDb
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.CommViewModel
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import timber.log.Timber

open class SportDataUploadViewModel : CommViewModel() {





    /**
     * Holds the batch started by uploadAll. A new batch cancels the previous one first, so at most
     * one batch loop runs at a time.
     */
    private var currentUploadJob: Job? = null

    /**
     * 上传刚完成的心率运动数据----立即上传
     *
     */
    fun uploadHrSport(lifecycleOwner: LifecycleOwner, db: SportContentItemDb) {
        val uploadSport = "api/app/hrRecord/uploadRecord"
        viewModelScope.launch(Dispatchers.IO) {
            val requestBody = HashMap<String, Any?>()
            requestBody["avgHeartRate"] = db.avgHr
            requestBody["calorie"] = db.totalConsume
            requestBody["deviceName"] = db.deviceName
            // A substring test, so a name like "W596-01" maps to "W596" and any other name,
            // including an empty one, maps to "ZX-R33".
            val devceType =
                if (db.deviceName.contains("W596")) "W596" else "ZX-R33"
            requestBody["deviceType"] = devceType
            requestBody["exerciseTime"] = db.totalDuration
            requestBody["feeling"] = db.feel
            requestBody["hrType"] = db.hrType
            requestBody["jsonData"] = db.heartArray
            requestBody["maxHeartRate"] = db.maxHr
            requestBody["minHeartRate"] = db.minHr
            requestBody["recordDate"] = db.dayStr

            // The stored start and end values are multiplied by 1000 before formatting, so a
            // stored 1000 becomes 1000000 when passed to formatTime.
            val startTime = db.startTime * 1000
            val endTime = db.endTime * 1000
            requestBody["startTime"] =
                WatchUtils.formatTime(startTime, "yyyy-MM-dd HH:mm:ss")
            requestBody["endTime"] = WatchUtils.formatTime(endTime, "yyyy-MM-dd HH:mm:ss")
            val gson = Gson()
            val json = gson.toJson(requestBody)
            Timber.e("------上传心率数据=$json")
            val body = RequestBody.create(JSON, json)
            EasyHttp.post(lifecycleOwner)
                .api(uploadSport)
                .body(body)
                .request(object : OnHttpListener<String?> {
                    override fun onHttpSuccess(result: String?) {
                        // A null or empty body takes neither branch, so in that case the record is
                        // not saved.
                        if (result != null && !WatchUtils.isEmpty(result)) {
                            val resQStr = JSONObject(result)
                            // On code "200" the server's recordId is copied onto the record before
                            // it is saved. getJSONObject and getInt throw JSONException if "data"
                            // or "recordId" is missing. Any other code saves the record without a
                            // server id.
                            if (resQStr.has("code") && resQStr.getString("code") == "200") {
                                val data = resQStr.getJSONObject("data")
                                val recordId = data.getInt("recordId")
                                db.recordId=recordId
                                SportRecordDbManager.getSportDBManager()
                                    .saveRealHrRecord(db)
                            } else {
                                SportRecordDbManager.getSportDBManager()
                                    .saveRealHrRecord(db)
                            }
                        }
                    }

                    // A failed request still saves the record locally, just as a non-200 reply
                    // does.
                    override fun onHttpFail(e: Exception?) {
                        SportRecordDbManager.getSportDBManager()
                            .saveRealHrRecord(db)
                    }
                })
        }
    }

    /**
     * 加载所有未上传的心率运动上传--------
     *
     */
    fun uploadNotUploadData(lifecycleOwner: LifecycleOwner, userId: String, deviceName: String) {

        viewModelScope.launch(Dispatchers.IO) {
            val queryNotUploadData =
                SportRecordDbManager.getSportDBManager().queryNotUploadData(userId, deviceName)
            // Switches to Main, so each cancel and replace of currentUploadJob in uploadAll
            // happens on the main thread.
            withContext(Dispatchers.Main) {
                uploadAll(queryNotUploadData, lifecycleOwner)
            }
        }


    }

    /**
     * 连续心率运动上传模式
     *
     */
    private fun uploadAll(
        dataList: List<SportContentItemDb>?,
        lifecycleOwner: LifecycleOwner,
    ) {
        Timber.e("-----所有上传的心率运动数量=" + dataList?.size.toString())
        // An empty or null list returns before the cancel, so a batch already running keeps going.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        currentUploadJob?.cancel()
        // viewModelScope runs on the main dispatcher by default. Each upload suspends until its
        // callback fires, so records are posted strictly one after another, in list order.
        currentUploadJob = viewModelScope.launch {
            var index = 0;
            dataList.forEach {
                val result = uploadHrItemSport(lifecycleOwner, it)
                Timber.e("%s%s", "------上传未上传的结果=$index ", result)
                index++;
            }
        }
    }

    /**
     * 上传数据回调
     */
    private suspend fun uploadHrItemSport(
        lifecycleOwner: LifecycleOwner,
        contentItemDb: SportContentItemDb,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            var upload = false
            // Bridges the callback API to this coroutine. Both callbacks complete it, so the await
            // below returns once the request finishes either way.
            val done = CompletableDeferred<Unit>()
            val requestBody = HashMap<String, Any?>()
            requestBody["avgHeartRate"] = contentItemDb.avgHr
            requestBody["calorie"] = contentItemDb.totalConsume
            requestBody["deviceName"] = contentItemDb.deviceName
            val devceType =
                if (contentItemDb.deviceName.contains("W596")) "W596" else "ZX-R33"
            requestBody["deviceType"] = devceType
            requestBody["exerciseTime"] = contentItemDb.totalDuration
            requestBody["feeling"] = contentItemDb.feel
            requestBody["hrType"] = contentItemDb.hrType
            requestBody["jsonData"] = contentItemDb.heartArray
            requestBody["maxHeartRate"] = contentItemDb.maxHr
            requestBody["minHeartRate"] = contentItemDb.minHr
            requestBody["recordDate"] = contentItemDb.dayStr
            val startTime = contentItemDb.startTime * 1000
            val endTime = contentItemDb.endTime * 1000
            requestBody["startTime"] =
                WatchUtils.formatTime(startTime, "yyyy-MM-dd HH:mm:ss")
            requestBody["endTime"] = WatchUtils.formatTime(endTime, "yyyy-MM-dd HH:mm:ss")
            val gson = Gson()
            val json = gson.toJson(requestBody)
            Timber.e("------上传心率数据=$json")
            val body = RequestBody.create(JSON, json)
            EasyHttp.post(lifecycleOwner)
                .api("api/app/hrRecord/uploadRecord")
                .body(body)
                .request(object : OnHttpListener<String?> {
                    override fun onHttpSuccess(result: String?) {
                        if (result != null && !WatchUtils.isEmpty(result)) {
                            val resQStr = JSONObject(result)
                            // Only a reply whose "code" equals the string "200" counts as
                            // uploaded. Other codes leave upload false and the record is not
                            // updated.
                            upload = resQStr.has("code") && resQStr.getString("code") == "200"
                            if (upload) {
                                val data = resQStr.getJSONObject("data")
                                val recordId = data.getInt("recordId")
                                contentItemDb.recordId=recordId
                                // Unlike uploadHrSport, this updates the existing record with the
                                // server id instead of saving it again.
                                SportRecordDbManager.getSportDBManager()
                                    .updateUploadRecordId(contentItemDb)
                            }
                        } else {
                            upload = false
                        }
                        done.complete(Unit)
                    }

                    override fun onHttpFail(e: Exception?) {
                        upload = false
                        done.complete(Unit)
                    }
                })
            // Suspends without blocking the IO thread until a callback fires. The upload flag is
            // read only after this point, so it holds the value the callback set.
            done.await()
            upload
        }
    }
}
