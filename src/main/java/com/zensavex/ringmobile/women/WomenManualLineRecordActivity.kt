/*
 * Lists the days held in WomenViewModel's mark data as "start~end" periods, with the last group
 * first, and opens WomenRecordActivity when a period is tapped. initView prepares the list and its
 * click handling. initData observes womenMarkData and then asks the view model to load records.
 * Each update sorts the map's keys, groups consecutive dates and replaces the adapter's rows. A
 * null map or an empty result shows the no-data view.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.view.NoDataView
import com.hjq.base.BaseAdapter
import com.hjq.widget.layout.WrapRecyclerView

@Suppress("DEPRECATION", "NAME_SHADOWING")
class WomenManualLineRecordActivity : AppActivity() {
    private var adapter: MAdapter? = null
    private var manualWomenRecordRy: WrapRecyclerView? = null
    private var womenManualLineNodataView: NoDataView? = null
    private var womenViewModel: WomenViewModel?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_women_manual_line_record_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.manualLineRootView,R.id.manualWomenRecordRy)
        womenManualLineNodataView = findViewById(R.id.womenManualLineNodataView)
        manualWomenRecordRy = findViewById(R.id.manualWomenRecordRy)
        adapter = MAdapter(this)
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                // The item is the period string itself, so the "day" extra carries the whole
                // "start~end" text, not a single date.
                val dayDate = adapter?.getItem(position);
                val intent = Intent(this@WomenManualLineRecordActivity, WomenRecordActivity::class.java)
                intent.putExtra("day",dayDate)
                startActivity(intent)
            }

        })
        manualWomenRecordRy?.adapter = adapter
    }

    override fun initData() {
        womenViewModel = ViewModelProvider(this).get(WomenViewModel::class.java)
        womenViewModel?.womenMarkData?.observe(this){
            val dayList = ArrayList<String>()
            val periodDayList = ArrayList<String>()
            // On null the adapter keeps its previous rows and only the empty-state view is shown.
            if (it==null){
                womenManualLineNodataView?.visibility = View.VISIBLE
                return@observe
            }else{
                // Only the map keys (the days) are used here; the values are ignored.
                for (entry in it.entries) {
                    dayList.add(entry.key)
                }
            }

            // Keys are sorted in plain string order before they are grouped.
            if (dayList.size>1){
                dayList.sortBy {
                    it
                }
            }
            val splitDataList = CalculateUtils.groupConsecutiveDates(dayList.toTypedArray())
            // Walking the groups from last to first reverses their order in the list. Each row
            // joins the first and last day of a group, so a one-day group reads "d~d".
            for (i in splitDataList.size - 1 downTo 0) {
                val itemList: MutableList<String> = splitDataList[i]
                periodDayList.add(itemList[0] +"~"+itemList[itemList.size -1] )
            }
            adapter?.setData(periodDayList)
            // Hidden again once periods exist, since an earlier null update may have shown it.
            womenManualLineNodataView?.visibility = if (periodDayList.isEmpty()) View.VISIBLE else View.GONE
        }
        // Requests the menstrual symptom records; the observer above is already registered to
        // handle each update of womenMarkData.
        womenViewModel?.getMensesSymptomRecord(this)
    }



    /**
     * Holds plain strings; each row shows one period text exactly as given.
     */
    class MAdapter(context: Context) : AppAdapter<String>(context) {
        inner class MAViewHolder : AppViewHolder(R.layout.item_single_women_record_layout) {
            val itemManualWomenDateTv: TextView? by lazy { itemView.findViewById(R.id.itemManualWomenDateTv) }
            override fun onBindView(position: Int) {
                  itemManualWomenDateTv?.text = getItem(position).toString()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):AppViewHolder {
            return MAViewHolder()
        }
    }

    override fun getLayoutView(): View? {
        return null
    }

}
