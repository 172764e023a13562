/*
 * A LitePal-mapped row that keeps one text log entry together with a device name, a day string and
 * a numeric save time. It holds plain fields with getters and setters and does no conversion of
 * its own.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

public class LogHexBean extends LitePalSupport {



    /**
     * dateStr : 20220323
     * logStr : "100000"
     * saveTime : 200384989
     */
    private long _id;
    /**
     * It is absent from the sample above, yet it is stored like the other fields.
     */
    private String  deviceName;
    private String dateStr;
    private long saveTime;
    private String logStr;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getLogStr() {
        return logStr;
    }

    public void setLogStr(String logStr) {
        this.logStr = logStr;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
