/*
 * A plain Room entity for one day's entry. Room builds rows through the no-argument constructor
 * and the setters. App code can use the @Ignore constructor to start a row that holds only its
 * date. getAllData adds the three levels into one number.
 */
package com.zensavex.ringmobile.women;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One day of the women's record (Room table women_record_bean): blood, mood and pain levels of
 * recordDate (yyyy-MM-dd), the record type and the server's recordId.
 */
@Entity(tableName = "women_record_bean")
public class WomenRecordBean {

    /**
     * Room assigns this id on insert when it is still 0, so new beans leave it unset. recordId is
     * a separate value.
     */
    @PrimaryKey(autoGenerate = true)
    private int autoId;
    private int bloodStatus;
    private int moodStatus;
    private int painStatus;
    private String recordDate;
    private int recordId;
    private int type;
    private boolean isChecked;

    public WomenRecordBean() {
    }

    @Ignore
    public WomenRecordBean(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public int getBloodStatus() {
        return bloodStatus;
    }

    public void setBloodStatus(int bloodStatus) {
        this.bloodStatus = bloodStatus;
    }

    public int getMoodStatus() {
        return moodStatus;
    }

    public void setMoodStatus(int moodStatus) {
        this.moodStatus = moodStatus;
    }

    public int getPainStatus() {
        return painStatus;
    }

    public void setPainStatus(int painStatus) {
        this.painStatus = painStatus;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The pain, blood and mood levels together: 0 when the day has nothing recorded. */
    public int getAllData() {
        // For example, blood 2, mood 0 and pain 1 give 3. The sum is 0 for an empty day, and it
        // can only be 0 otherwise if a level is negative.
        return bloodStatus + moodStatus + painStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
