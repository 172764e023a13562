/*
 * An edit field with a clear button. Focus changes and text changes both call updateClear, which
 * adds or removes a cross drawn in code as the end compound drawable. onTouchEvent treats any
 * touch within that drawable's width at the end edge as a tap on the button.
 */
package com.hjq.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button at its end: shown while the field has focus and holds text; a
 * tap on it empties the field.
 */
public final class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private final Drawable mClearDrawable;
    /**
     * Mirrors whether mClearDrawable is currently set as the end drawable. onTouchEvent relies on
     * it, and updateClear uses it to skip redundant resets.
     */
    private boolean mClearShown;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mClearDrawable = new ClearDrawable();
        mClearDrawable.setBounds(0, 0, size, size);
        // Registers this view as its own focus listener. A later setOnFocusChangeListener call
        // replaces it, and the button then no longer follows focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Sets the starting state for any preset text; without focus the button stays hidden.
        updateClear();
    }

    private void updateClear() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        if (show == mClearShown) {
            return;
        }
        mClearShown = show;
        // Relative drawables come in the order start, top, end, bottom. Only the end slot changes,
        // so drawables set elsewhere are kept.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearShown) {
            int width = mClearDrawable.getBounds().width();
            // In right-to-left layouts the end edge is on the left, so the mirror test is used.
            // For example, with width 500, paddingEnd 20 and a 54 px drawable, any x of 426 or
            // more counts in left-to-right.
            boolean onClear = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? event.getX() <= getPaddingStart() + width
                    : event.getX() >= getWidth() - getPaddingEnd() - width;
            if (onClear) {
                // Every event inside the zone is consumed so the field doesn't move its cursor
                // there. The text is cleared only on ACTION_UP, which then hides the button
                // through onTextChanged.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        updateClear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClear();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /** A grey disc with a white cross. */
    private static final class ClearDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // The radius comes from the shorter side, so the disc fits bounds that are not square.
            // The cross arms reach 0.4 of the radius from the centre and are a quarter of it
            // thick.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#FFBBBBBB"));
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 4f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(b.exactCenterX() - d, b.exactCenterY() - d, b.exactCenterX() + d, b.exactCenterY() + d, mPaint);
            canvas.drawLine(b.exactCenterX() - d, b.exactCenterY() + d, b.exactCenterX() + d, b.exactCenterY() - d, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
