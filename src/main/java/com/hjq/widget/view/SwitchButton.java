/*
 * An on/off switch drawn entirely in onDraw from isChecked. The padded area becomes a pill-shaped
 * track coloured by state, with a white thumb inset 2 dp at one end. CompoundButton handles the
 * tap and holds the checked state, and setChecked adds a redraw.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round thumb, green and thumb at the right when checked.
 * A tap toggles it; listeners set with setOnCheckedChangeListener hear every change.
 */
public final class SwitchButton extends CompoundButton {

    private static final int CHECKED_COLOR = Color.parseColor("#34C759");
    private static final int UNCHECKED_COLOR = Color.parseColor("#E5E5EA");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The background and button drawable are removed so that only the drawing done in onDraw
        // shows.
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 51 x 31 dp plus padding. resolveSize caps that at an AT_MOST limit, and an
        // exact size from the layout replaces it.
        setMeasuredDimension(resolveSize(dp(51) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(31) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mTrack.width() <= 0 || mTrack.height() <= 0) {
            return;
        }
        // Half the track height gives fully round ends. A 31 dp track gives a radius of about 15.5
        // dp and a thumb radius of about 13.5 dp.
        float radius = mTrack.height() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked() ? CHECKED_COLOR : UNCHECKED_COLOR);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);

        float inset = dp(2);
        float thumbRadius = radius - inset;
        // The thumb's centre sits one track radius in from the end, so the thumb stays concentric
        // with the rounded cap.
        float cx = isChecked() ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mTrack.centerY(), thumbRadius, mPaint);
    }
}
