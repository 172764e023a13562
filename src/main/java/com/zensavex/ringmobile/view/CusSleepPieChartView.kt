/*
 * Draws sleep-stage durations as a donut pie chart from the MPAndroidChart library, wrapped in a
 * LinearLayout. Each constructor inflates the layout and styles the chart once. Callers then pass
 * per-stage values to setSleepData, which rebuilds the whole data set on every call. The position
 * of a value in the list picks both its label from parties and its color from colorArray.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.gson.Gson
import timber.log.Timber

/**
 *  description 自定义睡眠饼状图
 */
class CusSleepPieChartView:LinearLayout {
    constructor(context:Context):super(context){
        initViews(context)
    }
    constructor(context:Context,attrs:AttributeSet):super(context,attrs){
        initViews(context)
    }

    constructor(context:Context,attrs:AttributeSet,defStyle:Int):super(context,attrs,defStyle){
        initViews(context)
    }

    /**
     * Null until initViews finds it in the inflated layout, so every access uses safe calls.
     */
    private var detailSleepPieChart:PieChart?=null
    //图表数据
    private var parties=mutableListOf(" ", " "," "," ")

    /**
     * Color of the single placeholder slice drawn when there is no sleep data.
     */
    private val emptyColor=Color.parseColor("#E8E9ED")

    /**
     * Resource ids in the same index order as the values given to setSleepData: deep, light, REM,
     * awake.
     */
    private val colorArray=mutableListOf(R.color.color_sleep_deep, R.color.color_sleep_light,R.color.color_sleep_rem,R.color.color_sleep_awake)

    /**
     * Inflates into this view itself (attachToRoot true) and then applies the fixed chart styling
     * before any data exists.
     */
    private fun initViews(context:Context){
        val view=LayoutInflater.from(context).inflate(R.layout.sleep_pie_chart_view,this,true)
        detailSleepPieChart=view.findViewById<PieChart>(R.id.detailSleepPieChart)
        setPieChart()
    }

    /**
     * Sets up the chart's look, rotation and tap highlighting, and hides the legend and
     * description; data is supplied later by setSleepData.
     */
    private fun setPieChart(){
        detailSleepPieChart?.setUsePercentValues(true) //显示为百分比
        detailSleepPieChart?.getDescription()?.setEnabled(false)
        detailSleepPieChart?.setExtraOffsets(0f, 0f, 0f, 0f)
        detailSleepPieChart?.setDragDecelerationFrictionCoef(0.95f)
        detailSleepPieChart?.setDrawHoleEnabled(true)
        detailSleepPieChart?.setHoleColor(Color.TRANSPARENT) //背景色


        //设置中间圆圈的样式和透明度
        detailSleepPieChart?.setTransparentCircleColor(Color.WHITE)
        detailSleepPieChart?.setTransparentCircleAlpha(0)

        Timber.e("-----半径="+detailSleepPieChart?.radius.toString())
        detailSleepPieChart?.setDrawCenterText(true)
        //设置初始旋转角度
        detailSleepPieChart?.setRotationAngle(0f)

        //设置饼状图是可以旋转的
        detailSleepPieChart?.setRotationEnabled(true)
        //设置点击某一块的时候放大
        detailSleepPieChart?.setHighlightPerTapEnabled(true)
        val l = detailSleepPieChart?.legend

        l?.setTextSize(11f)
        //设置显示位置
        l?.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l?.setOrientation(Legend.LegendOrientation.VERTICAL)
        l?.setDrawInside(false)
        // The legend is fully configured above but then disabled, so none of those legend settings
        // show.
        l?.setEnabled(false)
    }

    /**
     * Expects at most four values, because index reads both parties and colorArray. Entries and
     * colors are added together, so they stay aligned.
     */
    fun setSleepData(count:List<Int> ,isEmpty:Boolean){
        Timber.e("-------list="+Gson().toJson(count)+" isEmpty="+isEmpty)

        var xValue=ArrayList<PieEntry>()
        var yValues=ArrayList<Int>()

        // With no data, a single 100 slice in emptyColor fills the ring. For example, count
        // [0,0,0,0] gives a full grey circle.
        if(isEmpty||(count?.max()==0)){
            xValue.add(PieEntry(100f,""))
            yValues.add(emptyColor)
        }else{
            count.forEachIndexed { index, value ->
                val count=value
                // Zero stages are skipped and get no slice. For example, [120,60,30,0] yields
                // three slices (deep, light, REM) at about 57%, 29% and 14%, and awake is left
                // out.
                if(count!=0){
                    xValue.add(PieEntry(count.toFloat(),parties[index]))
                    yValues.add(context.resources.getColor(colorArray[index]))
                }
            }

        }
        var dataSet=PieDataSet(xValue,"Election Results")
        dataSet.setSliceSpace(3f)
        dataSet.setSelectionShift(5f)
        dataSet.setColors(yValues)
        dataSet.setValueLinePart1Length(0.2f)
        dataSet.setValueLinePart2Length(0.4f)
        //连接线在饼状图外面
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        val pieData = PieData(dataSet)

            pieData?.setValueFormatter(PercentFormatter())
            pieData?.setValueTextSize(11f)
            pieData?.setValueTextColor(Color.WHITE)
            // The percent formatter and text style are set, but drawing of values is turned off,
            // so no slice labels appear.
            pieData?.setDrawValues(false)

        detailSleepPieChart?.data = pieData
        //显示图之前先撤销选择
        detailSleepPieChart?.highlightValues(null)
        detailSleepPieChart?.invalidate()

    }





}
