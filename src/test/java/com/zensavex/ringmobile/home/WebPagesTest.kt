/*
 * Checks that each of the Mine tab's privacy, agreement and FAQ bars starts
 * CommConfigWebViewActivity with the title shown and a URL ending in &theme=black. It also checks
 * how both web screens react to calls from the page. pageCalls plays the page's side of the JS
 * bridge: it invokes the registered AppJsBridge object's callApp by reflection with the fixed
 * callback id "page_1", then runs pending main-thread work. The app's reply is read from the last
 * JavaScript the WebView evaluated. Both CommConfigWebViewActivity and CommWebViewActivity must
 * finish on EVENT_BACK.
 */
package com.zensavex.ringmobile.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.ui.activity.CommWebViewActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab's privacy, agreement and FAQ bars open the web page screen; the page talks to the app over the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val server = TestSupport.server

    /** The page calls the app's handler [name], as window.WebViewJavascriptBridge.callHandler does. */
    private fun pageCalls(webView: WebView, name: String, data: String) {
        // ShadowWebView keeps the objects added with addJavascriptInterface; "AppJsBridge" is the
        // name the bridge is looked up under.
        val page = shadowOf(webView).getJavascriptInterface("AppJsBridge")
        // The bridge has no compile-time type here, so callApp is found and invoked by reflection;
        // its arguments are the handler name, the data and the page's callback id.
        page.javaClass.getMethod("callApp", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(page, name, data, "page_1")
        // The handler's work may be posted to the main looper; idling runs it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMineBarsOpenTheirPagesAndThePageUsesTheBridge() {
        // What the start stores from the server's agreements.
        MMkvUtils.savePrivacyUrl(server.baseUrl() + "files/privacy.html?lang=en")
        MMkvUtils.saveUserProtocolUrl(server.baseUrl() + "files/agreement.html?lang=en")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The FAQ URL is stored asynchronously after home starts, keyed by the comm-config app id
        // and "0"; the FAQ bar is used only once it exists.
        TestSupport.awaitMain { MMkvUtils.getFaqUrl(BaseConfig.getCommConfigAppId(), "0") != null }
        // Clicking navigation item 1 shows the tab holding the bars clicked below.
        home.findViewById<RecyclerView>(R.id.rv_home_navigation).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Each call consumes one started intent and checks its target and that isShowTitle is
        // true, so every bar click must be followed by exactly one opened().
        fun opened(): Intent = shadowOf(home).nextStartedActivity.also {
            assertEquals(CommConfigWebViewActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("isShowTitle", false))
        }
        home.findViewById<View>(R.id.minePrivacyBar).performClick()
        assertEquals(server.baseUrl() + "files/privacy.html?lang=en&theme=black", opened().getStringExtra(CommConfigWebViewActivity.COMM_URl))
        home.findViewById<View>(R.id.zoneMineUserProtocolBar).performClick()
        assertEquals(server.baseUrl() + "files/agreement.html?lang=en&theme=black", opened().getStringExtra(CommConfigWebViewActivity.COMM_URl))
        val faqBar = home.findViewById<View>(R.id.zoneCommonProblemBar)
        val down = SystemClock.uptimeMillis()
        // The FAQ bar is tapped through its touch handling, with a DOWN and an UP at (1, 1) 100 ms
        // apart, rather than with performClick.
        faqBar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        faqBar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val faq = opened()
        val faqUrl = faq.getStringExtra(CommConfigWebViewActivity.COMM_URl)!!
        // Only the prefix and suffix are checked, because the appId in the middle comes from
        // BaseConfig; the URL itself is the failure message.
        assertTrue(faqUrl, faqUrl.startsWith(server.baseUrl() + "files/help.html?appId=") && faqUrl.endsWith("&theme=black"))

        // The FAQ page: the app answers GET_APP_INFO, shows the page's right button and goes back on EVENT_BACK.
        val page = Robolectric.buildActivity(CommConfigWebViewActivity::class.java, faq).setup().get()
        val webView = page.findViewById<WebView>(R.id.commWebView)
        // The screen must load exactly the URL it was handed.
        assertEquals(faqUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.webTitleLayout).visibility)
        pageCalls(webView, "GET_APP_INFO", "")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        // The reply is a script calling _answer with the page's callback id, and it must carry the
        // version 1.0.0 and the app id.
        assertTrue(answer, answer.contains("_answer(\"page_1\"") && answer.contains("1.0.0") && answer.contains(BaseConfig.getCommConfigAppId()))
        // rightBtns is a JSON array held as a string inside the data object; redPoint 1 asks for
        // the red dot checked below.
        pageCalls(webView, "SHOW_PAGE_RIGHT_BTN", JSONObject().put("rightBtns", "[{\"text\":\"Records\",\"redPoint\":1}]").toString())
        val right = page.findViewById<TextView>(R.id.webViewRightTv)
        assertEquals("Records" to View.VISIBLE, right.text.toString() to right.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.redPointView).visibility)
        pageCalls(webView, "EVENT_BACK", "")
        // isFinishing turns true once finish() has been called, so EVENT_BACK closed the screen.
        assertTrue(page.isFinishing)

        // The plain web page screen: its title from the intent, and the page's EVENT_BACK.
        val plain = Robolectric.buildActivity(CommWebViewActivity::class.java,
            Intent(home, CommWebViewActivity::class.java).putExtra(CommWebViewActivity.COMM_URl, faqUrl)
                .putExtra(CommWebViewActivity.TITLE_CONTENT_KEY, "Help").putExtra("isShowTitle", true)).setup().get()
        // The plain screen's title comes from TITLE_CONTENT_KEY in the intent.
        assertEquals("Help", plain.findViewById<TitleBar>(R.id.commWebTitleBar).title.toString())
        pageCalls(plain.findViewById(R.id.commWebView), "EVENT_BACK", "")
        assertTrue(plain.isFinishing)
    }
}
