/*
 * Hosts an arbitrary web page in a JS-bridge WebView given by intent extras. initView applies the
 * settings. initData registers two bridge handlers before loading the URL: GET_APP_INFO returns
 * app and device details as JSON, and EVENT_BACK closes the screen. It then sets up the title bar
 * and a chrome client that keeps the title in step with the page. The title-bar left button and
 * the system back key share one rule for URLs containing "eva": leave at once or ask first.
 * showTitleContent, read in initData and checked by the chrome client, lets a caller-given title
 * override page titles.
 */
package com.zensavex.ringmobile.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import timber.log.Timber

class CommWebViewActivity : AppActivity() {


    /**
     * Intent extra keys: callers put the page title under "title" and the URL to load under
     * "comm_url".
     */
    companion object{
        val TITLE_CONTENT_KEY="title"
        val COMM_URl="comm_url"
    }
    internal var commWebTitleBar: TitleBar? = null
    private var commWebView:BridgeWebView? = null
    private var commWebHoldView:View? = null
    /**
     * Title passed in by the caller; while it is non-empty, page titles never replace it, except
     * for the eval/result case.
     */
    internal var showTitleContent:String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_comm_webview_layout
    }

    override fun getLayoutView(): View? = null

    override fun initView() {
        commWebHoldView = findViewById(R.id.commWebHoldView)
        commWebTitleBar = findViewById(R.id.commWebTitleBar)
        commWebView = findViewById(R.id.commWebView)
        initWebSetting()
    }



    /**
     * For an "eva" page, a WebView that can go back closes the whole activity, and one already on
     * its first entry asks for confirmation first; every other page falls back to the base
     * handling.
     */
    override fun onLeftClick(view: View?) {
        //拦截评测界面的退出操作
        val url = commWebView?.url
        if (url != null && url.contains("eva")) {
            // The `!!` cannot throw here because url was read from this same non-null view.
            if (commWebView!!.canGoBack()) {
                finish()
            } else {
                exitPrompt()
            }
        } else {
            super.onLeftClick(view)
        }

    }

    override fun initData() {
        // The page calls this handler and gets back a JSON object with appId, userId, appVersion,
        // deviceType (the phone model), platformType and sysVersion (the integer API level), built
        // fresh on each call.
        commWebView?.registerHandler("GET_APP_INFO",object : BridgeHandler{
            override fun handler(data: String?, function: CallBackFunction?) {
                Timber.e("-----接受数据=$data")
                val params: MutableMap<String, Any> = HashMap()
                params["appId"] = BaseConfig.getCommConfigAppId()
                params["userId"] =MMkvUtils.getUserId()
                params["appVersion"] =packageManager.getPackageInfo(packageName,0).versionName.toString()
                params["deviceType"] =Build.MODEL // Build.MODEL手机型号
                params["platformType"] =0 //0为Android   1为iOS
                params["sysVersion"] =Build.VERSION.SDK_INT
                val json = Gson().toJson(params)
                //回调数据给H5
                function?.onCallBack(json)
            }

        })

        // Any call closes the activity whatever data holds; the callback function is never
        // invoked.
        commWebView?.registerHandler("EVENT_BACK",object : BridgeHandler{
            override fun handler(data: String?, function: CallBackFunction?) {
                Timber.e("---EVENT_BACK--接受数据=$data")
                finish()
            }

        })
        // Both handlers are already registered at this point, so a page that calls them while
        // loading finds them.
        val url =intent.getStringExtra(COMM_URl)
        Timber.e("----url==$url")
        // The `!!` throws if the caller left out the comm_url extra.
        commWebView?.loadUrl(url!!)
        showTitleContent = intent.getStringExtra(TITLE_CONTENT_KEY)
        val isShowTitle =intent.getBooleanExtra("isShowTitle",false)

        // isShowTitle defaults to false, and then the placeholder view is shown and the title bar
        // is hidden; true swaps the two.
        commWebHoldView?.visibility = if (isShowTitle)View.GONE else View.VISIBLE
        commWebTitleBar?.visibility = if (isShowTitle)View.VISIBLE else View.GONE

        if (!WatchUtils.isEmpty(showTitleContent)){
            commWebTitleBar?.title =showTitleContent
        }
        commWebView?.webChromeClient = object: WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                Timber.e("----H5title=$title")
                //更新标题
                if (isShowTitle){
                    // A page title is used only when the bar is shown, the title does not contain
                    // "h5", and the caller gave no title.
                    if (title!=null&&!title.contains("h5")&&WatchUtils.isEmpty(showTitleContent)){
                        commWebTitleBar?.title= title
                    }
                }
                // This check runs after the one above and ignores isShowTitle and
                // showTitleContent, so a result page always gets the localized result title.
                if (title!=null&&title.contains("eval/result")){
                    commWebTitleBar?.title =resources.getString(R.string.string_eval_result)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSetting() {
        // The `!!` throws if initView did not find commWebView in the layout.
        val webSetting = commWebView!!.getSettings()
        //设置是否支持访问文件
        webSetting.allowFileAccess = true
        //允许获取地理位置
        webSetting.setGeolocationEnabled(true)
        //允许使用Javascript
        webSetting.javaScriptEnabled = true
        //支持通过JS打开新的窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true

        //允许自动加载图片
        webSetting.loadsImagesAutomatically = true
        //启用DOM存储
        webSetting.domStorageEnabled = true
        //不加载缓存
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        //混合内容兼容模式
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Consumes long presses so the WebView's default long-press handling never starts.
        commWebView?.setOnLongClickListener { true }
    }

    /**
     * Uses the same "eva" rule as onLeftClick. Other pages step back through WebView history and
     * finish only at the first entry: after loading A and following a link to B, one back press
     * shows A and a second one finishes.
     */
    override fun onBackPressed() {
        val url = commWebView?.url
        if (url != null && url.contains("eva")) {
            if (commWebView!!.canGoBack()) {
                finish()
            } else {
                exitPrompt()
            }
        } else {
            if (commWebView?.canGoBack() == true){
                commWebView?.goBack()
            }else {
                finish()
                super.onBackPressed()
            }
        }
    }
    /**
     * Shows a confirmation dialog with the localized exit warning. Any button dismisses it.
     */
    private fun exitPrompt() {
        val dialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialogView.show()
        val s = resources.getString(R.string.string_eval_exti_alert)
        dialogView.setConfirmTitle(s)
        dialogView.setContent("")
        dialogView.setClick { position ->
            dialogView.dismiss()
            // Only position 0 closes the screen; any other position keeps the user on the page.
            if (position == 0) {
                finish()
            }
        }
    }
}
