/*
 * A compound view that inflates a heart-rate analysis layout showing a total duration as hours and
 * minutes above a vertical list of heart-rate zones. The constructors all run initViews, which
 * binds the views and connects a private adapter to a list owned by this view. Callers push data
 * in through setTotalTime and setAreaData. Each row colors a swatch and fills in a zone label, a
 * formatted minute value and a progress bar from one HrAreaBean.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.HrAreaBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.view.ShapeView

class HrAnalysisView : LinearLayout {

    private var hrAnalysisHourTv: NaviTxt? = null
    private var hrAnalysisMinuteTv: NaviTxt? = null
    private var hrAnalysisRecyclerView: RecyclerView? = null
    private var adapter : HrAreaAdapter? = null
    /**
     * The adapter is given this same list instance, so setAreaData must change it in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private var areaList: ArrayList<HrAreaBean>? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // With attachToRoot set to true, the inflated views become children of this layout and the
        // returned view is this layout itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.detail_hr_analysis_view,this, true)

        hrAnalysisHourTv = view.findViewById(R.id.hrAnalysisHourTv)
        hrAnalysisMinuteTv = view.findViewById(R.id.hrAnalysisMinuteTv)
        hrAnalysisRecyclerView = view.findViewById(R.id.hrAnalysisRecyclerView)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        hrAnalysisRecyclerView?.layoutManager = linearLayoutManager
        areaList = arrayListOf()
        adapter = HrAreaAdapter(context,areaList!!)
        hrAnalysisRecyclerView?.adapter=adapter
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with a parent.
        hrAnalysisRecyclerView?.isNestedScrollingEnabled=false

        hrAnalysisRecyclerView?.setItemViewCacheSize(20)
        hrAnalysisRecyclerView?.setDrawingCacheEnabled(true)
        hrAnalysisRecyclerView?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

    }

    /**
     * The adapter keeps a reference to the list rather than a copy, so getItemCount always reports
     * the list's current size.
     */
    private class HrAreaAdapter(val context: Context,val list: List<HrAreaBean>) : RecyclerView.Adapter<HrAreaAdapter.AreaViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_hr_analysis_layout,parent,false)
            return AreaViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
            val areaBean = list[position]
            // The zone type picks both the swatch color and the label text below.
            val colorByPoint = HeartRateConvertUtils.getColorByPoint(context, areaBean.type)

            holder.itemHrAnalysisLevelView?.shapeDrawableBuilder?.setSolidColor(colorByPoint)?.intoBackground()

            holder.itemHrAnalysisLevelTypeView?.text=HeartRateConvertUtils.getHrLevelType(context, areaBean.type)

            holder.itemHrAnalysisLevelMinuteView?.text = WatchUtils.formatMinuteNoHour(areaBean.time,context)

            // The bar gets the zone's time and countTime with a fixed bar color.
            holder.itemHrAnalysisLevelProgressView?.setProgress(areaBean.time,areaBean.countTime, Color.parseColor("#6894FF"))
        }

        class AreaViewHolder(view: View) : RecyclerView.ViewHolder(view){
            val itemHrAnalysisLevelView: ShapeView? = view.findViewById(R.id.itemHrAnalysisLevelView)

            val itemHrAnalysisLevelTypeView: TextView? = view.findViewById(R.id.itemHrAnalysisLevelTypeView)

            val itemHrAnalysisLevelMinuteView: TextView? = view.findViewById(R.id.itemHrAnalysisLevelMinuteView)

            val itemHrAnalysisLevelProgressView: CusHorizontalProgressView? = view.findViewById(R.id.itemHrAnalysisLevelProgressView)

        }
    }

    /**
     * Replaces every row: an empty data list leaves no rows. notifyDataSetChanged rebinds all
     * visible rows, not only the ones that changed.
     */
    public fun setAreaData(data : List<HrAreaBean>){
        areaList?.clear()
        areaList?.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Index 0 of the split result is shown as hours and index 1 as minutes.
     */
    public fun setTotalTime(time : Int){
        val hourAndMinute = WatchUtils.getHourAndMinute(time)
        hrAnalysisHourTv?.setText(hourAndMinute[0].toString())
        hrAnalysisMinuteTv?.setText(hourAndMinute[1].toString())
    }
}
