/*
 * Shows the privacy consent dialog: text built from string resources, with the two bracketed
 * agreement titles colored and clickable, plus cancel and confirm buttons. The buttons only report
 * 0 for cancel and 1 for confirm to the listener set through setOnItemClick. The dialog never
 * dismisses itself, so the caller decides what happens next. Tapping a title opens
 * CommConfigWebViewActivity on the matching agreement page, with the isShowTitle extra set to
 * true.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.interfaces.OnCommonListener

/**
 * Privacy Dialog
 */
class PrivacyDialogView :AppCompatDialog{

    private var onItemClick:OnCommonListener? = null
     private var dialogPrivacyContentTv:TextView? = null
     private var privacyDialogCancelTv:TextView? = null
     private var privacyDialogConfirmTv:TextView? = null
    fun setOnItemClick(listener: OnCommonListener){
        onItemClick = listener
    }


    constructor(context: Context):super(context)
    constructor(context: Context, theme:Int):super(context,theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_dialog_layout)

        dialogPrivacyContentTv = findViewById(R.id.dialogPrivacyContentTv)

        privacyDialogCancelTv = findViewById(R.id.privacyDialogCancelTv)
        privacyDialogConfirmTv = findViewById(R.id.privacyDialogConfirmTv)
        privacyDialogCancelTv?.setOnClickListener {
            if (onItemClick!= null){
                onItemClick?.onItemClick(0)
            }
        }

        privacyDialogConfirmTv?.setOnClickListener {
            if (onItemClick!= null){
                onItemClick?.onItemClick(1)
            }
        }
        // Runs after findViewById, so dialogPrivacyContentTv is already set.
        initViews()
    }

    private fun initViews() {
        val privacy1 = context.resources.getString(R.string.string_privacy_click1)
        val privacy = "<<"+ context.resources.getString(R.string.string_privacy) + ">>"
        val privacyAnd = context.resources.getString(R.string.string_and)
        val privacyDelegate = "<<" + context.resources.getString(R.string.string_service_protocol) + ">>"
        val privacy2 = context.resources.getString(R.string.string_privacy_click2)
        // The span offsets below are sums of these piece lengths, so this concatenation order must
        // stay in step with them. For example, if privacy1 has length 10 and privacy has length 8,
        // the first title spans [10, 18).
        val totalStr = privacy1 + privacy + privacyAnd + privacyDelegate + privacy2

        dialogPrivacyContentTv?.setText(totalStr)
        val spannableString = SpannableString(totalStr)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            privacy1.length,
            privacy1.length + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second title starts after privacyAnd and ends privacyDelegate.length characters
        // later.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            privacy1.length  + privacy.length + privacyAnd.length,
            privacy1.length  + privacy.length + privacyAnd.length+  privacyDelegate.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                var intent = Intent(context, CommConfigWebViewActivity::class.java)
                intent.putExtra(
                    CommConfigWebViewActivity.COMM_URl,
                    "https://agreements.example/h5/#/pages/agreement/index?id=31&type=1&theme=black"
                )
                intent.putExtra("isShowTitle", true)
                context.startActivity(intent)
            }
            // Overriding without calling super skips ClickableSpan's default link color and
            // underline, so the ForegroundColorSpan color shows and no underline is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }, privacy1.length, privacy1.length + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Covers the same range as the second colored span and opens a different agreement page
        // than the first title.
        spannableString.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                var intent = Intent(context, CommConfigWebViewActivity::class.java)
                intent.putExtra(
                    CommConfigWebViewActivity.COMM_URl,
                    "https://agreements.example/h5/#/pages/agreement/index?id=30&type=0&theme=black"
                )
                intent.putExtra("isShowTitle", true)
                context.startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }, privacy1.length  + privacy.length + privacyAnd.length, privacy1.length  + privacy.length + privacyAnd.length + privacyDelegate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        dialogPrivacyContentTv?.setText(spannableString)
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans.
        dialogPrivacyContentTv?.setMovementMethod(LinkMovementMethod.getInstance())
    }


}
