/*
 * Loads the user's profile from the server and saves profile edits both locally and remotely,
 * reporting each outcome through one of three single-shot live events. getUserInfoData sets shared
 * request headers, sends a GET and turns the JSON reply into either a profile bean or a
 * token-invalid signal. updateUserData writes the local database first, then sends a PUT with the
 * bean as JSON. Its outcome comes back as a one-entry map whose key tells failure from success.
 */
package com.zensavex.ringmobile.ui.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.http.RequestServer
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap

open class HomeMineViewModel: DeviceBindViewModel() {

    /**
     * Gets the parsed bean when the code is "200". Gets null for any other code except the two
     * token codes, on network failure, or when Gson parsing throws.
     */
    var userInfoData: SingleLiveEvent<UserInfoApi.UserInfoBean> = SingleLiveEvent<UserInfoApi.UserInfoBean>()

    /**
     * Posted with 0 only when the server answers BIZ10007 or BIZ10006, so observers can react to
     * an expired login.
     */
    var tokenInvalidStatus: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    /**
     * Each post holds exactly one entry: key 0 means failure with a message as value, 1 means
     * success, and 2 means success for a call made with exit set.
     */
    var updateHeartData: SingleLiveEvent<HashMap<Int,String>?> = SingleLiveEvent<HashMap<Int,String>?>()

    //获取用户信息
    fun getUserInfoData(lifecycleOwner: LifecycleOwner) {
        // The language is read before the coroutine starts, and the choice only picks between the
        // two header values below.
        val isChinese = LanguageUtils.isChinese()
            // The headers are set on the global EasyConfig before the request is built. The token
            // is read on every call, so a newly stored token is picked up.
            viewModelScope.launch(Dispatchers.IO ){
                //动态设置header
                EasyConfig.getInstance().setServer(RequestServer())
                    .addHeader(
                        "appToken",
                        "Bearer " + MMkvUtils.getAppToken()
                    ).addHeader("Accept-Language",if(isChinese)"zh-CN" else "en")
                    .into()
                EasyHttp.get(lifecycleOwner).api("api/app/user/info")
                    .request(object : OnHttpListener<String> {

                        override fun onHttpSuccess(result: String?) {
                            if (null != result) {
                                // A null or empty body returns without posting anything, so
                                // observers get no event at all in that case.
                                if(WatchUtils.isEmpty(result)){
                                    return
                                }
                                val request = JSONObject(result)
                                // The equality check matches only when code is the JSON string
                                // "200"; a numeric 200 would fall through to the final else.
                                if (request.has("code") && request.get("code") == "200"){
                                    val dataBean = request.getString("data")
                                    var requestBean: UserInfoApi.UserInfoBean? = null
                                    try {
                                        // If parsing throws, requestBean stays null and null is
                                        // posted below.
                                        requestBean = Gson().fromJson(dataBean, object : TypeToken<UserInfoApi.UserInfoBean>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    userInfoData.postValue(requestBean)
                                } else if(request.has("code") && (request.get("code") == "BIZ10007" || request.get("code") == "BIZ10006")){
                                    tokenInvalidStatus.postValue(0)
                                }else{
                                    userInfoData.postValue(null)
                                }
                            }
                        }

                        override fun onHttpFail(e: Exception?) {
                            userInfoData.postValue(null)
                        }
                    })


            }

    }

            //更新用户信息
            fun updateUserData(lifecycleOwner: LifecycleOwner, userInfoBean: UserInfoApi.UserInfoBean,exit:Boolean){
                //更新本地库
                val userInfoDb = DBManager.getInstance().userInfoDb
                // The local record is updated and stored before the network call. A failed PUT
                // therefore still leaves the edit in the local database.
                userInfoDb.nickname = userInfoBean.nickname
                userInfoDb.height = userInfoBean.height
                userInfoDb.weight = userInfoBean.weight
                userInfoDb.gender = userInfoBean.gender
                userInfoDb.birthday = userInfoBean.birthday
                userInfoDb.femaleHealthStatus = userInfoBean.femaleHealthStatus
                // Only the max of heartRateRegion is kept locally.
                userInfoDb.maxHeart = userInfoBean.heartRateRegion.max
                userInfoDb.lastPeriodDate = userInfoBean.lastPeriodDate
                DBManager.getInstance().updateUserInfoDb(userInfoDb)
                Timber.e("------提交用户参数=${Gson().toJson(userInfoBean)}")
                viewModelScope.launch(Dispatchers.IO ) {
                        // The whole bean is sent as the JSON body, including fields not copied
                        // into the local record.
                        val jsonType : MediaType  = JSON!!
                        val responseBody : RequestBody =RequestBody.create(jsonType, Gson().toJson(userInfoBean))
                        EasyHttp.put(lifecycleOwner).api("api/app/user/updateInfo")
                            .body(responseBody)
                            .request(object : OnHttpListener<String> {

                                override fun onHttpSuccess(result: String?) {
                                    val hashMap =HashMap<Int,String>()
                                    // A null reply counts as a failure and carries a single-space
                                    // message.
                                    if(null == result){
                                        hashMap.put(0," ")
                                        updateHeartData.postValue(hashMap)
                                        return
                                    }
                                    val request = JSONObject(result)
                                    if (request.has("code") && request.getString("code") == "200"){
                                        // For example, a "200" reply with exit true posts
                                        // {2="success"}, and with exit false it posts
                                        // {1="success"}.
                                        hashMap.put(if(exit) 2 else 1,"success")
                                        updateHeartData.postValue(hashMap)
                                    }else{
                                        // Any non-200 code passes the server's msg text through as
                                        // the failure value.
                                        hashMap.put(0,request.getString("msg"))
                                        updateHeartData.postValue(hashMap)
                                    }
                                }

                                override fun onHttpFail(e: java.lang.Exception?) {
                                    val hashMap =HashMap<Int,String>()
                                    // A null exception becomes the text "null" through Kotlin's
                                    // nullable toString.
                                    hashMap.put(0,e?.message.toString())
                                    updateHeartData.postValue(hashMap)
                                }

                            })
                    }
            }
}
