/*
 * Plain mutable holder for device details, read and written only through its accessors: an id, a
 * power-on time, a history day count, a state, a byte array and a pairing flag. It has no logic
 * beyond field access and a text form for logging.
 */
package com.zensavex.blelibrary.model;

public class DeviceInfoBean {

    private int deviceId;
    private long powerOnTime;
    private int historyDay;
    private int deviceState;
    private byte[] sorceArray;

    private boolean isPair;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public long getPowerOnTime() {
        return powerOnTime;
    }

    public void setPowerOnTime(long powerOnTime) {
        this.powerOnTime = powerOnTime;
    }

    public int getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(int historyDay) {
        this.historyDay = historyDay;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public byte[] getSorceArray() {
        return sorceArray;
    }

    /**
     * The caller's array reference is stored and the getter returns that same reference, so later
     * changes to the array show through the bean.
     */
    public void setSorceArray(byte[] sorceArray) {
        this.sorceArray = sorceArray;
    }

    public boolean isPair() {
        return isPair;
    }

    public void setPair(boolean pair) {
        isPair = pair;
    }

    /**
     * The text form leaves out sorceArray and isPair, so logs of this bean show neither the byte
     * array nor the pairing flag.
     */
    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "deviceId=" + deviceId +
                ", powerOnTime=" + powerOnTime +
                ", historyDay=" + historyDay +
                ", deviceState=" + deviceState +
                '}';
    }
}
