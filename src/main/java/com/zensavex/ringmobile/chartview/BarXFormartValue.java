package com.zensavex.ringmobile.chartview;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;
import java.util.Locale;

/**
 * The x labels of a heart-rate line chart: an entry's x is its index in the list, and its label
 * the time of that point (ChartHrBean.time, a minute of the day) as HH:mm. Other x values get none.
 */
public class BarXFormartValue implements IAxisValueFormatter {

    private final List<ChartHrBean> list;

    /** lineChart: the chart the labels are for. */
    public BarXFormartValue(LineChart lineChart, List<ChartHrBean> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (list == null || index < 0 || index >= list.size()) {
            return "";
        }
        int minute = ((list.get(index).getTime() % 1440) + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60);
    }
}
