/*
 * Fetches the latest firmware record over HTTP and compares it with the version the ring reports,
 * then scans for a device in DFU mode and connects to it. Results reach the UI through two
 * single-shot LiveData events. getDeviceInfo posts a CommFirmwareBean to deviceInfoData.
 * scanDfuDevice hands the first matching device to toConnDfuDevice, and both the scan-stop
 * callback and the connection status write to dfuDeviceStatus.
 */
package com.zensavex.ringmobile.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.comconfig.CommFirmwareBean
import com.zensavex.ringmobile.http.OkHttpManager
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * 固件升级
 */
class DfuViewModel :CommViewModel(){

     /**
      * Gets a bean with no200 true when the server code is not 200, when "data" fails to parse, or
      * when the versions match; otherwise no200 is false and currentDeviceVersion holds the local
      * version.
      */
     var deviceInfoData:SingleLiveEvent<CommFirmwareBean?> = SingleLiveEvent()

     /**
      * True after a successful DFU connection; false when the scan stops or the connection reports
      * a nonzero status.
      */
     var dfuDeviceStatus:SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 获取设备最新固件信息
     */
    fun getDeviceInfo(lifecycleOwner: LifecycleOwner, deviceType: String, versionCode: String, type: Int,sourceVersion:String){
        //Get请求

        val configUrl: String = BaseConfig.getCommConfigUrl().toString() + "api/appCommon/version/firmware/W596"
        // Results are delivered with postValue, which may be called from a background thread such
        // as this IO coroutine or the HTTP callback.
        viewModelScope.launch(Dispatchers.IO) {
            OkHttpManager.getInstance().get(configUrl, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    // A null or empty body posts nothing, so observers get no event at all.
                    if (result != null && !WatchUtils.isEmpty(result)) {
                        try {
                            val jsonObject = JSONObject(result)
                            //如果请求成功
                            if (jsonObject.has("code") && jsonObject.getString("code") == "200") {
                                //说明获取到了
                                val codeStr = jsonObject.getString("data")
                                // A Gson failure becomes null and is then reported below the same
                                // way as a non-200 response.
                                var mInfoBean: CommFirmwareBean? = null
                                mInfoBean = try {
                                    Gson().fromJson<CommFirmwareBean>(codeStr, object : TypeToken<CommFirmwareBean?>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                if(mInfoBean==null){
                                    mInfoBean= CommFirmwareBean().also {
                                        it.no200=true
                                    }
                                }else {
                                    //判断版本是否和本地相同
                                    val compareV= "V$sourceVersion" == mInfoBean.versionCode
                                    mInfoBean.no200 = compareV
                                    mInfoBean.currentDeviceVersion=sourceVersion
                                }
                                //拿到数据
                                deviceInfoData.postValue(mInfoBean)
                            }else{
                                // Reached when "code" is missing or differs from "200".
                                val firmwareBean= CommFirmwareBean().also {
                                    it.no200=true
                                }
                                deviceInfoData.postValue(firmwareBean)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON or a missing "data" key throws here, and nothing is
                            // posted.
                            e.printStackTrace()
                        }
                    }
                }

                // A network failure posts nothing, so deviceInfoData stays silent.
                override fun onFailure(errorStr: String?) {
                }
            })
        }
    }

    /**
     * 扫描dfu设备
     */
    fun scanDfuDevice(){

        BaseApplication.getBleOperate().scanYakBleDevice(object :SearchResponse{
            override fun onSearchStarted() {

            }

            override fun onDeviceFounded(device: SearchResult?) {
                val bluetoothDevice: BluetoothDevice? = device?.device
                bluetoothDevice?.let {

                    // Devices without a name are skipped, even if their address equals dfuMac.
                    if(null!=it.name && !WatchUtils.isEmpty(it.name)){
                        // A device matches if it advertises the name "DfuTarg", or if dfuMac is
                        // set and equals its address.
                        if(it.name=="DfuTarg" || (null!=BaseApplication.getApplication().dfuMac && it.address==BaseApplication.getApplication().dfuMac)) {
                            // Scanning is stopped before the matched device is connected.
                            BaseApplication.getBleOperate().stopScanDevice()
                            toConnDfuDevice(it)
                        }
                    }
                }
            }
            override fun onSearchStopped() {
                // Posts false on every stop, whether or not a device matched earlier in the scan.
                Timber.e("------onSearchStopped------")
                dfuDeviceStatus.postValue(false)
            }

            // A cancelled scan posts nothing to dfuDeviceStatus.
            override fun onSearchCanceled() {
                Timber.e("------onSearchCanceled------")
            }

        },5*60*1000,1)
    }



    /**
     * 连接设备
     */
    private fun toConnDfuDevice(bluetoothDevice: BluetoothDevice){
          // Of the listener's callbacks, only connStatus is used; the notice and device-info
          // callbacks do nothing here.
          BaseApplication.getBleOperate().connDfuDevice(bluetoothDevice,object :ConnStatusListener{
              // Status 0 is a connection and posts true; any other status is a failure.
              override fun connStatus(status: Int) {
                  dfuDeviceStatus.postValue(status == 0)
              }

              override fun setNoticeStatus(code: Int) {

              }

              override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {

              }
          })
    }
}
