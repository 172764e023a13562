package com.zensavex.ringmobile.chartview;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * The charts' value text: the value with at most one decimal ("98", "36.5"). Subclasses override
 * getFormattedValue and may fall back on this one.
 */
public class ValueFormatter implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }
}
