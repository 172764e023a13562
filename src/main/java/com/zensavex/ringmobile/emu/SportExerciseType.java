/*
 * Pairs sport-record types with an icon and a name resource, including the -1 entry for all types,
 * and looks both up by type number.
 */
package com.zensavex.ringmobile.emu;

import com.zensavex.ringmobile.R;

/**
 * 运动记录的运动类型
 */
public enum  SportExerciseType {

    ExerciseTypeAll(-1, R.mipmap.ic_sport_filter_all, R.string.string_sport_all),

    ExerciseTypeIndoorRun(1, R.mipmap.ic_item_type_sport_outdoor, R.string.string_sport_in_door_run);//室内跑步


    private int type;
    private int imgId;
    private int typeName;


    /**
     * Returns {image, name}: type 1 gives the indoor-run pair, and an unmatched type such as 5
     * leaves both slots 0. Setters on these shared constants change every later lookup.
     */
    public static int[] getExerciseType(int type){
        int[] arrays=new int[2];
        SportExerciseType[] values = SportExerciseType.values();
        for(SportExerciseType sportType:values){
            if(sportType.getType()==type){
                arrays[0]=sportType.getImgId();
                arrays[1]=sportType.getTypeName();
            }
        }
        return arrays;
    }


    SportExerciseType(int type, int imgId, int typeName) {
        this.type = type;
        this.imgId = imgId;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getTypeName() {
        return typeName;
    }

    public void setTypeName(int typeName) {
        this.typeName = typeName;
    }
}
