/*
 * Wraps MutableLiveData so a value reaches observers only once per set: setValue raises a shared
 * pending flag, and the wrapper added by observe clears it atomically before forwarding, so
 * re-subscribing or resuming doesn't replay the last value. With several observers, only the first
 * to run receives each value. call() sends null the same way.
 */
package com.zensavex.ringmobile.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 用来处理liveData时，生命周期刷新问题；Fragment销毁时，lifeowner在resume的时候不会调用，会调用，其他Fragment更新这种liveData
 */
 open class SingleLiveEvent<T>:MutableLiveData<T>() {

    private val TAG:String="SingleLiveEvent"

    private val mPending=AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        val event=this

        hasActiveObservers()

        //观察者处理同步执行衔接
        super.observe(owner, Observer<T> {
            //当不再接受数据状态，变成接受数据，才会通知，但是只能通知一次，包括置空的事件（resume不刷新）
            if (mPending.compareAndSet(true,false)){
                observer.onChanged(it)
            }
        })
    }

    /**
     * 管理修改数据，只能在主线程修改
     * MutableLiveData类将LiveData公开置为setValue(T)
     * 和postValue(T)方法，所以如果需要编辑存储在LiveData对象中的值，
     * 必须使用这些方法。你可以在ViewModel中使用此LivaData对象，然后只向对应的Fragment或者Activity中
     * 暴露不可变的livadata对象来观察数据变化
     */
    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue, because super dispatches synchronously to active
        // observers, which test this flag. postValue also ends in this method on the main thread.
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call(){
        value=null
    }

}
