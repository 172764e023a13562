/*
 * Checks that MMKV storage under one ID keeps string and int values across separate handles, and
 * that a different ID does not see them.
 */
package com.zensavex.ringmobile.utils

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest {

    @Test
    fun aValueWrittenIsReadBackByANewInstance() {
        // as BaseApplication and MMkvUtils.initMMkv set it up
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.mmkvWithID("haha_watch_key").putString("b_conn_device_mac", "C0:11:22:33:44:55")
        MMKV.mmkvWithID("haha_watch_key").putInt("user_id_key", 42)

        // A fresh handle for the same ID sees both values, while another ID returns the "" default
        // for the same key.
        val again = MMKV.mmkvWithID("haha_watch_key")
        assertEquals("C0:11:22:33:44:55", again.getString("b_conn_device_mac", ""))
        assertEquals(42, again.getInt("user_id_key", 0))
        assertEquals("", MMKV.mmkvWithID("another_id").getString("b_conn_device_mac", ""))
    }
}
