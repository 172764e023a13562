/*
 * Drives one bare Activity through its lifecycle and records what ActivityManager reports to a
 * registered ApplicationLifecycleCallback. Along the way it checks isForeground and
 * getTopActivity, and the final list pins both which callbacks fire and their order.
 */
package com.zensavex.ringmobile.action

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityManagerTest {

    @Test
    fun tellsWhenTheAppComesToTheForegroundAndGoesToTheBackground() {
        val events = mutableListOf<String>()
        val manager = ActivityManager.getInstance()
        manager.init(RuntimeEnvironment.getApplication())
        manager.registerApplicationLifecycleCallback(object : ActivityManager.ApplicationLifecycleCallback {
            override fun onApplicationCreate(activity: Activity) { events += "create" }
            override fun onApplicationDestroy(activity: Activity) { events += "destroy" }
            override fun onApplicationBackground(activity: Activity) { events += "background" }
            override fun onApplicationForeground(activity: Activity) { events += "foreground" }
        })

        // setup() runs create, start and resume, which must yield "create" then "foreground" and
        // make this activity the top one.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(manager.isForeground)
        assertSame(controller.get(), manager.getTopActivity())

        // Stopping the only started activity is what must count as going to the background; pause
        // and stop run together, so no state between them is checked.
        controller.pause().stop()
        assertFalse(manager.isForeground)
        controller.restart().resume()
        assertTrue(manager.isForeground)
        // The second stop adds another "background", and destroy adds the closing "destroy",
        // giving the six events asserted below.
        controller.pause().stop().destroy()

        assertEquals(listOf("create", "foreground", "background", "foreground", "background", "destroy"), events)
    }
}
