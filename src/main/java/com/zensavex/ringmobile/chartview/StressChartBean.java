/*
 * Mutable holder for one stress chart point: an int stress value, a checked flag and an int
 * position time, each with a getter and setter. The no-argument constructor leaves them false and
 * zero; the other sets only the stress value.
 */
package com.zensavex.ringmobile.chartview;

/**
 * 压力图表实体类
 */

public class StressChartBean {
    private boolean isChecked;
    private int stressValue;
    private int positionTime;


    public StressChartBean(){

    }

    public StressChartBean(int stressValue) {
        this.stressValue = stressValue;
    }

    public int getStressValue() {
        return stressValue;
    }


    public void setStressValue(int stressValue) {
        this.stressValue = stressValue;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(int positionTime) {
        this.positionTime = positionTime;
    }

}
