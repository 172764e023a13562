// Stand-in for CalendarView (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * One month as a grid of 6 weeks (Sunday first, with the days of the months around it). For
 * each cell it calls onLoopStart, then onDrawSelected and/or onDrawScheme, then onDrawText,
 * which a subclass implements with the paints and cell sizes here. A tap picks the day.
 */
public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    final List<Calendar> items = new ArrayList<>();
    private float downX, downY;

    public MonthView(Context context) {
        super(context);
        float textSize = 14f * context.getResources().getDisplayMetrics().scaledDensity;
        setText(mCurMonthTextPaint, Color.rgb(51, 51, 51), textSize);
        setText(mOtherMonthTextPaint, Color.rgb(204, 204, 204), textSize);
        setText(mCurDayTextPaint, Color.RED, textSize);
        setText(mSelectTextPaint, Color.WHITE, textSize);
        setText(mSchemePaint, Color.rgb(255, 152, 0), textSize);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.rgb(50, 215, 75));
    }

    private static void setText(Paint paint, int color, float size) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Called at the start of each cell, with its top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /**
     * Draws the selected day's background. For a day with a scheme, returning true lets
     * onDrawScheme draw its mark too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day with a scheme (mSchemePaint has its colour). */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Fills the grid for the month (1 to 12) of the year. */
    void setup(int year, int month) {
        items.clear();
        java.util.Calendar c = new java.util.GregorianCalendar(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        int today = CalendarView.today().key();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(day.key() == today);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        applySchemes();
    }

    /** Copies the calendar view's scheme of each day onto the grid's day. */
    void applySchemes() {
        for (Calendar day : items) {
            Calendar mark = calendarView == null ? null : calendarView.schemeOf(day);
            day.setScheme(mark != null ? mark.getScheme() : null);
            day.setSchemeColor(mark != null ? mark.getSchemeColor() : 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
        onPreviewHook();
        Calendar selected = calendarView == null ? null : calendarView.selected;
        int defaultSchemeColor = mSchemePaint.getColor();
        for (int i = 0; i < items.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar day = items.get(i);
            boolean hasScheme = day.hasScheme();
            boolean isSelected = day.equals(selected);
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, day, x, y, true)) {
                    mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : defaultSchemeColor);
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
        mSchemePaint.setColor(defaultSchemeColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            performClick();
            if (calendarView != null && !items.isEmpty()) {
                calendarView.onDayClicked(items.get(row * 7 + col));
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
