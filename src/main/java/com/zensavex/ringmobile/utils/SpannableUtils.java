/*
 * Builds SpannableStrings where a number is shown at normal size and its unit or label text is
 * shrunk, or in one case enlarged. Each method joins its parts into one string and computes span
 * ranges from the lengths of those parts, so the ranges stay right for any translated unit text.
 * Every span is an AbsoluteSizeSpan in dp with flag 17 (SPAN_INCLUSIVE_EXCLUSIVE).
 */
package com.zensavex.ringmobile.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.zensavex.ringmobile.R;

import java.util.Locale;

import timber.log.Timber;

//获取字符串修改size
public class SpannableUtils {

    public static SpannableString getTargetType(String targetStep, String type) {
        String targetType = targetStep + " " + type;
        SpannableString spannableString = new SpannableString(targetType);
        // Only the trailing type text is set to 14 dp: "8000" and "steps" give "8000 steps" with
        // the span on indices 5–10, after the space.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), targetType.length() - type.length(), targetType.length(), 17);
        return spannableString;
    }

    public static SpannableString getTargetTypeTrim(String targetStep, String type) {
        // Same as getTargetType without the space, so the span starts right after the number.
        String targetType = targetStep + type;
        SpannableString spannableString = new SpannableString(targetType);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), targetType.length() - type.length(), targetType.length(), 17);
        return spannableString;
    }

    public static SpannableString getTargetType(String targetStep, String green, String target) {
        String targetType = targetStep + green + target;
        SpannableString spannableString = new SpannableString(targetType);
        // Here the middle part, not the unit, gets the span, at 28 dp; the parts before and after
        // keep the view's size.
        spannableString.setSpan(new AbsoluteSizeSpan(28, true), targetStep.length(), targetStep.length() + green.length(), 17);
        return spannableString;
    }

    public static SpannableString getMinuteToHourType(int targetTime, Context context) {
        SpannableString spannableString;
        // Under an hour only the minute unit is shrunk: 45 gives "45" plus the minute string, with
        // the span after the two digits.
        if (targetTime < 60) {
            String time = targetTime + context.getResources().getString(R.string.string_minute);
            spannableString = new SpannableString(time);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), String.valueOf(targetTime).length(), String.valueOf(targetTime).length() + context.getResources().getString(R.string.string_minute).length(), 17);
            return spannableString;
        } else {
            int targetH = targetTime / 60;
            // Minutes are not zero-padded here: 125 gives "2", the hour unit, "5" and the minute
            // unit, and both units get a 14 dp span.
            int targetM = targetTime % 60;
            String h = String.valueOf(targetH);
            String s = context.getResources().getString(R.string.string_hour);
            String m = String.valueOf(targetM);
            String time = h + s + m + context.getResources().getString(R.string.string_minute);
            Timber.e("-----总的=" + time);
            spannableString = new SpannableString(time);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), h.length(), h.length() + s.length(), 17);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), h.length() + s.length() + m.length(), time.length(), 17);
            return spannableString;
        }
    }

    public static SpannableString getTargetTime(int targetTime, Context context, String type) {
        int h = targetTime / 60;
        int m = targetTime % 60;
        String h2 = String.valueOf(h);
        // Unlike getMinuteToHourType, minutes are padded to two digits: 65 gives h=1 and m2="05".
        String m2 = String.format(Locale.CHINA, "%02d", m);
        String hour = context.getResources().getString(R.string.string_hour);
        String minute = context.getResources().getString(R.string.string_minute);
        SpannableString spannableString;
        // With no whole hours the hour part is dropped, and the span covers everything after the
        // digits, both the minute unit and the type.
        if (h == 0) {
            String target = m2 + minute + type;
            spannableString = new SpannableString(target);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), m2.length(), target.length(), 17);
            return spannableString;
        } else {
            String target = h2 + hour + m2 + minute + type;
            spannableString = new SpannableString(target);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), h2.length(), h2.length() + hour.length(), 17);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), h2.length() + hour.length() + m2.length(), target.length(), 17);
            return spannableString;
        }
    }
}
