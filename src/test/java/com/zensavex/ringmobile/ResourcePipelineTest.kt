/*
 * Checks that resource ids pinned as numbers still resolve to the same names under Robolectric, so
 * a change in how ids are assigned fails here; the last assertion ties the generated R constant to
 * the pinned style id.
 */
package com.zensavex.ringmobile

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {

    @Test
    fun committedIdsResolveToTheirNames() {
        val res = RuntimeEnvironment.getApplication().resources
        // ids as the first commit's R.java pins them
        assertEquals("com.zensavex.ringmobile:xml/file_paths", res.getResourceName(0x7f150002))
        assertEquals("com.zensavex.ringmobile:style/MiniZoneTheme", res.getResourceName(0x7f13013d))
        assertEquals(0x7f13013d, R.style.MiniZoneTheme)
    }
}
