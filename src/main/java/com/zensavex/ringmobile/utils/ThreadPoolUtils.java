/*
 * Keeps one fixed thread pool for the whole process, created when the class loads. addTask queues
 * work only while the pool is running, and onTerminate shuts it down for good, because the pool is
 * never recreated.
 */
package com.zensavex.ringmobile.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

//管理线程池--单例
public class ThreadPoolUtils {

    private static ThreadPoolUtils manager = new ThreadPoolUtils();
    private ExecutorService service;

    //判断设备有几个核
    private ThreadPoolUtils() {
        int num = Runtime.getRuntime().availableProcessors();
        Timber.e("---------线程数量=" + num);
        // The pool size is twice the processor count, so 4 cores give 8 threads.
        service = Executors.newFixedThreadPool(num * 2);
    }

    public static ThreadPoolUtils getInstance() {
        return manager;
    }

    public void addTask(Runnable r) {
        //判断线程池是否关闭
        if (!service.isShutdown()) {
            // After onTerminate, tasks are dropped silently rather than rejected with an
            // exception.
            service.execute(r);
        }
    }

    public void onTerminate() {
        if (service != null) {
            service.shutdown();
        }
    }


}
