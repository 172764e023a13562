/*
 * Loads evaluation page data and evaluation results over EasyHttp and publishes them through
 * single-shot LiveData events. Both methods follow the same path. They read the JSON body, accept
 * it only when "code" is "200", parse the "data" text with Gson into the matching bean, and post
 * it. A request failure, an empty body or another code posts nothing, while a Gson failure posts
 * null.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.http.api.EvaluateResultApi
import com.zensavex.ringmobile.http.api.ValuateApi
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class EvaluateViewModel:ViewModel() {

    /**
     * Gets the parsed ValuateApi bean, or null when "data" cannot be parsed into it.
     */
    var pageEvaluateData:SingleLiveEvent<ValuateApi.ValuateBean?> = SingleLiveEvent()

    /**
     * Gets the parsed EvaluateResultApi bean, or null on a parse failure.
     */
    var pageEvaluateResultData:SingleLiveEvent<EvaluateResultApi.ValuateBean?> = SingleLiveEvent()

    //获取
    fun getPageEvaluateData(lifecycleOwner: LifecycleOwner,valuateApi: ValuateApi){
        viewModelScope.launch(Dispatchers.IO) {
            // The request is tied to lifecycleOwner through EasyHttp.get and is started from an IO
            // coroutine.
            EasyHttp.get(lifecycleOwner).api(valuateApi).request(object : OnHttpListener<String> {
                override fun onHttpSuccess(result: String?) {
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("code")) {
                            // Android's getString turns a non-string value into text, so both a
                            // numeric 200 and the string "200" pass the check below.
                            val code = jsonObject.getString("code")
                            if (code == "200") {
                                // For a nested object, getString returns its JSON text, which Gson
                                // then parses.
                                val codeStr = jsonObject.getString("data")
                                var t: ValuateApi.ValuateBean? = null
                                // Unlike a non-200 response, a parse failure here still posts, and
                                // observers receive null.
                                t = try {
                                    Gson().fromJson<ValuateApi.ValuateBean>(codeStr, object : TypeToken<ValuateApi.ValuateBean?>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                pageEvaluateData.postValue(t)
                            }
                        }
                    }
                }

                // Failures are ignored, so pageEvaluateData gets no event.
                override fun onHttpFail(e: java.lang.Exception?) {

                }
            })
        }
    }

    //获取
    fun getPageEvaluateResultData(lifecycleOwner: LifecycleOwner,valuateApi: EvaluateResultApi){
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as getPageEvaluateData, but it parses into EvaluateResultApi.ValuateBean.
            EasyHttp.get(lifecycleOwner).api(valuateApi).request(object : OnHttpListener<String> {
                override fun onHttpSuccess(result: String?) {
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("code")) {
                            val code = jsonObject.getString("code")
                            if (code == "200") {
                                val codeStr = jsonObject.getString("data")
                                var t: EvaluateResultApi.ValuateBean? = null
                                t = try {
                                    Gson().fromJson<EvaluateResultApi.ValuateBean>(codeStr, object : TypeToken<EvaluateResultApi.ValuateBean?>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                // Posts null when the Gson parse failed.
                                pageEvaluateResultData.postValue(t)
                            }
                        }
                    }
                }

                // Failures are ignored, so pageEvaluateResultData gets no event.
                override fun onHttpFail(e: java.lang.Exception?) {

                }
            })
        }
    }
}
