/*
 * Sends the user's device binding requests over EasyHttp and turns each reply into a value on a
 * SingleLiveEvent that the UI observes. Each method starts a coroutine on the IO dispatcher and
 * sends one request tied to the given LifecycleOwner, and the reply comes back through an
 * OnHttpListener. Lookup results go to userBindDeviceName, while bind and unbind results share
 * bindOrUnbindDeviceData, so one observer sees both kinds of outcome. Headers are set on the
 * global EasyConfig only by findUserBindDevice and deviceHeartBeat, so bindUserDevice and
 * unBindUserDevice send whatever headers EasyConfig already holds.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.bean.CommParseBean
import com.zensavex.ringmobile.ui.data.BindDeviceBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

open class DeviceBindViewModel : CommViewModel() {

    /**
     * Gets the parsed reply of a bind, or of an unbind when asked for, or null when the body is
     * missing or won't parse.
     */
    var bindOrUnbindDeviceData = SingleLiveEvent<CommParseBean>()
    /**
     * Gets the bound device read from the reply's data field, or null on a failed request, an
     * empty body, bad JSON or a code other than "200".
     */
    var userBindDeviceName = SingleLiveEvent<BindDeviceBean>()

    fun findUserBindDevice(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {

            val appToken = MMkvUtils.getAppToken()
            val chinese = LanguageUtils.isChinese()
            // Sets the global headers, so they also apply to requests made later; when isChinese
            // is true Accept-Language is zh-CN, otherwise en.
            EasyConfig.getInstance().setHeaders(hashMapOf("Accept-Language" to if (chinese) "zh-CN" else "en", "appToken" to "Bearer $appToken"))

            EasyHttp.get(lifecycleOwner)
                .api("api/app/device/findBindDevice")
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        // An empty or missing body counts as no bound device.
                        if (result == null || WatchUtils.isEmpty(result)) {
                            userBindDeviceName.postValue(null)
                            return
                        }
                        // Bad JSON posts null and returns, so the code checks below run only on a
                        // parsed object.
                        var json = try {
                            JSONObject(result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            userBindDeviceName.postValue(null)
                            return
                        }
                        if (json.has("code")) {
                            var code = json.get("code")
                            // Compares the raw value with the string "200", so it matches only
                            // when the code arrives as that JSON string.
                            if (code == "200") {
                                var str = json.optString("data")
                                // A parse failure yields null instead of an exception
                                val string: BindDeviceBean? = try {
                                    Gson().fromJson<BindDeviceBean>(str, object : TypeToken<BindDeviceBean>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                userBindDeviceName.postValue(string)
                            } else {
                                userBindDeviceName.postValue(null)
                            }
                        } else {
                            userBindDeviceName.postValue(null)
                        }
                    }

                    override fun onHttpFail(e: Exception?) {
                        userBindDeviceName.postValue(null)
                    }
                })
        }
    }

    fun bindUserDevice(lifecycleOwner: LifecycleOwner, deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val map: HashMap<String, String> = hashMapOf()
            map.set("deviceName", deviceName)
            // The body is a one-key JSON object; for deviceName "R1" it is {"deviceName":"R1"}.
            val requesT: RequestBody = Gson().toJson(map).toRequestBody(JSON)
            Timber.e("-----requesT=${Gson().toJson(map)}")
            EasyHttp.post(lifecycleOwner).api("api/app/device/bind")
                .body(requesT)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        try {
                            var bean: CommParseBean? = null
                            if (result != null) {
                                bean = try {
                                    Gson().fromJson<CommParseBean>(result, object : TypeToken<CommParseBean>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            // Tags the result with the requested name so observers know which
                            // device it is for; a null bean is posted as null, untagged.
                            bean?.connBleName = deviceName
                            bindOrUnbindDeviceData.postValue(bean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onHttpFail(e: Exception?) {
                        e?.printStackTrace()
                        // Turns a failed request into a failed result that carries the exception's
                        // message text.
                        var bean = CommParseBean(false, e!!.message.toString())
                        bindOrUnbindDeviceData.postValue(bean)
                    }
                })
        }
    }


    fun deviceHeartBeat(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {
            val appToken = MMkvUtils.getAppToken()

            // Adds only the token to the global headers; unlike findUserBindDevice, it leaves
            // Accept-Language as it was.
            EasyConfig.getInstance().addHeader("appToken", "Bearer $appToken").into()
            EasyHttp.put(lifecycleOwner).api("api/app/device/heartbeat")
                .request(object : OnHttpListener<String> {
                    // The heartbeat reply and any failure are ignored, so callers get no result
                    // from this call.
                    override fun onHttpSuccess(result: String?) {
                    }

                    override fun onHttpFail(e: Exception?) {
                    }
                })
        }
    }


    /**
     * isNeedStatus controls whether the outcome is posted; when false the unbind still runs, but
     * nothing reaches bindOrUnbindDeviceData.
     */
    fun unBindUserDevice(lifecycleOwner: LifecycleOwner, isNeedStatus: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            EasyHttp.put(lifecycleOwner).api("api/app/device/unbind")
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        try {
                            var bean: CommParseBean? = null
                            if (result != null) {
                                bean = try {
                                    Gson().fromJson<CommParseBean>(result, object : TypeToken<CommParseBean>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            // Shares the bind event, so observers can't tell an unbind result from
                            // a bind result by the event alone.
                            if (isNeedStatus) {
                                bindOrUnbindDeviceData.postValue(bean)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onHttpFail(e: Exception?) {
                        e?.printStackTrace()
                        // A failure is reported only when status was requested, in the same form
                        // bindUserDevice uses.
                        if (isNeedStatus) {
                            var bean = CommParseBean(false, e!!.message.toString())
                            bindOrUnbindDeviceData.postValue(bean)
                        }
                    }
                })
        }
    }

}
