/*
 * Starts ShowBannerWebViewActivity with type 1, a title and an asset URL. It checks that the title
 * bar shows the title and that the web view loaded exactly that URL.
 */
package com.zensavex.ringmobile.ui.activity

import android.content.Intent
import android.webkit.WebView
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowBannerWebViewActivityTest {

    /**
     * AppActivity sets the screen's layout, then initView finds its title bar and web view, and
     * initData (which needs both) fills them from the intent.
     */
    @Test
    fun initViewThenInitDataRunOnTheLayout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowBannerWebViewActivity::class.java)
            .putExtra("type", 1)
            .putExtra("title", "Banner")
            .putExtra("url", "file:///android_asset/banner.html")
        // setup() runs the lifecycle through create, start and resume, so initView and initData
        // have both run before the checks.
        val activity = Robolectric.buildActivity(ShowBannerWebViewActivity::class.java, intent).setup().get()

        assertEquals("Banner", activity.findViewById<TitleBar>(R.id.bannerDetailTitleBar).title.toString())
        val webView = activity.findViewById<WebView>(R.id.bannerDetailWebView)
        assertEquals("file:///android_asset/banner.html", shadowOf(webView).lastLoadedUrl)
    }
}
