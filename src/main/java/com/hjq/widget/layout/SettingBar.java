/*
 * A settings row: a padded, clickable FrameLayout holding one grey value label pinned to its end
 * edge and centred vertically. setRightText fills the label and returns the bar so calls can
 * chain.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A settings row: the whole row is clickable and shows a value at its right end
 * ({@link #setRightText}).
 */
public final class SettingBar extends FrameLayout {

    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp is converted to pixels for this screen's density and applied on all four sides, so
        // the label sits 15 dp in from the end edge.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        mRightView = new TextView(context);
        mRightView.setTextColor(Color.GRAY);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // The gravity in these LayoutParams places the label inside the row, while the label's own
        // gravity aligns the text within it.
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
