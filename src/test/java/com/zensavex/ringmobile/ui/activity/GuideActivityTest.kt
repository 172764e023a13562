/*
 * Opens the guide after a ring name has been saved and waits for the pager to get the two slides
 * from TestSupport.server. It reads the first page's title and its 1/2 footer, then moves to the
 * last page, where the complete button shows and finishes the screen.
 */
package com.zensavex.ringmobile.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The guide after binding: the server's slides for the ring, paged through to the button that ends it. */
@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun theServersSlidesArePagedThroughToTheEnd() {
        TestSupport.server
        // Saved before the screen is built, so the screen starts with a ring name already stored.
        MMkvUtils.saveConnDeviceName("ZX-R33-7B10")
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vp_guide_pager)
        awaitMain { pager.adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the page out
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the holder for position
        // 0 exists only after the layout pass above.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Wear the ring", page.findViewById<TextView>(R.id.itemPlayTitleTv).text.toString())
        assertEquals("1/2", page.findViewById<TextView>(R.id.itemPlayContentFootTv).text.toString())

        pager.currentItem = 1
        // One second lets the page change and any visibility update run before the button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val complete = activity.findViewById<View>(R.id.btn_guide_complete)
        assertEquals(View.VISIBLE, complete.visibility)
        complete.performClick()
        assertTrue(activity.isFinishing)
    }
}
