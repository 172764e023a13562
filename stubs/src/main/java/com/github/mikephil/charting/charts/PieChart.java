// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/** Slices of a ring (or disc) in proportion to the entry values, with their values as text. */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * The flag is only stored, so touch never turns this pie, whereas the library lets the user
     * rotate it by dragging when enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** The radius of the pie in pixels (0 before the view has a size). */
    public float getRadius() {
        float w = getWidth() - dp(extraLeft) - dp(extraRight);
        float h = getHeight() - dp(extraTop) - dp(extraBottom);
        return Math.max(0f, Math.min(w, h) / 2f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float radius = getRadius();
        float cx = dp(extraLeft) + (getWidth() - dp(extraLeft) - dp(extraRight)) / 2f;
        float cy = dp(extraTop) + (getHeight() - dp(extraTop) - dp(extraBottom)) / 2f;
        viewPortHandler.getContentRect().set(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF outer = new RectF(viewPortHandler.getContentRect());
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float total = 0f;
        for (PieEntry e : set.getValues()) {
            total += Math.abs(e.getValue());
        }
        if (total == 0f) {
            return;
        }
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = rotationAngle;
        paint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseX;
            float drawn = Math.max(0f, sweep - gap);
            Path slice = new Path();
            if (inner > 0f) {
                slice.arcTo(outer, angle + gap / 2f, drawn);
                slice.arcTo(innerRect, angle + gap / 2f + drawn, -drawn);
            } else {
                slice.moveTo(cx, cy);
                slice.arcTo(outer, angle + gap / 2f, drawn);
            }
            slice.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawPath(slice, paint);
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set, e, i, total, cx, cy, angle + sweep / 2f, radius, inner);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            Path ring = new Path();
            ring.setFillType(Path.FillType.EVEN_ODD);
            ring.addCircle(cx, cy, radius * transparentCircleRadius / 100f, Path.Direction.CW);
            ring.addCircle(cx, cy, inner, Path.Direction.CW);
            canvas.drawPath(ring, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, PieEntry e, int index, float total,
                           float cx, float cy, float midAngle, float radius, float inner) {
        float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
        IValueFormatter f = set.getValueFormatter();
        String text = f != null ? f.getFormattedValue(value, e, 0, viewPortHandler) : String.valueOf(value);
        // Outside labels are placed past the rim with no line back to their slice, unlike the
        // library, which joins them to the slice with a two-part value line.
        float r = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? radius * (1f + set.getValueLinePart1Length()) : (radius + inner) / 2f;
        double rad = Math.toRadians(midAngle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)) + paint.getTextSize() / 3f, paint);
    }
}
