/*
 * Holds a start-day string, an end-day string and a map from string keys to library Calendar
 * marks, with plain getters and setters. The constructor and setters store the map reference as
 * given, so changes made through that reference are seen by anyone who reads it through this
 * object.
 */
package com.zensavex.ringmobile.calendar;

import com.haibin.calendarview.Calendar;

import java.util.HashMap;

public class WomenMarkBean {
    private String lastStartDay;
    private String lastEndDay;
    private HashMap<String, Calendar> markHashMap;
    public WomenMarkBean() {
    }

    public WomenMarkBean(String lastStartDay, String lastEndDay, HashMap<String, Calendar> markHashMap) {
        this.lastStartDay = lastStartDay;
        this.lastEndDay = lastEndDay;
        this.markHashMap = markHashMap;

    }

    public String getLastStartDay() {
        return lastStartDay;
    }

    public void setLastStartDay(String lastStartDay) {
        this.lastStartDay = lastStartDay;
    }

    public String getLastEndDay() {
        return lastEndDay;
    }

    public void setLastEndDay(String lastEndDay) {
        this.lastEndDay = lastEndDay;
    }

    public HashMap<String, Calendar> getMarkHashMap() {
        return markHashMap;
    }

    public void setMarkHashMap(HashMap<String, Calendar> markHashMap) {
        this.markHashMap = markHashMap;
    }
}
