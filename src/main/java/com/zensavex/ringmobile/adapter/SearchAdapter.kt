/*
 * Lists Bluetooth devices found during a search, on top of AppAdapter, which holds the items and
 * provides getItem. Each bind shows the device name and logs the name and address with Timber at
 * error level. The bind button view is looked up but left unchanged.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.SearchDeviceBean
import com.hjq.shape.view.ShapeTextView

import timber.log.Timber

class SearchAdapter(context: Context) : AppAdapter<SearchDeviceBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<SearchDeviceBean>.AppViewHolder {
        return SearchViewHolder()
    }

    /**
     * Declared inner because AppViewHolder belongs to an AppAdapter instance, as the return type
     * of onCreateViewHolder shows.
     */
    inner class SearchViewHolder : AppViewHolder(R.layout.item_search_device_layout) {
        /**
         * The lookups run on first access. With the nullable type and let, the text is skipped if
         * the view is missing.
         */
        private val itemSearchNameTv: TextView? by lazy { findViewById<TextView>(R.id.itemSearchNameTv) }
        private val itemSearchBindTv: ShapeTextView? by lazy { findViewById<ShapeTextView>(R.id.itemSearchBindTv) }

        override fun onBindView(position: Int) {
            val searchDeviceBean = getItem(position)
            Timber.e("-----name=" + searchDeviceBean.bluetoothDevice.name + " " + searchDeviceBean.bluetoothDevice.address)
            itemSearchNameTv?.let {
                it.text = getItem(position).bluetoothDevice.name
            }


        }
    }
}
