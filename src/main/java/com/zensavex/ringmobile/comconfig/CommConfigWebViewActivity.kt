/*
 * Hosts a JS-bridge WebView that loads the address given in an intent extra, under an optional
 * title bar that the page itself partly controls. The page calls registered handlers: GET_APP_INFO
 * returns app and device details as JSON, EVENT_BACK closes the screen, and SHOW_PAGE_RIGHT_BTN
 * sets the right button's text and red dot. The right button calls TO_FEEDBACK_RECORDS back into
 * the page. The left icon and the system back key both step back through the web history before
 * finishing. initData relies on the views and settings set up in initView.
 */
package com.zensavex.ringmobile.comconfig

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.shape.view.ShapeView
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap
import java.util.Locale

/**
 * 链接webview
 */
class CommConfigWebViewActivity:AppActivity() {



    private  var commWebView:BridgeWebView?=null
    private  var webViewLeftImgView:ImageView?=null
    internal var webViewTitleTv:TextView?=null
    private  var webViewRightTv:TextView?=null
    private  var redPointView: ShapeView?=null
    private  var webTitleLayout:ConstraintLayout?=null

    override fun getLayoutId(): Int {
        return  R.layout.activity_comm_config_webview_layout
    }

    override fun initView() {
        redPointView=findViewById(R.id.redPointView)
        webViewLeftImgView=findViewById(R.id.webViewLeftImgView)
        webViewTitleTv=findViewById(R.id.webViewTitleTv)
        webViewRightTv=findViewById(R.id.webViewRightTv)
        webTitleLayout=findViewById(R.id.webTitleLayout)
        commWebView=findViewById(R.id.commWebView)
        commWebView?.setBackgroundColor(  resources.getColor(R.color.color_bg_start_color));
        // initWebSetting dereferences commWebView with !!, so it has to come after the
        // findViewById above.
        initWebSetting()
        webViewLeftImgView?.setOnClickListener {

            if (commWebView!=null){

                if (commWebView!!.canGoBack())
                {
                    // The right-button text is cleared on each back step; the page can set it
                    // again through SHOW_PAGE_RIGHT_BTN.
                    webViewRightTv?.text=""
                    commWebView!!.goBack()
                    return@setOnClickListener
                }
            }
            finish()

        }
        webViewRightTv?.setOnClickListener {
            webViewRightTv?.text=""
            // Calls the page's TO_FEEDBACK_RECORDS handler with empty data and ignores the reply.
            commWebView?.callHandler("TO_FEEDBACK_RECORDS","")  { data: String? ->


            }
        }



    }

    override fun initData(){

        // Without the COMM_URl extra, nothing is loaded.
        var url=intent.getStringExtra(COMM_URl)
        Timber.e("----url==$url")
        if (url!=null) {
            commWebView?.loadUrl(url)
        }

        // The title bar stays hidden when the extra is missing.
        val isShowTitle=intent.getBooleanExtra(COMM_IS_SHOW_TITLE,false)
        Timber.e("---isShowTitle=${isShowTitle}")

        if (isShowTitle)
        {
            webTitleLayout?.visibility=View.VISIBLE

        }else{
            webTitleLayout?.visibility=View.GONE
        }
        commWebView?.webChromeClient=object : WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)


                if (isShowTitle)
                {
                    Timber.e("----title-$title")
                    // Titles containing a dot or "http" are skipped. For example,
                    // "example.com/page" leaves the bar unchanged, while "Feedback" is shown.
                    if (title!=null && !title.contains(".")&& !title.contains("http"))
                    {
                        webViewTitleTv?.text=title
                    }
                }

            }



        }
        commWebView?.webViewClient=
            object : BridgeWebViewClient(commWebView) {
                override fun onLoadResource(view: WebView?, url: String?) {

                    Timber.e("---loadResource=${view?.url}\n$url")

                    super.onLoadResource(view, url)
                }
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                    val urlS=url
                    Timber.e("-----url=${view?.url}")
                    // Moving to a feedback-records or question page clears the right-button text.
                    if (urlS!=null && (urlS.contains("feedback/records")||urlS.contains("question/question")))
                    {
                        webViewRightTv?.text=""
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }


            }
        //接受网页发送的数据
        commWebView?.registerHandler("GET_APP_INFO") { data, function ->
            Timber.e("-----接受数据=$data")
            val paramMap = HashMap<String, Any?>()
            paramMap["appId"] = BaseConfig.getCommConfigAppId()
            paramMap["userId"] = MMkvUtils.getUserId()
            //app版本名
            paramMap["appVersion"] = packageManager.getPackageInfo(this.packageName, 0).versionName.toString()
            //手机型号
            paramMap["deviceType"] = android.os.Build.MANUFACTURER + android.os.Build.MODEL
            //平台类型   0 android  1 ios
            paramMap["platformType"] = 0
            //当前语言
            paramMap["language"] = Locale.getDefault().language
            //系统版本号
            paramMap["sysVersion"] =
                android.os.Build.VERSION.SDK_INT.toString() + " Android " + android.os.Build.VERSION.RELEASE
            // Replies to the page with the map serialized as a JSON object string.
            function?.onCallBack(Gson().toJson(paramMap))


        }

        commWebView?.registerHandler("EVENT_BACK"){data,function->

            Timber.e("---EVENT_BACK--接受数据=$data")
            // Any data sent with the event is ignored.
            finish()
        }

        commWebView?.registerHandler("SHOW_PAGE_RIGHT_BTN") { data, function ->
            Timber.e("---SHOW_PAGE_NAV--接受数据=$data")


            // The data must be a JSON object with a string field rightBtns; this parse is outside
            // the try below, and a failure inside that try leaves mList null.
            val rightBtns=JSONObject(data).getString("rightBtns")
            var  mList:List<H5Bean>?=null
            try {
                val itemType = object : TypeToken<List<H5Bean>>() {}.type
                mList = Gson().fromJson(rightBtns, itemType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null or empty list hides both the button and the red dot.
            webViewRightTv?.visibility= if (mList!=null && mList.isNotEmpty()) View.VISIBLE else View.GONE

            if (mList==null || mList.isEmpty())
            {
               redPointView?.visibility=View.GONE
            }
            if (mList != null) {
                // Each entry overwrites the same text, visibility and red dot, so the last entry
                // wins. For example, [{"text":"A"},{"text":"B","redPoint":1}] shows "B" with the
                // dot.
                for (bean in mList) {

                    webViewRightTv?.visibility= if (WatchUtils.isEmpty(bean.text)) View.GONE else View.VISIBLE
                    Timber.e("---tttt=${bean.text}")
                    webViewRightTv?.text = bean.text
                    redPointView?.visibility= if (bean.redPoint==1) View.VISIBLE else View.GONE

                }
            }
        }




        }

    private fun initWebSetting() {
        val webSettings = commWebView!!.settings
        webSettings.allowFileAccess = true
        webSettings.setGeolocationEnabled(true)

        webSettings.javaScriptEnabled=true
        webSettings.javaScriptCanOpenWindowsAutomatically=true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        //缓存模式
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //混合内容兼容模式
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        commWebView?.setOnLongClickListener { true }
    }

    override fun getLayoutView(): View? {
       return  null
    }

    /**
     * Same order as the left icon: step back through the web history while possible, clearing the
     * right-button text, and otherwise fall through to the default back handling.
     */
    override fun onBackPressed() {

        if (commWebView!=null){

            if (commWebView!!.canGoBack())
            {
                webViewRightTv?.text=""
                commWebView?.goBack()
                return
            }else{
                super.onBackPressed()
            }

        }else{
            super.onBackPressed()
        }
    }

    companion object{


        /**
         * Intent extra keys read in initData; the caller supplies the page address and whether to
         * show the title bar.
         */
        val COMM_URl="comm_url"
        val COMM_IS_SHOW_TITLE="isShowTitle"
    }
}
