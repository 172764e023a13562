/*
 * Lets the user pick one string from a non-looping scroll picker and hands the picked value back
 * through OnCommStrListener. selectIndex holds the choice: setDataSource presets it, the picker's
 * selection callback updates it, and the confirm button reads the picker's data at that index. The
 * views are looked up in onCreate, so the setters only take effect once the dialog has been shown.
 * Calls made earlier reach null views and do nothing.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommStrListener
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.view.StringScrollPicker

class CommSingleSelectDialogView : AppCompatDialog{
    private var onClick : OnCommStrListener ?= null
    private  var commSingleDialogConfirmTv  : ShapeTextView?=null//确定
    private  var commSingleDialogCancelTv  : ShapeTextView?=null//取消
    private  var commSingleDialogTitleTv  : TextView?=null//标题
    private  var commSelectDialogPick  : StringScrollPicker?=null//选择器
    private  var commSelectDialogUnitTv  : TextView?=null//单位
    /**
     * Index into the picker's current data, starting at 0 until a source is set or the user
     * scrolls.
     */
    private var selectIndex : Int = 0
    fun setOnGoalListener(c : OnCommStrListener){onClick=c}
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comm_single_select_dialog_layout)
        initViews()
    }
    private fun initViews() {
        commSingleDialogConfirmTv = findViewById(R.id.commSingleDialogConfirmTv)
        commSingleDialogCancelTv = findViewById(R.id.commSingleDialogCancelTv)
        commSingleDialogTitleTv = findViewById(R.id.commSingleDialogTitleTv)
        commSelectDialogPick = findViewById(R.id.commSelectDialogPick)
        commSelectDialogUnitTv = findViewById(R.id.commSelectDialogUnitTv)
        commSelectDialogPick?.setIsCirculation(false)
        commSingleDialogCancelTv?.setOnClickListener {
            dismiss()
        }
        commSelectDialogPick?.setOnSelectedListener { _, index ->
            //设置当前选中的是哪一个选项
            selectIndex = index
        }
        // Confirm reports the value but leaves the dialog open. Only cancel dismisses it here, so
        // the caller closes the dialog after handling the value.
        commSingleDialogConfirmTv?.setOnClickListener {
            val data = commSelectDialogPick?.data?.get(selectIndex)
            onClick?.onBackData(data!!.toString())
        }
    }

    fun setTitle(title:String){
        commSingleDialogTitleTv?.text = title
    }

    fun setBtnTxt(cancelTxt:String,confirmTxt:String){
        commSingleDialogCancelTv?.text = cancelTxt
        commSingleDialogConfirmTv?.text = confirmTxt
    }

    fun setUnitAndVisibility(unit:String,visibility:Boolean){
        commSelectDialogUnitTv?.text = unit
        commSelectDialogUnitTv?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Setting selectIndex directly means confirm returns the preset entry even if the user never
     * scrolls. For example, source ["5","10","15"] with index 1 sends "10".
     */
    fun setDataSource(source : List<String>,index:Int){
        commSelectDialogPick?.setData(source)
        commSelectDialogPick?.setSelectedPosition(index)
        this.selectIndex = index
    }


}
