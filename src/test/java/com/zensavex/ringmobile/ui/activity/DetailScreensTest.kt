/*
 * Starts several screens directly with Robolectric, each from an intent carrying the extras it
 * reads. Once each has loaded, the test checks what it shows: HTML put in a web view, a page URL,
 * an image fetched from TestSupport.server, two buttons and a single content view.
 */
package com.zensavex.ringmobile.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import com.github.chrisbanes.photoview.PhotoView
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.MainActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.ui.ring.RingTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens nothing in the app opens yet, each started by an intent as the manifest declares it. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {

    private val server = TestSupport.server
    private val app = BaseApplication.getApplication()

    /**
     * Extras go in as Int when the value is an Int and as its string form otherwise. For example,
     * "audio_id" to 1 arrives as the Int 1, and a URL arrives as a String.
     */
    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, screen)
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun eachScreenOpensByIntentAndShowsWhatItLoads() {
        // The audio item's advert detail from the server, in the screen's web view.
        val rich = open(AudioRichActivity::class.java, "audio_id" to 1, "title" to "Rain")
        val richView = shadowOf(rich.findViewById<WebView>(R.id.richWebView))
        // The web view gets its content later, so the test polls until loadDataWithBaseURL has
        // been called at all before checking how the data ends.
        awaitMain { richView.lastLoadDataWithBaseURL != null }
        assertTrue(richView.lastLoadDataWithBaseURL.data.endsWith("<p>Stand-in article.</p>"))

        // Type 0: an audio item's play list page.
        val page = server.baseUrl() + "files/help.html"
        val banner = open(ShowBannerWebViewActivity::class.java, "type" to 0, "title" to "Rain", "url" to page)
        assertEquals("Rain", banner.findViewById<TitleBar>(R.id.bannerDetailTitleBar).title.toString())
        assertEquals(page, shadowOf(banner.findViewById<WebView>(R.id.bannerDetailWebView)).lastLoadedUrl)

        val photo = open(ShowPhotoActivity::class.java, "url" to server.baseUrl() + "files/cover.png")
        val photoView = photo.findViewById<PhotoView>(R.id.photoView)
        awaitMain { photoView.drawable != null }
        // The width must match the image file the server serves, so 8 holds only while that file
        // stays the same.
        assertEquals(8, photoView.drawable.intrinsicWidth)

        val test = open(RingTestActivity::class.java)
        // findViewById returns null for an id absent from the layout, so a count of 2 means both
        // buttons exist.
        assertEquals(2, listOf(R.id.findSleepDb, R.id.findHrBtn).count { test.findViewById<Button>(it) != null })

        val main = open(MainActivity::class.java)
        assertTrue(main.findViewById<ViewGroup>(android.R.id.content).childCount == 1)
    }
}
