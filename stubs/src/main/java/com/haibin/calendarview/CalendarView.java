// Stand-in for CalendarView (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A month at a time: shows the month grid of its MonthView (the class named by the layout's
 * month_view attribute, else a plain one), puts the scheme marks on the days, moves between the
 * months of its range and reports the picked day and month changes. Today is picked at first.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private Map<String, Calendar> schemes;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private int year;
    private int month;
    Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selected = today();
        show(selected.getYear(), selected.getMonth(), false);
    }

    /** The MonthView class named by app:month_view, else (none named, or not loadable) a plain one. */
    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            String name = a.getString(0);
            a.recycle();
            if (name != null && !name.isEmpty()) {
                try {
                    return (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.w("CalendarView", "month_view " + name + " is not a MonthView here; the plain one is used", e);
                }
            }
        }
        return new DefaultMonthView(context);
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.setYear(now.get(java.util.Calendar.YEAR));
        day.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        day.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentMonth(true);
        day.setCurrentDay(true);
        return day;
    }

    /** Tells the listener at once about the day picked now, when it lies in the range. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && inRange(selected)) {
            listener.onCalendarSelect(withScheme(selected), false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** The marks, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        monthView.applySchemes();
    }

    /** The marks last given to setSchemeDate, or null. */
    public Map<String, Calendar> getMarkMap() {
        return schemes;
    }

    /** Limits the days that can be picked and the months that can be shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        int shown = year * 100 + month;
        if (shown < minKey / 100) {
            show(minYear, minMonth, true);
        } else if (shown > maxKey / 100) {
            show(maxYear, maxMonth, true);
        }
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        int y = month == 1 ? year - 1 : year;
        int m = month == 1 ? 12 : month - 1;
        if (y * 100 + m >= minKey / 100) {
            show(y, m, true);
        }
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        int y = month == 12 ? year + 1 : year;
        int m = month == 12 ? 1 : month + 1;
        if (y * 100 + m <= maxKey / 100) {
            show(y, m, true);
        }
    }

    /** Picks today and shows its month. */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = today();
        if (!inRange(today)) {
            return;
        }
        selected = today;
        show(today.getYear(), today.getMonth(), true);
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(withScheme(today), false);
        }
    }

    private void show(int year, int month, boolean notify) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        monthView.setup(year, month);
        if (changed && notify && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    boolean inRange(Calendar day) {
        return day.key() >= minKey && day.key() <= maxKey;
    }

    Calendar schemeOf(Calendar day) {
        return schemes == null ? null : schemes.get(day.toString());
    }

    private Calendar withScheme(Calendar day) {
        Calendar mark = schemeOf(day);
        day.setScheme(mark != null ? mark.getScheme() : null);
        day.setSchemeColor(mark != null ? mark.getSchemeColor() : 0);
        return day;
    }

    /** A tap on a day of the grid. */
    void onDayClicked(Calendar day) {
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (!day.isCurrentMonth()) {
            show(day.getYear(), day.getMonth(), true);
            day = monthView.items.get(monthView.items.indexOf(day));
        }
        selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(withScheme(day), true);
        }
    }
}
