/*
 * Holds two topic name strings as public static fields for callers.
 */
package com.zensavex.ringmobile.push;

public class PushConstant {
    //每日电量
    public static String  PUSH_DAILY_BATTERY_TOPIC="minizone_daily_battery_topic";
    //每日数据
    public static String  PUSH_DAILY_DATA_TOPIC="minizone_daily_data_topic";
}
