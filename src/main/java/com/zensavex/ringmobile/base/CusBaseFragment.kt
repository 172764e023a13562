/*
 * A base fragment that keeps one ProgressDialog per instance. The dialog is created on first use
 * and then reused with each new message.
 */
package com.zensavex.ringmobile.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class CusBaseFragment: Fragment() {

    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 显示弹窗
     */
    protected fun showCusProgressDialog(txt: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        if (dialog == null) dialog = ProgressDialog(requireActivity())
        dialog?.setMessage(txt)
        dialog?.show()
    }

    /**
     * 取消弹窗
     */
    protected fun cancelCusDialog() {
        // Dismiss is skipped while the activity is finishing, and it does nothing if the dialog
        // was never created.
        if (!requireActivity().isFinishing) {
            dialog?.dismiss()
        }
    }

}
