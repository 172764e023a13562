/*
 * A compound view that inflates a bar chart next to a WomenChartView. Record data passes through
 * setWomenChartData to the WomenChartView. A tap on a bar only signals the registered listener.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommStrListener
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class WomenRecordContentChartView : LinearLayout {

    private var womenRecordContentChart: BarChart?=null

    private var womenChartView: WomenChartView?=null

    private val valueChartList=ArrayList<BarEntry>()

    private var listener: OnCommStrListener?=null

    fun  setListener(listener: OnCommStrListener){
        this.listener=listener
    }

    constructor(context: Context):super(context){
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet):super(context,attributeSet){
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue:Int):super(context,attributeSet,defaultValue){
        intViews(context)
    }


    private fun intViews(context: Context) {
        // With attachToRoot set to true, the inflated children become children of this layout, so
        // the lookups below find them.
        val inflate = LayoutInflater.from(context).inflate(R.layout.women_record_chart_layout, this, true)

        womenRecordContentChart=inflate.findViewById(R.id.womenRecordContentChart)
        womenChartView=inflate.findViewById(R.id.womenChartView)

        womenRecordContentChart?.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Sends an empty string, so the listener learns only that a value was tapped. Taps
                // before setListener is called go nowhere.
                listener?.onBackData("")
            }

            override fun onNothingSelected() {

            }
        })


    }

    /**
     * Forwards the list and type unchanged; nothing happens if the layout lacks womenChartView.
     */
    fun setWomenChartData(womenDataList:List<WomenRecordBean>,type:Int) {
        womenChartView?.setData(womenDataList,type)
    }

}
