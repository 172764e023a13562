/*
 * Hosts a WebView screen. onCreate inflates the web_view layout and keeps the mobileWebView
 * reference. openJiutianModelActivity starts this activity from any Context and passes the target
 * address in the "url" extra.
 */
package com.zensavex.ringmobile.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.zensavex.ringmobile.R

class MobileWebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null

    fun openJiutianModelActivity(context: Context, url: String?) {
        val intent = Intent()
        intent.putExtra("url", url)
        // NEW_TASK lets a non-Activity context, such as the application context, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(context.packageName)
        intent.setClass(context, MobileWebViewActivity::class.java)
        context.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.web_view)
        webView = findViewById<WebView>(R.id.mobileWebView)

    }



}
