/*
 * Prepares MPAndroidChart line charts for a list of ChartHrBean readings by turning each bean's
 * getHrValue into an Entry at its list index and styling the axes, legend and fill around it. Each
 * constructor stores the chart it is given in one field, so an instance only works with the
 * methods that use that field. The one-argument LineChart constructor pairs with setChartData, and
 * the two-argument one pairs with setHrvChartData. Both of those constructors first put their
 * chart into an empty "No Data" state. Each set...Data method then either refills the chart's
 * first existing data set or, when there is none, builds a new styled LineDataSet and animates it
 * in.
 */
package com.zensavex.ringmobile.chartview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StepChartViewUtils {
    private List<BarEntry> stepValueList = new ArrayList<>();
    /**
     * Set only by the BarChart constructor.
     */
    private BarChart stepBarChart;
    /**
     * Set only by the one-argument LineChart constructor; setEmptyLineChart and setChartData read
     * it, so they work only on instances built that way.
     */
    private LineChart lineChart;
    /**
     * Set only by the two-argument constructor; setEmptyHrvLineChart and setHrvChartData read it.
     */
    private LineChart hrvLineChart;

    public StepChartViewUtils(BarChart stepBarChart) {
        this.stepBarChart = stepBarChart;
    }

    public StepChartViewUtils(LineChart lineChart) {
        this.lineChart = lineChart;
        setEmptyLineChart();
    }

    /**
     * isHrv is not read; choosing this overload is what binds the chart to the HRV field and its
     * methods.
     */
    public StepChartViewUtils(LineChart lineChart, boolean isHrv) {
        this.hrvLineChart = lineChart;
        setEmptyHrvLineChart();
    }


    /**
     * Turns off zooming and the description, sets the grey "No Data" placeholder and hides the
     * legend form, then installs an empty LineData and redraws.
     */
    public void setEmptyLineChart() {
        lineChart.clear();
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataTextColor(Color.parseColor("#6E6E77"));
        lineChart.setNoDataText("No Data");

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setYOffset(-5f);
        lineChart.setData(new LineData());
        lineChart.invalidate();
    }

    /**
     * Entry buffer for lineChart, kept across calls and emptied at the start of each setChartData.
     */
    private List<Entry> stepChartValueList = new ArrayList<>();

    /**
     * Rebuilds lineChart from stepBeanList. A bean with a nonzero getHrValue becomes an Entry
     * whose x is its list index, so zero readings leave a gap in the line instead of dropping to
     * the baseline; values 70, 0, 75 give entries (0,70) and (2,75). isAllIsTypeUnit turns on
     * touch, dragging, the left axis and the closing highlight. isSleep hides the x axis. context
     * and timebean are not read.
     */
    public void setChartData(final Context context, List<ChartHrBean> stepBeanList, List<String> timebean, final boolean isAllIsTypeUnit, boolean isSleep) {


        Timber.e("------daxiao =" + stepBeanList.size());
        stepChartValueList.clear();

        lineChart.setNoDataTextColor(Color.parseColor("#6E6E77"));
        lineChart.setExtraRightOffset(15);
        lineChart.setTouch(isAllIsTypeUnit);
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.clear();
        lineChart.setDragEnabled(isAllIsTypeUnit);

        YAxis rightAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setAxisLineWidth(0.001f);
        rightAxis.setGridLineWidth(0.000f);
        rightAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(isAllIsTypeUnit);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(0.3f);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.WHITE);//Y轴自定义颜色
        // Four forced labels over the fixed 0–240 range fall at 0, 80, 160 and 240.
        leftAxis.setLabelCount(4, true);
        leftAxis.setAxisMaximum(240);
        leftAxis.setAxisMinimum(0f);

        leftAxis.removeAllLimitLines();

        LimitLine limitLine1 = new LimitLine(0, "0");
        limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine1.setTextSize(10f);
        limitLine1.setTextColor(Color.parseColor("#FF676767"));
        limitLine1.setLineWidth(0.5f);
        limitLine1.setLineColor(Color.parseColor("#FFDBDBDB"));
        leftAxis.addLimitLine(limitLine1);


        LimitLine limitLine2 = new LimitLine(120, "120");
        limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine2.setTextSize(10f);
        limitLine2.setTextColor(Color.parseColor("#FF676767"));
        limitLine2.setLineWidth(0.5f);
        limitLine2.setLineColor(Color.parseColor("#FFDBDBDB"));
        leftAxis.addLimitLine(limitLine2);

        LimitLine limitLine3 = new LimitLine(240, "240");
        limitLine3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine3.setTextSize(10f);
        limitLine3.setTextColor(Color.parseColor("#FF676767"));
        limitLine3.setLineWidth(0.5f);
        limitLine3.setLineColor(Color.parseColor("#FFDBDBDB"));
        leftAxis.addLimitLine(limitLine3);

        leftAxis.removeAllLimitLines();


        BarXFormartValue barXFormartValue = null;


        barXFormartValue = new BarXFormartValue(lineChart, stepBeanList);

        // Index i is used as x even for skipped zeros, so later entries keep their position
        // relative to the bean list.
        for (int i = 0; i < stepBeanList.size(); i++) {
            int stepBean = stepBeanList.get(i).getHrValue();

            if (stepBean == 0) {

            } else {
                stepChartValueList.add(new Entry(i, stepBean));
            }


        }


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);//背景网格

        xAxis.setValueFormatter(barXFormartValue);
        // The setEnabled call further down overrides this one, so the x axis ends up shown exactly
        // when isSleep is false, whether or not any entry was added.
        xAxis.setEnabled(stepChartValueList.size() > 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#FFDBDBDB"));
        xAxis.setAxisLineWidth(1f);
        // A forced count of 2 labels only the two ends of the x range.
        xAxis.setLabelCount(2, true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setEnabled(!isSleep);


        Legend legend = lineChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(15f);
        legend.setTextColor(Color.BLUE);
        legend.setEnabled(false);



        // Logs each value and then defers to the superclass formatting; drawing of values is
        // switched off for the new data set below.
        ValueFormatter yAxisValueFormatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Timber.e("-----valueFormatter=" + value);
                return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
            }

        };


        // Reuses the chart's first data set when one exists: it swaps in the new entries and then
        // notifies the set, the LineData and the chart in that order, so the cached ranges are
        // recomputed before the chart is redrawn.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            Timber.e("-----!=null--");

            // The cast relies on the first data set being a LineDataSet, which holds for sets
            // built in the else branch.
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);


            set1.setValues(stepChartValueList);
            set1.setHighlightEnabled(true);
            // Tap highlighting is off while drag highlighting is turned on below, so a value is
            // picked by sliding along the line.
            lineChart.setHighlightPerTapEnabled(false);
            if (stepBeanList.size() > 0) {
                lineChart.highlightValue(stepBeanList.get(stepBeanList.size() - 1).getHrValue(), stepBeanList.size() - 1);

            }

            set1.setValueFormatter(yAxisValueFormatter);

            lineChart.setHighlightPerDragEnabled(true);

            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            Timber.e("-----==null--");
            //无数据
            LineDataSet lineDataSet = null;
            // create a dataset and give it a type
            lineDataSet = new LineDataSet(stepChartValueList, "");
            lineDataSet.setDrawIcons(false);

            lineDataSet.setColor(Color.parseColor("#FF8C8C"));

            lineDataSet.setCircleColor(Color.parseColor("#40e0d0"));
            lineDataSet.setDrawValues(false);
            lineDataSet.setValueTextColor(Color.parseColor("#FFFF2F2F"));

            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(1f);

            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.parseColor("#80FF8C8C"));
            // The fill alpha of 60 out of 255 applies on top of the fill color above.
            lineDataSet.setFillAlpha(60);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueFormatter(yAxisValueFormatter);
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            // create a data object with the data sets
            LineData data11 = new LineData(dataSets);

            lineChart.setDrawMarkers(false);
            lineChart.setDrawMarkerViews(false);
            lineChart.setDrawGridBackground(false);
            // set data
            lineChart.setData(data11);
            lineChart.isAnimationCacheEnabled();
            lineChart.animateX(800);

        }
        // Highlights the x position of the last bean's index in data set 0; with an empty list
        // this asks for x = -1.
        if (isAllIsTypeUnit) {
            lineChart.getLineData().setHighlightEnabled(true);
            lineChart.highlightValue(stepBeanList.size() - 1, 0);
            lineChart.invalidate();
        }

    }

    /**
     * Applies the same empty state as setEmptyLineChart, but to hrvLineChart.
     */
    public void setEmptyHrvLineChart() {
        hrvLineChart.clear();
        hrvLineChart.getDescription().setEnabled(false);
        hrvLineChart.setPinchZoom(false);
        hrvLineChart.setScaleXEnabled(false);
        hrvLineChart.setScaleEnabled(false);
        hrvLineChart.setNoDataTextColor(Color.parseColor("#6E6E77"));
        hrvLineChart.setNoDataText("No Data");

        Legend legend = hrvLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setYOffset(-5f);
        hrvLineChart.setData(new LineData());
        hrvLineChart.invalidate();
    }

    /**
     * Entry buffer for hrvLineChart, emptied at the start of each setHrvChartData.
     */
    private List<Entry> hrvChartValueList = new ArrayList<>();

    /**
     * 设置图表数据
     *
     * @param stepBeanList
     * @param isAllIsTypeUnit
     * @param isEmpty
     */
    public void setHrvChartData(List<ChartHrBean> stepBeanList, final boolean isAllIsTypeUnit, boolean isEmpty) {
        // Works like setChartData for hrvLineChart, with these differences. When isEmpty is true,
        // zero values are kept, so the line runs along the baseline; isEmpty also disables
        // dragging and the closing highlight. Values 40, 0, 50 give (0,40), (1,0), (2,50) when
        // isEmpty is true, and (0,40), (2,50) otherwise. This method has no isSleep switch.
        hrvLineChart.setExtraTopOffset(20);


        Timber.e("------daxiao =" + stepBeanList.size());
        hrvChartValueList.clear();

        hrvLineChart.setNoDataTextColor(Color.parseColor("#6E6E77"));
        hrvLineChart.setExtraRightOffset(15);
        hrvLineChart.setTouch(isAllIsTypeUnit);
        hrvLineChart.getDescription().setEnabled(false);
        hrvLineChart.setPinchZoom(false);
        hrvLineChart.setScaleXEnabled(false);
        hrvLineChart.setScaleEnabled(false);
        hrvLineChart.clear();
        // Dragging follows isAllIsTypeUnit only when isEmpty is false; an empty-state chart is
        // never draggable.
        hrvLineChart.setDragEnabled(!isEmpty ? isAllIsTypeUnit : false);

        YAxis rightAxis = hrvLineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setAxisLineWidth(0.001f);
        rightAxis.setGridLineWidth(0.000f);
        rightAxis.setEnabled(false);
        YAxis leftAxis = hrvLineChart.getAxisLeft();
        leftAxis.setEnabled(isAllIsTypeUnit);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(0.3f);
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.WHITE);//Y轴自定义颜色
        // With two forced labels only the axis ends are labelled: 0 and 255 when isAllIsTypeUnit
        // is true, otherwise 0 and 100.
        leftAxis.setLabelCount(2, true);
        leftAxis.setAxisMaximum(isAllIsTypeUnit ? 255f : 100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.removeAllLimitLines();
        leftAxis.removeAllLimitLines();


        BarXFormartValue barXFormartValue = null;

        barXFormartValue = new BarXFormartValue(hrvLineChart, stepBeanList);

        for (int i = 0; i < stepBeanList.size(); i++) {
            int stepBean = stepBeanList.get(i).getHrValue();

            if (isEmpty) {
                hrvChartValueList.add(new Entry(i, stepBean));
            } else {
                if (stepBean == 0) {

                } else {
                    hrvChartValueList.add(new Entry(i, stepBean));
                }
            }


        }


        XAxis xAxis = hrvLineChart.getXAxis();
        xAxis.setDrawGridLines(false);//背景网格

        xAxis.setValueFormatter(barXFormartValue);
        // Shown only if at least one entry was made; when isEmpty is true, any non-empty bean list
        // qualifies.
        xAxis.setEnabled(hrvChartValueList.size() > 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#DBDBDB"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setLabelCount(2, true);
        xAxis.setTextColor(Color.WHITE);

        Legend legend = hrvLineChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(15f);
        legend.setTextColor(Color.BLUE);
        legend.setEnabled(
                false);



        ValueFormatter yAxisValueFormatters = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Timber.e("-----valueFormatter=" + value);
                return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
            }

        };


        // This is the same reuse path as in setChartData, except that the value formatter on the
        // existing set is left as it is.
        if (hrvLineChart.getData() != null && hrvLineChart.getData().getDataSetCount() > 0) {
            Timber.e("-----!=null--");

            LineDataSet set1 = (LineDataSet) hrvLineChart.getData().getDataSetByIndex(0);


            set1.setValues(hrvChartValueList);
            set1.setHighlightEnabled(true);
            hrvLineChart.setHighlightPerTapEnabled(false);
            if (stepBeanList.size() > 0) {
                hrvLineChart.highlightValue(stepBeanList.get(stepBeanList.size() - 1).getHrValue(), stepBeanList.size() - 1);

            }

            hrvLineChart.setHighlightPerDragEnabled(true);

            set1.notifyDataSetChanged();
            hrvLineChart.getData().notifyDataChanged();
            hrvLineChart.notifyDataSetChanged();
        } else {
            Timber.e("-----==null--");
            //无数据
            LineDataSet lineDataSet = null;
            // create a dataset and give it a type
            lineDataSet = new LineDataSet(hrvChartValueList, "");
            lineDataSet.setDrawIcons(false);
            if (isEmpty) {
                lineDataSet.setColor(Color.parseColor("#FF3656"));

            } else {
                lineDataSet.setColor(Color.parseColor("#FF3656"));

            }

            lineDataSet.setCircleColor(Color.parseColor("#40e0d0"));
            lineDataSet.setDrawValues(false);
            lineDataSet.setValueTextColor(Color.parseColor("#FFFF2F2F"));

            // Uses straight segments between points, unlike the cubic curve in setChartData; the
            // rest of the styling matches.
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(1f);

            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.parseColor("#80FF8C8C"));
            lineDataSet.setFillAlpha(60);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueFormatter(yAxisValueFormatters);
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            // create a data object with the data sets
            LineData data11 = new LineData(dataSets);

            hrvLineChart.setDrawMarkers(false);
            hrvLineChart.setDrawMarkerViews(false);
            hrvLineChart.setDrawGridBackground(false);
            // set data
            hrvLineChart.setData(data11);
            hrvLineChart.isAnimationCacheEnabled();
            hrvLineChart.animateX(800);

        }
        // The closing highlight of the last index is skipped for empty-state charts.
        if (isAllIsTypeUnit && !isEmpty) {
            hrvLineChart.getLineData().setHighlightEnabled(true);
            hrvLineChart.highlightValue(stepBeanList.size() - 1, 0);
            hrvLineChart.invalidate();
        }


    }


}
