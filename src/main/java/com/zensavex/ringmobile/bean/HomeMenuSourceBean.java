/*
 * Holds one health reading for a home menu card: the data type code from the list above, its
 * source and day, and prepared display values. These are a styled string, a numeric value with
 * unit text, a step total and a sleep score. Only some fields apply to a given data type, and the
 * rest stay at their defaults.
 */
package com.zensavex.ringmobile.bean;

import android.text.SpannableString;

/**
 * @Description 应用首页菜单健康数据
 * dataType ：
 * #define HealthData_TYPE_HEART               1
 * #define HealthData_TYPE_STEP                2
 * #define HealthData_TYPE_SLEEP               3
 * #define HealthData_TYPE_BLOODOXYGEN         4
 * #define HealthData_TYPE_BP					 5
 * #define HealthData_TYPE_HRV                 6
 */
public class HomeMenuSourceBean {
    private int dataType;
    private String dataSource;
    private String day;
    private int stepTotalStep;
    /**
     * Keeps an already styled SpannableString so the card can show formatted text without
     * rebuilding it; it is null when not set.
     */
    private SpannableString spannableString;
    /**
     * typeValue is a float whose unit is kept separately in unitTxt, so the two must be set
     * together to display correctly.
     */
    private float typeValue;
    private String unitTxt;
    private int sleepScore;

    public HomeMenuSourceBean() {
    }

    public HomeMenuSourceBean(int dataType, String dataSource) {
        this.dataType = dataType;
        this.dataSource = dataSource;
    }

    public float getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(float typeValue) {
        this.typeValue = typeValue;
    }

    public String getUnitTxt() {
        return unitTxt;
    }

    public void setUnitTxt(String unitTxt) {
        this.unitTxt = unitTxt;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getStepTotalStep() {
        return stepTotalStep;
    }

    public void setStepTotalStep(int stepTotalStep) {
        this.stepTotalStep = stepTotalStep;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }
}
