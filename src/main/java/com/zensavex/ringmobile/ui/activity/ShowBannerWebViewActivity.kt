/*
 * Shows a web page whose address comes from the launching intent, with a title bar above it.
 * initView finds the views and configures the WebView before initData loads anything. initData
 * picks title and URL by the "type" extra. Both the title bar's left button and the back key step
 * back through the page history first and close the screen only when there is none.
 */
package com.zensavex.ringmobile.ui.activity

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import timber.log.Timber

class ShowBannerWebViewActivity : AppActivity() {
    //TODO  作为音乐播放列表和Banner详情 图文使用
    private var webView: WebView?=null
    companion object{
        //跳转数据的绑定
         val COMM_URl ="comm_url"
        val TITLE_CONTENT_KEY = "title"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_show_banner_web_view_layout
    }
    private var bannerDetailTitleBar: TitleBar? = null
    override fun initView() {
        webView = findViewById(R.id.bannerDetailWebView)
        bannerDetailTitleBar = findViewById(R.id.bannerDetailTitleBar)
        setWebSetting()
        //标题状态栏
        bannerDetailTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            // Goes back one page if the WebView has history, otherwise closes the screen.
            override fun onLeftClick(v: View?) {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                   finish()
                }
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {

            }
        })

    }

    override fun initData() {
        //0-- 播放列表 1--- BannerDetail
        val type = intent.getIntExtra("type",-1)
        Timber.e("-----type="+type)
        if (type == 0){
            val audioId = intent.getIntExtra("audio_id",0)
            val title = intent.getStringExtra("title")
            val audioUrl = intent.getStringExtra("url")
            bannerDetailTitleBar?.setTitle(title)
            // With no "url" extra nothing is loaded and the page stays blank.
            if (audioUrl == null) {
            }else{
                webView?.loadUrl(audioUrl)
            }
            Timber.e("-----typeurl="+audioUrl)

        }
        // Type 1 loads the URL and sets the title from the "title" extra.
        if (type == 1){
            val bannerUrl = intent.getStringExtra("url")
            if (bannerUrl == null) {
            }else{
                webView?.loadUrl(bannerUrl)
            }
            val title = intent.getStringExtra("title")
            bannerDetailTitleBar?.setTitle(title)
        }else{
            val  url = intent.getStringExtra("url")
            if (url==null){

            }else{
                webView?.loadUrl(url)
            }
        }
        Timber.e("--------url=${webView?.url}")
    }

    /**
     * webView 的加载
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebSetting() {
        // Settings are skipped if the layout has no WebView.
        if (webView == null) {
            return
        }
        val settings = webView?.settings

        // File access off, JavaScript and DOM storage on, and LOAD_NO_CACHE makes each load skip
        // the HTTP cache.
        settings?.allowFileAccess = false
        settings?.setGeolocationEnabled(true)
        settings?.javaScriptEnabled = true//允许使用js
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.loadsImagesAutomatically = true
        settings?.domStorageEnabled = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // another app.
        webView?.webViewClient = WebViewClient()
        // Returning true consumes long presses, so the WebView's default long-press handling never
        // runs.
        webView?.setOnLongClickListener(View.OnLongClickListener {
            return@OnLongClickListener true
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With history the back key goes back and is consumed; otherwise finish() is called and
        // the event still goes to super.
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            } else {
                finish()
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutView(): View? {
        return null
    }

}
