/*
 * Mutable holder for one upload of health summary values: HRV, total steps, average heart rate,
 * blood oxygen, sleep time, stress, and sleep start and end times. Values go in through a
 * constructor or setters and come back out through getters; nothing is checked or derived.
 */
package com.zensavex.ringmobile.ui;

/**
 * des  : 上传谷歌健康数据
 */
public class UploadGoogleFitData {
    //hrv
    private int hrv;
    //总计步数
    private int totalSteps;
    //平均心率
    private int avgHeart;
    //定义血氧
    private int spo2 ;
    //定义睡眠时长
    private int sleepTime;
    //压力
    private int stress;
    //定义开始时间
    private long sleepStartTime ;
    //定义结束时间
    private long sleepEndTime ;

    /**
     * Leaves every field at 0 until the setters fill it.
     */
    public UploadGoogleFitData( ) {

    }

    /**
     * Sets five values; hrv, sleepStartTime and sleepEndTime stay 0 until their setters run, so 0
     * there can mean not set.
     */
    public UploadGoogleFitData(int totalSteps, int avgHeart, int spo2, int sleepTime, int stress) {
        this.totalSteps = totalSteps;
        this.avgHeart = avgHeart;
        this.spo2 = spo2;
        this.sleepTime = sleepTime;
        this.stress = stress;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public long getSleepStartTime() {
        return sleepStartTime;
    }

    /**
     * Start and end are independent longs, and nothing checks that start comes before end.
     */
    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public long getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(long sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }
}
