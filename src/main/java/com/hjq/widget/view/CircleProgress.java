/*
 * Draws a ring gauge. Each setter stores value, limits or colour choices and calls invalidate, and
 * onDraw rebuilds the arc from that state on every pass. onDraw fits a square inside the padding,
 * centres it and insets it by half the stroke so the stroke stays inside the view. It then draws
 * the optional track, picks a solid colour or a sweep gradient, and draws the filled share of the
 * arc.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring gauge: an arc of {@link #SWEEP_ANGLE} degrees, open at the bottom, filled in proportion
 * to value / maxValue.
 * <p>
 * The fill colour: with usedSleep, the sleep colours (one colour, or a gradient along the arc
 * through the colours of setSleepProgressColorArray); otherwise a gradient when needGradient is on,
 * else the single mValueColor. showBar draws the empty track under the fill.
 */
public class CircleProgress extends View {

    /**
     * Angles are Canvas degrees, clockwise from three o'clock. Starting at 135 and sweeping 270
     * ends at 45, which leaves a 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int[] DEFAULT_GRADIENT = {Color.parseColor("#2ED0FF"), Color.parseColor("#1ED0AE")};

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private float mValue;
    private float mMaxValue = 100f;
    private boolean mNeedGradient = true;
    private boolean mShowBar;
    private boolean mUsedSleep;
    private int mValueColor = Color.WHITE;
    private int[] mSleepColors = {Color.WHITE};

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(stroke);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStrokeWidth(stroke);
        mBarPaint.setColor(Color.parseColor("#33FFFFFF"));
    }

    public float getValue() {
        return mValue;
    }

    /** Clamped to 0..maxValue. */
    public void setValue(float value) {
        // The clamp uses the current maxValue, so set maxValue first. With maxValue 100,
        // setValue(150) stores 100 and setValue(-5) stores 0.
        mValue = Math.max(0f, Math.min(value, mMaxValue));
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        // Value is only lowered when it now exceeds the new maximum. A larger maximum leaves value
        // as it is, so the filled arc shrinks in proportion.
        mValue = Math.min(mValue, maxValue);
        invalidate();
    }

    public boolean getNeedGradient() {
        return mNeedGradient;
    }

    public void setNeedGradient(boolean needGradient) {
        mNeedGradient = needGradient;
        invalidate();
    }

    public boolean getShowBar() {
        return mShowBar;
    }

    public void setShowBar(boolean showBar) {
        mShowBar = showBar;
        invalidate();
    }

    public void setUsedSleep(boolean usedSleep) {
        mUsedSleep = usedSleep;
        invalidate();
    }

    public void setSleepProgressColor(int color) {
        mSleepColors = new int[]{color};
        invalidate();
    }

    public void setSleepProgressColorArray(int[] colors) {
        if (colors != null && colors.length > 0) {
            // A copy is kept, so later changes to the caller's array don't change the gradient.
            // Null or empty arrays are ignored and the previous colours stay.
            mSleepColors = colors.clone();
            invalidate();
        }
    }

    public void setmValueColor(int color) {
        mValueColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mArcPaint.getStrokeWidth() / 2f;
        // This is the side of the largest square that fits in the padded area, so the ring stays
        // round whatever the view's aspect.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square in the padded area. A padded area of 300 x 200 gives size 200, left =
        // paddingLeft + 50 and top = paddingTop.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);

        if (mShowBar) {
            canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mBarPaint);
        }
        // The track is drawn before this check, so an empty gauge still shows it. The division by
        // maxValue below needs a positive maximum.
        if (mMaxValue <= 0 || mValue <= 0) {
            return;
        }
        // Sleep colours take precedence over needGradient. A null result means the solid
        // mValueColor is used.
        int[] colors = mUsedSleep ? mSleepColors : (mNeedGradient ? DEFAULT_GRADIENT : null);
        if (colors == null || colors.length == 1) {
            mArcPaint.setShader(null);
            mArcPaint.setColor(colors == null ? mValueColor : colors[0]);
        } else {
            // The gradient runs along the arc from its start: spread over the arc's share of the circle.
            float[] positions = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                // Stops are spread evenly over 0 to 0.75 of the circle. With three colours the
                // positions are 0, 0.375 and 0.75.
                positions[i] = SWEEP_ANGLE / 360f * i / (colors.length - 1);
            }
            SweepGradient gradient = new SweepGradient(mRect.centerX(), mRect.centerY(), colors, positions);
            Matrix matrix = new Matrix();
            // A SweepGradient starts at 0 degrees. Rotating it by START_ANGLE about the centre
            // lines its first stop up with the start of the arc.
            matrix.setRotate(START_ANGLE, mRect.centerX(), mRect.centerY());
            gradient.setLocalMatrix(matrix);
            mArcPaint.setShader(gradient);
        }
        // The sweep is the value's share of 270 degrees; for example, value 40 of 100 sweeps 108
        // degrees.
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mValue / mMaxValue, false, mArcPaint);
    }
}
