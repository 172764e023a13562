/*
 * Styles a pie chart handed in through the constructor and fills it with up to six slices drawn
 * from a list of counts. setChart applies the look and setData replaces the data and redraws, so
 * setChart is meant to run first. Each count is matched by its position to a label in parties and
 * a color in colorArray, and zero counts are dropped. When isEmpty is set, one placeholder slice
 * in emptyColor fills the ring instead.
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

import timber.log.Timber

//圆形图表工具

class HeartChartUtils {

    /**
     * Declared nullable though the constructor always sets it, so every chart call goes through ?.
     */
    val hrDetailPieChart: PieChart?
    val context: Context

    constructor(hrDetailPieChart: PieChart, context: Context) {
        this.hrDetailPieChart = hrDetailPieChart
        this.context = context
    }

    /**
     * Slice labels matched to counts by position; they are blank, so slices show no names.
     */
    private var parties: List<String> = mutableListOf(" ", " ", " ", "", "", "")

    // 颜色表
    private val colorArray: List<Int> =
        mutableListOf<Int>(R.color.hr_color_1,R.color.hr_color_2,R.color.hr_color_3,R.color.hr_color_4,R.color.hr_color_5,R.color.hr_color_6)

    /**
     * The only fill color used when setData gets isEmpty, giving one flat ring.
     */
    private val emptyColor = Color.parseColor("#E8E9ED")

    //设置图表样式
    fun setChart() {
                // 使用百分比
        hrDetailPieChart?.setUsePercentValues(true)
        // 是否显示数据描述
        hrDetailPieChart?.getDescription()?.setEnabled(false)
        // 设置图表四周的偏移
        hrDetailPieChart?.setExtraOffsets(0f, 0f, 0f, 0f)
        // 设置滑动惯性
        hrDetailPieChart?.setDragDecelerationFrictionCoef(0.95f)
        // 是否空心显示
        hrDetailPieChart?.setDrawHoleEnabled(true)
        //设置空心中心颜色
        hrDetailPieChart?.setHoleColor(Color.TRANSPARENT)

        // 设置中心空心区域的颜色
        hrDetailPieChart?.setTransparentCircleColor(Color.TRANSPARENT)
        // 设置中心空心区域的透明度
        hrDetailPieChart?.setTransparentCircleAlpha(0)


        Timber.e("-----半径="+hrDetailPieChart?.radius.toString())
        // 设置中心显示文字
        hrDetailPieChart?.setDrawCenterText(true)

        // 初始旋转角度
        hrDetailPieChart?.setRotationAngle(0f)
        // 可以手动旋转
        hrDetailPieChart?.setRotationEnabled(true)
        // 是否能够点击
        hrDetailPieChart?.setHighlightPerTapEnabled(true)

        // The legend is set up here but disabled at the end, so these settings only matter if it
        // is turned back on.
        val l: Legend? = hrDetailPieChart?.getLegend()
        l?.setTextSize(11f)
        l?.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l?.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        l?.setOrientation(Legend.LegendOrientation.VERTICAL)
        l?.setDrawInside(false)
        l?.setEnabled(false)
    }

    //设置数据（如果是空数据，绘制灰色图表）
    fun setData(count: List<Int>, isEmpty: Boolean) {
        // The list of colors is built in step with entries, so slice n always gets colors[n].
        val entries: MutableList<PieEntry> = ArrayList<PieEntry>()
        var index = 0
        val colors: MutableList<Int> = ArrayList()
        if (isEmpty) {
            // A single value of 100 makes one slice that covers the whole circle; count is not
            // read at all.
            entries.add(PieEntry(100f, ""))
            colors.add(emptyColor)
        } else {
            // count must hold at most six values, because index reads parties and colorArray
            // directly.
            for (i in count) {
                if (i != 0) {
                    // For example, count [0, 5, 3, 0, 0, 2] gives three slices using positions 1,
                    // 2 and 5.
                    entries.add(PieEntry(i.toFloat(), parties[index]))
                    colors.add(context.resources.getColor(colorArray[index]))
                }
                // Index still advances on zeros, so a color stays tied to its position and not to
                // its slice number.
                index++
            }
        }
        val dataSet = PieDataSet(entries, "Election Results")
        // 设置各个分块之间的间距
        dataSet.sliceSpace = 3f
        // A tapped slice is pushed 5 outward from the center.
        dataSet.selectionShift = 5f
        dataSet.colors = colors
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.4f
        // 设置数据显示到饼状图的外面
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Values are formatted as percents but not drawn, so no slice shows a number.
        data.setDrawValues(false)
        hrDetailPieChart?.setData(data)
        // Clears any old selection, which could point at a slice the new data no longer has.
        hrDetailPieChart?.highlightValues(null)
        hrDetailPieChart?.invalidate()
    }

}
