/*
 * Offers three choices: take a photo, pick from the album, or cancel. Each choice is reported
 * through OnCommonListener as a code: 1 for the camera, 2 for the album and 0 for cancel. The
 * dialog never dismisses itself, even on cancel, so the listener has to close it.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.view.ShapeTextView

/** 拍照选择Dialog */
class TakePickSelectDialog : AppCompatDialog {

    /**
     * Stays null until setOnItemClick is called, and taps before then do nothing.
     */
    private var onItemClick: OnCommonListener? = null

    fun setOnItemClick(c: OnCommonListener) {
        onItemClick = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_pick_layout)
        val takePickTv: ShapeTextView? = findViewById(R.id.takePickTv)
        // Each view is wired only if the layout contains its id.
        if (takePickTv != null) {
            takePickTv.setOnClickListener { onItemClick?.onItemClick(1) }
        }
        val albumTv: ShapeTextView? = findViewById(R.id.albumTv)
        if (albumTv != null) {
            albumTv.setOnClickListener { onItemClick?.onItemClick(2) }
        }
        val takeCancelTv: ShapeTextView? = findViewById(R.id.takeCancelTv)
        if (takeCancelTv != null) {
            takeCancelTv.setOnClickListener { onItemClick?.onItemClick(0) }
        }
    }
}
