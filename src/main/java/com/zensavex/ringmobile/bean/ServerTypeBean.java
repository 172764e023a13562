/*
 * Carries one day of one record type. recordType tells how jsonData is to be read, and the values
 * stay a JSON string here.
 */
package com.zensavex.ringmobile.bean;

/**
 * One day record of the server for a type ("hrv", "spo2", ...); jsonData holds the values.
 */
public class ServerTypeBean {

    private String recordType;
    private String recordDate;
    private String deviceName;
    private String jsonData;

    public ServerTypeBean() {
    }

    /**
     * Sets only the type, as in new ServerTypeBean("spo2"). The date, device and data start null
     * for the setters to fill.
     */
    public ServerTypeBean(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
