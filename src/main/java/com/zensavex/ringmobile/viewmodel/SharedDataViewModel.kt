/*
 * Holds event holders that several screens share: the bound device name, an upload count, a
 * permission state, the parent user info and whether the AI chat entrance shows. Each setter
 * writes straight to its holder.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.ViewModel
import com.zensavex.ringmobile.http.api.UserInfoApi

/**
 *
 *      page: 共享数据模型
 */
class SharedDataViewModel: ViewModel() {

    /**
     * 设置绑定设备记录
     */
    var bindDeviceRecordData = SingleLiveEvent<String>()

    /**
     * 上传总数
     */
    var uploadTotalData: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * 权限状态
     */
    var permissionData: SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * 用户信息数据
     */
    var parentUserInfoData:SingleLiveEvent<UserInfoApi.UserInfoBean> = SingleLiveEvent()


    /**
     * 是否显示 聊天入口
     */
    var showMobileAiEntrance:SingleLiveEvent<Int> = SingleLiveEvent()


    /**
     * setValue delivers at once and must run on the main thread; a null name is passed through as
     * the value.
     */
    fun setBindDeviceRecord(deviceName:String?){
        bindDeviceRecordData.setValue(deviceName)
    }

    fun setUploadNotify(code:Int){
        uploadTotalData.setValue(code)
    }


    fun setActivityPermission(code:Int){
        permissionData.setValue(code)
    }


    /**
     * A null user is stored as is, so observers must handle a null bean.
     */
    fun setUserInfoData(userBean: UserInfoApi.UserInfoBean?){
        parentUserInfoData.setValue(userBean)
    }



    fun setShowMobileAiEntrance(visibility:Int){
        showMobileAiEntrance.setValue(visibility)
    }
}
