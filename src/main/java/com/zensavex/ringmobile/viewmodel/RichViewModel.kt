/*
 * Loads rich content for an audio id over HTTP and publishes the response's data string through
 * richData when the code is 200.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import org.json.JSONObject

class RichViewModel: CommViewModel() {

    var richData: SingleLiveEvent<String> =  SingleLiveEvent<String>()

    fun  getRichById(lifecycleOwner: LifecycleOwner,audioId:Int){
        // The request path is GET_RICH_BY_ID with the id appended; for example, id 42 adds "42" to
        // that prefix. The lifecycleOwner binds the request to that lifecycle.
        EasyHttp.get(lifecycleOwner)
            .api(GET_RICH_BY_ID + audioId)
            .request(object : OnHttpListener<String?> {
                override fun onHttpSuccess(result: String?) {
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.getString("code")
                    if ("200" == code){
                        var dataStr = jsonObject.getString("data")
                        richData?.postValue(dataStr)
                    }
                }

                // A failure publishes nothing, so observers see no change.
                override fun onHttpFail(e: Exception?) {

                }

            })
    }
}
