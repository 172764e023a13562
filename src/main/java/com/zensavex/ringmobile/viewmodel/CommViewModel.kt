package com.zensavex.ringmobile.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.base.CommH5UrlBean
import com.zensavex.ringmobile.calendar.DialogViewModel
import com.zensavex.ringmobile.comconfig.AppVersionInfoBean
import com.zensavex.ringmobile.http.OkHttpManager
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import timber.log.Timber

open class  CommViewModel : DialogViewModel() {
     val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    var GET_RICH_BY_ID = "api/app/advert/detail/"

    var appVersionInfo = SingleLiveEvent<AppVersionInfoBean>()
    var feedPointData = SingleLiveEvent<Int>()



    /**
     * 获取版本信息
     */
    fun getCommonCheckAppVersion(isShow: Boolean, context: Context) {
        var appId = BaseConfig.getCommConfigAppId()

        val platform = isCameraPermissionDeclaredInManifest(context)
        val appStoreFlag = if (platform) 1 else 2
        Timber.e("-----是否有安装权限=$platform")

        viewModelScope.launch(Dispatchers.IO) {
            val url = BaseConfig.getCommConfigUrl() + "api/appCommon/version/newest"+"?appId="+appId +
                    "&platformType=0&storeType=" + appStoreFlag

            OkHttpManager.getInstance().get(url, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        try {
                            val jsonObject = JSONObject(result)
                            if (jsonObject.has("code") && jsonObject.get("code") == "200") {
                                val dataStr = jsonObject.getString("data")
                                val data: AppVersionInfoBean? = try {
                                    Gson().fromJson<AppVersionInfoBean>(dataStr, object : TypeToken<AppVersionInfoBean>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                                if (data == null) {
                                    val appVersionInfoBean = AppVersionInfoBean()
                                    appVersionInfoBean.lastVersion=true
                                    appVersionInfoBean.showLastVersion=isShow
                                    appVersionInfo.postValue(appVersionInfoBean)
                                } else {
                                    data.lastVersion=false
                                    data.showLastVersion=isShow
                                    data.platform = if (platform) 0 else 1
                                    appVersionInfo.postValue(data)
                                }
                            } else {
                                val appVersionInfoBean = AppVersionInfoBean()
                                appVersionInfoBean.showLastVersion=isShow
                                appVersionInfoBean.lastVersion=true
                                appVersionInfo.postValue(appVersionInfoBean)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val appVersionInfoBean = AppVersionInfoBean()
                            appVersionInfoBean.showLastVersion=isShow
                            appVersionInfoBean.lastVersion=true
                            appVersionInfo.postValue(appVersionInfoBean)

                        }
                    }

                }

                override fun onFailure(error: String?) {
                    val appVersionInfoBean = AppVersionInfoBean()
                    appVersionInfoBean.showLastVersion=isShow
                    appVersionInfoBean.lastVersion=true
                    appVersionInfo.postValue(appVersionInfoBean)
                }
            })
        }

    }

    /**
     * 获取帮助反馈链接
     */
     fun getCommH5Url(lifecycleOwner: LifecycleOwner) {

        val baseUrl: String = "api/app/common/appUrls"
        viewModelScope.launch(Dispatchers.IO) {
            EasyHttp.get(lifecycleOwner).api(baseUrl)
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        if (result != null && !WatchUtils.isEmpty(result)) {
                            try {
                                val jsonObject = JSONObject(result)
                                if (jsonObject.has("code") && jsonObject.get("code") == "200") {
                                    val dataStr = jsonObject.getString("data")
                                    val data: CommH5UrlBean? = try {
                                        Gson().fromJson<CommH5UrlBean>(dataStr, object : TypeToken<CommH5UrlBean>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    if (data != null) {
                                        MMkvUtils.saveFAQ(data.h5QuestionUrl)
                                        MMkvUtils.saveUserFeedBack(data.h5FeedbackUrl)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onHttpFail(e: Exception?) {

                    }
                })
        }

    }

    /**
     * 反馈消息红点查询
     */
    fun queryUserFeedBackNum() {
        var appId = BaseConfig.getCommConfigAppId()
        val userId = MMkvUtils.getUserId()
        val url = BaseConfig.getCommConfigUrl() + "api/appCommon/feedback/unReadCount/" + appId + "/" + userId

        viewModelScope.launch(Dispatchers.IO) {
            OkHttpManager.getInstance().get(url, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    Timber.e("---------返回消息数量=${result}")
                    var reulstCount=0
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        val jsonObject = JSONObject(result)

                        if (jsonObject.has("code") && jsonObject.getString("code") == "200") {
                            reulstCount = jsonObject.getInt("data")
                            feedPointData.postValue(reulstCount)

                        } else {
                            feedPointData.postValue(reulstCount)
                        }
                    } else {
                        feedPointData.postValue(reulstCount)
                    }
                }

                override fun onFailure(error: String?) {
                    feedPointData.postValue(0)
                }
            })
        }


    }


    /**
     * Whether the manifest requests REQUEST_INSTALL_PACKAGES.
     */
    private   fun isCameraPermissionDeclaredInManifest(context: Context): Boolean {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            val permissions = packageInfo.requestedPermissions

            if (permissions != null) {
                for (permission in permissions) {
                    if (permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
                        return true
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }


    fun checkNotifyPermission(context: Context){
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU ){
            val checkSelfPermission = ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED){

                toToken()

            }else{
                XXPermissions.with(context)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

                            toToken()
                        }

                    })
            }

        }
    }
    private fun toToken(){

    }


}
