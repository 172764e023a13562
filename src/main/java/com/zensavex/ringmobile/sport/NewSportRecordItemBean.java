/*
 * Holds the data of one exercise record as private mutable fields, each with a getter and a setter
 * that store and return the value unchanged, with no check of range, null or consistency.
 * NewSportRecordPageDayBean wraps these objects, one per single-record row, and also keeps a list
 * of them as details. Only the implicit no-argument constructor exists, so unset numbers read as 0
 * and unset strings as null, and a real zero cannot be told from a value that was never set.
 */
package com.zensavex.ringmobile.sport;

/**
 * 新版本运动记录数据实体类
 * */
public class NewSportRecordItemBean {

    /**
     * Kept separate from recordId. Neither setter touches the other field, so code that copies a
     * record must set both.
     */
    private int data_id;
    private int avgBpm;
    private int avgPaceSpeed;
    /**
     * The speeds here and at maxSpeed and minSpeed are float, but the pace fields are int. Moving
     * a value between them needs a cast that drops the fraction, so 5.9f becomes 5.
     */
    private float avgSpeed;
    private int avgStepFrequency;
    /**
     * Stride values are float, while step frequency and step count are int.
     */
    private float avgStride;
    private int calorie;
    private String deviceName;
    private String deviceType;
    /**
     * Times and the day are plain strings. Nothing here parses them, so no format is checked and
     * startTime is not required to come before endTime.
     */
    private String endTime;
    private String exerciseDay;
    /**
     * The month is an int while exerciseDay is a String. The two are set independently, so they
     * can disagree.
     */
    private int exerciseMonth;
    private int exerciseTime;
    private int exerciseType;//运动类型
    private int feeling;
    /**
     * heartRateMax and maxHr are two different fields. Setting one leaves the other as it was, so
     * a reader must use the one its writer filled.
     */
    private int heartRateMax;
    /**
     * Held as raw text. This class never parses it, so malformed content is stored and returned
     * unchanged, and the value is null until it is set.
     */
    private String hrJsonData;
    private int maxHr;
    private int maxPaceSpeed;
    private int maxStepFrequency;
    private float maxStride;
    /**
     * minHr is not checked against maxHr. The other min and max pairs are not checked against each
     * other or against their averages either.
     */
    private int minHr;
    private int minPaceSpeed;
    private int minStepFrequency;
    private float minStride;
    private int recordId;
    private int sourceType;
    private String startTime;
    private int stepNum;
    private int totalDistance;
    private int hrType;

    private float maxSpeed;
    private float minSpeed;


    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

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

    /**
     * Any int is accepted. Nothing here checks it against a known set of exercise types.
     */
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
        // Stored as an int, so the caller must round or truncate a fractional distance before
        // setting it.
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
