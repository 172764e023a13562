package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.databinding.DialogTimeModeLayoutBinding
import com.zensavex.ringmobile.interfaces.OnCommonListener

/**
 * The choice of a heart-rate workout's timing: the listener gets 0 for the plain (counting up)
 * mode, 1 for one countdown group, 2 for several groups; cancel closes the dialog.
 */
class HrBeltModelSelectView : AppCompatDialog {

    private val binding: DialogTimeModeLayoutBinding = DialogTimeModeLayoutBinding.inflate(layoutInflater)
    private var listener: OnCommonListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    init {
        binding.dialogModelCancelTv.setOnClickListener { dismiss() }
        binding.dialogModelForwardTv.setOnClickListener { listener?.onItemClick(0) }
        binding.dialogModelCountdownTv.setOnClickListener { listener?.onItemClick(1) }
        binding.dialogModelGroupTv.setOnClickListener { listener?.onItemClick(2) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setOnBeltModelSelectListener(listener: OnCommonListener) {
        this.listener = listener
    }
}
