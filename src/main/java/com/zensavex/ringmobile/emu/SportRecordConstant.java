/*
 * Translates sport type numbers into string resources or resolved text, with separate chains for
 * four record types and for heart-rate sport types 0 to 12.
 */
package com.zensavex.ringmobile.emu;

import android.content.Context;

import com.zensavex.ringmobile.R;

import java.util.HashMap;

public class SportRecordConstant {

    /**
     * Only data[0] is filled, with a name resource for types 0 to 3; for example, 2 gives the bike
     * string. data[1] stays 0, and any other type returns {0, 0}.
     */
    public static int[] getAllSportType(Context context, int appSportType){
        int[] data=new int[2];
        if(appSportType==0){
            data[0]=R.string.string_sport_out_door_run;
        }
        if(appSportType==1){
            data[0]=R.string.string_sport_in_door_run;
        }
        if(appSportType==2){
            data[0]=R.string.string_sport_bike;
        }
        if(appSportType==3){
            data[0]=R.string.string_sport_walk;
        }
        return data;
    }


    /**
     * Builds a fresh map on each call and resolves every entry through context. Keys 0 to 12 all
     * give the free-exercise text, and any other imgType, such as 13, returns null from the map.
     */
    public static String getHrType(Context context, int imgType){
        HashMap<Integer,String> typename=new HashMap<>();
        typename.put(0, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(1, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(2, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(3, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(4, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(5, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(6, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(7, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(8, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(9, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(10, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(11, context.getResources().getString(R.string.string_sport_free_exercise));
        typename.put(12, context.getResources().getString(R.string.string_sport_free_exercise));
        return typename.get(imgType);


    }
}
