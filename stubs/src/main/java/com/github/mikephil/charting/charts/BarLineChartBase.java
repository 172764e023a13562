// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart over x and y axes: draws the axes, their labels, grid and limit lines, lets the
 * subclass draw the data in the content area, and highlights the entry nearest a tap or drag.
 * Zooming and scaling are not done (the app turns them off).
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;
    protected float xMin, xMax, yMin, yMax;
    private float downX, downY;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** Turns touch handling on or off, as setTouchEnabled. */
    public void setTouch(boolean enabled) {
        setTouchEnabled(enabled);
    }

    /**
     * Stored and never read, like the scale flags below: nothing zooms or scales here, while the
     * library pinches and scales when these are on.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** x of value in pixels. */
    protected float px(float x) {
        RectF c = viewPortHandler.getContentRect();
        return xMax == xMin ? c.centerX() : c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    /** y of value in pixels. */
    protected float py(float y) {
        RectF c = viewPortHandler.getContentRect();
        return yMax == yMin ? c.centerY() : c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float textLeft = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth(axisLeft) : 0f;
        float textRight = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth(axisRight) : 0f;
        float textBottom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) + dp(xAxis.getYOffset()) * 2 : 0f;
        viewPortHandler.getContentRect().set(dp(extraLeft) + textLeft + dp(5f), dp(extraTop) + dp(10f),
                getWidth() - dp(extraRight) - textRight - dp(5f), getHeight() - dp(extraBottom) - textBottom - dp(5f));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        drawData(canvas);
        drawHighlight(canvas);
    }

    /** Draws the data sets in the content area. */
    protected abstract void drawData(Canvas canvas);

    private void computeRanges() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.dataSetAt(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        float pad = Math.abs(yMax - yMin) * 0.1f;
        // Both y axes share the left axis's range here; the right axis's own minimum and maximum
        // and each set's axis dependency are ignored, which the library keeps apart.
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? yMin - pad : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? yMax + pad : axisLeft.getAxisMaximum();
    }

    /** The label values: forced, evenly spread from min to max; else round steps inside. */
    protected static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + (max - min) * i / (count - 1));
            }
            return values;
        }
        double range = Math.abs(max - min);
        if (range == 0) {
            values.add(min);
            return values;
        }
        double interval = roundToSignificant(range / count);
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-6; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private static double roundToSignificant(double value) {
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(value)));
        return Math.round(value * magnitude) / magnitude;
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : labelValues(axis, yMin, yMax)) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(axis.getXOffset());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        RectF c = viewPortHandler.getContentRect();
        if (axis.isEnabled()) {
            float x = left ? c.left : c.right;
            List<Float> values = labelValues(axis, yMin, yMax);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (float v : values) {
                    canvas.drawLine(c.left, py(v), c.right, py(v), paint);
                }
            }
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x, c.top, x, c.bottom, paint);
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dp(axis.getTextSize()));
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                for (float v : values) {
                    String label = axis.getFormattedLabel(v);
                    paint.setColor(axis.getTextColor());
                    float tx = left ? x - dp(axis.getXOffset()) : x + dp(axis.getXOffset());
                    canvas.drawText(label, tx, py(v) + paint.getTextSize() / 3f, paint);
                }
            }
        }
        // Limit lines are drawn before the data here, so under it, while the library draws them
        // over the data unless told otherwise; x-axis limit lines are never drawn here.
        for (LimitLine line : axis.getLimitLines()) {
            float y = py(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(c.left, y, c.right, y, paint);
            paint.setPathEffect(null);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(dp(line.getTextSize()));
                boolean atLeft = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                paint.setTextAlign(atLeft ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = atLeft ? c.left + dp(line.getXOffset()) : c.right - dp(line.getXOffset());
                canvas.drawText(line.getLabel(), tx, y - dp(line.getYOffset()), paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        List<Float> values = labelValues(xAxis, xMin, xMax);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
            for (float v : values) {
                canvas.drawLine(px(v), c.top, px(v), c.bottom, paint);
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
        // The x axis line and labels always sit below the content here; the library places them by
        // the axis position, which is the top by default.
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                String label = xAxis.getFormattedLabel(v);
                paint.setColor(xAxis.getTextColor());
                float half = paint.measureText(label) / 2f;
                // Labels are always kept inside the view width here; the library keeps the first
                // and last inside only when avoidFirstLastClipping is on, which it is not by
                // default.
                float x = Math.max(half, Math.min(getWidth() - half, px(v)));
                canvas.drawText(label, x, c.bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null) {
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // A vertical line and a dot mark the entry here; the library's bar chart shades the
        // highlighted bar instead, and its line chart draws vertical and horizontal lines.
        paint.setColor(Color.rgb(255, 187, 115));
        paint.setStrokeWidth(dp(1f));
        canvas.drawLine(px(e.getX()), c.top, px(e.getX()), c.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No fling or double-tap zoom follows a gesture here, though both are on by default in the
        // library.
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (dragEnabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging && dragEnabled && highlightPerDragEnabled) {
                    highlightNearest(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (highlightPerTapEnabled) {
                        highlightNearest(event.getX());
                    }
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry (of any set) whose x lies nearest the touched pixel. */
    private void highlightNearest(float touchX) {
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.dataSetAt(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                // The nearest entry is chosen by x alone and with no distance limit here; the
                // library also weighs y between sets and ignores touches beyond its maximum
                // highlight distance.
                if (best == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best != null) {
            select(best, new Highlight(best.getX(), bestSet));
        }
    }
}
