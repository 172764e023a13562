/*
 * Flat data holder for one exercise record. It covers timing, distance, steps and calories, and
 * heart-rate, pace, speed, stride and step-frequency figures with their minimums, maximums and
 * averages, plus device and source details. It computes nothing; each value is stored and returned
 * as given, and unset fields read as 0, 0.0 or null.
 */
package com.zensavex.ringmobile.bean;

/**
 * 新的运动记录item
 */
public class NewSportRecordItemBean {
    /**
     * avgBpm and the separate minHr, maxHr and heartRateMax fields are independent; no setter
     * updates another, so callers must fill each one they show.
     */
    private int avgBpm;
    /**
     * Pace values are ints while speed and stride values are floats, so arithmetic that mixes them
     * needs care with integer division.
     */
    private int avgPaceSpeed;
    private float avgSpeed;
    private int avgStepFrequency;
    private float avgStride;
    private int calorie;
    /**
     * Device name and device type are both Strings, unlike most other codes here, which are ints.
     */
    private String deviceName;
    private String deviceType;
    /**
     * Start time, end time and exercise day are kept as Strings, so any duration or ordering must
     * be worked out by parsing them; exerciseTime is stored separately as an int.
     */
    private String endTime;
    private String exerciseDay;
    /**
     * exerciseMonth is an int while exerciseDay is a String, and nothing keeps the two in
     * agreement.
     */
    private int exerciseMonth;
    private int exerciseTime;
    private int exerciseType;
    /**
     * feeling is a bare int code with no range check.
     */
    private int feeling;
    private int heartRateMax;
    /**
     * Heart-rate samples arrive as one JSON text string. This class does not parse or check it, so
     * an empty or malformed value is only found by whoever reads it.
     */
    private String hrJsonData;
    private int maxHr;
    private int maxPaceSpeed;
    private int maxStepFrequency;
    /**
     * The min and max pairs for pace, stride, step frequency and speed are not checked against
     * each other or against the averages, so a min above its max is accepted.
     */
    private float maxStride;
    private int minHr;
    private int minPaceSpeed;
    private int minStepFrequency;
    private float minStride;
    /**
     * recordId defaults to 0 when never set, which here cannot be told apart from a real id of 0.
     */
    private int recordId;
    /**
     * sourceType is an int code whose meaning is set by callers.
     */
    private int sourceType;
    private String startTime;
    private int stepNum;
    /**
     * totalDistance and stepNum are ints with no overflow or sign check.
     */
    private int totalDistance;
    private int hrType;//心率模式类型
    /**
     * minSpeed and maxSpeed come last and pair with avgSpeed, which is declared near the top.
     */
    private float minSpeed;
    private float maxSpeed;

    public int getAvgBpm() {
        return avgBpm;
    }

    public void setAvgBpm(int avgBpm) {
        this.avgBpm = avgBpm;
    }

    public int getAvgPaceSpeed() {
        return avgPaceSpeed;
    }

    public void setAvgPaceSpeed(int avgPaceSpeed) {
        this.avgPaceSpeed = avgPaceSpeed;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getAvgStepFrequency() {
        return avgStepFrequency;
    }

    public void setAvgStepFrequency(int avgStepFrequency) {
        this.avgStepFrequency = avgStepFrequency;
    }

    public float getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(float avgStride) {
        this.avgStride = avgStride;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExerciseDay() {
        return exerciseDay;
    }

    public void setExerciseDay(String exerciseDay) {
        this.exerciseDay = exerciseDay;
    }

    public int getExerciseMonth() {
        return exerciseMonth;
    }

    public void setExerciseMonth(int exerciseMonth) {
        this.exerciseMonth = exerciseMonth;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getFeeling() {
        return feeling;
    }

    public void setFeeling(int feeling) {
        this.feeling = feeling;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public String getHrJsonData() {
        return hrJsonData;
    }

    public void setHrJsonData(String hrJsonData) {
        this.hrJsonData = hrJsonData;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMaxPaceSpeed() {
        return maxPaceSpeed;
    }

    public void setMaxPaceSpeed(int maxPaceSpeed) {
        this.maxPaceSpeed = maxPaceSpeed;
    }

    public int getMaxStepFrequency() {
        return maxStepFrequency;
    }

    public void setMaxStepFrequency(int maxStepFrequency) {
        this.maxStepFrequency = maxStepFrequency;
    }

    public float getMaxStride() {
        return maxStride;
    }

    public void setMaxStride(float maxStride) {
        this.maxStride = maxStride;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getMinPaceSpeed() {
        return minPaceSpeed;
    }

    public void setMinPaceSpeed(int minPaceSpeed) {
        this.minPaceSpeed = minPaceSpeed;
    }

    public int getMinStepFrequency() {
        return minStepFrequency;
    }

    public void setMinStepFrequency(int minStepFrequency) {
        this.minStepFrequency = minStepFrequency;
    }

    public float getMinStride() {
        return minStride;
    }

    public void setMinStride(float minStride) {
        this.minStride = minStride;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getHrType() {
        return hrType;
    }

    public void setHrType(int hrType) {
        this.hrType = hrType;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
