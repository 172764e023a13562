/*
 * Styles a PieChart passed to setPieChart and fills it with up to four slices, one per nonzero
 * value. setPieChart must come first, because chartView stays null until then and every chart call
 * in setData is skipped. Values are matched by position to labels in parties and colors in
 * colorArray. With isEmpty set, a single slice in emptyColor is drawn with no value text.
 */
package com.zensavex.ringmobile.chartview

import android.content.Context
import android.graphics.Color

import com.zensavex.ringmobile.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.gson.Gson

import timber.log.Timber

//圆形图表工具
class PieChartUtils {

    /**
     * Set only by setPieChart; null before that.
     */
    private var chartView: PieChart? = null

    /**
     * One blank label for each of the four positions in colorArray.
     */
    private var parties: List<String> = mutableListOf(" ", " ", " ", " ")

    //颜色表
    private val colorArray: List<Int> = mutableListOf(R.color.color_sleep_deep,R.color.color_sleep_light,R.color.color_sleep_rem,R.color.color_sleep_awake)

    private val emptyColor = Color.parseColor("#E8E9ED")

    //设置图表样式
    fun setPieChart(pieChart: PieChart) {
        // Later calls override earlier ones here, so the second setExtraOffsets leaves 20 on the
        // left and right and 0 on the top and bottom.
        this.chartView = pieChart
        //使用百分比
        chartView?.setUsePercentValues(true)
        //是否显示数据描述
        chartView?.getDescription()?.setEnabled(false)
        //设置图表四周的偏移
        chartView?.setExtraOffsets(5f, 10f, 5f, 5f)
        //设置滑动惯性
        chartView?.setDragDecelerationFrictionCoef(0.95f)
        //设置偏移，可以调整饼状图大小
        chartView?.setExtraOffsets(20f, 0f, 20f, 0f)
        //是否空心显示
        chartView?.setDrawHoleEnabled(true)
        //设置空心中心颜色
        chartView?.setHoleColor(Color.WHITE)
        //设置中心空心区域的颜色
        chartView?.setTransparentCircleColor(Color.WHITE)
        //设置中心空心区域的透明度
        chartView?.setTransparentCircleAlpha(110)
        //设置中心空心区域半径占总半径的比例
        chartView?.setHoleRadius(58f)
        //设置半透明圆环的半径
        chartView?.setTransparentCircleRadius(61f)
        //设置中心是否显示文字
        chartView?.setDrawCenterText(false)
        //初始旋转角度
        chartView?.setRotationAngle(0f)
        //可以手动旋转
        chartView?.setRotationEnabled(true)
        //是否能够点击
        chartView?.setHighlightPerTapEnabled(true)
        // Legend settings are applied, but the legend is disabled at the end.
        val l: Legend? = chartView?.legend
        //设置显示位置
        l?.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l?.setOrientation(Legend.LegendOrientation.VERTICAL);
        // 是否绘制在图表里面
        l?.setDrawInside(false);
        l?.setEnabled(false);
    }

    //设置数据（如果是空数据，绘制灰色图表）
    fun setData(pointList: List<Int>, range: Float, context: Context, isEmpty: Boolean) {
        val entries: MutableList<PieEntry> = ArrayList<PieEntry>()
        val colors: MutableList<Int> = ArrayList()
        var i = 0;
        // Logs the incoming list as JSON at error level.
        Timber.e("-----list=" + Gson().toJson(pointList))
        if (isEmpty) {
            // One slice of 100 fills the ring; pointList is not read.
            entries.add(PieEntry(100f, ""))
            colors.add(emptyColor)
        } else {
            // pointList must have at most four values, since i indexes parties and colorArray.
            for (index in pointList) {
                Timber.e("-----i=" + index)
                if (index != 0) {
                    // For example, [120, 0, 60, 20] yields three slices using positions 0, 2 and
                    // 3; the zero makes no slice, but i still moves on.
                    entries.add(PieEntry(index.toFloat(), parties[i]))
                    colors.add(context.resources.getColor(colorArray[i]))
                }
                i++
            }
        }

        val dataSet = PieDataSet(entries, "Election Results")
        dataSet.setSliceSpace(3f)
        // 选中态多出的长度
        dataSet.setSelectionShift(5f)
        dataSet.colors = colors
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.4f
        // Percent labels sit inside their slices, in white at size 11.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Values are drawn only for real data, so the placeholder slice shows no "100 %".
        data.setDrawValues(!isEmpty)

        chartView?.setData(data)
        //取消高亮显示
        chartView?.highlightValues(null)
        // Forces a redraw so the new data and the cleared highlight appear.
        chartView?.invalidate()
    }

}
