/*
 * Shows a delete confirmation dialog with a rounded header image and two buttons that only report
 * the choice: 0 for cancel, 1 for delete. Neither button dismisses the dialog, so the listener
 * must close it.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.view.ShapeTextView

class DeleteDialogView : AppCompatDialog {


    private var topBgImg: ImageView? = null


    private var deleteDialogContentTv: TextView? = null

    private var click: OnCommonListener? = null
    fun setOnClick(c: OnCommonListener) {
        click = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_alert_layout)
        // topBgImg is later passed to Glide with !!, so onCreate throws if the layout lacks this
        // id; the drawable is center-cropped first and then rounded, using dp_16 converted to
        // whole pixels as the radius.
        topBgImg=findViewById(R.id.topBgImg)
        deleteDialogContentTv = findViewById(R.id.deleteDialogContentTv)
        // These codes are the reverse of ConfirmDialogView, where cancel reports 1.
        findViewById<ShapeTextView?>(R.id.deleteDialogCancelTv)?.setOnClickListener {
            click?.onItemClick(0)
        }

        findViewById<ShapeTextView?>(R.id.deleteDialogDeleteTv)?.setOnClickListener {
            click?.onItemClick(1)
        }

        // 加载图片
        Glide.with(context)
            .load(R.drawable.ic_delete_alert_img)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_16).toInt())
                )
            )
            .into(topBgImg!!)


    }

}
