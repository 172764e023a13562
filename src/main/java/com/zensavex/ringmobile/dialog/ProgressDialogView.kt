/*
 * The card is built once, at construction: the inflated root is centred, padded and given a
 * spinner, and onCreate only attaches that same root, so the view is complete before show() is
 * called.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.databinding.DialogProgressDialogViewBinding

/** A busy dialog: a spinning indicator on the dialog_progress_dialog_view card while data loads. */
class ProgressDialogView : AppCompatDialog {

    private val binding: DialogProgressDialogViewBinding = DialogProgressDialogViewBinding.inflate(layoutInflater)

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    init {
        // Converts 24 dp to pixels with the screen density, e.g. 24 × 2.0 = 48 px on a density-2
        // screen; toInt() drops any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        binding.root.gravity = Gravity.CENTER
        binding.root.setPadding(padding, padding, padding, padding)
        // The spinner is added in code with wrap-content LinearLayout params, so the card root
        // must stay a LinearLayout for the gravity above to centre it.
        binding.root.addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
