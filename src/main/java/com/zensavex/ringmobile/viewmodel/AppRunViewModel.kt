/*
 * Builds the step-by-step guides, each step a caption and a screenshot, that show users how to
 * keep the app running in the background on several vendors' phones. There are two streams:
 * permissionDescData carries task-menu locking steps, and batteryRunData carries battery-setting
 * steps. Each init method builds a fresh list for one vendor and posts it with postValue, so the
 * list posted last is the one observers see. The screen picks which vendor method to call; the
 * view model does no device detection of its own.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.ViewModel

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.PermissionBean

import java.util.ArrayList

/**
 * 放置到后台运行
 */
class AppRunViewModel:ViewModel() {
    /**
     * 权限说明适配各种厂商，根据厂商显示各自的说明
     */
    var permissionDescData: SingleLiveEvent<List<PermissionBean>> = SingleLiveEvent()

    /**
     * 电量管理说明--各种厂商机型
     */
    var batteryRunData: SingleLiveEvent<List<PermissionBean>> = SingleLiveEvent()

    /**
     * 小米
     */
    fun initMiDesc() {
        // A new list on every call means a list that was already posted is never changed
        // afterwards.
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：调出任务菜单", R.mipmap.ic_permission_mi_1))
        permissionBeans.add(PermissionBean("第二步：长按Vitahunt任务窗口", R.mipmap.ic_permission_mi_2))
        permissionBeans.add(PermissionBean("第三步：点击‘锁’的图标进行锁定防止清理", R.mipmap.ic_permission_mi_3))
        permissionDescData.postValue(permissionBeans)
    }

    /**
     * oppo
     */
    fun initOppoDesc() {
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：调出任务菜单", R.mipmap.ic_permission_oppo_1))
        permissionBeans.add(PermissionBean("第二步：长按Vitahunt任务窗口并往下拖动", R.mipmap.ic_permission_oppo_2))
        permissionBeans.add(PermissionBean("第三步：已完成", R.mipmap.ic_permission_oppo_3))
        permissionDescData.postValue(permissionBeans)
    }
    /**
     * vivo
     */
    fun initVivoDesc() {
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：调出任务菜单", R.mipmap.ic_permission_vivo_1))
        permissionBeans.add(PermissionBean("第二步：长按Vitahunt任务窗口并往下拖动", R.mipmap.ic_permission_vivo_2))
        permissionBeans.add(PermissionBean("第三步：已完成", R.mipmap.ic_permission_vivo_3))
        permissionDescData.postValue(permissionBeans)
    }

    /**
     * honor
     */
    fun initHonorDesc() {
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：调出任务菜单", R.mipmap.ic_permission_honor_1))
        permissionBeans.add(PermissionBean("第二步：长按Vitahunt任务窗口并往下拖动", R.mipmap.ic_permission_vivo_2))
        permissionBeans.add(PermissionBean("第三步：已完成", R.mipmap.ic_permission_honor_3))
        permissionDescData.postValue(permissionBeans)
    }

    /**
     * 小米后台电量
     */
    fun initMiBatteryDesc() {
        // This guide has only two steps, so observers must not assume a fixed step count.
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：选择省电策略或电量消耗", R.mipmap.ic_battery_mi_1))
        permissionBeans.add(PermissionBean("第二步：选择 无限制", R.mipmap.ic_battery_mi_2))
        batteryRunData.postValue(permissionBeans)
    }

    /**
     * oppo后台电量
     */
    fun initOppoBatteryDesc() {
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：点击耗电管理", R.mipmap.ic_battery_oppo_1))
        permissionBeans.add(PermissionBean("第二步：选择完全允许后台行为", R.mipmap.ic_battery_oppo_2))
        batteryRunData.postValue(permissionBeans)
    }

    /**
     * vivo后台电量
     */
    fun initVivoBatteryDesc() {
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：点击 电量", R.mipmap.ic_battery_vivo_1))
        permissionBeans.add(PermissionBean("第二步：点击 后台耗电管理", R.mipmap.ic_battery_vivo_2))
        permissionBeans.add(PermissionBean("第三步：选择 允许后台高耗电", R.mipmap.ic_battery_vivo_3))
        batteryRunData.postValue(permissionBeans)
    }

    /**
     * honor后台电量
     */
    fun initHonorBatteryDesc() {
        // Like every other init method, this builds its own list and posts it; it keeps no state
        // in the view model.
        var permissionBeans = ArrayList<PermissionBean>()
        permissionBeans.add(PermissionBean("第一步：点击 耗电详情", R.mipmap.ic_battery_honor_1))
        permissionBeans.add(PermissionBean("第二步：点击 启动管理", R.mipmap.ic_battery_honor_2))
        permissionBeans.add(PermissionBean("第三步：选择 允许后台活动", R.mipmap.ic_battery_honor_3))
        batteryRunData.postValue(permissionBeans)
    }
}
