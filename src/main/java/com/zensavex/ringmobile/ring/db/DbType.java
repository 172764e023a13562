/*
 * Fixed int codes, numbered 0 through 6 with no gaps or repeats, that name one kind of per-day
 * health record: steps, heart rate, sleep, blood oxygen, temperature, HRV and stress.
 */
package com.zensavex.ringmobile.ring.db;

public class DbType {
    /**
     * 用户一天步数和详细步数具体的id 小时步数
     */
    public static final int  DB_ONE_DAY_STEP_TYPE=0;

    /**
     * 心率对应的表id
     */
    public static final int DB_ONE_DAY_HEART_TYPE=1;

    /**
     * 睡眠id
     */
    public static final int DB_ONE_DAY_SLEEP_TYPE=2;

    /**
     * 血氧
     */
    public static final int DB_ONE_DAY_SPO2_TYPE=3;

    /**
     * 体温
     */
    public static final int DB_ONE_DAY_TEMPERATURE_TYPE=4;

    /**
     * 习惯与HRV
     */
    public static final int  DB_ONE_DAY_HRV_TYPE=5;
    /**
     *1天的压力
     */
    public static final int DB_ONE_DAY_STRESS_TYPE=6;
}
