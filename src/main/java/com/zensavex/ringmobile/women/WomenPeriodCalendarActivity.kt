/*
 * Shows a period calendar that merges computed period marks with manually recorded days, and lets
 * the user edit symptoms for a marked past day. initView wires the views. The month header arrows
 * scroll the calendar, and month changes update the header text and arrow visibility. Selecting a
 * day decides whether the symptom panel shows and then requests symptom records. initData attaches
 * HomeMineViewModel and WomenViewModel, whose LiveData feeds the panel, the manual-mark map shared
 * through BaseApplication, and the calendar marks and range. onResume recalculates period data
 * from the locally stored user info, using womenViewModle set in initData.
 */
package com.zensavex.ringmobile.women

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.base.BaseActivity
import com.hjq.shape.layout.ShapeConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * 经期日历
 */
class WomenPeriodCalendarActivity : AppActivity() {
    private var womenDateCheckView: CommStepDateCheckView? = null
    private var womenViewModle: WomenViewModel? = null
    internal var viewModel: HomeMineViewModel? = null
    private var womenCalendarView: CalendarView? = null
    private var womenCalendarShowTypeTv: TextView? = null
    private var womenStateView: WomenStateView? = null

    /**
     * 当前选择的日期
     */
    private var currentSelectDay = WatchUtils.getCurrDate()
    /**
     * Compared as strings with the month built in the month-change listener to hide the arrows.
     * Both start as the current month and are replaced when period data arrives.
     */
    private var startMonth = WatchUtils.getCurrentMonth()
    private var endMonth = WatchUtils.getCurrentMonth()
    /**
     * Mirrors HomeMineViewModel.userInfoData. The manual-record callback does nothing while this
     * is null.
     */
    internal var userInfo: UserInfoApi.UserInfoBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_women_period_calendar_layout
    }


    override fun initView() {
        setupWindowInsets(R.id.womenCalendarRootView, R.id.womenCalendarScrollView)


        //是否是中文环境
        val isChinese = LanguageUtils.isChinese()
        womenStateView = findViewById<WomenStateView>(R.id.womenStateView)
        womenCalendarShowTypeTv = findViewById<TextView>(R.id.womenCalendarShowTypeTv)
        womenCalendarView = findViewById<CalendarView>(R.id.womenCalendarView)
        womenDateCheckView = findViewById<CommStepDateCheckView>(R.id.womenDateCheckView)

        //隐藏顶部信息
        womenStateView?.setDateVisibility(false)
        if (null != womenDateCheckView) {
            // The header starts on the current month. Outside a Chinese locale, the text is
            // converted with changeEnMonth first.
            var currDate = WatchUtils.getCurrentMonth()
            if (!isChinese) {
                currDate = WatchUtils.changeEnMonth(currDate)
            }
            womenDateCheckView?.setTimeValue(currDate)
        }

        // Index 0 scrolls to the previous month. Any other index scrolls to the next.
        womenDateCheckView?.setOnItemClick { index ->
            //上
            if (index == 0) {
                womenCalendarView?.scrollToPre(true)
            } else {
                //下
                womenCalendarView?.scrollToNext(true)
            }
        }


        //数据选择回调上传数据
        womenStateView?.setListener { index ->
            val bean = womenStateView?.getSelectDataBean(womenStateView?.getSelectDataType()!!) as WomenRecordBean
            // Uploads the bean for the panel's current data type. This requires getSelectDataType
            // to be non-null and the bean to be a WomenRecordBean, otherwise the !! or the cast
            // throws.
            womenViewModle?.uploadWomenSymptomData(this, bean)
        }

        womenCalendarView?.setOnMonthChangeListener { year, month ->
            val monthTemp = String.format(Locale.CHINA, "%02d", month)
            // The month is zero-padded, so month 3 becomes "03" and the string matches a yyyy-MM
            // layout. Locale.CHINA keeps the digits ASCII whatever the device locale.
            val selectTime = "$year-$monthTemp"

            if (null != womenDateCheckView) {
                var currDate = selectTime
                if (!isChinese) {
                    currDate = WatchUtils.changeEnMonth(selectTime)
                }
                womenDateCheckView?.setTimeValue(currDate)
            }
            //到达范围首尾月份时隐藏对应箭头
            womenDateCheckView?.setRightVisibility(selectTime != endMonth)
            // Each arrow hides when the shown month equals endMonth or startMonth, so the user
            // cannot page past the range set in the period observer.
            womenDateCheckView?.setLeftVisibility(selectTime != startMonth)
        }


        womenCalendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // A null selection is ignored and leaves the current state untouched.
                if (null == calendar) {
                    return
                }

                val selectDay = calendar.dayStr
                //比较是否大于当前 天
                if (WatchUtils.compareDayMoreThan(selectDay, WatchUtils.getCurrDate())) {
                    // Days after today hide the panel and return before currentSelectDay and the
                    // record fetch. This means currentSelectDay only ever holds today or an
                    // earlier day.
                    womenStateView?.visibility = View.GONE
                    return
                }

                val scheme = calendar.scheme
                //当前选择的时间
                currentSelectDay = selectDay

                // Only days carrying scheme "3", the same tag initData gives manual marks, show
                // the panel. Days with an empty or other scheme hide it.
                if (!WatchUtils.isEmpty(scheme)) {
                    //判断如果是经期,则可以编辑
                    if (scheme == "3") {
                        womenStateView?.visibility = View.VISIBLE
                        womenStateView?.setDate(selectDay)
                    } else {
                        womenStateView?.visibility = View.GONE
                    }
                } else {
                    womenStateView?.visibility = View.GONE
                }
                // Runs for every accepted day. The womenMarkData observer looks up
                // currentSelectDay, which is why that field is assigned before this call.
                womenViewModle?.getMensesSymptomRecord(this@WomenPeriodCalendarActivity)
            }


            // Taps outside the range set by setRange are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })


        /**
         * 设置经期
         */
        val womenSetPeriodLayout = findViewById<ShapeConstraintLayout>(R.id.womenSetPeriodLayout)
        womenSetPeriodLayout?.setOnClickListener {
            val intent = Intent(this@WomenPeriodCalendarActivity, MenstrualPeriodGuideActivity::class.java)
            intent.putExtra("women_select", true)
            // Whatever result code comes back, user info is reloaded so userInfo is refreshed
            // through the observer.
            startActivityForResult(intent) { resultCode, data ->
                viewModel?.getUserInfoData(this@WomenPeriodCalendarActivity);
            }
        }


        /**
         * 跳转到日期填写
         */
        val womenManualLayout = findViewById<ShapeConstraintLayout>(R.id.womenManualLayout)
        womenManualLayout?.setOnClickListener {
            // Ignores rapid repeat taps so the record screen is not opened twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivityForResult(Intent(this@WomenPeriodCalendarActivity, WomenManualRecordActivity::class.java), object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    //重新获取最后一次经期日期, 如果比上次记录的日期晚则替换并保存
                    Timber.e("---------rrrrrrr=$resultCode");
                    // Without user info there is no lastPeriodDate to compare against, so the
                    // result is dropped.
                    if(null==userInfo){return}
                    // Reads the shared manual-mark map on the IO dispatcher. The !! requires that
                    // map to be non-null.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val manualWomenData = BaseApplication.getApplication().getManualWomenData()
                        val dateList = ArrayList<String>()
                        for (dynamic in manualWomenData!!) {
                            dateList.add(dynamic.value.dayStr)
                        }
                        if (dateList.size > 1) {
                            // Sorting is lexical on the day strings. The last entry is the latest
                            // day only while all share one zero-padded format.
                            dateList.sortBy { it }
                        }

                        if (dateList.isNotEmpty()) {
                            val date = dateList[dateList.size - 1]
                            // When compareDay returns true for the newest manual day against
                            // lastPeriodDate, that day becomes the new lastPeriodDate and is saved
                            // through updateUserData with false as its last argument.
                            if (WatchUtils.compareDay(date, userInfo!!.lastPeriodDate)) {
                                //最后一次大姨妈日期 , 需要修改
                                userInfo?.lastPeriodDate = date
                                viewModel?.updateUserData(this@WomenPeriodCalendarActivity, userInfo!!, false)
                            }
                        }
                        // After a 500 ms pause, user info is reloaded, whether or not an update
                        // was sent.
                        delay(500)
                        viewModel?.getUserInfoData(this@WomenPeriodCalendarActivity);
                    }

                }
            });
        }


        /**
         * 症状检测
         */
        val womenSymptomLayout = findViewById<ShapeConstraintLayout>(R.id.womenSymptomLayout)
        womenSymptomLayout?.setOnClickListener {

            startActivity(WomenRecordActivity::class.java);
        }


    }


    override fun initData() {
        viewModel = ViewModelProvider(this)[HomeMineViewModel::class.java]
        // Keeps the activity's userInfo field in step with the loaded user data.
        viewModel?.userInfoData?.observe(this) { userInfo = it }
        viewModel?.getUserInfoData(this)

        val womenViewModle = ViewModelProvider(this)[WomenViewModel::class.java]
        this.womenViewModle = womenViewModle
        // The summary text above the calendar comes straight from this LiveData.
        womenViewModle.womenHomeArrayData?.observe(this) {
            womenCalendarShowTypeTv?.setText(it)
        }



        womenViewModle.womenMarkData?.observe(this) {
            if (null == it) return@observe
            // Restores the panel with the record for currentSelectDay, or clears it with null when
            // that day has no record.
            if (null != it[currentSelectDay]) {
                //当前天的数据
                val womenRecordBean = it[currentSelectDay]
                womenStateView?.setRebackData(womenRecordBean)
            } else {
                //无数据则刷新ui
                womenStateView?.setRebackData(null)
            }

            //更新日期数据
            val schemes = HashMap<String, Calendar>()
            val entries = it.entries

            for (dynamic in entries) {
                //获取key
                val ymd = WatchUtils.getDayArrayOfStr(dynamic.key)
                // Each key is split into year, month and day, then turned into a mark in the
                // period colour with scheme "3". Marks are keyed by their toString, and null
                // results are skipped. The resulting map replaces the shared manual-mark map.
                val litePalMap = womenViewModle.getSchemeCalendar(ymd[0], ymd[1], ymd[2],
                        getContext().resources.getColor(R.color.women_period_color), "3")
                if (null != litePalMap) {
                    schemes[litePalMap.toString()] = litePalMap
                }
            }

            //加入全局管理的map中, 需要展示在日历上面
            BaseApplication.getApplication().setManualWomenData(schemes)
        }


        //经期数据更新
        womenViewModle.womenPeriodHashMapData?.observe(this) {
            //两份日历标记全都展示,需要合并一下

            val dateList = ArrayList<String>()
            // Computed marks go in first and manual marks second. A manual mark with the same key
            // therefore overwrites the computed one.
            val hashMap = HashMap<String, Calendar>()
            hashMap.putAll(it.markHashMap)
            hashMap.putAll(BaseApplication.getApplication().getManualWomenData())
            for (dynamic in hashMap) {
                dateList.add(dynamic.value.dayStr)
            }
            if (dateList.size > 1) {
                dateList.sortBy { it }
            }


            //更新日期数据
            womenCalendarView?.setSchemeDate(hashMap)
            //展示当前月
            val defaultDay = WatchUtils.getDayArrayOfStr("1970-01-01")
            // The range runs from 1970-01-01 to getLastEndDay of the period data. startMonth and
            // endMonth are set to the months of these same two days so the arrows hide at the
            // ends. The calendar then scrolls to the current day.
            val ymd = WatchUtils.getDayArrayOfStr(it.getLastEndDay())
            startMonth = WatchUtils.getMonthByDate("1970-01-01")
            endMonth = WatchUtils.getMonthByDate(it.getLastEndDay())
            womenCalendarView?.setRange(defaultDay[0], defaultDay[1], defaultDay[2], ymd[0], ymd[1], ymd[2]);
            womenCalendarView?.scrollToCurrent(true)
        }


    }

    /**
     * 每次界面出现的时候, 根据用户信息重新计算经期数据
     */
    override fun onResume() {
        super.onResume()
        val deviceInfo = DBManager.getInstance().getUserInfoDb()
        // Recalculation only happens when a user record exists in the local database. It is
        // skipped while womenViewModle is still null.
        if (null != deviceInfo) {
            womenViewModle?.calculateWomen(deviceInfo, this@WomenPeriodCalendarActivity)
        }
    }


    override fun getLayoutView(): View? {
        return null
    }
}
