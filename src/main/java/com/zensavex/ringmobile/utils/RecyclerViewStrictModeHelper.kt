/*
 * Turns on StrictMode for debugging list screens and times single RecyclerView operations.
 * setupForRecyclerViewDebug installs process-wide thread and VM policies, which replace any
 * earlier ones. They log and flash on disk or network access and flag leaks or more than five live
 * RecyclerView instances. watchRecyclerViewOperation wraps a block, notes it to StrictMode as a
 * slow call and logs when it passes one 16 ms frame.
 */
package com.zensavex.ringmobile.utils

import android.os.StrictMode

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

/**
 * RecyclerView专用StrictMode辅助工具
 */
object RecyclerViewStrictModeHelper {

    /**
     * 设置RecyclerView调试模式
     */
    fun setupForRecyclerViewDebug() {
        // 设置线程策略
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()           // 检测磁盘读取
                .detectDiskWrites()          // 检测磁盘写入  
                .detectNetwork()             // 检测网络操作
                .detectResourceMismatches()  // 检测资源不匹配
                .penaltyLog()
                .penaltyFlashScreen()        // 闪屏警告
                .build()
        )

        // 设置VM策略  
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()      // 检测未关闭资源
                .detectActivityLeaks()              // 检测Activity泄露
                .detectLeakedRegistrationObjects()  // 检测注册泄露
                .setClassInstanceLimit(RecyclerView::class.java, 5) // RecyclerView实例数限制
                .penaltyLog()
                .penaltyDropBox()
                .build()
        )
    }

    /**
     * 执行RecyclerView操作，耗时超过16ms时记录日志
     */
    fun <T> watchRecyclerViewOperation(operationName: String, block: () -> T): T {
        val startTime = System.currentTimeMillis()
        try {
            StrictMode.noteSlowCall(operationName)
            return block()
        } finally {
            val duration = System.currentTimeMillis() - startTime
            if (duration > 16) {
                Timber.tag("RecyclerViewStrictMode").e("'$operationName' took ${duration}ms (超过16ms)")
            }
        }
    }
}
