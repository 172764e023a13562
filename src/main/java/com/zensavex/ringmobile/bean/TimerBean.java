/*
 * Describes one selectable timer option: a description, a checked flag, an int timer time and a
 * state id. The three-argument constructor does not set timerDesc, so the text must be added with
 * setTimerDesc. Otherwise toString prints 'null' for it.
 */
package com.zensavex.ringmobile.bean;

public class TimerBean {
    private String timerDesc;           //定时描述
    private boolean isChecked;          //是否被选中
    private int timerTime;              //定时时间
    private int stateId;

    public TimerBean() {

    }

    public TimerBean(boolean isChecked, int timerTime, int stateId) {
        this.isChecked = isChecked;
        this.timerTime = timerTime;
        this.stateId = stateId;
    }

    public String getTimerDesc() {
        return timerDesc;
    }

    public void setTimerDesc(String timerDesc) {
        this.timerDesc = timerDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getTimerTime() {
        return timerTime;
    }

    public void setTimerTime(int timerTime) {
        this.timerTime = timerTime;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public String toString() {
        // Prints all four fields on one line, with timerDesc in single quotes.
        return "TimerBean{" +
                "timerDesc='" + timerDesc + '\'' +
                ", isChecked=" + isChecked +
                ", timerTime=" + timerTime +
                ", stateId=" + stateId +
                '}';
    }
}
