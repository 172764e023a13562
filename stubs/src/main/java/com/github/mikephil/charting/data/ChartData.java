// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart; the value settings made here go to every set. */
public abstract class ChartData<T> {

    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** The set at index as the DataSet every set here is. */
    public DataSet<?> dataSetAt(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            count += dataSetAt(i).getEntryCount();
        }
        return count;
    }

    /**
     * Empty in this stub, whereas MPAndroidChart recalculates the data's minimum and maximum
     * values here, so these bounds are never refreshed.
     */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (int i = 0; i < dataSets.size(); i++) {
            dataSetAt(i).setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < dataSets.size(); i++) {
            dataSetAt(i).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < dataSets.size(); i++) {
            dataSetAt(i).setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < dataSets.size(); i++) {
            dataSetAt(i).setDrawValues(enabled);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (int i = 0; i < dataSets.size(); i++) {
            dataSetAt(i).setHighlightEnabled(enabled);
        }
    }

    public boolean isHighlightEnabled() {
        for (int i = 0; i < dataSets.size(); i++) {
            if (!dataSetAt(i).isHighlightEnabled()) {
                return false;
            }
        }
        return true;
    }
}
