/*
 * Holds one shared record in each of two static fields. It also copies a database sport item into
 * the record bean shape, turning its second-based timestamps into formatted date-time strings.
 */
package com.zensavex.ringmobile.emu;

import com.zensavex.ringmobile.bean.NewSportRecordItemBean;
import com.zensavex.ringmobile.sport.db.SportContentItemDb;
import com.zensavex.ringmobile.utils.WatchUtils;

public class SportHrSportConstant {


    public static SportContentItemDb sportContentItemDb;

    public static NewSportRecordItemBean newSportRecordItemBean;


    public static NewSportRecordItemBean changeDoubleBean(SportContentItemDb spor){
        NewSportRecordItemBean newSpor=new NewSportRecordItemBean();
        newSpor.setDeviceType(spor.getDeviceName());
        newSpor.setAvgBpm(spor.getAvgHr());
        newSpor.setMaxHr(spor.getMaxHr());
        newSpor.setMinHr(spor.getMinHr());
        newSpor.setCalorie(spor.getTotalConsume());
        // The long literal makes the seconds-to-milliseconds product long, so 90 seconds becomes
        // 90000 ms and large timestamps do not overflow int before formatting.
        newSpor.setStartTime(WatchUtils.formatTime(spor.getStartTime() * 1000L,"yyyy-MM-dd HH:mm:ss"));
        newSpor.setExerciseDay(spor.getDayStr());
        newSpor.setEndTime(WatchUtils.formatTime(spor.getEndTime() * 1000L,"yyyy-MM-dd HH:mm:ss"));
        newSpor.setExerciseTime(spor.getTotalDuration());
        newSpor.setHrJsonData(spor.getHeartArray());
        return newSpor;

    }

}
