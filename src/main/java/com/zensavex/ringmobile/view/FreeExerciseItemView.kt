/*
 * Shows one free-exercise summary tile: a value on top of its label. Every constructor inflates
 * the layout into this view and keeps both text views. setValueAndTitle then fills them.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R

class FreeExerciseItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * Filled in by initViews; it stays null if the layout lacks the id, and the setter's safe call
     * then does nothing.
     */
    private var itemFreeRealDataTv: NaviTxt? = null
    private var itemFreeRealTypeTv: TextView? = null
    private fun initViews(context: Context) {
        // Attached to this view, so the returned root is this layout and the lookups search its
        // children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_free_exercise_real_total_layout, this, true)
        itemFreeRealDataTv = inflate.findViewById(R.id.itemFreeRealDataTv)
        itemFreeRealTypeTv = inflate.findViewById(R.id.itemFreeRealTypeTv)
    }
    /**
     * Both texts are set as given.
     */
    fun setValueAndTitle(value:String,type:String){
        itemFreeRealDataTv?.text = value
        itemFreeRealTypeTv?.text = type
    }
}
