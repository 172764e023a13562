/*
 * getApi returns only the path of the profile read, and UserInfoBean with its nested
 * HeartRateRegion mirrors the reply object by object. The beans hold values as sent, with no
 * checks or conversions: primitive fields read 0 when the reply leaves them out, and object
 * fields, the two Integer ones included, stay null.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The signed-in user's profile (read with a GET; updates go to api/app/user/updateInfo).
 */
public class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/user/info";
    }

    /**
     * The user's profile as the server keeps it: gender 0 man 1 woman, birthday in milliseconds, height
     * cm, weight kg, mileageUnit 0 metric 1 imperial, femaleHealthStatus 1 when the women's pages are
     * on, the last period's first day (yyyy-MM-dd) with the period and cycle lengths in days.
     */
    public static class UserInfoBean {

        private int userId;
        private String nickname;
        private String avatar;
        private String email;
        private String mobile;
        /**
         * Gender, mileageUnit and femaleHealthStatus are stored as sent; nothing here checks them
         * against the codes listed above, so a 2 would pass through unchanged.
         */
        private int gender;
        /**
         * A long because milliseconds since the epoch pass the int limit of about 2.1 × 10^9
         * within the first 25 days.
         */
        private long birthday;
        private int height;
        /**
         * Unlike height, weight is a float, so fractional kilograms such as 62.5 are kept.
         */
        private float weight;
        /**
         * Age is its own server value; nothing here works it out from birthday, so the two are not
         * kept in step.
         */
        private int age;
        private int mileageUnit;
        /**
         * Null when the reply has no heartRateRegion object, so getHeartRateRegion().getMax()
         * needs a null check first.
         */
        private HeartRateRegion heartRateRegion;
        private int femaleHealthStatus;
        /**
         * Kept as text; parsing it with the yyyy-MM-dd pattern is up to the callers, and it is
         * null when the reply leaves it out.
         */
        private String lastPeriodDate;
        private int periodDays;
        private int periodCycleDays;
        /**
         * Integer rather than int, so null means the server sent no value, which stays distinct
         * from a sent 0.
         */
        private Integer activityLevel;
        /**
         * Read the same way as activityLevel: null means not sent, 0 means a sent 0.
         */
        private Integer exerciseTarget;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getMileageUnit() {
            return mileageUnit;
        }

        public void setMileageUnit(int mileageUnit) {
            this.mileageUnit = mileageUnit;
        }

        public HeartRateRegion getHeartRateRegion() {
            return heartRateRegion;
        }

        public void setHeartRateRegion(HeartRateRegion heartRateRegion) {
            this.heartRateRegion = heartRateRegion;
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

        public Integer getActivityLevel() {
            return activityLevel;
        }

        public void setActivityLevel(Integer activityLevel) {
            this.activityLevel = activityLevel;
        }

        public Integer getExerciseTarget() {
            return exerciseTarget;
        }

        public void setExerciseTarget(Integer exerciseTarget) {
            this.exerciseTarget = exerciseTarget;
        }
    }

    /**
     * The user's heart-rate range; max is the maximum heart rate the zones are taken from.
     */
    public static class HeartRateRegion {

        /**
         * A plain int, so a reply without max reads as 0.
         */
        private int max;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
