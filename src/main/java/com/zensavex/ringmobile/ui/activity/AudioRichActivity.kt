/*
 * Shows the rich-text description of one audio item in a WebView. initView finds the views, makes
 * the WebView transparent and applies its settings; initData then gets a RichViewModel, observes
 * its richData and asks for the entry whose id came in the "audio_id" extra. Each HTML string the
 * view model emits gets a style block that turns paragraph text white, and is then loaded into the
 * WebView.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.viewmodel.RichViewModel

class AudioRichActivity : AppActivity() {


    private var richWebView: WebView?=null
    private var audioRichTv: TextView?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_aduio_rich_layout
    }

    override fun getLayoutView(): View? =null

    override fun initView() {
        richWebView=findViewById(R.id.richWebView)
        audioRichTv=findViewById(R.id.audioRichTv)
        // Colour 0 is fully transparent, and the background drawable's alpha is zeroed too, so the
        // window behind shows through; this is why showDetail forces white paragraph text.
        richWebView?.setBackgroundColor(0)
        richWebView?.background?.alpha = 0
        setWebSetting()

    }
    private var viewModel: RichViewModel? = null

    override fun initData() {

        viewModel= ViewModelProvider(this)[RichViewModel::class.java]
        // The observer is registered before getRichById runs, so the result that call delivers
        // reaches showDetail.
        viewModel?.richData?.observe(this){ showDetail(it) }
        // A missing extra gives 0, which is still passed to getRichById.
        val audioId = intent.getIntExtra("audio_id", 0)
        title = intent.getStringExtra("title")
        viewModel?.getRichById(this,audioId)
    }

    private fun setWebSetting() {
        val webSetting = richWebView?.settings
        //设置是否支持访问文件
        webSetting?.allowFileAccess = true
        //允许获取地理位置
        webSetting?.setGeolocationEnabled(true)
        //允许使用Javascript
        webSetting?.javaScriptEnabled = true
        //支持通过JS打开新的窗口
        webSetting?.javaScriptCanOpenWindowsAutomatically = true
        //允许自动加载图片
        webSetting?.loadsImagesAutomatically = true
        //启用DOM存储
        webSetting?.domStorageEnabled = true
        //不加载缓存
        webSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        // 允许加载http和https混合的页面
        webSetting?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Returning true consumes every long press, so the WebView never gets its default
        // long-press handling.
        richWebView?.setOnLongClickListener { true }
    }

    /**
     * A null desc is appended by Kotlin string concatenation as the literal text "null" after the
     * style block.
     */
    private fun showDetail(desc: String?) {
        val str="""<style type="text/css">
p {
color: #FFFFFF;
}
</style>"""+desc

        // There is no base URL and no history URL, so the page loads as about:blank and relative
        // links in desc have no base.
        richWebView?.loadDataWithBaseURL(null,str, "text/html", "utf-8", null)
    }


}
