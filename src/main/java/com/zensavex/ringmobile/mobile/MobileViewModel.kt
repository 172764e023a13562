/*
 * Fetches a device's credentials from a remote service by its CMEI, stores them, then sends a
 * heartbeat report built from the stored copy. getMobileInfoData posts the request on the IO
 * dispatcher; on a "200" code it saves the data string under the cmei, starts mobileHeartReport
 * and posts 1 to mobileData. mobileHeartReport reads that stored record back, sends its ids and
 * secret with fixed network fields, and on "200" records the heartbeat time. Both calls take their
 * base address from the "ring.server" system property when it is set. Failed requests are dropped
 * without posting anything.
 */
package com.zensavex.ringmobile.mobile

import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.http.OkHttpManager
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.viewmodel.CommViewModel
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class MobileViewModel :CommViewModel(){
    /**
     * Receives 1 only after device info is saved; on failure it gets no value.
     */
    var mobileData =SingleLiveEvent<Int>()

    fun getMobileInfoData(cmei:String,deviceName:String){
        val map =HashMap<String,Any>()
        map["deviceNoType"]="CMEI"
        map["deviceNo"]=cmei
        map["productId"]="YOUR_PRODUCT_ID"
        map["productKey"]="YOUR_PRODUCT_KEY"
        viewModelScope.launch(Dispatchers.IO) {
            // The default base ends in '/', so the path is appended directly.
            val url =System.getProperty("ring.server", "https://ivs.chinamobiledevice.com:11443/") + "v2/customer/device/secret/info"
            OkHttpManager.getInstance()
                .postJson(url, map,object :OkHttpManager.HttpCallback{
                    override fun onSuccess(result: String?) {
                        // The response carries the device secret, so its body is not logged
                        Timber.e("---获取设备信息接口--返回")
                        result?.let {
                            // A body that is not JSON makes JSONObject throw here.
                            val json =JSONObject(it)
                            if (json.has("code")){
                                val code = json.get("code")
                                // get returns the raw value, so only a JSON string "200" matches;
                                // a numeric 200 is an Integer and takes no branch.
                                if (code=="200"){
                                    val dataJson = json.getString("data")
                                    // Must be saved first, because mobileHeartReport reads the
                                    // device info back from storage rather than taking it as an
                                    // argument.
                                    MMkvUtils.saveMobileInfoData(cmei,dataJson)
                                    mobileHeartReport(cmei)
                                    // postValue is used because this callback is not on the main
                                    // thread.
                                    mobileData.postValue(1)
                                }
                            }
                        }
                    }

                    override fun onFailure(error: String?) {
                    }
                })

        }
    }

    /**
     * Does nothing when no record is stored for cmei or the record has no deviceId.
     */
    fun mobileHeartReport(cmei:String){
        viewModelScope.launch(Dispatchers.IO) {
            MMkvUtils.getMobileInfoData(cmei)?.let {
                if (it.deviceId!=null) {
                    val mobileHeartbeatTime = MMkvUtils.getMobileHeartbeatTime()
                    val currTime = System.currentTimeMillis()
                    // Whole hours since the last saved heartbeat, e.g. 9,000,000 ms gives 2.
                    val intervalTime = (currTime-mobileHeartbeatTime)/1000/60/60
                        val map =HashMap<String,Any?>()
                        map["deviceId"] = it.deviceId
                        map["productId"] = it.productId
                        map["productKey"] = "YOUR_PRODUCT_KEY"
                        map["deviceSecret"] = it.deviceSecret
                        val param = HashMap<String, Any?>()
                        val ipList =ArrayList<String>()
                        ipList.add("127.0.0.1")
                        param["innerIp"] = ipList
                        param["netSpeed"] = "0Mbps"
                        param["netType"] = "ethernet"
                        param["platform"] = "RTOS"
                        param["sdkVersion"] = "ai_http_1.0"
                        param["firmwareVersion"] = ""
                        param["imei"] = ""
                        // The cmei sent is the stored deviceNo, not the argument passed in.
                        param["cmei"] = it.deviceNo
                        param["mac"] = ""
                        map["params"] = param
                        OkHttpManager.getInstance().postJson(
                            System.getProperty("ring.server", "https://ivs.chinamobiledevice.com:11443/") + "v2/customer/device/report", map,object :
                                OkHttpManager.HttpCallback {
                                override fun onSuccess(result: String?) {
                                    Timber.e("--------心跳接口返回=$result")
                                    result?.let {
                                        val json = JSONObject(it)
                                        if (json.has("code")) {
                                            val code = json.get("code")
                                            if (code == "200") {
                                                // Only a "200" response updates the heartbeat time;
                                                // other replies leave it as it was.
                                                MMkvUtils.saveMobileHeartbeatTime()
                                            }
                                        }

                                    }
                                }

                                override fun onFailure(error: String?) {
                                }

                            })
                }
            }


        }
    }
}
