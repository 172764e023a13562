/*
 * A Room entity holding one day's exercise totals, with an autoIndex that Room fills on insert.
 * The totals are stored, not computed here. When a day's exercise is added or removed, dayCount,
 * totalDuration and totalConsume must be rewritten to match. Each field has a getter and setter so
 * Room can map it.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Totals of one day's heart-rate exercises (Room table SportRecordTitleDb).
 */
@Entity(tableName = "SportRecordTitleDb")
public class SportRecordTitleDb {

    @PrimaryKey(autoGenerate = true)
    private int autoIndex;
    /**
     * The day as text, used as the key for looking up a day. Nothing here stops two rows from
     * sharing the same day.
     */
    private String day;
    private int dayCount;
    private int totalDuration;
    private int totalConsume;
    private boolean isChecked;

    public int getAutoIndex() {
        return autoIndex;
    }

    public void setAutoIndex(int autoIndex) {
        this.autoIndex = autoIndex;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
