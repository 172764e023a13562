/*
 * Moves per-day wearable records between the local database and a remote service. Upload methods
 * read rows not yet uploaded, post each finished day as JSON, and mark a row uploaded only after
 * the server answers code "200". Query methods fetch daily, range, monthly and latest records, and
 * insert any day that is missing locally with uploadState 1. Results reach the UI only through
 * SingleLiveEvent fields posted from HTTP callbacks, and several fields are shared by more than
 * one method, so an observer sees whichever request finished last. Daily types (heartRate, spo2,
 * step, hrv) use the deviceDaily endpoints and ServerTypeBean, while sleep uses the deviceSleep
 * endpoints and ServerSleepMonthBean.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.zensavex.ringmobile.bean.CommParseBean
import com.zensavex.ringmobile.bean.ServerSleepMonthBean
import com.zensavex.ringmobile.bean.ServerTypeBean
import com.zensavex.ringmobile.http.RequestServer
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneCountSleepDb
import com.zensavex.ringmobile.ring.db.OneDayHeartDb
import com.zensavex.ringmobile.ring.db.OneDayHrvDb
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ring.db.OneSleepDb
import com.zensavex.ringmobile.utils.GsonUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.BodyType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps no state besides the event fields below. Every network method returns at once and reports
 * later from its HTTP callback, which is why all results go out through postValue.
 */
class UploadAndSyncServerViewModel : CommViewModel() {

    /**
     * Gets the list of date strings from either findDataByMonthAndType or findSleepMonthData, or
     * null when the parsed data is null. Both methods share it, so the observer must know which
     * query it started last.
     */
    var typeMonthByData = SingleLiveEvent<List<String>?>()
    /**
     * Posted by findStartEndDaySleep with the local OneCountSleepDb rows for a date range, after
     * any server days missing locally have been added.
     */
    var serverSleepStartEndDayData = SingleLiveEvent<List<OneCountSleepDb>?>()
    /**
     * findTypeByDate posts the day's record here, or null on a non-"200" code or a failed request.
     * findRecordByTypeAndDate posts null here on every successful HTTP response.
     */
    var typeByDayData = SingleLiveEvent<ServerTypeBean?>()
    /**
     * True once composeSleepData has handled a non-empty server list. False when the server
     * returned nothing usable or the request failed.
     */
    var serverSleepDataState = SingleLiveEvent<Boolean>()
    /**
     * dealLastDayTypeData posts true after all records are handled, or false as soon as one record
     * lacks deviceName or recordDate. lastRecordByType also posts false for an empty list.
     */
    var serverLastDayByTypeData = SingleLiveEvent<Boolean>()
    /**
     * Holds the date of the latest server sleep record, or today's date from
     * WatchUtils.getCurrDate() when there is no record or the request fails.
     */
    var lastRecordSleepDay = SingleLiveEvent<String?>()


    //上传心率数据
    fun uploadSleepData(lifecycleOwner: LifecycleOwner, userId: Int, deviceName: String) {
        // Reads the heart-rate rows still waiting for upload for this user and device. A null list
        // returns before any server is configured or request built.
        val list = DBManager.getInstance().getAllNoUploadHeartData(userId.toString(), deviceName)
            ?: return

        val requestServer = RequestServer()
        requestServer.bodyType = BodyType.JSON
        // Installs a server with a JSON body type on the shared EasyConfig instance through
        // into(), so the setting applies to this request and to later EasyHttp requests that use
        // the global config.
        EasyConfig.getInstance().setServer(requestServer).into()


        list.forEach {

            // Today's row is skipped and keeps its upload state, so it is left for a call made on
            // a later date.
            if (it.dayStr == WatchUtils.getCurrDate()) return@forEach


            // The whole day's samples travel as a JSON string inside jsonData, with the row's
            // stored max, min and average beside them. deviceType is fixed to "W596", the same
            // segment used in every query path below.
            val paramap = HashMap<String, Any>()
            paramap["deviceName"] = deviceName
            paramap["recordDate"] = it.dayStr
            paramap["recordType"] = "heartRate"
            paramap["deviceType"] = "W596"
            paramap["jsonData"] = Gson().toJson(it.heartList)
            paramap["maxHeartRate"] = it.maxHr
            paramap["minHeartRate"] = it.minHr
            paramap["avgHeartRate"] = it.avgHr


            val body = RequestBody.create(JSON, Gson().toJson(paramap))

            // Each day is a separate asynchronous POST and the loop doesn't wait for it. Responses
            // can arrive in any order, and one failing day doesn't stop the others.
            EasyHttp.post(lifecycleOwner).api("api/app/deviceDaily/uploadRecord").body(body)
                .request(object : OnHttpListener<String> {

                    // The response is read as a raw string and parsed here inside try/catch, so
                    // malformed JSON only prints a stack trace and doesn't escape the callback.
                    override fun onHttpSuccess(result: String?) {
                        try {
                            val answer = result?.let { GsonUtils.getGsonObject<CommParseBean>(it) }
                            if (answer?.code == "200") {
                                // Only a "200" code marks the captured row as uploaded and saves
                                // it back. Any other code leaves the row's upload state as it was.
                                it.uploadState = 1
                                DBManager.getInstance().saveOneDayHeart(userId.toString(), deviceName, it)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }


                    // A network failure posts nothing and leaves the row unchanged.
                    override fun onHttpFail(e: Exception?) {

                    }
                })
        }


    }
    //上传血氧数据
    fun uploadSpo2Data(lifecycleOwner: LifecycleOwner, userId: Int, deviceName: String) {
        // Follows the same flow for blood-oxygen rows: skip today, send the day's spo2List as
        // jsonData, and mark the row uploaded on code "200".
        val list = DBManager.getInstance().getNoUploadSpo2(userId.toString(), deviceName)
            ?: return

        val requestServer = RequestServer()

        requestServer.bodyType = BodyType.FORM


        list.forEach {

            if (it.dayStr == WatchUtils.getCurrDate()) return@forEach


            val paramap = HashMap<String, Any>()
            paramap["deviceName"] = deviceName
            paramap["recordDate"] = it.dayStr
            paramap["deviceType"] = "W596"
            paramap["recordType"] = "spo2"
            paramap["jsonData"] = Gson().toJson(it.spo2List)


            val body = RequestBody.create(JSON, Gson().toJson(paramap))

            // The listener is typed CommParseBean, so EasyHttp converts the response before
            // onHttpSuccess instead of the manual GsonUtils parse used for heart rate.
            EasyHttp.post(lifecycleOwner).api("api/app/deviceDaily/uploadRecord").body(body)
                .request(object : OnHttpListener<CommParseBean> {

                    override fun onHttpSuccess(result: CommParseBean?) {

                        if (result?.code == "200") {
                            it.uploadState = 1
                            DBManager.getInstance().saveOrUpdateOneDaySpo2(userId.toString(), deviceName, it)
                        }


                    }


                    override fun onHttpFail(e: Exception?) {
                    }
                })
        }


    }

    //上传计步数据
    fun uploadNoUploadStepData(lifecycleOwner: LifecycleOwner, userId: Int, deviceName: String) {
        // Reads the step rows not yet uploaded. A null list returns without any request.
        val stepList = DBManager.getInstance().getNoUploadStep(userId.toString(), deviceName)
            ?: return

        stepList.forEach {
            if (it.dayStr == WatchUtils.getCurrDate()) return@forEach


            // A day with totalStep 0 or below is never sent and keeps its upload state.
            if (it.totalStep <= 0) return@forEach


            val paramap = HashMap<String, Any>()
            paramap["deviceName"] = deviceName
            paramap["recordDate"] = it.dayStr
            paramap["deviceType"] = "W596"
            paramap["recordType"] = "step"
            // totalStep is sent beside the per-interval stepArray. The download path in
            // dealLastDayTypeData rebuilds it as the sum of that array.
            paramap["totalStep"] = it.totalStep
            paramap["jsonData"] = Gson().toJson(it.stepArray)


            val body = RequestBody.create(JSON,Gson().toJson(paramap))
            Timber.e("-------上传计步=${Gson().toJson(paramap)}")
            EasyHttp.post(lifecycleOwner).api("api/app/deviceDaily/uploadRecord").body(body)
                .request(object : OnHttpListener<CommParseBean> {

                    override fun onHttpSuccess(result: CommParseBean?) {
                        if (result?.code == "200") {
                            it.uploadState = 1
                            DBManager.getInstance().saveOrUpdateOneDayStep(userId.toString(), deviceName, it)
                        }

                    }

                    override fun onHttpFail(e: Exception?) {
                    }

                })


        }


    }


    //查询某天类型的数据
    fun findTypeByDate(lifecycleOwner: LifecycleOwner, type: String, day: String) {
        // Fetches one record of the given daily type for one day. type and day go straight into
        // the URL path, so they must already be in the form the server expects.
        EasyHttp.get(lifecycleOwner).api("api/app/deviceDaily/record/W596/${type}/${day}")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)

                    // Any non-"200" code falls through and posts null. On "200" the record first
                    // goes through dealWithTypeForDay, so the local database is filled in before
                    // observers see the value.
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val record = GsonUtils.getGsonObject<ServerTypeBean>(data)
                        record?.let {
                            // The record is stamped with the requested type because
                            // dealLastDayTypeData picks its branch from recordType.
                            it.recordType = type
                        }
                        record?.let {
                            dealWithTypeForDay(it)
                        }
                        typeByDayData.postValue(record)

                        return

                    }
                    typeByDayData.postValue(null)
                }


                override fun onHttpFail(e: Exception?) {
                    typeByDayData.postValue(null)
                }
            })
    }

    //处理一天的类型数据
    private fun dealWithTypeForDay(recordBean: ServerTypeBean) {
        // Wraps the single record in a list so dealLastDayTypeData can be reused, with the user id
        // stored in MMkvUtils. As a side effect this also posts serverLastDayByTypeData.
        val list = ArrayList<ServerTypeBean>()
        val typeRecord = recordBean.recordType
        list.add(recordBean)
        dealLastDayTypeData(list, MMkvUtils.getUserId())
    }


    //根据类型和开始结束日期查询

    fun findRecordByTypeAndDate(lifecycleOwner: LifecycleOwner, type: String, startDay: String, endDay: String) {


        val requestServer = RequestServer()

        requestServer.bodyType = BodyType.FORM
        // Sets a FORM body type on the shared EasyConfig before a GET. This replaces whatever
        // server an earlier call installed, such as the JSON one from uploadSleepData.
        EasyConfig.getInstance().setServer(requestServer).into()
        // Returns every record of one type between startDay and endDay. Each record is stamped
        // with the type and written to the database only where that day has no local row.
        EasyHttp.get(lifecycleOwner)
            .api("api/app/deviceDaily/recordByDateRange/W596/${type}/$startDay/$endDay")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val record = GsonUtils.getGsonObject<List<ServerTypeBean>>(data)

                        record?.forEach {
                            it.recordType = type
                        }
                        record?.let {
                            dealLastDayTypeData(it, MMkvUtils.getUserId())

                        }

                    }
                    // Runs on every successful response, whatever the code. The range result
                    // itself reaches observers only through the database writes and
                    // serverLastDayByTypeData.
                    typeByDayData.postValue(null)

                }

                // A failed range request posts nothing to any field.
                override fun onHttpFail(e: Exception?) {

                }
            })
    }


    //查询一个月的数据
    fun findDataByMonthAndType(lifecycleOwner: LifecycleOwner, type: String, month: String) {
        // Asks for the dates in a month that have data of one type. The reply is a list of
        // strings, posted as it comes.
        EasyHttp.get(lifecycleOwner).api("api/app/deviceDaily/calendar/W596/${type}/${month}")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    // A non-"200" code posts nothing, so the observer gets no event at all rather
                    // than null.
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val monthData = GsonUtils.getGsonObject<List<String>>(data)


                        if (monthData == null) {
                            typeMonthByData.postValue(null)
                            return
                        } else {
                            typeMonthByData.postValue(monthData)

                        }


                    }


                }


                override fun onHttpFail(e: Exception?) {

                }
            })
    }


    //查询某个月睡眠情况
    fun findSleepMonthData(
        lifecycleOwner: LifecycleOwner,
        month: String,
    ) {
        // Runs the sleep version of the monthly query on the deviceSleep calendar path and posts
        // to the same typeMonthByData field.
        EasyHttp.get(lifecycleOwner).api("api/app/deviceSleep/calendar/W596/${month}")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val monthData = GsonUtils.getGsonObject<List<String>>(data)


                        if (monthData == null) {
                            typeMonthByData.postValue(null)
                            return
                        } else {
                            typeMonthByData.postValue(monthData)

                        }


                    }


                }


                override fun onHttpFail(e: Exception?) {
                }
            })
    }


    //上传正式数据
    fun uploadRecordHrvData(lifecycleOwner: LifecycleOwner, userId: Int, deviceName: String) {

        // Reads the HRV rows not yet uploaded. A null list returns before any request.
        val oneDayHrvList =
            DBManager.getInstance().getNoUploadHrv(userId.toString(), deviceName) ?: return


        val requestServer = RequestServer()
        requestServer.bodyType = BodyType.FORM


        oneDayHrvList.forEach {
            // Skips today and any day whose largest HRV value is 0, meaning no reading above zero
            // was stored (for example [0, 0, 0]). Such rows keep their upload state.
            if (it.dayStr == WatchUtils.getCurrDate()) {
                return@forEach
            } else {
                val hrvArray = it.hrvList
                val maxHrv = hrvArray.max()
                if (maxHrv != null) {
                    if (maxHrv == 0) {
                        return@forEach
                    }
                }

            }


            val paramap = HashMap<String, Any>()
            paramap["deviceName"] = deviceName
            paramap["recordDate"] = it.dayStr
            paramap["deviceType"] = "W596"
            paramap["recordType"] = "hrv"
            paramap["jsonData"] = Gson().toJson(it.hrvList)

            val body = RequestBody.create(JSON, Gson().toJson(paramap))

            EasyHttp.post(lifecycleOwner).api("api/app/deviceDaily/uploadRecord").body(body)
                .request(object : OnHttpListener<CommParseBean> {
                    override fun onHttpSuccess(result: CommParseBean?) {
                        if (result?.code == "200") {
                            it.uploadState = 1
                            DBManager.getInstance().saveOrUpdateHrv(userId.toString(), deviceName, it)
                        }

                    }

                    override fun onHttpFail(e: Exception?) {

                    }
                })


        }


    }

    //上传睡眠
    fun uploadNoUploadSleepData(lifecycleOwner: LifecycleOwner, userId: Int, deviceName: String) {
        // Reads every sleep row not yet uploaded. Unlike the other uploads, a null list isn't an
        // early return: the forEach below simply doesn't run.
        val oneSleepDbs =
            DBManager.getInstance().getAllNoUploadSleep(userId.toString(), deviceName)

        EasyConfig.getInstance()
            .setServer(RequestServer().apply { bodyType = BodyType.FORM })

        val dayList = HashSet<String>()
        oneSleepDbs?.forEach {
            val currDate = WatchUtils.getCurrDate()
            if (it.dayStr == currDate) return@forEach

            dayList.add(it.dayStr)

            val params = HashMap<String, Any?>().apply {
                put("deviceName", it.deviceName)
                put("deviceType", "W596")
                // rangeType carries isPrevious unchanged. 0 selects beforeSleepList and 1 selects
                // afterSleepList, and composeSleepData reads rangeType back the same way when
                // downloading.
                put("rangeType", it.isPrevious)
                put("recordDate", it.dayStr)

                Timber.e("----睡眠上传=$it")
            }


            // Only one of the two stage lists is sent per row, chosen by isPrevious. A null list,
            // or any other isPrevious value, sends an empty array and zero counts.
            var sleepList = ArrayList<Int>()

            val beforeSleepList = it.beforeSleepList
            if (beforeSleepList != null && it.isPrevious == 0) {
                sleepList.addAll(beforeSleepList)
            }

            val afterSleepList = it.afterSleepList
            if (afterSleepList != null && it.isPrevious == 1) {
                sleepList.addAll(afterSleepList)
            }

            var deepCount = 0
            var lightCount = 0
            var remCount = 0
            var unsleepCount = 0

            // 1 深睡 2 浅睡 3 快速眼动 4 清醒
            for (sleep in sleepList) {
                if (sleep == 1) {
                    deepCount++
                }
                if (sleep == 2) {
                    lightCount++
                }

                if (sleep == 3) {
                    remCount++
                }

                if (sleep == 4) {
                    unsleepCount++
                }
            }

            params["deepTime"] = deepCount
            params["lightTime"] = lightCount
            params["remTime"] = remCount
            params["awakeTime"] = unsleepCount

            params["jsonData"] = Gson().toJson(sleepList)


            val body = Gson().toJson(params).toRequestBody(JSON)
            Timber.e("------睡眠上传=${it.dayStr}  ${Gson().toJson(params)}")
            // Sleep goes to the deviceSleep upload path. On code "200" the captured row is marked
            // uploaded and saved through saveOrUpdateOneDaySleepData.
            EasyHttp.post(lifecycleOwner).api("api/app/deviceSleep/uploadRecord").body(body)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        val answer = result?.let { GsonUtils.getGsonObject<CommParseBean>(it) }
                        if (answer?.code == "200") {
                            it.uploadState = 1
                            DBManager.getInstance().saveOrUpdateOneDaySleepData(userId.toString(), deviceName, it)

                        }
                    }

                    override fun onHttpFail(e: Exception?) {
                    }
                })


        }


    }


    //根据开始日期和结束日期查询睡眠数据

    fun findSleepDataByStartAndEndDate(lifecycleOwner: LifecycleOwner, startDay: String, endDay: String) {

        // The list is filled only on a "200" reply. A non-"200" code or a failed request still
        // reaches findStartEndDaySleep, with an empty list, so observers still get the local rows.
        val serverSleepList = ArrayList<ServerSleepMonthBean>()
        EasyHttp.get(lifecycleOwner)
            .api("api/app/deviceSleep/recordByDateRange/W596/${startDay}/${endDay}")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val sleepList = GsonUtils.getGsonObject<List<ServerSleepMonthBean>>(data)
                        sleepList?.let {
                            serverSleepList?.addAll(it)
                        }
                    }
                    findStartEndDaySleep(serverSleepList, startDay, endDay)
                }

                override fun onHttpFail(e: Exception?) {
                    //找服务器睡眠数据失败在查找本地数据库
                    findStartEndDaySleep(ArrayList(), startDay, endDay)
                }
            })
    }

    //查找本地睡眠数据库
    private fun findStartEndDaySleep(
        sleepList: List<ServerSleepMonthBean>,
        startDate: String,
        endDate: String
    ) {
        // Uses the stored user id and the connected device name rather than parameters, so the
        // local query follows whatever MMkvUtils currently holds.
        val userId = MMkvUtils.getUserId()
        val deviceName = MMkvUtils.getConnDeviceName()

        var sleepDbList = DBManager.getInstance()
            .getStartAndEndDaySleep(userId.toString(), deviceName, startDate, endDate)
        if (sleepList.isEmpty()) {
            // With no server rows, the local result is posted unchanged, including null.
            serverSleepStartEndDayData.postValue(sleepDbList)
        } else {
            // Without at least one element, the nested loop below would never run and no server
            // day would be saved. This row, with sleepDay "1000", is added to the list in memory
            // only and is never written.
            if (sleepDbList == null) {
                sleepDbList = ArrayList()
                OneCountSleepDb().apply {
                    sleepDay = "1000"
                    sleepDbList.add(this)
                }
            }
            // Server rows sharing a recordDate are merged by summing their four stage times; for
            // example, deepTime 30 and 45 for one date become 75. The merged bean keeps only the
            // times, recordDate and deviceName.
            val serverSleepMap = HashMap<String, ServerSleepMonthBean>()
            sleepList.forEach {
                val record = serverSleepMap.get(it.recordDate)
                if (record == null) {
                    serverSleepMap.put(it.recordDate, it)
                } else {
                    val newRecord = ServerSleepMonthBean()

                    val deepTime = record.deepTime + it.deepTime

                    val lightTime = record.lightTime + it.lightTime
                    val remTime = record.remTime + it.remTime
                    val awakeTime = record.awakeTime + it.awakeTime
                    newRecord.deepTime = deepTime
                    newRecord.lightTime = lightTime
                    newRecord.remTime = remTime
                    newRecord.awakeTime = awakeTime

                    newRecord.recordDate = it.recordDate
                    newRecord.deviceName = it.deviceName
                    serverSleepMap[it.recordDate] = newRecord

                }

            }

            for ((key, serverBean) in serverSleepMap) {
                for (sleepDb in sleepDbList) {
                    val sleepDay = sleepDb.sleepDay
                    // The none check decides the matter on the first pass. If no local row has
                    // this key, the first element already differs from it, so the save happens at
                    // once and break ends the inner loop.
                    if (key != sleepDay && sleepDbList.none { it.sleepDay == key }) {
                        val countSleepDb = OneCountSleepDb()

                        countSleepDb.apply {
                            this.userId = userId.toString()
                            this.deviceName = deviceName
                            this.sleepDay = key
                            deepTotalTime = serverBean.deepTime
                            lightTotalTime = serverBean.lightTime
                            remTotalTime = serverBean.remTime
                            awakeTotalTime = serverBean.awakeTime

                        }
                        // Writes through saveOrUpdate once, and only for a server day that has no
                        // local row.
                        DBManager.getInstance()
                            .saveOrUpdateOneCountSleepData(
                                userId.toString(),
                                deviceName,
                                countSleepDb
                            )
                        break

                    }
                }


            }

            // Re-reads the range after the writes so the posted list includes the days just added.
            // sortBy compares sleepDay as strings, so dates in one fixed-width format such as
            // yyyy-MM-dd come out in date order.
            val countSleepDb = DBManager.getInstance()
                .getStartAndEndDaySleep(userId.toString(), deviceName, startDate, endDate)

            if (countSleepDb.size > 1) {
                countSleepDb.sortBy { it.sleepDay }
            }


            serverSleepStartEndDayData.postValue(countSleepDb)


        }
    }


    //根据类型和日期查找详细睡眠数据
    fun findServerTypeSleepData(
        lifecycleOwner: LifecycleOwner,
        userId: Int,
        deviceName: String,
        day: String,
    ) {
        // Downloads one day's sleep records and hands them to composeSleepData. A non-"200" code
        // reaches it with an empty list, which posts false.
        val serverSleepList = ArrayList<ServerSleepMonthBean>()
        EasyHttp.get(lifecycleOwner).api("api/app/deviceSleep/record/W596/${day}")
            .request(object : OnHttpListener<String> {
                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val sleepList = GsonUtils.getGsonObject<List<ServerSleepMonthBean>>(data)
                        sleepList?.let {
                            serverSleepList?.addAll(it)
                        }

                    }

                    composeSleepData(serverSleepList, userId, deviceName, day)


                }


                override fun onHttpFail(e: Exception?) {
                    serverSleepDataState.postValue(false)
                }


            })
    }

    //组装睡眠数据

    private fun composeSleepData(
        serverSleepList: List<ServerSleepMonthBean>,
        userId: Int,
        deviceName: String,
        day: String,
    ) {
        // An empty list posts false and writes nothing.
        if (serverSleepList.isEmpty()) {
            serverSleepDataState.postValue(false)
            return
        }
        serverSleepList.forEach {
            // For the local lookup, rangeType 0 becomes true and any other value becomes false.
            val isPrevious = if (it.rangeType == 0) true else false
            val oneSleepDb =
                DBManager.getInstance().getOneDaySleep(userId.toString(), deviceName, it.recordDate, isPrevious)
            val toJson = Gson().toJson(oneSleepDb)
            Timber.e("------服务=$it\n$toJson")
            // Only days missing locally are created, from the server's jsonData stage list. An
            // existing local row is left unchanged, even when the server's data differs.
            if (oneSleepDb == null) {
                val oneSleepDb = OneSleepDb().apply {

                    this.dayStr = it.recordDate
                    this.deviceName = deviceName
                    this.userId = userId.toString()

                }


                val jsonData = it.jsonData
                val jsonList = GsonUtils.getGsonObject<List<Int>>(jsonData)
                Timber.e("-------Fuwu=${Gson().toJson(jsonList)}")
                if (it.rangeType == 0) {
                    oneSleepDb.beforeSleepList = jsonList
                } else {
                    oneSleepDb.afterSleepList = jsonList
                }
                // isPrevious keeps the raw rangeType. uploadState 1 marks the row as uploaded,
                // like the rows confirmed by uploadNoUploadSleepData.
                oneSleepDb.isPrevious = it.rangeType
                oneSleepDb.uploadState = 1
                DBManager.getInstance()
                    .saveOrUpdateOneDaySleepData(userId.toString(), deviceName, oneSleepDb)
            }


        }

        // Posts true whenever the list was non-empty, whether or not any row was written.
        serverSleepDataState.postValue(true)


    }


    //找到最后一天的睡眠记录数据
    fun findLastSleepRecordData(lifecycleOwner: LifecycleOwner, userId: Int) {
        // Fetches the latest sleep records and stores any missing days through composeSleepData.
        // deviceName and the day come from the first element, and userId is the parameter rather
        // than the stored id.
        val serverSleepList = ArrayList<ServerSleepMonthBean>()
        EasyHttp.get(lifecycleOwner).api("api/app/deviceSleep/lastRecord/W596")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val sleepList = GsonUtils.getGsonObject<List<ServerSleepMonthBean>>(data)


                        // Empty or unparsable data posts false. A non-"200" code posts nothing.
                        if (sleepList.isNullOrEmpty()) {
                            serverSleepDataState.postValue(false)
                            return
                        } else {

                            sleepList.let {
                                serverSleepList?.addAll(it)
                            }
                            val deviceName = sleepList[0].deviceName

                            val recordDate = sleepList[0].recordDate

                            composeSleepData(serverSleepList, userId, deviceName, recordDate)
                        }


                    }


                }


                override fun onHttpFail(e: Exception?) {
                    serverSleepDataState.postValue(false)


                }
            })
    }


    //获取最后一天睡眠记录的日期
    fun getLastRecordDayByType(lifecycleOwner: LifecycleOwner) {

        // Uses the same endpoint as findLastSleepRecordData but only reports the first record's
        // date, without touching the database.
        EasyHttp.get(lifecycleOwner).api("api/app/deviceSleep/lastRecord/W596")
            .request(object : OnHttpListener<String> {

                override fun onHttpSuccess(result: String?) {
                    val json = JSONObject(result)
                    if (json.getString("code") == "200") {
                        val data = json.getString("data")
                        val sleepList = GsonUtils.getGsonObject<List<ServerSleepMonthBean>>(data)


                        if (sleepList.isNullOrEmpty()) {
                            // With no records it falls back to today's date, as a failed request
                            // does. A non-"200" code posts nothing.
                            lastRecordSleepDay.postValue(WatchUtils.getCurrDate())
                        } else {
                            lastRecordSleepDay.postValue(sleepList?.get(0)?.recordDate)
                        }


                    }


                }


                override fun onHttpFail(e: Exception?) {
                    lastRecordSleepDay.postValue(WatchUtils.getCurrDate())


                }
            })


    }


    //返回最后一天类型的记录数据
    fun lastRecordByType(lifecycleOwner: LifecycleOwner, userId: Int) {
        // Fetches the latest daily records. recordType isn't stamped here, so the branch chosen in
        // dealLastDayTypeData depends on the value parsed from the server.
        EasyHttp.get(lifecycleOwner).api("api/app/deviceDaily/lastRecord/W596")
            .request(object : OnHttpListener<String> {
                override fun onHttpSuccess(result: String?) {
                    // The whole parse is inside try/catch, so a bad body only prints a stack trace
                    // and posts nothing. A non-"200" code or a failed request also posts nothing.
                    try {
                        val json = JSONObject(result)
                        if (json.getString("code") == "200") {
                            val data = json.getString("data")
                            val recordList =
                                GsonUtils.getGsonObject<List<ServerTypeBean>>(data)
                            if (recordList.isNullOrEmpty()) {

                                serverLastDayByTypeData.postValue(false)

                            } else {
                                dealLastDayTypeData(recordList, userId)
                            }


                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }


                override fun onHttpFail(e: Exception?) {

                }
            })


    }


    /**
     * Writes server records into the local tables only where no row exists for that user, device
     * and date, and marks the new rows uploadState 1. Existing rows are never overwritten.
     */
    private fun dealLastDayTypeData(dataList: List<ServerTypeBean>, userId: Int) {
        Timber.e("---dealLastdata=${Gson().toJson(dataList)}")
        dataList.forEach {

            // A record without deviceName or recordDate posts false and returns from the whole
            // method. Records before it stay saved, the rest are skipped, and the final true isn't
            // posted.
            if (it.deviceName == null || it.recordDate == null) {
                serverLastDayByTypeData.postValue(false)
                return
            }

            // Types other than the four below are ignored without error.
            when (it.recordType) {

                "hrv" -> {
                    val hrv =
                        DBManager.getInstance().getOneDayHrv(userId.toString(), it?.deviceName, it?.recordDate)
                    if (hrv == null) {
                        // An empty parsed HRV list is still saved. The spo2, step and heart
                        // branches skip empty lists.
                        val hrvList =
                            GsonUtils.getGsonObject<List<Int>>(it.jsonData)
                        hrvList?.let { data ->

                            val oneDayHrvDb = OneDayHrvDb().apply {
                                this.userId = userId.toString()
                                this.deviceName = it?.deviceName
                                this.dayStr = it?.recordDate
                                this.uploadState = 1
                                this.hrvList = data
                            }
                            DBManager.getInstance()
                                .saveOrUpdateHrv(userId.toString(), it?.deviceName, oneDayHrvDb)
                        }

                    }
                }
                "spo2" -> {
                    val spo2 =
                        DBManager.getInstance().getOneDaySpo2(userId.toString(), it?.deviceName, it?.recordDate)
                    if (spo2 == null) {
                        val spo2List =
                            GsonUtils.getGsonObject<List<Int>>(it.jsonData)
                        spo2List?.let { data ->

                            if (data.isNullOrEmpty()) return@let
                            val spo2Db = OneDaySpo2Db().apply {
                                dayStr = it.recordDate
                                deviceName = it.deviceName
                                this.spo2List = data
                                this.userId = userId.toString()
                                uploadState = 1

                            }
                            DBManager.getInstance().saveOrUpdateOneDaySpo2(
                                userId.toString(),
                                it?.deviceName,
                                spo2Db
                            )

                        }

                    }
                }
                "step" -> {
                    val step =
                        DBManager.getInstance().getOneDayStep(userId.toString(), it.deviceName, it?.recordDate)
                    if (step == null) {
                        val stepList =
                            GsonUtils.getGsonObject<List<Int>>(it.jsonData)
                        stepList?.let { data ->
                            if (data.size > 0) {

                                val oneDayStepDb = OneDayStepDb().apply {
                                    dayStr = it.recordDate
                                    stepArray = data
                                    deviceName = it.deviceName
                                    // totalStep is rebuilt as the sum of the intervals; for
                                    // example, [120, 0, 380] gives 500. userId isn't set on this
                                    // object and is only passed to saveOrUpdateOneDayStep.
                                    totalStep = data.sum()
                                    uploadState = 1
                                }


                                DBManager.getInstance().saveOrUpdateOneDayStep(
                                    userId.toString(),
                                    it.deviceName,
                                    oneDayStepDb
                                )

                            }


                        }
                    }
                }

                "heartRate" -> {


                    // Max, min and average are recomputed from the samples, because the server
                    // record supplies only jsonData for them here.
                    val heartDb =
                        DBManager.getInstance().getOneDayHeart(userId.toString(), it.deviceName, it.recordDate)


                    if (heartDb == null) {

                        val oneDayHeartDb = OneDayHeartDb()


                        val heartList =
                            GsonUtils.getGsonObject<List<Int>>(it.jsonData)

                        heartList?.let { data ->


                            if (heartList.isNullOrEmpty()) return@let


                            var maxHr = 0
                            // minHr starts at 260 so the first valid sample replaces it. If no
                            // sample is valid, min stays 260 while max and avg stay 0.
                            var minHr = 260
                            var avgHr = 0
                            var havaHrData = 0
                            var totalHrValue = 0
                            val array = heartList


                            array.forEach {
                                // Each sample is masked to its low 8 bits, and anything below 30
                                // counts as no reading. For example, [0, 25, 60, 80] keeps 60 and
                                // 80, giving max 80, min 60 and avg 140/2 = 70 by integer
                                // division.
                                var hartValue = it and 0xff
                                if (hartValue < 30) {
                                    hartValue = 0
                                }

                                if (hartValue != 0) {
                                    havaHrData++
                                    totalHrValue += hartValue
                                }

                                if (hartValue > maxHr) {
                                    maxHr = hartValue
                                }


                                if (hartValue < minHr && hartValue != 0) {
                                    minHr = hartValue
                                }

                            }

                            if (totalHrValue == 0) {
                                avgHr = 0
                            } else {
                                avgHr = totalHrValue / havaHrData
                            }


                            oneDayHeartDb.deviceName = it.deviceName
                            oneDayHeartDb.dayStr = it.recordDate
                            oneDayHeartDb.heartList = data
                            oneDayHeartDb.avgHr = avgHr
                            oneDayHeartDb.maxHr = maxHr
                            oneDayHeartDb.minHr = minHr
                            oneDayHeartDb.uploadState = 1

                            // The save uses MMkvUtils.getUserId() rather than the userId parameter
                            // used for the lookup above, and oneDayHeartDb gets no userId of its
                            // own.
                            DBManager.getInstance()
                                .saveOneDayHeart(MMkvUtils.getUserId().toString(), it.deviceName, oneDayHeartDb)


                        }


                    }


                }


            }


        }
        // Reached only when no record was rejected. It posts true even if every record already
        // existed locally and nothing was written.
        serverLastDayByTypeData.postValue(true)
    }
}
