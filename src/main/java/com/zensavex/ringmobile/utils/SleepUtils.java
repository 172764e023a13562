/*
 * Turns sleep data into display values: stage codes become labels and colors, a 0–100 score
 * becomes a quality text and a band color, and minute counts become suggested time windows.
 * sleepScore turns a record's four stage durations into a score, which getQuality and
 * getSleepColor then sort into the same four bands. The methods are stateless and read resources
 * only through the Context they are given.
 */
package com.zensavex.ringmobile.utils;

import android.content.Context;
import android.graphics.Color;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.ring.RingSleepBean;

public class SleepUtils {
    //睡眠状态 1深睡  2 浅睡 3快速眼动时期  4醒来
    public static String getSleepState(int sleepType, Context context) {
        if (sleepType == 1) {
            return context.getResources().getString(R.string.string_sleep_deep);
        } else if (sleepType == 2) {
            return context.getResources().getString(R.string.string_sleep_light);
        } else if (sleepType == 3) {
            return context.getResources().getString(R.string.string_sleep_rem);
        } else if (sleepType == 4) {
            return context.getResources().getString(R.string.string_sleep_awake);
        } else {
            // Any code outside 1–4 yields a single space rather than an empty string.
            return " ";
        }
    }

    /**
     * Uses the same stage codes 1–4 as getSleepState; any other value falls back to a fixed color.
     */
    public static int showSleepTimeColor(int position, Context context) {
        if (position == 1) {
            return context.getResources().getColor(R.color.color_sleep_deep);
        } else if (position == 2) {
            return context.getResources().getColor(R.color.color_sleep_light);
        } else if (position == 3) {
            return context.getResources().getColor(R.color.color_sleep_rem);
        } else if (position == 4) {
            return context.getResources().getColor(R.color.color_sleep_awake);
        } else {
            return Color.parseColor("#9d5bf9");
        }
    }

    //获取睡眠品质--睡眠建议用
    public static String getQuality(int point, Context mContext) {
        // The bands are 85–100, 70–84 and 60–69; everything else, including values above 100 or
        // below 0, gets the fourth text.
        if (point >= 85 && point <= 100) {
            return mContext.getString(R.string.string_sleep_s_1);
        } else if (point >= 70 && point <= 84) {
            return mContext.getString(R.string.string_sleep_s_2);
        } else if (point >= 60 && point <= 69) {
            return mContext.getString(R.string.string_sleep_s_3);
        } else {
            return mContext.getString(R.string.string_sleep_s_4);
        }
    }

    public static int getSleepColor(int sleepDuration) {
        // The bands match getQuality, so the same score gives a matching text and color.
        if (sleepDuration >= 85 && sleepDuration <= 100) {
            return Color.parseColor("#1ED0AE");
        } else if (sleepDuration >= 70 && sleepDuration <= 84) {
            return Color.parseColor("#2EAAFF");
        } else if (sleepDuration >= 60 && sleepDuration <= 69) {
            return Color.parseColor("#FFB960");
        } else {
            return Color.parseColor("#FF6F65");
        }
    }

    //获取睡眠评分--深睡 浅睡 REM 清醒 时长单位分钟
    public static int sleepScore(RingSleepBean ringBandSleepBean) {
        if (ringBandSleepBean == null) {
            return 0;
        }
        int deep = ringBandSleepBean.getDeepTotalTime();
        int light = ringBandSleepBean.getLightTotalTime();
        int rem = ringBandSleepBean.getRemTotalTime();
        int awake = ringBandSleepBean.getAwakeTotalTime();
        int totalSleep = deep + light + rem + awake;
        float totalEfficient;

        // Each minute is weighted by stage, with awake minutes subtracting, and the sum is divided
        // by total minutes. Example: deep 120, light 240, REM 60, awake 30 gives 450 min and
        // 30900/450 = 68.67; then 68.67*0.7+30 = 78.07, which rounds to 78.
        totalEfficient = (deep * 100.0f + light * 65.0f + rem * 85.0f - awake * 60.0f) / totalSleep;
        totalEfficient = totalEfficient * 0.7f + 30;


        float sleepLack;
        // Each minute under 7 h costs 1/6 point: 360 min total gives -60/6 = -10.
        if (totalSleep < 7 * 60) {
            sleepLack = totalSleep - (7 * 60);
            totalEfficient = totalEfficient + sleepLack / 6f;
        }

        float excessSleep;
        // Each minute over 9 h also costs 1/6 point, so 600 min loses 10 points.
        if (totalSleep > 9 * 60) {
            excessSleep = totalSleep - (9 * 60);
            totalEfficient = totalEfficient - excessSleep / 6f;
        }

        // The score never drops below 5.
        return Math.max(Math.round(totalEfficient), 5);
    }


    //获取建议的睡醒时间
    public static String getSuggestionSleepTime(int sleepTime, boolean isGoToBed) {
        if (isGoToBed) {
            // The window is the wake time minus 9 h to minus 7 h; a negative result is moved back
            // a day (+24 h). Example: 06:00 (360) gives start -180 → 360+900 = 1260 (21:00) and
            // end -60 → 360+1020 = 1380 (23:00).
            int suggestionSleepTimeStart = sleepTime - 9 * 60;
            int suggestionSleepTimeEnd = sleepTime - 7 * 60;
            if (suggestionSleepTimeEnd < 0) {
                //1440到昨天23:59分
                suggestionSleepTimeEnd = sleepTime + 17 * 60;
            }
            if (suggestionSleepTimeStart < 0) {
                //从昨天到今天的睡眠时间
                suggestionSleepTimeStart = sleepTime + 15 * 60;
            }

            return WatchUtils.formatMinute(suggestionSleepTimeStart) + "~" + WatchUtils.formatMinute(suggestionSleepTimeEnd);
        } else {
            //醒来的时间=睡觉+7小时和睡觉+9小时
            int suggestionLowTime = sleepTime + 7 * 60;
            int suggestionHign = sleepTime + 9 * 60;
            // A wake time past 24 h moves forward a day (-24 h): bedtime 23:00 (1380) gives 1800 →
            // 360 (06:00) and 1920 → 480 (08:00). Exactly 1440 is not wrapped.
            if (suggestionHign > 24 * 60) {
                suggestionHign = sleepTime - 15 * 60;
            }
            if (suggestionLowTime > 24 * 60) {
                suggestionLowTime = sleepTime - 17 * 60;
            }


            return WatchUtils.formatMinute(suggestionLowTime) + "~" + WatchUtils.formatMinute(suggestionHign);

        }

    }

}
