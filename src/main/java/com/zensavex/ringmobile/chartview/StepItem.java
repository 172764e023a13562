package com.zensavex.ringmobile.chartview;

import android.graphics.Point;

/**
 * One bar of the step chart: the steps of an hour (day chart) or of a day (week and month charts,
 * labelled by weekXStr). checked marks the bar the user touched, point where its tip was drawn.
 */
public class StepItem {

    private int step;
    private int hour;
    private String weekXStr;
    private boolean checked;
    private Point point;

    public StepItem() {
    }

    public StepItem(int step, int hour) {
        this.step = step;
        this.hour = hour;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getWeekXStr() {
        return weekXStr;
    }

    public void setWeekXStr(String weekXStr) {
        this.weekXStr = weekXStr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
