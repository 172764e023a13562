/*
 * Holds the observable holders for the relax-audio home screen: audio types, stations, banners,
 * banner details, banner errors and an invalid-token event. Nothing here fills them, so other code
 * posts to them and the screen observes.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavex.ringmobile.bean.AudioStationBean
import com.zensavex.ringmobile.bean.BannerBean
import com.zensavex.ringmobile.bean.RelaxAudioTypeBean

class HomeRelaxViewModel: ViewModel() {

    /**
     * 获取舒缓音频 类型
     */
    var getRelaxAudioData = MutableLiveData<List<RelaxAudioTypeBean>>()

    /**
     * 获取舒缓音Error
     */
    var getRelaxAudioDataError = MutableLiveData<String>()

    /**
     * 获取舒缓音电台 数据
     */
    var getRelaxStationData = MutableLiveData<List<AudioStationBean>>()


    /**
     * Home Banner 数据
     */
    var homeBannerData: SingleLiveEvent<List<BannerBean>> = SingleLiveEvent()


    /**
     * Banner 详情
     */
    var bannerDetailData = SingleLiveEvent<String>()
    var bannerErrorData = SingleLiveEvent<String>()

    /**
     * Declared val, so this holder cannot be replaced, unlike the var fields above.
     */
    val inValidTokenData = SingleLiveEvent<String>()

}
