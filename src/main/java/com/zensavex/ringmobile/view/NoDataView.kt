/*
 * A placeholder view for when there is no data. Every constructor inflates data_no_data_layout
 * into this LinearLayout, and the class keeps no references or state.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavex.ringmobile.R

//没有数据默认view
class NoDataView: LinearLayout {

    /**
     * All three constructors call initViews, so the placeholder appears whether the view is built
     * in code or from XML.
     */
    constructor(context: Context): super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet): super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int): super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * Attaches the placeholder layout's views as children of this view.
     */
    private fun initViews(context: Context){
        LayoutInflater.from(context).inflate(R.layout.data_no_data_layout,this,true)
    }
}
