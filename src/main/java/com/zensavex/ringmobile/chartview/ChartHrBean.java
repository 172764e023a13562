package com.zensavex.ringmobile.chartview;

/**
 * One heart-rate chart point. time is the point's place on the chart (a minute or an index); the
 * bar charts of the sport records put the bar's colour there instead (ChartHrBean(color, hr)), and
 * the touch chart also a click colour and whether the bar is picked.
 */
public class ChartHrBean {

    private int time;
    private int hrValue;
    private int clickColor;
    private boolean isChecked;

    public ChartHrBean(int time, int hrValue) {
        this.time = time;
        this.hrValue = hrValue;
    }

    public ChartHrBean(int clickColor, int hrValue, int time, boolean isChecked) {
        this.clickColor = clickColor;
        this.hrValue = hrValue;
        this.time = time;
        this.isChecked = isChecked;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }

    public int getClickColor() {
        return clickColor;
    }

    public void setClickColor(int clickColor) {
        this.clickColor = clickColor;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
