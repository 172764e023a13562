/*
 * Shows a fixed explanation of stress levels taken entirely from its layout, with no data passed
 * in. Tapping the stressLevelDescTv view dismisses the dialog.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import com.zensavex.ringmobile.R
import com.hjq.shape.view.ShapeTextView
import androidx.appcompat.app.AppCompatDialog

/** 压力水平说明 */
class StressLevelDescDialog : AppCompatDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stress_level_layout)
        val stressLevelDescTv: ShapeTextView? = findViewById(R.id.stressLevelDescTv)
        stressLevelDescTv?.setOnClickListener { dismiss() }
    }
}
