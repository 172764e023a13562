/*
 * Parses, shifts, compares and formats days, months, weeks and times of day. Day text goes through
 * getCalendarByDay and month text through monthCalendar. Both give a Calendar at midnight, on that
 * day or on the first of the month, in the default time zone; the other methods shift it or format
 * it back. Comparisons work on those midnight milliseconds. Text that fails to parse counts as
 * today or the current month instead of throwing. Every call builds its own SimpleDateFormat, so
 * no formatter is shared between threads.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import com.zensavex.ringmobile.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Date, time and text helpers. Days are "yyyy-MM-dd" and months "yyyy-MM" (digits in the fixed
 * Chinese locale); minutes of the day run 0..1439; the non-Chinese display forms use English
 * month names.
 */
object WatchUtils {

    private const val DAY = "yyyy-MM-dd"
    private const val MONTH = "yyyy-MM"

    /**
     * Locale.CHINA keeps ASCII digits; callers that need English month names pass Locale.ENGLISH
     * through formatTime.
     */
    private fun format(pattern: String, locale: Locale = Locale.CHINA) = SimpleDateFormat(pattern, locale)

    //今天 yyyy-MM-dd
    @JvmStatic
    fun getCurrDate(): String = format(DAY).format(System.currentTimeMillis())

    /**
     * Property form of getCurrDate for Kotlin callers.
     */
    val currDate: String
        /**
         * The JvmName keeps this getter from clashing on the JVM with the static getCurrDate()
         * function.
         */
        @JvmName("currDateValue") get() = getCurrDate()

    //当前月 yyyy-MM
    @JvmStatic
    fun getCurrentMonth(): String = format(MONTH).format(System.currentTimeMillis())

    /**
     * Year of the current moment in the default time zone.
     */
    @JvmStatic
    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Whitespace-only text also counts as empty.
     */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.toString().trim().isEmpty()

    /**
     * After trimming, the text must be exactly 11 digits that start with 1 and have 3 to 9 as the
     * second digit.
     */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim())

    /**
     * After trimming, the text needs one @ and a domain ending in a dot and at least two letters.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email.trim())

    //-----------------日期---------------------//

    /**
     * Calendar at 00:00 of the day; a day that does not parse gives today.
     */
    @JvmStatic
    fun getCalendarByDay(day: String?): Calendar {
        // Starts from the current moment, so a null or unparsable day leaves today in place.
        val calendar = Calendar.getInstance()
        if (day != null) {
            try {
                // Parsing is lenient and ignores trailing text. "2024-02-30" becomes 2024-03-01,
                // and "2024-05-06 12:00:00" reads as 2024-05-06.
                calendar.time = format(DAY).parse(day.trim())!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // Clearing the time fields makes two strings of the same day give equal milliseconds; the
        // comparisons and day intervals depend on this.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    private fun dayOf(calendar: Calendar): String = format(DAY).format(calendar.time)

    //yyyy-MM-dd 转换为毫秒(当天0点)
    @JvmStatic
    fun transToDate(day: String?): Long = getCalendarByDay(day).timeInMillis

    //今天往前数 day 天
    @JvmStatic
    fun getDayForDay(day: Int): String = getDayForDay(-day, getCurrDate())

    //指定日期加减 offset 天
    @JvmStatic
    fun getDayForDay(offset: Int, day: String?): String {
        // The offset is added to the day's calendar field, so months and years roll over:
        // 2024-03-01 with -1 gives 2024-02-29.
        val calendar = getCalendarByDay(day)
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return dayOf(calendar)
    }

    //true 前一天 false 后一天
    @JvmStatic
    fun getDayForDay(isLast: Boolean, day: String?): String = getDayForDay(if (isLast) -1 else 1, day)

    //年月日数组 [yyyy, M, d]
    @JvmStatic
    fun getDayArrayOfStr(day: String?): IntArray {
        val calendar = getCalendarByDay(day)
        // Calendar months count from 0, hence the +1: "2024-05-06" gives [2024, 5, 6].
        return intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Same result as getDayArrayOfStr.
     */
    @JvmStatic
    fun getSplitDay(day: String?): IntArray = getDayArrayOfStr(day)

    //年龄(周岁)
    @JvmStatic
    fun getAgeFromBirthTime(birthDay: String?): Int {
        val birth = getCalendarByDay(birthDay)
        val now = Calendar.getInstance()
        // Starts from the difference in years and takes one off if this year's birthday is still
        // ahead. Birth 2000-08-15, today 2024-05-10: 24 becomes 23.
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val beforeBirthday = now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        if (beforeBirthday) {
            age--
        }
        // A birth date in the future gives 0 instead of a negative age.
        return if (age < 0) 0 else age
    }

    /**
     * isChinese false switches to English, which only changes name patterns such as MMM; digits
     * look the same in both locales.
     */
    @JvmStatic
    @JvmOverloads
    fun formatTime(time: Long, pattern: String, isChinese: Boolean = true): String =
        format(pattern, if (isChinese) Locale.CHINA else Locale.ENGLISH).format(time)

    /**
     * Same result as formatTime.
     */
    @JvmStatic
    @JvmOverloads
    fun getFormatDate(time: Long, pattern: String, isChinese: Boolean = true): String = formatTime(time, pattern, isChinese)

    //a 与 b 为同一天
    @JvmStatic
    fun compareEqualsDay(day: String?, other: String?): Boolean = transToDate(day) == transToDate(other)

    //a >= b
    @JvmStatic
    fun compareDay(day: String?, other: String?): Boolean = transToDate(day) >= transToDate(other)

    //a > b
    @JvmStatic
    fun compareDayMoreThan(day: String?, other: String?): Boolean = transToDate(day) > transToDate(other)

    //a < b
    @JvmStatic
    fun lessThanDay(day: String?, other: String?): Boolean = transToDate(day) < transToDate(other)

    //两个日期相差的天数 other - day
    @JvmStatic
    fun getDayInterval2(day: String?, other: String?): Int =
        Math.round((transToDate(other) - transToDate(day)) / 86400000.0).toInt()

    /**
     * Same result as getDayInterval2, which divides the gap between the two midnights by a day and
     * rounds. A daylight-saving day of 23 or 25 hours therefore still counts as 1. For 2024-05-01
     * to 2024-05-04 the result is 3, and swapping the arguments gives -3.
     */
    @JvmStatic
    fun getDayInterval(day: String?, other: String?): Int = getDayInterval2(day, other)

    //-----------------月份---------------------//

    /**
     * Year and month of "yyyy-MM", "yyyyMM", "yyyy-M" or a full day; the current month when the
     * text holds none.
     */
    private fun monthCalendar(month: String?): Calendar {
        val calendar = Calendar.getInstance()
        // Matches four digits, an optional single non-digit and one or two digits, so "2024-05",
        // "202405", "2024-5" and "2024-05-06" all read as May 2024.
        val matcher = Pattern.compile("(\\d{4})\\D?(\\d{1,2})").matcher(month ?: "")
        if (matcher.find()) {
            calendar.set(Calendar.YEAR, matcher.group(1)!!.toInt())
            // Calendar is lenient, so an out-of-range month rolls into the next year: "2024-13"
            // gives January 2025.
            calendar.set(Calendar.MONTH, matcher.group(2)!!.toInt() - 1)
        }
        // Pinning day 1 and midnight lets months compare by milliseconds and lets month arithmetic
        // avoid end-of-month clamping.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    private fun monthOf(calendar: Calendar): String = format(MONTH).format(calendar.time)

    //统一为 yyyy-MM
    @JvmStatic
    fun changeMonth(month: String?): String = monthOf(monthCalendar(month))

    //yyyy-MM-dd 所在的月 yyyy-MM
    @JvmStatic
    fun getMonthByDate(day: String?): String = monthOf(getCalendarByDay(day))

    //月的第一天和最后一天
    @JvmStatic
    fun getFirstAndLastDayMonth(month: String?): Array<String> {
        val calendar = monthCalendar(month)
        val first = dayOf(calendar)
        // getActualMaximum gives the real length of that month: "2024-02" yields 2024-02-01 and
        // 2024-02-29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return arrayOf(first, dayOf(calendar))
    }

    //月的最后一天
    @JvmStatic
    fun getLastByMonth(month: String?): String = getFirstAndLastDayMonth(month)[1]

    //true 上个月 false 下个月
    @JvmStatic
    fun getLeftOrRightMonth(isLast: Boolean, month: String?): String {
        val calendar = monthCalendar(month)
        // Crosses year boundaries: the month before "2024-01" is "2023-12".
        calendar.add(Calendar.MONTH, if (isLast) -1 else 1)
        return monthOf(calendar)
    }

    //月份晚于日期所在的月
    @JvmStatic
    fun compareMonth(month: String?, day: String?): Boolean =
        monthCalendar(month).timeInMillis > monthCalendar(day).timeInMillis

    //月份不早于另一个月
    @JvmStatic
    fun compareMonthSize(month: String?, other: String?): Boolean =
        monthCalendar(month).timeInMillis >= monthCalendar(other).timeInMillis

    //-----------------周---------------------//

    //所在周(周日到周六)的第一天
    @JvmStatic
    fun getWeekFirstDateStr(calendar: Calendar): String {
        // Works on a clone so the caller's calendar is left unchanged.
        val c = calendar.clone() as Calendar
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7 whatever the locale's first day. A
        // Wednesday (4) moves back 3 days to its Sunday.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK))
        return dayOf(c)
    }

    //所在周(周日到周六)的最后一天
    @JvmStatic
    fun getWeekLastDateStr(calendar: Calendar): String {
        val c = calendar.clone() as Calendar
        // A Wednesday (4) moves forward 3 days to its Saturday.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - c.get(Calendar.DAY_OF_WEEK))
        return dayOf(c)
    }

    //本周已过的天数(含今天)
    @JvmStatic
    fun getDaysForWeek(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    //周日~周六 的显示
    @JvmStatic
    fun getWeekSunToStaChineseShow(time: Long, isChinese: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Going through the day strings brings both ends of the week back to midnight.
        val first = getCalendarByDay(getWeekFirstDateStr(calendar)).timeInMillis
        val last = getCalendarByDay(getWeekLastDateStr(calendar)).timeInMillis
        // Chinese form looks like "2024-05-05~05-11"; English looks like "May 05~May 11,2024".
        return if (isChinese) formatTime(first, DAY) + "~" + formatTime(last, "MM-dd")
        else formatTime(first, "MMM dd", false) + "~" + formatTime(last, "MMM dd,yyyy", false)
    }

    //-----------------显示---------------------//

    //yyyy-MM-dd 转换为 MMM dd,yyyy (English); a day already in that form comes back as it is
    @JvmStatic
    fun changeEnDay(day: String?): String =
        if (day != null && day.contains(',')) day else formatTime(transToDate(day), "MMM dd,yyyy", false)

    /**
     * "2024-05" gives "May 2024".
     */
    @JvmStatic
    fun changeEnMonth(month: String?): String = formatTime(monthCalendar(month).timeInMillis, "MMM yyyy", false)

    /**
     * "2024-05-06" gives "05/06".
     */
    @JvmStatic
    fun changeDateToChartShow(day: String?): String = formatTime(transToDate(day), "MM/dd")

    @JvmStatic
    fun getMMDDByDay(day: String?, isChinese: Boolean): String =
        if (isChinese) formatTime(transToDate(day), "MM-dd") else formatTime(transToDate(day), "MMM dd", false)

    /**
     * Shifts the day by offset first, then formats it: offset -1 from 2024-05-01 gives "04-30".
     */
    @JvmStatic
    @JvmOverloads
    fun getDayForMonthDay(offset: Int, day: String?, isChinese: Boolean = true): String =
        getMMDDByDay(getDayForDay(offset, day), isChinese)

    //"yyyy-MM-dd HH:mm:ss" 转换为 HH:mm
    @JvmStatic
    fun formatDayToTime(dateTime: String?): String {
        return try {
            // Only the full date-and-time form parses; null, blank or a bare time gives "--:--".
            formatTime(format("yyyy-MM-dd HH:mm:ss").parse(dateTime ?: "")!!.time, "HH:mm")
        } catch (e: ParseException) {
            "--:--"
        }
    }

    //-----------------时间---------------------//

    private fun twoDigits(value: Int) = String.format(Locale.CHINA, "%02d", value)

    //当天的分钟数
    @JvmStatic
    fun getFormatCurrentMinute(): Int {
        val calendar = Calendar.getInstance()
        // Minute of the day, 0 to 1439, in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    //毫秒时间转换为当天的分钟数
    @JvmStatic
    fun changeTimeLongToMinute(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    //"yyyy-MM-dd HH:mm:ss" 转换为当天的秒数
    @JvmStatic
    fun changeTimeToSecond(dateTime: String?): Int {
        // Takes the part after the last space and reads up to three colon fields, with missing or
        // non-numeric fields counting as 0. "2024-05-06 08:30:15" gives 30615, and "08:30" gives
        // 30600 because it is read as hours and minutes.
        val time = (dateTime ?: "").trim().substringAfterLast(' ').split(":")
        var second = 0
        for (i in 0 until 3) {
            second = second * 60 + (time.getOrNull(i)?.toIntOrNull() ?: 0)
        }
        return second
    }

    //HH:mm 转换为分钟数
    @JvmStatic
    fun formatHourToMinute(hourMinute: String?): Int {
        val time = (hourMinute ?: "").trim().split(":")
        // Empty text splits to one empty field and gives 0; "7:05" gives 425.
        val hour = time[0].toIntOrNull() ?: 0
        val minute = if (time.size > 1) time[1].toIntOrNull() ?: 0 else 0
        return hour * 60 + minute
    }

    //分钟数转换为 HH:mm
    @JvmStatic
    fun formatAudioTime(minute: Int): String = twoDigits(minute / 60) + ":" + twoDigits(minute % 60)

    /**
     * Same result as formatAudioTime.
     */
    @JvmStatic
    fun formatMinute(minute: Int): String = formatAudioTime(minute)

    /**
     * Same result as formatAudioTime.
     */
    @JvmStatic
    fun getHourAndMinuteStr(minute: Int): String = formatAudioTime(minute)

    //睡眠的时间可跨天 取当天的时刻
    @JvmStatic
    fun formatMinuteSleep(minute: Int): String = formatAudioTime(((minute % 1440) + 1440) % 1440)

    //分钟数 [时, 分]
    @JvmStatic
    fun getHourAndMinute(minute: Int): IntArray = intArrayOf(minute / 60, minute % 60)

    //秒数转换为 HH:mm:ss
    @JvmStatic
    fun formatSecondToHour(second: Int): String =
        twoDigits(second / 3600) + ":" + twoDigits(second % 3600 / 60) + ":" + twoDigits(second % 60)

    //秒数转换为 HH:mm:ss, 不足一小时为 mm:ss
    @JvmStatic
    fun formatSecondToHourAndMineSecond(second: Int): String =
        if (second < 3600) twoDigits(second / 60) + ":" + twoDigits(second % 60) else formatSecondToHour(second)

    //当天的秒数转换为时刻 HH:mm
    @JvmStatic
    fun formatSecondToHourAndMine(second: Int): String = formatAudioTime(second / 60 % 1440)

    //秒数转换为分钟(四舍五入)
    @JvmStatic
    fun formatSecondRound(second: Int): String = Math.round(second / 60.0).toString()

    //分钟数 x小时x分钟
    @JvmStatic
    fun formatMinuteHour(minute: Int, context: Context): String =
        (minute / 60).toString() + context.getString(R.string.string_hour) + (minute % 60) + context.getString(R.string.string_minute)

    //分钟数 不足一小时不显示小时
    @JvmStatic
    fun formatMinuteNoHour(minute: Int, context: Context): String =
        if (minute < 60) minute.toString() + context.getString(R.string.string_minute) else formatMinuteHour(minute, context)

    //睡眠时长 不足一小时不显示小时 分钟补零
    @JvmStatic
    fun formatMinuteNoHourSleep(minute: Int, context: Context): String =
        if (minute < 60) minute.toString() + context.getString(R.string.string_minute)
        else (minute / 60).toString() + context.getString(R.string.string_hour) + twoDigits(minute % 60) + context.getString(R.string.string_minute)

    /**
     * Zero minutes shown with the localized minute unit.
     */
    @JvmStatic
    fun formatZeroMinute(context: Context): String = "0" + context.getString(R.string.string_minute)

    //-----------------其他---------------------//

    //压力等级颜色 1-25 放松 26-50 正常 51-75 中等 其他 偏高
    @JvmStatic
    fun getStressLevelColor(stress: Int, context: Context): Int = context.resources.getColor(
        when (stress) {
            in 1..25 -> R.color.stress_relax_color
            in 26..50 -> R.color.stress_normal_color
            in 51..75 -> R.color.stress_a_little_color
            else -> R.color.stress_bad_color
        }
    )

    //图片地址转换为缓存文件名
    @JvmStatic
    fun getFormatPic(url: String?): String {
        val path = url ?: ""
        val name = path.substringAfterLast('/').substringBefore('?')
        // Takes the extension from the last path segment with any query removed: ".../b.png?x=1"
        // keeps ".png", and a segment without a dot gets ".jpg".
        val suffix = if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ".jpg"
        // The name part comes from MD5Utils.getMD5Str of the full address with its query included,
        // so addresses that differ only in the query get different names.
        return MD5Utils.getMD5Str(path) + suffix
    }
}
