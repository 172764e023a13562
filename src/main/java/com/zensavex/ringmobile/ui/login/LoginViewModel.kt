/*
 * Wraps four account requests (sending a verification code, logging in, signing out and deleting
 * the account) and reports their outcomes to the UI through single-fire live events. Each method
 * starts a coroutine on the IO dispatcher, prepares the shared EasyConfig, posts through EasyHttp
 * bound to the caller's lifecycle, then parses the JSON reply and publishes a result with
 * postValue, which works from a background thread. The login-side calls strip the stored appToken
 * parameter first. The sign-out and deletion calls set Bearer and language headers built from
 * MMkvUtils and LanguageUtils.
 */
package com.zensavex.ringmobile.ui.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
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

/**
 * Describe:登录界面 ViewModel
 */
class LoginViewModel : HomeMineViewModel() {

    // 0 失败 1  成功
    var verificationCode = SingleLiveEvent<Map<Int,String>>()

    val loginBeanData: SingleLiveEvent<LoginBean> = SingleLiveEvent<LoginBean>()

    /**
     * Carries "success", the server's msg, or a possibly null exception message, so observers must
     * compare against "success" rather than test for null.
     */
    var signOutData = SingleLiveEvent<String>()
    val loginErrorData = SingleLiveEvent<String>()

    /**
     * Same key scheme as verificationCode: 1 maps to "success", 0 maps to the error text.
     */
    var logoutAccountData = SingleLiveEvent<HashMap<Int,String>>()


    /**
     * The map is serialized with Gson as the JSON request body.
     */
    fun getVerificationCodeByType(lifecycleOwner: LifecycleOwner, map: HashMap<String, String>){
        viewModelScope.launch (Dispatchers.IO){
            val str = Gson().toJson(map)
            val body: RequestBody = RequestBody.create(JSON,str)
            // Removing appToken from the shared global config keeps a stored token off this
            // unauthenticated request.
            EasyConfig.getInstance().removeParam("appToken").into()
            EasyHttp.post(lifecycleOwner)
                .api("api/app/login/sendViaCode")
                .body(body)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        result?.run {
                            if(!WatchUtils.isEmpty(this)){
                                val json = JSONObject(this)
                                val para = HashMap<Int, String>()
                                // json["code"] returns the raw value, so this branch is taken only
                                // when code holds the text "200"; any other value goes to the msg
                                // branch.
                                if (json["code"] == "200"){
                                    para.put(1,"1")
                                }else{
                                    // getString throws JSONException if the reply has no msg
                                    // field, and nothing is posted in that case.
                                    val msg = json.getString("msg")
                                    para.put(0,msg)
                                }
                                verificationCode.postValue(para)
                            }
                        }
                    }
                    override fun onHttpFail(e: Exception?) {
                        val para = HashMap<Int, String>()
                        e?.message?.let {
                            para.put(0, it)
                        }
                        verificationCode.postValue(para)
                    }
                })
        }
    }

    fun loginByType(lifecycleOwner: LifecycleOwner, loginMap: HashMap<String, String>){
        viewModelScope.launch (Dispatchers.IO){
            // Unlike the other callbacks, there is no emptiness check before parsing, so an empty
            // reply makes JSONObject throw.
            val str = Gson().toJson(loginMap)
            val body: RequestBody = str.toRequestBody(JSON)
            EasyConfig.getInstance().removeParam("appToken").into()
            Timber.e("------登录+"+Gson().toJson(loginMap))
            EasyHttp.post(lifecycleOwner)
                .api("api/app/login/viaLogin")
                .body(body)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        result?.run {
                            val json = JSONObject(this)
                            if (json["code"] == "200"){
                                // The nested data object is read back as a string and then parsed
                                // into LoginBean.
                                val data: String = json.getString("data")
                                val loginBean: LoginBean? = try {
                                    Gson().fromJson<LoginBean>(data, object :TypeToken<LoginBean>(){}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                // A data field that Gson cannot parse still yields a failed
                                // LoginBean with an empty message, so observers always get a bean
                                // for a readable reply. For example, data "abc" posts isSuccess
                                // false with "".
                                if (loginBean == null) loginBeanData.postValue(LoginBean(false,"","",0L,0,1)) else {
                                    // Observers decide on success from isSuccess, so the flag is
                                    // forced to true for a parsed bean.
                                    loginBean.isSuccess =  true
                                    loginBeanData.postValue(loginBean)
                                }
                            }else{
                                val msg: String = json.getString("msg")
                                // The server's msg goes into the second constructor slot, the same
                                // slot that holds "" in the parse-failure case above.
                                val loginBean = LoginBean(false,msg,"",0L,0,1)
                                loginBeanData.postValue(loginBean)
                            }
                        }
                    }
                    override fun onHttpFail(e: Exception?) {
                        // Network failures go to a separate event rather than loginBeanData, so
                        // the screen must observe both.
                        loginErrorData.postValue(e?.message)
                    }
                })
        }
    }


    fun loginSignOut(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch (Dispatchers.IO){
            // The token is read on the IO thread and sent as "Bearer <token>". The language header
            // is "zh-CN" when LanguageUtils reports Chinese and "en" otherwise.
            val appToken = MMkvUtils.getAppToken()
            val zh = LanguageUtils.isChinese()
            val headers = HashMap<String, String>()
            headers["Accept-Language"] = if (zh) "zh-CN" else "en"
            headers["appToken"] = "Bearer $appToken"
            // The headers are set on the shared global config, not on this one request.
            EasyConfig.getInstance()
                .setHeaders(headers)
            EasyHttp.post(lifecycleOwner)
                .api("api/app/login/logout")
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        result?.run {
                            if(!WatchUtils.isEmpty(this)){
                                val json = JSONObject(this)
                                // getString turns a numeric or textual code into text, so here
                                // both 200 and "200" count as success.
                                if (json.getString("code") == "200"){
                                    signOutData.postValue("success")
                                }else{
                                    val msg: String = json.getString("msg")
                                    signOutData.postValue(msg)
                                }
                            }
                        }
                    }
                    override fun onHttpFail(e: Exception?) {
                        signOutData.postValue(e?.message)
                    }
                })
        }
    }

    fun logoutAccount(lifecycleOwner: LifecycleOwner){
        viewModelScope.launch (Dispatchers.IO){
            val appToken = MMkvUtils.getAppToken()
            val zh = LanguageUtils.isChinese()
            val headers = HashMap<String, String>()
            headers["Accept-Language"] = if (zh) "zh-CN" else "en"
            headers["appToken"] = "Bearer $appToken"
            EasyConfig.getInstance()
                .setHeaders(headers)
            EasyHttp.post(lifecycleOwner)
                .api("api/app/user/logoff")
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        result?.run {
                            if(!WatchUtils.isEmpty(this)){
                                val map = HashMap<Int, String>()
                                val json = JSONObject(this)
                                // If code is absent, has() routes the reply to the msg branch
                                // instead of letting getString throw on code.
                                if (json.has("code") && json.getString("code") == "200"){
                                    map.put(1,"success")
                                    logoutAccountData.postValue(map)
                                }else{
                                    val msg = json.getString("msg")
                                    map.put(0,msg)
                                    logoutAccountData.postValue(map)
                                }
                            }
                        }
                    }
                    override fun onHttpFail(e: Exception?) {
                        val map = HashMap<Int, String>()
                        // Posts an empty error text when the exception or its message is null.
                        map.put(0,e?.message ?: "")
                        logoutAccountData.postValue(map)
                    }
                })

        }
    }


}
