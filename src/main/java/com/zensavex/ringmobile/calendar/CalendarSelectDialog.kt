package com.zensavex.ringmobile.calendar

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zensavex.ringmobile.databinding.LayoutCalendarLayoutBinding
import java.util.Locale

/**
 * The day picker of the detail screens: a month calendar whose days with records are marked
 * (setMarkCalendarDate, "yyyy-MM-dd"). A tapped day goes to onCalendarSelectListener as
 * "yyyy-MM-dd"; each month shown by the arrows goes to onCusCalendarMonthChangeListener as
 * "yyyy-MM". The "current" button goes back to the reback day's month.
 */
class CalendarSelectDialog : AppCompatDialog {

    private val binding: LayoutCalendarLayoutBinding = LayoutCalendarLayoutBinding.inflate(layoutInflater)

    /** The month the calendar shows (it opens on today's). */
    private var shownYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    private var shownMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
    private var rebackDay: String? = null

    var onCalendarSelectListener: ((String) -> Unit)? = null

    var onCusCalendarMonthChangeListener: ((String) -> Unit)? = null

    /** The day picked now ("yyyy-MM-dd"): the calendar turns to its month. */
    var onSelectedDay: String? = null
        set(value) {
            field = value
            value?.let { scrollToSelectedMonth(it) }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    init {
        val calendarView = binding.commonCalendarView
        calendarView.setOnMonthChangeListener { year, month ->
            shownYear = year
            shownMonth = month
            showMonthTitle()
            onCusCalendarMonthChangeListener?.invoke(String.format(Locale.US, "%04d-%02d", year, month))
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // The calendar also reports its own first pick when the listener is set: only taps count.
                if (isClick) onCalendarSelectListener?.invoke(calendar.dayStr)
            }
        })
        binding.calendarPreviewImg.setOnClickListener { calendarView.scrollToPre(true) }
        binding.calendarNextImg.setOnClickListener { calendarView.scrollToNext(true) }
        binding.calendarCurrentTv.setOnClickListener {
            val day = rebackDay
            if (day != null) scrollToSelectedMonth(day) else calendarView.scrollToCurrent(true)
        }
        showMonthTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    @JvmName("setCalendarSelectListener")
    fun setOnCalendarSelectListener(listener: (String) -> Unit) {
        onCalendarSelectListener = listener
    }

    @JvmName("setCusCalendarMonthChangeListener")
    fun setOnCusCalendarMonthChangeListener(listener: (String) -> Unit) {
        onCusCalendarMonthChangeListener = listener
    }

    @JvmName("setSelectedDay")
    fun setOnSelectedDay(day: String?) {
        onSelectedDay = day
    }

    /** Marks these days ("yyyy-MM-dd"); other text is skipped. */
    fun setMarkCalendarDate(dateList: List<String>) {
        val marks = HashMap<String, Calendar>()
        for (date in dateList) {
            val parts = splitDay(date) ?: continue
            val calendar = Calendar()
            calendar.year = parts[0]
            calendar.month = parts[1]
            calendar.day = parts[2]
            // Any text marks the day (a day with a record); the month view draws a dot.
            calendar.scheme = "1"
            calendar.schemeColor = Color.parseColor("#2EAAFF")
            marks[calendar.toString()] = calendar
        }
        binding.commonCalendarView.setSchemeDate(marks)
    }

    /** The day ("yyyy-MM-dd") whose month the "current" button goes back to. */
    fun setRebackDay(day: String?) {
        rebackDay = day
    }

    /** Turns the calendar to the month of this day ("yyyy-MM-dd"). */
    fun scrollToSelectedMonth(day: String) {
        val parts = splitDay(day) ?: return
        val target = parts[0] * 12 + parts[1]
        // Already on that month (it opens on today's): still the month shown, so its marks are asked for.
        if (shownYear * 12 + shownMonth == target) onCusCalendarMonthChangeListener?.invoke(String.format(Locale.US, "%04d-%02d", shownYear, shownMonth))
        // The calendar turns one month a step; it stops at its range, so the steps are bounded.
        var steps = 0
        while (shownYear * 12 + shownMonth != target && steps++ < 1200) {
            val before = shownYear * 12 + shownMonth
            if (shownYear * 12 + shownMonth > target) binding.commonCalendarView.scrollToPre(false)
            else binding.commonCalendarView.scrollToNext(false)
            if (shownYear * 12 + shownMonth == before) break
        }
    }

    private fun showMonthTitle() {
        binding.calendarMonthTv.text = String.format(Locale.US, "%04d-%02d", shownYear, shownMonth)
    }

    private fun splitDay(day: String): IntArray? {
        val parts = day.trim().split("-")
        if (parts.size != 3) return null
        val values = parts.map { it.toIntOrNull() ?: return null }
        return intArrayOf(values[0], values[1], values[2])
    }
}
