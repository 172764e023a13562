// Stand-in for CalendarView (com.haibin.calendarview), written from this app's calls.
package com.haibin.calendarview;

/** Calendar arithmetic. */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** Days in the month (1 to 12) of the year, e.g. 29 for February 2024. */
    public static int getMonthDaysCount(int year, int month) {
        return new java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
