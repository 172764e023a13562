/*
 * A LitePal model of the phone-side profile, made only of plain getters and setters that keep
 * values as given, with no unit conversion or range checks. Here userId is an int, while the day
 * and sport tables keep userId as a String, so a value matched across them needs a conversion. The
 * enum-like codes are bare ints, so any value outside the documented ones is stored without
 * complaint.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

/**
 * The profile stored on the phone (one row, userId 66): gender 0 man 1 woman, birthday in
 * milliseconds, height cm, weight kg, mileageUnit 0 metric 1 imperial, maxHeart the maximum heart
 * rate, femaleHealthStatus 1 when the women's pages are on, the last period's first day with the
 * period and cycle lengths in days.
 */
public class UserInfoDb extends LitePalSupport {

    private int userId;
    private String nickname;
    private String avatar;
    private int gender;
    /**
     * Milliseconds in a long. An age must be computed by the caller, because nothing here derives
     * it.
     */
    private long birthday;
    /**
     * Height is a whole number of centimetres, while weight is a float in kilograms, so only
     * weight keeps a fraction such as 62.5.
     */
    private int height;
    private float weight;
    /**
     * Only the value 0 means metric and the value 1 means imperial. The stored numbers stay in cm
     * and kg whatever this flag says.
     */
    private int mileageUnit;
    private int maxHeart;
    private int femaleHealthStatus;
    /**
     * A plain text date whose format is not enforced here. It is read together with periodDays and
     * periodCycleDays, which count days from it.
     */
    private String lastPeriodDate;
    private int periodDays;
    /**
     * The cycle length in days, counted from the first day of one period to the first day of the
     * next.
     */
    private int periodCycleDays;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getMileageUnit() {
        return mileageUnit;
    }

    public void setMileageUnit(int mileageUnit) {
        this.mileageUnit = mileageUnit;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getFemaleHealthStatus() {
        return femaleHealthStatus;
    }

    public void setFemaleHealthStatus(int femaleHealthStatus) {
        this.femaleHealthStatus = femaleHealthStatus;
    }

    public String getLastPeriodDate() {
        return lastPeriodDate;
    }

    public void setLastPeriodDate(String lastPeriodDate) {
        this.lastPeriodDate = lastPeriodDate;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public int getPeriodCycleDays() {
        return periodCycleDays;
    }

    public void setPeriodCycleDays(int periodCycleDays) {
        this.periodCycleDays = periodCycleDays;
    }
}
