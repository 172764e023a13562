/*
 * Shows a horizontal strip of per-day mini charts on top of a background WomenChartView. initViews
 * inflates the layout into this LinearLayout, gives the RecyclerView a horizontal layout manager
 * and WCAdapter, and installs a click handler. That handler keeps exactly one item checked and
 * reports it through OnScrollWoListener. setSourceData supplies the beans and the chart type.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.view.HorizontalRecyclerView

class WomenScrollChartView : LinearLayout {
    private var womenChartBgView: WomenChartView? = null;
    private var womenScrollRy: HorizontalRecyclerView? = null
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, att: AttributeSet) : super(context, att) {
        initViews(context)
    }

    private var adapter: WCAdapter? = null
    private var listener: OnScrollWoListener? = null;
    fun setListener(l: OnScrollWoListener) {
        this.listener = l
    }

    private fun initViews(context: Context) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.women_scroll_chart_view, this, true)
        womenChartBgView = inflate.findViewById(R.id.womenChartBgView)
        womenScrollRy = inflate.findViewById(R.id.womenScrollRy)
        // The background view draws no chart here; each row's WomenItemChartView draws the data.
        womenChartBgView?.setShowChart(false)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapter = WCAdapter(context);
        womenScrollRy?.setLayoutManager(linearLayoutManager)
        adapter?.setOnItemClickListener { recyclerView, itemView, position ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            //check only the clicked position
            adapter?.data?.forEachIndexed { index, item ->
                item.isChecked = index == position
            }
            // A full refresh is needed because the previously checked item can be anywhere in the
            // list.
            adapter?.notifyDataSetChanged()
            val item = adapter?.data?.get(position)
            // The listener is skipped when the adapter or its data is missing.
            if (item != null) {
                listener?.onItemData(item)
            }
        }
        womenScrollRy?.setAdapter(adapter)
    }

    interface OnScrollWoListener {
        fun onItemData(bean: WomenRecordBean)
    }

    fun getSourceData(): List<WomenRecordBean>? {
        return adapter?.data
    }

    /**
     * Stamps the type onto each bean in place, so bean objects shared with other views carry it
     * too, then hands the list to the adapter.
     */
    fun setSourceData(dataList: List<WomenRecordBean>, type: Int) {
        val arr = ArrayList<WomenRecordBean>()
        for (item in dataList) {
            item.type = type
            arr.add(item)
        }
        adapter?.setData(dataList)
    }


    private class WCAdapter(context: Context) : AppAdapter<WomenRecordBean>(context) {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): AppViewHolder {
            return WCViewHolder()
        }

        inner class WCViewHolder : AppViewHolder(R.layout.item_scroll_chart_view) {


            val womenItemChartView: WomenItemChartView? = findViewById(R.id.womenItemChartView)
            override fun onBindView(position: Int) {
                womenItemChartView?.setShowChart(true)
                val item = getItem(position)

                // Each row uses the type stored on its own bean, which setSourceData filled in.
                womenItemChartView?.setData(item,item.type)

            }
        }

    }
}
