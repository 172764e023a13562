/*
 * Shows the sleep score explanation layout as a dialog that closes when its sleepScoreTv view is
 * tapped.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog

import com.zensavex.ringmobile.R
import com.hjq.shape.view.ShapeTextView

class SleepScoreQualityDialog :AppCompatDialog{
    constructor(context: Context):super(context)
    constructor(context: Context, theme:Int):super(context,theme)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sleep_score_layout)

        var dialogSleepSuggestTv = findViewById<ShapeTextView>(R.id.sleepScoreTv)
        // findViewById returns null if the layout lacks this id, and then no close handler is set.
        dialogSleepSuggestTv?.setOnClickListener {
            dismiss()
        }
    }
}
