/*
 * Shows one day's stress: the date, a chart of the day's stress values, and a half-circle gauge
 * with the average and a level label. A toggle icon shows or hides the chart. setStressData fills
 * everything from a OneDayStressDb. setEmptyData clears the view, collapses the chart, hides the
 * toggle and makes taps on it do nothing. currentDay starts as today's date in initViews and
 * follows the day last shown.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.StressChartBean
import com.zensavex.ringmobile.ring.db.OneDayStressDb
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils

class NewHomeStressView: LinearLayout {

    private var newRingStressDateTv:TextView? = null
    private var newRingStressFoldImg: ImageView? = null

    private var ringNewHomeStressView:StressHomeChartView? = null
    private var stressHalfView: StressHalfCircleView? = null

    /**
     * When true, the chart is visible and the up icon shows. It starts false, so the chart begins
     * hidden.
     */
    private var isFold = false
    private var currentDay: String? = null
    private  var isEmptyData = false


    constructor(context: Context): super(context){
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet): super(context, attributes){
        initViews(context)
    }

    constructor( context: Context,attributes: AttributeSet ,defaultValue: Int): super(context, attributes,defaultValue){
        initViews(context)
    }

    private fun initViews(context: Context){
        val layout = LayoutInflater.from(context).inflate(R.layout.item_new_ring_stress_view,this,true)
        newRingStressDateTv = layout.findViewById(R.id.newRingStressDateTv)
        newRingStressFoldImg = layout.findViewById(R.id.newRingStressFoldImg)
        ringNewHomeStressView = layout.findViewById(R.id.ringNewHomeStressView)
        stressHalfView = layout.findViewById(R.id.stressHalfView)

        showFoldStatus(isFold)

        newRingStressFoldImg?.setOnClickListener {
            // Taps are ignored in the empty state, which keeps the cleared chart collapsed.
            if(isEmptyData){
                return@setOnClickListener
            }
            isFold = !isFold
            showFoldStatus(isFold)
        }

        currentDay = WatchUtils.getCurrDate()
    }

    //首页压力展示内容
    fun setStressData(db:OneDayStressDb){
        currentDay = db.dayStr
        isEmptyData = false

        val isChinese = LanguageUtils.isChinese()
        newRingStressDateTv?.text = if (isChinese) db.dayStr else WatchUtils.changeEnDay(db.dayStr)
        ringNewHomeStressView?.setType(true)

        //加载表格数据
        val sourceList = arrayListOf<StressChartBean>()
        // stressSourceList and each of its entries must be non-null, or the !! throws. Each value
        // becomes one chart bar.
        db.stressSourceList!!.forEachIndexed { index, integer ->
            sourceList.add(StressChartBean(integer!!))
        }
        ringNewHomeStressView?.setSourceData(sourceList)


        // The gauge shows the average, and its label comes from getStressDesc, for example an
        // average of 45 gives the middle label.
        val des = getStressDesc(db.avgStress)
        stressHalfView?.setProgress(db.avgStress.toFloat(),des)
        // This brings back the toggle that setEmptyData hid. The fold state itself carries over
        // from before.
        newRingStressFoldImg?.visibility = View.VISIBLE


    }

    //设置为空数据
    fun setEmptyData(){
        currentDay = WatchUtils.getCurrDate()
        isEmptyData = true
        newRingStressDateTv?.setText("--")
        stressHalfView?.setProgress(0f,context.resources.getString(R.string.string_no_data))
        ringNewHomeStressView?.setSourceData(arrayListOf())


        // Collapsing here means the chart is hidden whenever empty data is shown.
        isFold = false
        showFoldStatus(isFold)
        newRingStressFoldImg?.visibility = View.GONE
    }

    private fun showFoldStatus(isFold:Boolean){
        newRingStressFoldImg?.setImageResource(if (isFold)  R.mipmap.ic_ring_item_up_img else R.mipmap.ic_ring_item_down_img)
        ringNewHomeStressView?.visibility = if (isFold)  View.VISIBLE else View.GONE
    }

    /**
     * Every constructor runs initViews, which assigns currentDay, so this does not throw.
     */
    fun getCurrentDay(): String {
        return currentDay!!
    }

    private fun getStressDesc(value: Int): String {
        // The bands are 1 to 30 for low and 31 to 60 for middle. Everything else, including 0,
        // negatives and 61 and above, falls to the high label.
        if (1 <= value && value < 31) {
            return context.resources.getString(R.string.string_chart_low)
        } else if (31 <= value && value < 61) {
            return context.resources.getString(R.string.string_chart_middle)
        } else {
            return context.resources.getString(R.string.string_stress_chart_height)
        }
    }
}
