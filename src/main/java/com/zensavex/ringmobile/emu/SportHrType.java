/*
 * Enumerates the heart-rate sport types, numbered 0 to 24, each with an icon and a name resource,
 * and looks both up by number. The lookup walks every constant and takes its ids from the one
 * whose number matches, so numbers must stay unique for the result to be well defined.
 */
package com.zensavex.ringmobile.emu;

import com.zensavex.ringmobile.R;

/**
 *
 * 心率运动的类型
 *
 */
public enum  SportHrType {

    /**
     * Numbers run contiguously from 0, starting with this entry. A new entry needs a number not
     * yet used, because getImgIdAndName keeps the last match it finds.
     */
    ExerciseTypeFreeSport(0,R.mipmap.ic_sport_filter_hr0,R.string.string_sport_free_exercise ),
    ExerciseTypePlaties(1, R.mipmap.ic_sport_filter_hr1,R.string.string_sport_hr1_type),
    ExerciseTypeHIIT(2, R.mipmap.ic_sport_filter_hr2,R.string.string_sport_hr2_type),
    ExerciseTypeKickingShuttlecock(3,R.mipmap.ic_sport_filter_hr3,R.string.string_sport_hr3_type),
    ExerciseTypeRope(4, R.mipmap.ic_sport_filter_hr4,R.string.string_sport_hr4_type),
    ExerciseTypeYoga(5, R.mipmap.ic_sport_filter_hr5,R.string.string_sport_hr5_type),
    ExerciseTypeAerobics(6,R.mipmap.ic_sport_filter_hr6,R.string.string_sport_hr6_type),
    ExerciseTypeGymnastics(7,R.mipmap.ic_sport_filter_hr7,R.string.string_sport_hr7_type),
    ExerciseTypeTreadmill(8, R.mipmap.ic_sport_filter_hr8,R.string.string_sport_hr8_type),
    ExerciseTypeElliptical(9,R.mipmap.ic_sport_filter_hr9,R.string.string_sport_hr9_type),
    ExerciseTypeRowing(10,R.mipmap.ic_sport_filter_hr10,R.string.string_sport_hr10_type),
    ExerciseTypeSpinning(11,R.mipmap.ic_sport_filter_hr11,R.string.string_sport_hr11_type),
    ExerciseTypeSit(12,R.mipmap.ic_sport_filter_hr12,R.string.string_sport_hr12_type),
    ExerciseTypeBoxing(13,R.mipmap.ic_sport_filter_hr13,R.string.string_sport_hr13_type),
    ExerciseTypeTable(14,R.mipmap.ic_sport_filter_hr14,R.string.string_sport_hr14_type),
    ExerciseTypePush(15,R.mipmap.ic_sport_filter_hr15,R.string.string_sport_hr15_type),
    ExerciseTypePlank(16,R.mipmap.ic_sport_filter_hr16,R.string.string_sport_hr16_type),
    ExerciseTypeDumbbells(17,R.mipmap.ic_sport_filter_hr17,R.string.string_sport_hr17_type),
    ExerciseTypeBadminton(18,R.mipmap.ic_sport_filter_hr18,R.string.string_sport_hr18_type),
    ExerciseTypeBasketball(19,R.mipmap.ic_sport_filter_hr19,R.string.string_sport_hr19_type),
    ExerciseTypeFootball(20,R.mipmap.ic_sport_filter_hr20,R.string.string_sport_hr20_type),
    ExerciseTypeHousework(21,R.mipmap.ic_sport_filter_hr21,R.string.string_sport_hr21_type),
    ExerciseTypeGolf(22,R.mipmap.ic_sport_filter_hr23,R.string.string_sport_hr23_type),
    ExerciseTypeTennis(23,R.mipmap.ic_sport_filter_hr22,R.string.string_sport_hr22_type),
    ExerciseTypeGames(24,R.mipmap.ic_sport_filter_hr24,R.string.string_sport_hr24_type);


    /**
     * Returns {icon, name}: sportType 5 gives ExerciseTypeYoga's pair. A number outside 0..24,
     * such as -1, returns two zero ids rather than a null array, because the array is created
     * before the scan and left untouched when nothing matches.
     */
    public static int[] getImgIdAndName(int sportType){
        int[] imgIdAndReName=new int[2];
        SportHrType[] sportHrTypes = SportHrType.values();
        for(SportHrType type:sportHrTypes){
            if(sportType==type.getType()){
                imgIdAndReName[0]=type.getResourceId();
                imgIdAndReName[1]=type.getTypeName();
            }
        }
        return imgIdAndReName;
    }


    /**
     * type is the number used for lookup, resourceId is the icon, and typeName is a string
     * resource id, not text.
     */
    private int type;
    private int resourceId;
    private int typeName;

    SportHrType(int type, int resourceId, int typeName) {
        this.type = type;
        this.resourceId = resourceId;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    /**
     * Each constant is one shared instance, so these setters change what every later lookup
     * returns.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getTypeName() {
        return typeName;
    }

    public void setTypeName(int typeName) {
        this.typeName = typeName;
    }
}
