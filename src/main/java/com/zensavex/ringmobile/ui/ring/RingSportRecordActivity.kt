/*
 * Shows a user's sport records as a totals summary above a vertical list of record entries.
 * initView builds the list, and the adapter is created over the shared sourceList. Later updates
 * clear or fill sourceList in place and then call a notify method on the adapter. initData gets
 * the view model, observes its totals and record-list live data, and starts the query for the
 * stored user id. The totals observer fills or empties the summary view, while the list observer
 * replaces the list contents.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.SportRecordAdapter
import com.zensavex.ringmobile.bean.SportRecordDetailBean
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.ui.ring.viewmodel.SportRingRecordViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.view.RecordTotalDataView

class RingSportRecordActivity : AppActivity() {


    private var sportRecordTotalView: RecordTotalDataView? = null
    private var sportRecordRecyclerView: RecyclerView? = null
    private var adapter: SportRecordAdapter? = null
    private var sourceList: MutableList<SportRecordDetailBean>? = null
    private var viewModel: SportRingRecordViewModel? = null


    override fun getLayoutId() = R.layout.activity_ring_sport_record_layout

    override fun initView() {
        sportRecordTotalView = findViewById(R.id.sportRecordTotalView)
        sportRecordRecyclerView = findViewById(R.id.sportRecordRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        sportRecordRecyclerView?.layoutManager = layoutManager
        sourceList = ArrayList()
        adapter = SportRecordAdapter(this, sourceList as ArrayList<SportRecordDetailBean>)
        sportRecordRecyclerView?.adapter = adapter
        // Tapping a row flips that entry's isChecked flag, writes the same bean back at its
        // position and redraws only that row, so several rows can be checked at once.
        adapter?.setOnItemClick { position: Int ->
            val bean = sourceList?.get(position)
            bean?.isChecked = !bean?.isChecked!!
            sourceList?.set(position, bean!!)
            adapter?.notifyItemChanged(position)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[SportRingRecordViewModel::class.java]
        viewModel?.totalSportData?.observe(this) { map ->
            // Only the last entry of the map is used
            var totalBean: TotalSportRecordBean? = null
            if (map != null) {
                for (mutableEntry in map) {
                    totalBean = mutableEntry.value
                    val key = mutableEntry.key
                }
            }
            // With no data, the summary switches to its empty state and the record list is cleared
            // too, and the totals values are not applied.
            if (totalBean!!.isNoData) {
                sportRecordTotalView?.setTotalEmptyData()
                sourceList?.clear()
                adapter?.notifyDataSetChanged()
                return@observe
            }
            sportRecordTotalView?.setTotalArrayData(
                totalBean.totalCount,
                totalBean.totalTime,
                totalBean.totalCalorie
            )
        }
        // Each emission replaces the whole list. A non-empty result marks its first entry as
        // checked so one record starts selected, and a null or empty result leaves the list
        // cleared.
        viewModel?.totalSportRecordListData?.observe(this) { list ->
            sourceList?.clear()
            if (!list.isNullOrEmpty()) {
                sourceList?.addAll(list)
                val bean: SportRecordDetailBean? = sourceList?.get(0)
                bean!!.isChecked = true
                adapter?.notifyDataSetChanged()
                return@observe
            }
            adapter?.notifyDataSetChanged()
        }
        // The stored user id is passed as a string, and the second argument is always true here.
        val userId = MMkvUtils.getUserId()
        viewModel?.queryAllSportRecord(userId.toString(), true)
    }

    override fun getLayoutView(): View? =null
}
