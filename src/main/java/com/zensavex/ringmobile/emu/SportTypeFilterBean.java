/*
 * Carries one row of sport filter state, set through the constructor overloads or the setters: an
 * exercise type, an optional filter type and a checked flag.
 */
package com.zensavex.ringmobile.emu;

/**
 * 运动筛选的类型
 */
public class SportTypeFilterBean {

    /**
     * Defaults to -1, the same value as SportExerciseType.ExerciseTypeAll's type, whenever a
     * constructor without filterType is used.
     */
    private int filterType=-1;
    private int exerciseType;
    private boolean isChecked;

    public SportTypeFilterBean(){}

    public SportTypeFilterBean(int exerciseType){
        this.exerciseType=exerciseType;
    }

    public SportTypeFilterBean(int exerciseType, boolean isChecked){
        this.exerciseType=exerciseType;
        this.isChecked=isChecked;
    }

    /**
     * The two-int constructor sets filterType, while the int-and-boolean one sets isChecked, so
     * the argument types choose which field is filled.
     */
    public SportTypeFilterBean(int exerciseType, int filterType){
        this.exerciseType=exerciseType;
        this.filterType=filterType;
    }

    public SportTypeFilterBean(int exerciseType, int filterType, boolean isChecked){
        this.exerciseType=exerciseType;
        this.filterType=filterType;
        this.isChecked=isChecked;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }
}
