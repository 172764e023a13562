/*
 * Lets the user mark or unmark days on a calendar and record symptoms for a marked day. The
 * calendar runs from the date WatchUtils.getDayForDay(120) yields through today. initView binds
 * the views and click handlers, and initData creates the view models, sets the range and month
 * label, and wires the observers. Selecting a day stores it in currentSelectDay and
 * currentSelectCalendar. The mark button passes that calendar, with the app-wide manualWomenData,
 * to WomenViewModel.markOrUnMarkCalendar. Status emissions then delete or upload that day's
 * record, and record-map emissions refill allMarkRecordData and restore the state view for the
 * selected day.
 */
package com.zensavex.ringmobile.women

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.calendar.WomenMarkBean
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import timber.log.Timber
import java.util.Locale

class WomenManualRecordActivity : AppActivity() {
    private var manualRecordWomenStateView: WomenStateView? = null
    private var womenManualTitleBar: TitleBar? = null
    private var womenManualDateCheckView: CommStepDateCheckView? = null
    private var womenManualRecordCalendarView: CalendarView? = null
    private var manualMarkTv: ShapeTextView? = null
    /**
     * Starts as today's date string and is replaced by calendar.dayStr on each selection. It is
     * the recordDate for uploads and deletes and the lookup key into allMarkRecordData.
     */
    private var currentSelectDay = WatchUtils.getCurrDate()
    private var currentSelectCalendar: Calendar? = null
    private lateinit var viewModel: HomeMineViewModel
    private var womenViewModle: WomenViewModel? = null
    /**
     * Lets showManualMarkRecord run only once, on the first non-null record map. A null emission
     * also sets it, so later maps do not redraw the calendar marks.
     */
    private var isFirstInto = false
    /**
     * Cache of the latest record map from womenMarkData, keyed by day string; it is refilled
     * wholesale on every emission.
     */
    private val allMarkRecordData = HashMap<String, WomenRecordBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_women_manual_record_calendar_layout
    }

    override fun initView() {
        // 应用边到边滚动布局适配
        setupWindowInsets(R.id.manualCalendarRootView, R.id.manualScrollView)

        manualRecordWomenStateView = findViewById(R.id.manualRecordWomenStateView)
        womenManualTitleBar = findViewById(R.id.womenManualTitleBar)
        womenManualDateCheckView = findViewById(R.id.womenManualDateCheckView)
        womenManualRecordCalendarView = findViewById(R.id.womenManualRecordCalendarView)
        manualMarkTv = findViewById(R.id.manualMarkTv)
        manualRecordWomenStateView?.setListener { womenListener ->
            val selectDataBean = manualRecordWomenStateView?.getSelectDataBean(1) as WomenRecordBean
            womenViewModle?.uploadWomenSymptomData(this@WomenManualRecordActivity, selectDataBean)
        }
        manualMarkTv?.setOnClickListener {
            // Until a day has been selected there is no calendar to mark, so the click does
            // nothing.
            val currentSelectCalendar = currentSelectCalendar ?: return@setOnClickListener
            val manualWomenData = BaseApplication.getApplication().manualWomenData
            womenViewModle?.markOrUnMarkCalendar(currentSelectCalendar, manualWomenData, this@WomenManualRecordActivity, womenManualRecordCalendarView)
        }
        womenManualDateCheckView?.setOnItemClick {
            // Item 0 moves the calendar back one month and any other index moves it forward; the
            // month label follows through the month-change listener.
            if (it == 0) {
                womenManualRecordCalendarView?.scrollToPre()
            } else {
                womenManualRecordCalendarView?.scrollToNext()
            }
        }
        womenManualTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                // Closes the screen with result code 1001, the same path the back button takes.
                toCancel()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
                startActivity(WomenManualLineRecordActivity::class.java)
            }

        })
    }

    override fun initData() {

        // Both view models are scoped to this activity, so they are shared with nothing outside
        // it.
        viewModel = ViewModelProvider(this).get(HomeMineViewModel::class.java)
        womenViewModle = ViewModelProvider(this).get(WomenViewModel::class.java)
        val dayForDay = WatchUtils.getDayForDay(120)
        val startDate = WatchUtils.getDayArrayOfStr(dayForDay)
        val currDate = WatchUtils.getDayArrayOfStr(WatchUtils.getCurrDate())
        Timber.e("-----开始日期=${Gson().toJson(startDate)}")
        //设置日历区间
        womenManualRecordCalendarView?.setRange(startDate[0], startDate[1], startDate[2], currDate[0], currDate[1], currDate[2])
        val chinese = LanguageUtils.isChinese()
        womenManualDateCheckView?.apply {
            var currentMonth = WatchUtils.getCurrentMonth()
            // In non-Chinese languages the month text is converted by changeEnMonth before
            // display.
            if (!chinese) {
                currentMonth = WatchUtils.changeEnMonth(currentMonth)
            }
            setTimeValue(currentMonth)
        }

        womenManualRecordCalendarView?.setOnMonthChangeListener { year, month ->
            val monthStr = String.format(Locale.CHINA, "%02d", month)
            var timeValue = "${year}-$monthStr"

            womenManualDateCheckView?.apply {
                if (!chinese) {
                    timeValue = WatchUtils.changeEnMonth(timeValue)
                }
                setTimeValue(timeValue)
            }
        }
        womenManualRecordCalendarView?.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // A null selection is ignored and keeps the previous day.
                calendar ?: return
                currentSelectDay = calendar.dayStr
                Timber.e("------currentSelectDay=$currentSelectDay")
                currentSelectCalendar = calendar
                manualRecordWomenStateView?.setDate(currentSelectDay)
                // Only a mark-map entry keyed by calendar.toString() whose scheme equals "3"
                // switches the button to its unmark text and shows the state view. A missing map,
                // a missing entry or any other scheme shows the mark text and hides the view.
                val hashMap = womenManualRecordCalendarView?.getMarkMap()
                if (hashMap == null) {
                    setShowMarkDate(true)
                    return
                }
                val entity = hashMap[calendar.toString()]
                if (entity != null) {

                    if (entity.scheme != null && entity.scheme == "3") {
                        setShowMarkDate(false)
                    } else {
                        setShowMarkDate(true)
                    }
                } else {
                    //没有标记
                    setShowMarkDate(true)
                }
            }

        })

        // A true status shows the state view and uploads a record for the selected day with type 1
        // and all three statuses 0. A false status hides the view and deletes that day's record.
        womenViewModle?.womenShowSymptomStatus?.observe(this, Observer<Boolean> {
            setShowMarkDate(!it)
            if (!it) {
                //删除
                womenViewModle?.deleteWomenSymptomData(this@WomenManualRecordActivity, WomenRecordBean(currentSelectDay))
            } else {
                val paramsMap = HashMap<String, Any?>()
                paramsMap["bloodStatus"] = 0
                paramsMap["moodStatus"] = 0
                paramsMap["painStatus"] = 0
                paramsMap["recordDate"] = currentSelectDay
                paramsMap["type"] = 1
                val womenRecodeBean = WomenRecordBean()
                womenRecodeBean.type = 1
                womenRecodeBean.recordDate = currentSelectDay
                womenRecodeBean.bloodStatus = 0
                womenRecodeBean.moodStatus = 0
                womenRecodeBean.painStatus = 0
                womenViewModle?.uploadWomenSymptomData(this@WomenManualRecordActivity, womenRecodeBean)
            }

        })
        womenViewModle?.womenPeriodHashMapData?.observe(this, Observer<WomenMarkBean> {

        })



        womenViewModle?.womenMarkData?.observe(this, Observer<HashMap<String, WomenRecordBean>> {
            // Clearing before the null check means a null emission also empties the cached
            // records. An empty store's null counts as the first emission.
            allMarkRecordData.clear()
            if (it == null) { isFirstInto = true; return@Observer }
            allMarkRecordData.putAll(it)
            // A separate copy of the map is handed to showManualMarkRecord, so that call does not
            // hold the cache it shares with this observer.
            val stateWomenRecordBeanHashMap = HashMap<String, WomenRecordBean>()
            it.entries.forEach { data ->
                stateWomenRecordBeanHashMap[data.key] = data.value
            }
            // Refills the state view from the selected day's record, or clears it with null when
            // that day has no record.
            val roomWomenRecodeBean = allMarkRecordData[currentSelectDay]
            if (roomWomenRecodeBean != null) {
                manualRecordWomenStateView?.setRebackData(roomWomenRecodeBean)
            } else {
                manualRecordWomenStateView?.setRebackData(null)
            }
            if (!isFirstInto) {
                isFirstInto = true
                womenViewModle?.showManualMarkRecord(womenManualRecordCalendarView, stateWomenRecordBeanHashMap, this)

            }

        })
        //先在本地计算一次
        val userInfoDb = DBManager.getInstance().userInfoDb
        if (userInfoDb != null) {
            womenViewModle?.calculateWomen(userInfoDb, this)
        }
        womenViewModle?.getMensesSymptomRecord(this)
    }

    override fun getLayoutView(): View? = null
    /**
     * With mark true the button shows the mark text and the state view is hidden; false shows the
     * unmark text and the view. Every call also re-requests symptom records, so each selection and
     * status change triggers a fetch.
     */
    fun setShowMarkDate(mark: Boolean) {
        manualMarkTv?.text = resources.getString(if (mark) R.string.string_women_mark_date else R.string.string_women_un_mark_date)

        manualRecordWomenStateView?.setVisibility(if (mark) View.GONE else View.VISIBLE)
        womenViewModle?.getMensesSymptomRecord(this)
    }

    override fun onBackPressed() {
        // The result is set before super finishes the screen; once it has finished it would be
        // lost.
        toCancel()
        super.onBackPressed()
    }

    /**
     * Sets result code 1001 with an empty intent before finishing; both the title bar's left
     * button and back use it.
     */
    private fun toCancel() {
        setResult(1001, Intent())
        finish()
    }
}
