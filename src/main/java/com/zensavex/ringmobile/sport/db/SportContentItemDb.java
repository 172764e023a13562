/*
 * A Room entity for one heart-rate exercise. Room reads and writes each private field through its
 * getter and setter, so a new field needs both. Adding a field also changes the table and calls
 * for a new database version and migration. The start date is stored several times: as dayStr, as
 * monthDate, and as year, month and day. These let a day or a month be matched without parsing
 * text, but nothing here keeps them in step, so they must be written together.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One heart-rate exercise record (Room table SportContentItemDb). heartArray is the JSON list of
 * per-minute heart rates; recordId is the server's id, 0 until uploaded.
 */
@Entity(tableName = "SportContentItemDb")
public class SportContentItemDb {

    /**
     * Room assigns an id on insert when autoId is 0. Leave it unset for new rows, and keep the
     * stored value to update or delete an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int autoId;
    private String deviceMac;
    private String deviceName;
    /**
     * Must match the first ten characters of timeStr, and the first seven characters make up
     * monthDate.
     */
    private String dayStr;//yyyy-MM-dd
    private String timeStr;//yyyy-MM-dd HH:mm:ss
    private long saveTime;
    private String userId;
    private int year;
    private int month;
    private int day;
    /**
     * The yyyy-MM prefix of dayStr, kept so one month's records can be selected by plain equality.
     */
    private String monthDate;//yyyy-MM
    private long startTime;
    private long endTime;
    /**
     * Seconds, so a 45-minute exercise is stored as 2700.
     */
    private int totalDuration;//总时长 秒
    private int totalConsume;//总消耗 kcal
    private int avgHr;
    private int maxHr;
    private int minHr;
    /**
     * JSON text of the per-minute heart rates, stored as given. Callers encode and decode it
     * themselves.
     */
    private String heartArray;
    private int feel;
    /**
     * An int code with no range check here. It is stored as given and can be used to group records
     * by heart-rate type.
     */
    private int hrType;
    /**
     * The default 0 marks a row that has not been uploaded. It stays so until the server's id is
     * written back.
     */
    private int recordId;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(int totalConsume) {
        this.totalConsume = totalConsume;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public String getHeartArray() {
        return heartArray;
    }

    public void setHeartArray(String heartArray) {
        this.heartArray = heartArray;
    }

    public int getFeel() {
        return feel;
    }

    public void setFeel(int feel) {
        this.feel = feel;
    }

    public int getHrType() {
        return hrType;
    }

    public void setHrType(int hrType) {
        this.hrType = hrType;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
