/*
 * Displays a horizontally scrolling row of permission entries, each showing an icon and a title
 * taken from a PermissionBean. Every constructor inflates the layout into this LinearLayout and
 * connects a WrapRecyclerView to a private adapter. Callers then pass the list through
 * setDataSource, which hands it to that adapter so its view holders can bind each item.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.bean.PermissionBean
import com.hjq.widget.layout.WrapRecyclerView

class AppRunPermissionView : LinearLayout {

    private var appRunPermissionRy: WrapRecyclerView? = null

    private var adapter: DescAdapter? = null

    constructor(context: Context) : super(context) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context, attributeSet, defaultValue
    ) {
        intViews(context)
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this view
     * and findViewById searches them. The adapter is created once here and reused by every later
     * setDataSource call.
     */
    private fun intViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_app_run_permission_layout, this, true)
        appRunPermissionRy = view?.findViewById(R.id.appRunPermissionRy)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        appRunPermissionRy?.layoutManager = linearLayoutManager


        adapter = DescAdapter(context)
        appRunPermissionRy?.adapter = adapter
    }

    /**
     * Forwards the list to the adapter created in intViews, so the row shows whatever that adapter
     * holds after setData.
     */
    public fun setDataSource(data: List<PermissionBean>) {
        adapter?.setData(data)
    }


    private class DescAdapter(context: Context) : AppAdapter<PermissionBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<PermissionBean>.AppViewHolder {
            return DescViewHolder()
        }

        private inner class DescViewHolder : AppAdapter<PermissionBean>.AppViewHolder(
            R.layout.item_run_permission_phone_layout
        ) {
            /**
             * Lazy lookups find each child view once per holder, on first use in onBindView,
             * rather than on every bind.
             */
            private val itemPermissionImgView by lazy { findViewById<ImageView>(R.id.itemPermissionImgView)}
            private val itemPermissionDescTv by lazy { findViewById<TextView>(R.id.itemPermissionDescTv)}


            override fun onBindView(position: Int) {
                val pBean = getItem(position)
                itemPermissionImgView?.setImageResource(pBean.localResourceImg)
                itemPermissionDescTv?.text = pBean.permissionTitle
            }

        }

    }

}
