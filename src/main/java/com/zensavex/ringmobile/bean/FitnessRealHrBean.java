/*
 * Stores the start and save times of a heart-rate measurement with its type and a day label; it
 * derives nothing and checks nothing.
 */
package com.zensavex.ringmobile.bean;

/**
 * @Description 精准测量发送获取app是否回复过三次数据
 */
public class FitnessRealHrBean {
    private String saveDay;//保存的日期
    /**
     * startHrTime and saveHrTime are longs that default to 0, and this class does not require the
     * start to come before the save.
     */
    private long startHrTime;
    private long saveHrTime;//保存时间scandate
    private int hrSportType;//类型，自动精准测量type=1，手动精准测量type=3 下发也是type=3

    public FitnessRealHrBean() {
    }

    /**
     * Sets the two timestamps and the type but leaves saveDay null, so callers must call
     * setSaveDay separately if they need the day.
     */
    public FitnessRealHrBean(long startHrTime, long saveHrTime, int hrSportType) {
        this.startHrTime = startHrTime;
        this.saveHrTime = saveHrTime;
        this.hrSportType = hrSportType;
    }

    public String getSaveDay() {
        return saveDay;
    }

    public void setSaveDay(String saveDay) {
        this.saveDay = saveDay;
    }

    public long getStartHrTime() {
        return startHrTime;
    }

    public void setStartHrTime(long startHrTime) {
        this.startHrTime = startHrTime;
    }

    public long getSaveHrTime() {
        return saveHrTime;
    }

    public void setSaveHrTime(long saveHrTime) {
        this.saveHrTime = saveHrTime;
    }

    public int getHrSportType() {
        return hrSportType;
    }

    public void setHrSportType(int hrSportType) {
        this.hrSportType = hrSportType;
    }
}
