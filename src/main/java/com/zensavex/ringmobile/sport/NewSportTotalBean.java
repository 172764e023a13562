/*
 * Carries the totals for calorie, exercise count and exercise time, plus a filter flag. The
 * no-argument constructor leaves all totals at 0 and the flag false. The three-argument
 * constructor sets the totals but leaves isFilter false until setFilter is called.
 */
package com.zensavex.ringmobile.sport;

/**
 * 运动总时长、总卡路里、总运动次数,以及筛选状态
 * */
public class NewSportTotalBean {

    //总卡路里
    private int totalCalorie;
    //总运动次数
    private int totalExerciseCount;
    //总运动时长
    private int totalExerciseTime;
    //筛选状态
    private boolean isFilter;

    public NewSportTotalBean() {
    }

    /**
     * The arguments are stored as given. Nothing checks that they are non-negative or that they
     * match any list of records.
     */
    public NewSportTotalBean(int totalCalorie, int totalExerciseCount, int totalExerciseTime) {
        this.totalCalorie = totalCalorie;
        this.totalExerciseCount = totalExerciseCount;
        this.totalExerciseTime = totalExerciseTime;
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

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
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
}
