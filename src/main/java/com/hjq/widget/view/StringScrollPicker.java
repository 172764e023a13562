/*
 * A wheel of strings built on ScrollPickerView. The base class scrolls the wheel and places the
 * rows, while drawItem styles each row from its distance to the middle. As a row moves away, its
 * text shrinks from 22 sp to 14 sp, its colour blends from the selected to the normal colour, and
 * it fades.
 */
package com.hjq.widget.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

/**
 * A wheel of strings: the middle row is drawn largest in the selected colour, the rows further out
 * smaller and fading towards the normal colour ({@link #setColor}).
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private int mSelectedColor = Color.BLACK;
    private int mNormalColor = Color.GRAY;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** selectedColor for the middle row, normalColor for the rows at the edge. */
    public void setColor(int selectedColor, int normalColor) {
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, List<String> data, int position, float offset, float centerY) {
        String text = data.get(position);
        if (text == null) {
            return;
        }
        // The distance in rows is scaled so 2.5 rows out is the full effect. An offset of -1 gives
        // 0.4, so the text size is 22 - 8 * 0.4 = 18.8 sp in pixels; rows beyond 2.5 stay at 1.
        float fraction = Math.min(1f, Math.abs(offset) / (VISIBLE_ITEM_COUNT / 2f));
        mPaint.setTextSize(mMaxTextSize - (mMaxTextSize - mMinTextSize) * fraction);
        int color = (Integer) mEvaluator.evaluate(fraction, mSelectedColor, mNormalColor);
        mPaint.setColor(color);
        // At fraction 1 the alpha falls to 40% of the blended colour's own alpha, on top of the
        // colour blend.
        mPaint.setAlpha((int) (Color.alpha(color) * (1f - 0.6f * fraction)));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the glyphs'
        // vertical centre on centerY.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }
}
