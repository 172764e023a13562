package com.zensavex.ringmobile.action

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's open activities in start order and tells the registered callbacks when the app
 * starts its first activity, comes to the foreground, goes to the background and closes its last one.
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    interface ApplicationLifecycleCallback {
        fun onApplicationCreate(activity: Activity)
        fun onApplicationDestroy(activity: Activity)
        fun onApplicationBackground(activity: Activity)
        fun onApplicationForeground(activity: Activity)
    }

    private val activities = ArrayList<Activity>()
    private val callbacks = ArrayList<ApplicationLifecycleCallback>()
    private var startedCount = 0

    /** True while one of the app's activities is started (visible). */
    val isForeground: Boolean
        get() = startedCount > 0

    fun init(application: Application) {
        // tracking starts over with the application it is registered on
        activities.clear()
        startedCount = 0
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun registerApplicationLifecycleCallback(callback: ApplicationLifecycleCallback) {
        callbacks.add(callback)
    }

    /** The most recently opened activity that is still open, or null. */
    fun getTopActivity(): Activity? = activities.lastOrNull()

    /** Finishes every open activity of this class. */
    fun finishActivity(clazz: Class<out Activity>) {
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    /** Finishes every open activity except those of the given classes. */
    fun finishAllActivities(vararg except: Class<out Activity>) {
        activities.filter { it.javaClass !in except }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activities.isEmpty()) {
            callbacks.toList().forEach { it.onApplicationCreate(activity) }
        }
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            callbacks.toList().forEach { it.onApplicationForeground(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity is the top one.
        if (activities.remove(activity)) {
            activities.add(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) {
            callbacks.toList().forEach { it.onApplicationBackground(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (activities.isEmpty()) {
            callbacks.toList().forEach { it.onApplicationDestroy(activity) }
        }
    }

    companion object {
        private val manager by lazy { ActivityManager() }

        @JvmStatic
        fun getInstance(): ActivityManager = manager
    }
}
