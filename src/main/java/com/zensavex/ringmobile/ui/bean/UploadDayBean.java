/*
 * Mutable per-day record of ring readings for upload. It holds heart rate, HRV, blood oxygen and
 * stress as minimum, average and maximum, sleep stages with a score, time in six exercise zones,
 * stress bucket counts, steps, and the device and date the data came from. Each field is a plain
 * value with one getter and one setter. Nothing is computed, validated or cross-checked, so a
 * minimum above its maximum, or stage times that do not add up, are stored as given. Unset int
 * fields read as 0 and unset strings as null.
 */
package com.zensavex.ringmobile.ui.bean;

public class UploadDayBean {

    /**
     * Its accessors are spelled getALittleStressCount and setALittleStressCount, so JavaBeans
     * introspection names the property ALittleStressCount, while field-based mapping uses
     * aLittleStressCount.
     */
    private int aLittleStressCount;//一点压力
    private int aerobic;//有氧锻炼
    private int anaerobic;//无氧锻炼
    private int avgHeartRate;//平均心率
    private int avgHrv;//平均hrv
    private int avgSpo2;//平均血氧
    private int avgStress;//平均压力
    private int awakeTime;//觉醒时间
    private int badStressCount;//糟糕压力
    /**
     * Begin and end times are kept as strings; their format is set by whoever fills them and is
     * not parsed here.
     */
    private String beginTime;
    private int deepTime;//深睡
    /**
     * Free text stored as given, alongside deviceType.
     */
    private String deviceName;
    private String deviceType;//设备类型
    private String endTime;
    private int fatBurn;//燃脂
    private int lightTime;//浅睡
    /**
     * The minimum, average and maximum of each measure are independent fields; nothing keeps
     * minimum at most average at most maximum.
     */
    private int maxHeartRate;//最大心率
    private int maxHrv;//最大hrv
    private int maxSpo2;//最大血氧
    private int maxStress;//最大压力
    private int minHeartRate;//最小心率
    private int minHrv;//最小hrv
    private int minSpo2;//最小血氧
    private int minStress;//最小压力
    /**
     * The four stress bucket counts (relax, normal, a little, bad) sit beside the min, average and
     * max stress values and are not tied to them.
     */
    private int normalStressCount;//正常压力
    private int powerUp;//极限锻炼
    /**
     * The day this record belongs to, as a string, kept separately from beginTime and endTime.
     */
    private String recordDate;
    private int relaxStressCount;//轻松压力
    private int remTime;//快速睡眠
    private int rest;//休息
    /**
     * Stored as given; no range is enforced.
     */
    private int sleepScore;//睡眠评分
    private int totalStep;//总步数
    /**
     * Stored independently; it is not computed from the exercise or sleep fields.
     */
    private int totalTime;//总时间
    private int warmUp;//热身

    /**
     * The capital A after get matches the setter below; renaming only one of them splits the bean
     * property in two.
     */
    public int getALittleStressCount() {
        return aLittleStressCount;
    }

    public void setALittleStressCount(int aLittleStressCount) {
        this.aLittleStressCount = aLittleStressCount;
    }

    public int getAerobic() {
        return aerobic;
    }

    public void setAerobic(int aerobic) {
        this.aerobic = aerobic;
    }

    public int getAnaerobic() {
        return anaerobic;
    }

    public void setAnaerobic(int anaerobic) {
        this.anaerobic = anaerobic;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgHrv() {
        return avgHrv;
    }

    public void setAvgHrv(int avgHrv) {
        this.avgHrv = avgHrv;
    }

    public int getAvgSpo2() {
        return avgSpo2;
    }

    public void setAvgSpo2(int avgSpo2) {
        this.avgSpo2 = avgSpo2;
    }

    public int getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(int avgStress) {
        this.avgStress = avgStress;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public int getBadStressCount() {
        return badStressCount;
    }

    public void setBadStressCount(int badStressCount) {
        this.badStressCount = badStressCount;
    }

    /**
     * Returns null until setBeginTime is called.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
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

    public int getFatBurn() {
        return fatBurn;
    }

    public void setFatBurn(int fatBurn) {
        this.fatBurn = fatBurn;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMaxHrv() {
        return maxHrv;
    }

    public void setMaxHrv(int maxHrv) {
        this.maxHrv = maxHrv;
    }

    public int getMaxSpo2() {
        return maxSpo2;
    }

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public int getMaxStress() {
        return maxStress;
    }

    public void setMaxStress(int maxStress) {
        this.maxStress = maxStress;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getMinHrv() {
        return minHrv;
    }

    public void setMinHrv(int minHrv) {
        this.minHrv = minHrv;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    public int getMinStress() {
        return minStress;
    }

    public void setMinStress(int minStress) {
        this.minStress = minStress;
    }

    public int getNormalStressCount() {
        return normalStressCount;
    }

    public void setNormalStressCount(int normalStressCount) {
        this.normalStressCount = normalStressCount;
    }

    public int getPowerUp() {
        return powerUp;
    }

    public void setPowerUp(int powerUp) {
        this.powerUp = powerUp;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getRelaxStressCount() {
        return relaxStressCount;
    }

    public void setRelaxStressCount(int relaxStressCount) {
        this.relaxStressCount = relaxStressCount;
    }

    public int getRemTime() {
        return remTime;
    }

    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * Returns 0 both when no step count was set and when zero steps were recorded.
     */
    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getWarmUp() {
        return warmUp;
    }

    public void setWarmUp(int warmUp) {
        this.warmUp = warmUp;
    }



}
