/*
 * Builds a configurable confirm dialog. Its title, content, alignment and button visibility are
 * set through setters once the layout has been inflated in onCreate. Every view reference stays
 * null until onCreate runs, so the null-safe setters silently do nothing if called earlier, while
 * setCancelTxtColor throws. Either button first dismisses the dialog and then reports the choice
 * to the registered listener: 0 for confirm, 1 for cancel.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.view.ShapeTextView

/**
 * 弹窗
 */

class ConfirmDialogView : AppCompatDialog {
    /**
     * 按钮区域
     *
     */
    private var btnLayout: LinearLayout? = null

    /**
     * 中间线条
     *
     */
    private var mdTempView: View? = null

    /**
     * 标题
     *
     */
    private var confirmTitleTv: TextView? = null

    /**
     * 内容
     *
     */
    private var confirmContentTv: TextView? = null

    /**
     * 确定
     *
     */
    private var confirmTv: ShapeTextView? = null

    /**
     * 取消
     *
     */
    private var confirmCancelTv: ShapeTextView? = null

    /**
     * 点击事件
     *
     */
    private var onClick: OnCommonListener? = null
    /**
     * Can be set before or after showing, because the click lambdas read onClick only at the
     * moment a button is tapped.
     */
    fun setClick(c: OnCommonListener) {
        onClick = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initViews, because findViewById returns null until a content
        // view exists.
        setContentView(R.layout.dialog_confirm_layout)
        initViews()
    }

    /**
     * 初始化
     *
     */
    private fun initViews() {
        btnLayout = findViewById(R.id.btnLayout)
        mdTempView = findViewById(R.id.mdTempView)
        confirmTitleTv = findViewById(R.id.confirmTitleTv)
        confirmContentTv = findViewById(R.id.confirmContentTv)
        confirmTv = findViewById(R.id.confirmTv)
        confirmCancelTv = findViewById(R.id.confirmCancelTv)

        // Dismiss runs before the callback, so the dialog is already closing when the listener
        // receives 0.
        confirmTv?.setOnClickListener {
            dismiss()
            onClick?.onItemClick(0)
        }

        confirmCancelTv?.setOnClickListener {
            dismiss()
            onClick?.onItemClick(1)
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    fun setConfirmTitle(title: String) {
        confirmTitleTv?.text = title
    }

    /**
     * 设置内容
     *
     * @param content
     */
    fun setContent(content: String) {
        confirmContentTv?.text = content
    }

    /**
     * 对齐方式
     *
     */
    fun setGrav(isLeft: Boolean) {
        // True left-aligns the text with START and false centers it horizontally; only the content
        // view changes, not the title.
        confirmContentTv?.gravity =
            if (isLeft) Gravity.START else Gravity.CENTER_HORIZONTAL
    }

    /**
     * 设置内容显隐
     *
     */
    fun setContentVisibility(isShow: Boolean) {
        confirmContentTv?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置按钮显隐
     *
     * @param show
     */
    fun setBtnVisibility(show: Boolean) {
        btnLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置是否显示两个按钮
     *
     * @param isSingle
     */
    fun setIsSingle(isSingle: Boolean) {
        // Single mode hides the divider view together with the cancel button, leaving only
        // confirm; passing false shows both again.
        mdTempView?.visibility = if (isSingle) View.GONE else View.VISIBLE
        confirmCancelTv?.visibility = if (isSingle) View.GONE else View.VISIBLE
    }

    fun setConfirmTxt(txt: String) {
        confirmTv?.text = txt
    }

    fun setCancelTxt(txt: String) {
        confirmCancelTv?.text = txt
    }

    fun setCancelTxtColor(color: Int) {
        // Unlike the other setters this uses !!, so it throws NullPointerException unless onCreate
        // has already run.
        confirmCancelTv!!.setTextColor(color)
    }
}
