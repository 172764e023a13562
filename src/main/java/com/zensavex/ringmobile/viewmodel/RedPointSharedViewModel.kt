/*
 * Shares the unread-message red-point count between screens through one observable Int.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RedPointSharedViewModel: ViewModel() {

    //消息红点数
    val mMsgRedPointData: MutableLiveData<Int> = MutableLiveData()

    fun setMsgRedPoint(redPoint:Int){
        // setValue delivers at once and must be called on the main thread.
        mMsgRedPointData.value = redPoint
    }

}
