/*
 * Fetches a list of playback items for a device from the common config server on the IO dispatcher
 * and publishes it through playDevice. It also maps a numeric device type to a display name.
 * Observers get the parsed list, or null when the data field fails to parse. A failed request or a
 * non-200 code publishes nothing.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.http.OkHttpManager
import com.zensavex.ringmobile.http.api.PlaySpinApi
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GuideViewModel:ViewModel(){
    var playDevice = MutableLiveData<List<PlaySpinApi.PlaySpinBean>>()

    /**
     * Type 0 gives W596-mini and 1 gives ZX-R33. Every other value, such as 2 or -1, falls back to
     * W596.
     */
    fun getDeviceName(type: Int):String{
        return when(type){
            0 -> {
                "W596-mini"
            }
            1 -> {
                "ZX-R33"
            }
            else -> {
                "W596"
            }
        }
    }

    fun getDevicePlay(lifecycleOwner: LifecycleOwner, type:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val url = BaseConfig.getCommConfigUrl() + "api/appCommon/playSpin/ZX-R33"
            OkHttpManager.getInstance().get(url, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        val jsonObject = JSONObject(result)
                        // The code is read with getString, so a numeric 200 in the JSON also
                        // matches "200". A missing code or any other value leaves playDevice
                        // untouched.
                        if (jsonObject.has("code") && jsonObject.getString("code") == "200"){
                            val dataStr = jsonObject.getString("data")
                            // Parse failures yield a null list
                            val listData: List<PlaySpinApi.PlaySpinBean>? = try {
                                Gson().fromJson<List<PlaySpinApi.PlaySpinBean>>(
                                    dataStr,
                                    object : TypeToken<List<PlaySpinApi.PlaySpinBean>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // postValue hands the value to the main thread, so this works from
                            // whatever thread the callback runs on. A failed parse posts null.
                            playDevice.postValue(listData)
                        }
                    }
                }

                override fun onFailure(error: String?) {

                }
            })

        }

    }
}
