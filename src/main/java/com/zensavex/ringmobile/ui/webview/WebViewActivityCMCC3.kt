/*
 * Shows a web page inside the app: the companion starts this activity with the page address in the
 * "url" extra. getLayoutView inflates the view binding, initView configures the WebView, and
 * initData loads the address. The binding is lateinit, so getLayoutView has to run before
 * initView, initData, onBackPressed or onDestroy touch it. Page titles replace the activity title,
 * back steps through the page history first, and the WebView is destroyed when the activity is.
 */
package com.zensavex.ringmobile.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.databinding.ActivityMobileWebViewLayoutBinding
import timber.log.Timber

/**
 * AI助手网页: shows the page given as the "url" extra; links open inside the page and back steps
 * back through its history.
 */
class WebViewActivityCMCC3 : AppActivity() {

    companion object {
        /**
         * A null url is still put as the extra; initData then finds no string and loads nothing,
         * so the screen stays blank.
         */
        fun openJiutianModelActivity(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivityCMCC3::class.java)
            intent.putExtra("url", url)
            // A context that is not an Activity, such as the application, needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMobileWebViewLayoutBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_mobile_web_view_layout
    }

    override fun getLayoutView(): View? {
        binding = ActivityMobileWebViewLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setupWindowInsets(R.id.mobileWebView)
        val settings = binding.mobileWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        // Compatibility mode lets an https page load some http content.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // With a WebViewClient set, links load in this WebView instead of being handed to another
        // app.
        binding.mobileWebView.webViewClient = WebViewClient()
        binding.mobileWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title is skipped, so the current activity title stays.
                if (title != null) {
                    setTitle(title)
                }
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        Timber.e("----url==$url")
        if (url != null) {
            binding.mobileWebView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // Back pops one page of the WebView history at a time; only at the first page does it
        // leave the activity.
        if (binding.mobileWebView.canGoBack()) {
            binding.mobileWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, and it must not be used after this
        // call.
        binding.mobileWebView.destroy()
        super.onDestroy()
    }
}
