/*
 * A LitePal model of four columns, each with a plain getter and setter and no logic. The row
 * carries no reading of its own, so the existence of a row for a given user, device name, type
 * code and day text is the whole record.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

/**
 * Marks that a device holds data of one type (DbType) for a day.
 */
public class OneDayRecordDb extends LitePalSupport {

    private String userId;
    private String deviceName;
    /**
     * An int code taken from DbType; nothing here checks that the value is in range.
     */
    private int type;
    private String dayStr;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }
}
