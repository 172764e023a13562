/*
 * Represents one row of a day-grouped sport record list. A row is either a day summary or a single
 * record, and filterType tells them apart. The summary constructor fills the day and its totals
 * and leaves itemBean null. The item constructor sets only itemBean, so exerciseDay stays null and
 * the totals stay 0. Neither constructor sets isExpand or itemBeanList, so they stay false and
 * null until their setters are called.
 */
package com.zensavex.ringmobile.sport;

import java.util.List;

public class NewSportRecordPageDayBean {

    /**
     * The allowed values are not defined here. Callers pick them and must use the constructor that
     * matches the kind of row.
     */
    private int filterType;//区分总和数据与单条item数据
    private boolean isExpand;//是否展开

    private String exerciseDay;


    //总和条目
    private int totalCalorie;//总卡路里
    private int totalExerciseCount;//总运动次数
    private int totalExerciseTime;//总运动时长

    //单个条目
    private NewSportRecordItemBean itemBean;

    /**
     * Set only through setItemBeanList, and the list reference is kept without copying, so later
     * changes made by the caller show up here.
     */
    private List<NewSportRecordItemBean>itemBeanList;//运动详情列表


    public NewSportRecordPageDayBean(int filterType, String exerciseDay, int totalCalorie, int totalExerciseCount, int totalExerciseTime) {
        this.filterType = filterType;
        this.exerciseDay = exerciseDay;
        this.totalCalorie = totalCalorie;
        this.totalExerciseCount = totalExerciseCount;
        this.totalExerciseTime = totalExerciseTime;

    }

    /**
     * Use this for a single-record row. getExerciseDay returns null here unless setExerciseDay is
     * called, even though itemBean has its own day.
     */
    public NewSportRecordPageDayBean(int filterType, NewSportRecordItemBean itemBean) {
        this.filterType = filterType;
        this.itemBean = itemBean;
    }


    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getExerciseDay() {
        return exerciseDay;
    }

    public void setExerciseDay(String exerciseDay) {
        this.exerciseDay = exerciseDay;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalExerciseCount() {
        return totalExerciseCount;
    }

    public void setTotalExerciseCount(int totalExerciseCount) {
        this.totalExerciseCount = totalExerciseCount;
    }

    public int getTotalExerciseTime() {
        return totalExerciseTime;
    }

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public List<NewSportRecordItemBean> getItemBeanList() {
        return itemBeanList;
    }

    public void setItemBeanList(List<NewSportRecordItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The boolean field is read through isExpand() and written through setExpand, following
     * JavaBean naming for booleans.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public NewSportRecordItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(NewSportRecordItemBean itemBean) {
        this.itemBean = itemBean;
    }
}
