/*
 * Presents a firmware-upgrade prompt whose content text comes from setDfuContent. The confirm
 * button reports 1 and the close image reports 0 to the listener. The dialog never dismisses
 * itself, so closing it is left to the listener.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.view.ShapeTextView

class DfuUpgradeDialog : AppCompatDialog {

    private var dfuDialogCancelImageView: ImageView? = null


    private var dfuUpgradeContentTv: TextView? = null

    private var dfuUpgradeConfirmTv: ShapeTextView? = null


    private var onClick: OnCommonListener? = null
    fun setOnDfuClick(c: OnCommonListener) {
        onClick = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dfu_upgrage_layout)
        initViews()

        // Listeners are attached after initViews so the fields already hold the inflated views;
        // before that, the null-safe calls would skip registration.
        dfuUpgradeConfirmTv?.setOnClickListener {
            onClick?.onItemClick(1)
        }

        dfuDialogCancelImageView?.setOnClickListener {
            onClick?.onItemClick(0)
        }
    }


    private fun initViews() {
        dfuDialogCancelImageView = findViewById(R.id.dfuDialogCancelImageView)
        dfuUpgradeContentTv = findViewById(R.id.dfuUpgradeContentTv)
        dfuUpgradeConfirmTv = findViewById(R.id.dfuUpgradeConfirmTv)
    }


    /**
     * Has effect only after onCreate, since dfuUpgradeContentTv is null until then.
     */
    fun setDfuContent(txt:String){

        dfuUpgradeContentTv?.text=txt

    }


}
