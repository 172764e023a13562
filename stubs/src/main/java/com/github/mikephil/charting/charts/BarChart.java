// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** A bar from the bottom up to each entry of its data sets. */
public class BarChart extends BarLineChartBase<ChartData<?>> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = viewPortHandler.getContentRect();
        float unit = xMax == xMin ? c.width() / 2f : c.width() / (xMax - xMin + 1);
        float half = unit * 0.85f / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            DataSet<?> set = mData.dataSetAt(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                float x = px(e.getX());
                // Bar heights grow with phaseX here, while the library's bar animation scales
                // heights by phaseY.
                float top = c.bottom - (c.bottom - py(e.getY())) * phaseX;
                canvas.drawRect(x - half, top, x + half, py(Math.max(yMin, 0f)), paint);
            }
        }
    }
}
