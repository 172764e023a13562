/*
 * Shows and edits the user's period settings: the start date of the last period, how many days it
 * lasts, and the cycle length. initData loads the stored profile row into userInfoBean and shows
 * it. It also watches the marked-day records so the start-date row can be shown as locked. Each
 * picker dialog writes straight into that same userInfoBean object. Only the save button persists
 * the object, to the local database and through HomeMineViewModel, and then either returns a
 * result or opens the calendar screen.
 */
package com.zensavex.ringmobile.women

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.dialog.DateDialog
import com.zensavex.ringmobile.dialog.SinalDialogVIew
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.UserInfoDb
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import java.util.ArrayList
import java.util.Locale

/**
 * 经期设置引导设置界面
 * 月经周期（经期）： 从本次月经开始 到 下次月经开始
 *  经期的天数：从月经开始到结束
 *
 */
class MenstrualPeriodGuideActivity : AppActivity() {

    private var menstrualPeriodStarLayout: ShapeLinearLayout? = null //月经开始
    private var menstrualPeriodStartTv: TextView? = null//月经开始时间

    private var menstrualPeriodDurationTv: TextView? = null //月经持续天数
    private var menstrualPeriodCycleTv: TextView? = null //月经周期

    private var userInfoBean: UserInfoDb? = null

    private var womenViewModel: WomenViewModel? = null

    private var viewModel: HomeMineViewModel? = null

    /**
     * Set from the "women_select" extra; when true, saving hands a result back to the caller
     * instead of opening the calendar screen.
     */
    private var isResultIntent: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_menstrual_period_guide_layout
    }

    override fun initView() {
        menstrualPeriodStarLayout = findViewById(R.id.menstrualPeriodStarLayout)

        menstrualPeriodStartTv = findViewById(R.id.menstrualPeriodStartTv)

        menstrualPeriodDurationTv = findViewById(R.id.menstrualPeriodDurationTv)

        menstrualPeriodCycleTv = findViewById(R.id.menstrualPeriodCycleTv)

        // The picker is skipped when the start date equals the latest marked day, which is the
        // same case in which initData gives this row the lighter background.
        menstrualPeriodStarLayout?.setOnClickListener {
            if (userInfoBean == null)
                return@setOnClickListener
            if (userInfoBean?.lastPeriodDate == null) {
                userInfoBean?.lastPeriodDate = WatchUtils.getCurrDate()
            }

            if (lastManualDay != null && lastManualDay == userInfoBean?.lastPeriodDate)
                return@setOnClickListener
            showDateSelectDialog(userInfoBean?.lastPeriodDate!!)

        }

        var menstrualPeriodDurationLayout: ShapeLinearLayout? =
            findViewById(R.id.menstrualPeriodDurationLayout)
        menstrualPeriodDurationLayout?.setOnClickListener {

            //月经持续天数 2~15
            val periodDays = userInfoBean?.periodCycleDays
            val arrPeriod: ArrayList<String> = ArrayList()

            // The duration list depends on the cycle. With a cycle of 15 days only 2–7 is offered;
            // otherwise 2–15 is offered.
            if (periodDays != null && periodDays == 15) {
                //经期验证 持续天数 [ 2~7 ]
                for (i in 2..7) {
                    arrPeriod.add(i.toString())
                }
            } else {
                for (i in 2..15) {
                    arrPeriod.add(i.toString())
                }
            }

            showSelectDayDialog(0, arrPeriod, userInfoBean?.periodDays!!.toString())
        }


        var menstrualPeriodCycleLayout: ShapeLinearLayout? =
            findViewById(R.id.menstrualPeriodCycleLayout)
        menstrualPeriodCycleLayout?.setOnClickListener {
            val arrCycleData: ArrayList<String> = ArrayList()

            // The cycle list depends on the duration. For example, a duration of 10 allows only
            // 20–90, while a duration of 7 or less allows 15–90. So the shortest cycle of 15 days
            // can only be paired with a duration of 2–7.
            if (userInfoBean?.periodDays!! > 7) {
                for (i in 20..90) {
                    arrCycleData.add(i.toString())
                }
            } else {
                for (i in 15..90) {
                    arrCycleData.add(i.toString())
                }
            }


            showSelectDayDialog(1, arrCycleData, userInfoBean?.periodCycleDays.toString())
        }


        var menstrualCalTv: ShapeTextView? = findViewById(R.id.menstrualCalTv)
        // Nothing is written until this button is pressed; until then the dialogs only change the
        // userInfoBean object held in memory. The start date, duration and cycle are copied onto
        // the application-wide userInfo before it is sent, so both copies hold the same three
        // values.
        menstrualCalTv?.setOnClickListener {
            if (userInfoBean != null) {
                DBManager.getInstance().updateUserInfoDb(userInfoBean)
                // The server keeps the profile too: the home screen reloads the row from it.
                val userInfo = BaseApplication.getApplication().userInfo
                userInfo.lastPeriodDate = userInfoBean?.lastPeriodDate
                userInfo.periodDays = userInfoBean!!.periodDays
                userInfo.periodCycleDays = userInfoBean!!.periodCycleDays
                viewModel?.updateUserData(this, userInfo, false)
                if (isResultIntent) {
                    setResult(0, Intent())
                    finish()
                } else {
                    startActivity(WomenPeriodCalendarActivity::class.java)
                    finish()
                }


            }

        }
    }

    override fun initData() {
        // Both view models must exist before showWomenData runs. It calls womenViewModel safely
        // (with ?.), so if the view model were still null the request for marked days would be
        // skipped without any error.
        womenViewModel = ViewModelProvider(this).get(WomenViewModel::class.java)
        viewModel = ViewModelProvider(this).get(HomeMineViewModel::class.java)
        isResultIntent = intent.getBooleanExtra("women_select", false)
        //查询经期数据
        userInfoBean = DBManager.getInstance().userInfoDb
        // The object passed here is the same one stored in userInfoBean, so defaults written
        // through either reference show up in both.
        showWomenData(userInfoBean!!)

        womenViewModel?.womenMarkData?.observe(this) {
            val list = ArrayList<String>()
            // A null map clears lastManualDay and returns early, so the background is left as it
            // was. A non-null but empty map leaves lastManualDay as it was.
            if (it == null) {
                lastManualDay = null
                return@observe
            }
            for ((key) in it.entries) {
                list.add(key)
            }
            if (list.isNotEmpty()) {
                if (list.size > 1) {
                    // The keys are sorted as strings, and the last one is taken as the latest
                    // marked day. This matches date order as long as the keys use the same
                    // zero-padded year-month-day form that showDateSelectDialog builds.
                    list.sortBy { it }
                }
                lastManualDay = list[list.size - 1]
            }

            userInfoBean?.apply {
                if (userInfoBean?.lastPeriodDate == null) {
                    userInfoBean?.lastPeriodDate = WatchUtils.getCurrDate()
                }
                //开始日期与最后一次手动标记日相同时使用浅色背景
                if (lastManualDay != null && lastManualDay == userInfoBean?.lastPeriodDate) {
                    menstrualPeriodStarLayout?.shapeDrawableBuilder
                        ?.setSolidColor(Color.parseColor("#10AFB2B4"))
                        ?.intoBackground()
                } else {
                    menstrualPeriodStarLayout?.shapeDrawableBuilder
                        ?.setSolidColor(Color.parseColor("#26AFB2B4"))
                        ?.intoBackground()
                }

            }
        }

    }

    /**
     * Holds the latest marked day key from womenMarkData, or null; it is compared with
     * lastPeriodDate to lock the start-date row.
     */
    private var lastManualDay: String? = null
    private fun showWomenData(bean: UserInfoDb) {
        womenViewModel?.getMensesSymptomRecord(this) //获取经期标记记录

        // When no start date is stored, the defaults are today, 7 days and 28 days. Because bean
        // is userInfoBean, the lines below then show those same defaults.
        if (bean.lastPeriodDate == null) {
            menstrualPeriodStartTv?.text = WatchUtils.getCurrDate()
            menstrualPeriodDurationTv?.text = 7.toString() + resources.getString(R.string.string_day_txt)
            menstrualPeriodCycleTv?.text = 28.toString() + resources.getString(R.string.string_day_txt)
            userInfoBean?.lastPeriodDate = WatchUtils.getCurrDate()
            userInfoBean?.periodDays = 7
            userInfoBean?.periodCycleDays = 28
        }

        menstrualPeriodStartTv?.text = bean.lastPeriodDate
        menstrualPeriodDurationTv?.text = bean.periodDays.toString() + resources.getString(R.string.string_day_txt)
        menstrualPeriodCycleTv?.text = bean.periodCycleDays.toString() + resources.getString(R.string.string_day_txt)

    }


    /**
     * 0 经期天数
     * 1 周期
     */
    private fun showSelectDayDialog(code: Int, data: ArrayList<String>, defaultStr: String) {
        // The loop keeps the position of the last entry equal to defaultStr. If the current value
        // is not in the list, the index stays at 0. For example, a stored duration of 10 against
        // the 2–7 list preselects "2".
        var index = 0
        for ((d, a) in data.withIndex()) {
            if (defaultStr == a) {
                index = d
            }
        }
        val iew =
            SinalDialogVIew(this, com.hjq.base.R.style.BaseDialogTheme)
        iew.show()
        iew.setTitleTxt(
            resources.getString(
                if (code == 0) R.string.string_period_interval else R
                    .string.string_period_length
            )
        )
        iew.setUnitShow(true, resources.getString(R.string.string_day_txt))
        iew.setContentScrollData(data)
        iew.setDefaultSelect(index)
        iew.setOnSelectListener {
            iew.dismiss()
            // The code argument decides which field gets the chosen text, parsed as an Int: 0 sets
            // periodDays and 1 sets periodCycleDays. The matching label is updated as well.
            if (code == 0) {
                userInfoBean?.periodDays = it.toInt()
                menstrualPeriodDurationTv?.text = it + resources.getString(R.string.string_day_txt)

            } else {
                userInfoBean?.periodCycleDays = it.toInt()
                menstrualPeriodCycleTv?.text = it + resources.getString(R.string.string_day_txt)

            }
        }
    }

    /**
     * 时间选择器
     */
    private fun showDateSelectDialog(day: String) {
        val sbDate = WatchUtils.getCurrDate()
        val minDate = WatchUtils.getDayForDay(120)
        // The first element taken from the result for the day 120 back is handed to the dialog
        // builder as its year argument.
        val yearArr = WatchUtils.getDayArrayOfStr(minDate)
        DateDialog.Builder(this, yearArr[0])
            .setTitle(getString(R.string.string_period_start_date))
            .setBgColor(false)
            .setDate(day)
            .setThemeStyle(com.hjq.base.R.style.BaseDialogTheme)
            .setListener { dialog, year, month, day ->
                val monthStr = String.format(Locale.CHINA, "%02d", month)
                // Month and day are padded to two digits with a fixed locale, so month 3 and day 5
                // become "03" and "05". This keeps the result in the same form as the other date
                // strings it is compared with.
                val dayStr = String.format(Locale.CHINA, "%02d", day)
                val yesterdayDay = "${year}-$monthStr-$dayStr"
                WatchUtils.getDayInterval(sbDate, yesterdayDay)
                // When compareDayMoreThan reports the chosen date against today, only a toast is
                // shown and the stored date is left unchanged; otherwise the label and
                // userInfoBean take the new date.
                if (WatchUtils.compareDayMoreThan(yesterdayDay, sbDate)) {
                    ToastUtils.show("开始日期超过120！")
                } else {
                    menstrualPeriodStartTv?.text = yesterdayDay
                    userInfoBean?.lastPeriodDate = yesterdayDay

                }

            }
            .show()
    }

    override fun getLayoutView(): View? {
        return null
    }
}
