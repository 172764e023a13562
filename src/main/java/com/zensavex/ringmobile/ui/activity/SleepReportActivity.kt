/*
 * Shows one day of ring sleep data as a report: the time range and date, per-stage shares, the
 * total duration with a text rating, a ring chart, a stage timeline and a heart rate line chart.
 * initData picks the day, either from the "day" intent extra or from the latest recorded sleep
 * day, and getDaySleep asks SleepReportViewModel for that day. Its LiveData observer runs
 * showSleepData, which fills the views and then requests heart data, drawn by showSleepHrData or
 * reset by showEmptySleepHr. currentDay is shared by the calendar dialog, the loaders and each
 * loaded bean. Sharing hides the share button, captures the scroll content into a bitmap, saves it
 * and sends it through a FileProvider URI.
 */
package com.zensavex.ringmobile.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.bean.SleepReportHrBean
import com.zensavex.ringmobile.calendar.CalendarSelectDialog
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.SFileUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHorizontalProgressView
import com.zensavex.ringmobile.view.CustomSleepView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SleepReportView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.zensavex.ringmobile.viewmodel.SleepReportViewModel
import com.zensavex.ringmobile.viewmodel.UploadAndSyncServerViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class SleepReportActivity : AppActivity() {

    private var reportStartImgView :ImageView? = null
    private var reportEndImgView :ImageView? = null
    private var sleepReportLengthScoreTv : TextView? = null
    private var sleepReportTimeTv : TextView? = null
    private var sleepReportShareTv: ShapeTextView? = null
    private var reportDayTv : TextView? = null
    private var chartHrTimeTv : TextView? = null
    private var hrMaxHrValue : NaviTxt? = null
    private var hrMinHrValueTv : NaviTxt? = null
    private var hrAvgHrValueTv : NaviTxt? = null
    private var detailHrValueTv: NaviTxt? = null
    private var sleepReportHeartChart : LineChart? = null
    private var ringDbViewModel: RingDbDataViewModel? = null
    private var uploadViewModel: UploadAndSyncServerViewModel? = null
    private var viewModel: SleepReportViewModel? = null
    private var dateDialog: CalendarSelectDialog? = null
    /**
     * True only when the intent carried a "day" extra; that day is then loaded directly instead of
     * looking up the latest recorded sleep day.
     */
    private var isSleepInto = false
    /**
     * Dates that have records, gathered from every month queried so far and kept without
     * duplicates, so the calendar can mark them.
     */
    private val markRecordList: MutableList<String> = ArrayList()
    /**
     * The day on screen. It is set from the intent, from the latest-day lookup, from a calendar
     * pick and from the sleepDay of each loaded bean.
     */
    private var currentDay :String? = null
    /**
     * Holds "1000-01-01" until a date is picked in the calendar dialog, and after that the last
     * picked date.
     */
    private var rebackDate: String = "1000-01-01"
    private var checkSleepTimeTv:TextView? = null
    private var deepProgressView :CusHorizontalProgressView? = null
    private var lightProgressView :CusHorizontalProgressView? = null
    private var remProgressView:CusHorizontalProgressView? = null
    private var awakeProgressView :CusHorizontalProgressView? = null
    private var sleepTotalHourTv:NaviTxt? = null
    private var sleepTotalMinuteTv :NaviTxt? = null
    private var detailSleepView:CustomSleepView? = null
    private var reportView :SleepReportView? = null
    private var  chartViewUtils:StepChartViewUtils? = null
    private var sleepReportScrollView:NestedScrollView? = null
    private var sleepReportEmptyLayout:ConstraintLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_report_layout
    }

    override fun initView() {
        reportEndImgView = findViewById(R.id.reportEndImgView)
        reportStartImgView = findViewById(R.id.reportStartImgView)
        sleepReportLengthScoreTv = findViewById(R.id.sleepReportLengthScoreTv)
        sleepReportTimeTv = findViewById(R.id.sleepReportTimeTv)
        reportDayTv = findViewById(R.id.reportDayTv)
        sleepReportEmptyLayout = findViewById(R.id.sleepReportEmptyLayout)
        sleepReportScrollView = findViewById(R.id.sleepReportScrollView)
        sleepReportShareTv = findViewById(R.id.sleepReportShareTv)
        detailHrValueTv = findViewById(R.id.detailHrValueTv)
        chartHrTimeTv = findViewById(R.id.chartHrTimeTv)
        hrMaxHrValue = findViewById(R.id.hrMaxHrValue)
        hrMinHrValueTv = findViewById(R.id.hrMinHrValueTv)
        hrAvgHrValueTv = findViewById(R.id.hrAvgHrValueTv)
        sleepReportHeartChart = findViewById(R.id.sleepReportHeartChart)
        checkSleepTimeTv = findViewById(R.id.checkSleepTimeTv)
        reportView = findViewById(R.id.reportView)
        deepProgressView = findViewById(R.id.deepProgressView)
        lightProgressView = findViewById(R.id.lightProgressView)
        remProgressView = findViewById(R.id.remProgressView)
        awakeProgressView = findViewById(R.id.awakeProgressView)
        sleepTotalHourTv = findViewById(R.id.sleepTotalHourTv)
        sleepTotalMinuteTv = findViewById(R.id.sleepTotalMinuteTv)
        detailSleepView = findViewById(R.id.detailSleepView)
        // When the timeline reports a touch, every checked segment is passed to showDataSleep.
        // Each call overwrites the same views, so if several segments are checked the last one in
        // the list is what stays on screen.
        detailSleepView?.setOnSleepListener { dtime: Int ->
            val sourceList = detailSleepView?.sleepDataSource?.sourceList
            if (sourceList != null) {
                for (rb in sourceList) {
                    if (rb.isChecked) {
                        showDataSleep(rb!!, true)
                    }
                }
            }
        }

        // The share flow hides this button before the capture and shows it again when sharing ends
        // or fails.
        sleepReportShareTv?.setOnClickListener{
            shareOperate()
        }

        reportView?.setOnStartAndEndListener(object :SleepReportView.OnStartAndEndAngleValueListener{
            override fun startAndEndAngle(startAngle: Float, endAngle: Float) {
            }
        })
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)

        // The dialog opens with whatever dates have been gathered so far; more are added when its
        // month changes.
        showDateSelector(markRecordList)
    }

    override fun onLeftClick(view: View?) {
        super.onLeftClick(view)
        finish()
    }

    /**
     * Fetches the three view models and registers all observers before the first load is started
     * at the end, so the first result always has a listener.
     */
    override fun initData() {
        val intent = intent
        val day = intent.getStringExtra("day")
        isSleepInto = day != null
        ringDbViewModel = ViewModelProvider(this).get(RingDbDataViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(
            UploadAndSyncServerViewModel::class.java
        )
        // The chart helper wraps the heart chart view found in initView; both the data and the
        // empty heart state draw through it.
        chartViewUtils = StepChartViewUtils(sleepReportHeartChart)
        viewModel = ViewModelProvider(this).get(SleepReportViewModel::class.java)

        currentDay = if (!isSleepInto) {
            WatchUtils.getCurrDate()
        }else{
            day
        }

        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()


        // With no connected device name only the empty layout is shown and no observer is
        // registered, so nothing on this screen loads.
        if (WatchUtils.isEmpty(connDeviceName)) {
            showDataVisibility(true)
            return
        }

        // A null bean or one flagged as empty switches to the empty layout; otherwise the report
        // becomes visible and is filled.
        viewModel?.sleepOneDayData
            ?.observe(this) { m: RingSleepBean? ->
                if (m == null || m.isEmptyData) {
                    showDataVisibility(true)
                } else {
                    showDataVisibility(false)
                    showSleepData(m)
                }
            }

        // A non-null result reloads currentDay, and a null result shows the empty layout.
        uploadViewModel?.typeByDayData?.observe(this){

            Timber.e("--------typedata="+Gson().toJson(it))
            if (it != null) {
                getDaySleep(currentDay!!)
            }else{
                showDataVisibility(true)
            }
        }

        //获取心率
        viewModel?.sleepHeartData?.observe(this) {
            Timber.e("-----睡眠心率="+Gson().toJson(it))
            if (it.isEmptyData) {
                showEmptySleepHr()
            } else {
                showSleepHrData(it)
            }
        }

        //本月有记录的日期
        ringDbViewModel?.typeRecordByMonth?.observe(this) { list ->
            if (list != null) {
                for (s in list) {
                    if (!markRecordList.contains(s)) {
                        markRecordList.add(s)
                    }
                }
            }
            dateDialog?.setMarkCalendarDate(markRecordList)
        }

        uploadViewModel?.lastRecordSleepDay?.observe(this) {
        }

        // The latest recorded day becomes currentDay, is loaded, and is stored app-wide as the
        // selected date; no such day means the empty layout.
        viewModel?.lastSleepDay?.observe(this) { lastDay ->
            Timber.e("----最近一次的睡眠数据=" + lastDay)
            if (lastDay == null) {
                showDataVisibility(true)
            } else {
                currentDay = lastDay
                getDaySleep(lastDay)
                BaseApplication.getApplication().setCurrentSelectedDate(lastDay)
            }
        }

        // Only one of the two start paths runs: a day from the intent is loaded at once, otherwise
        // the latest day is looked up first and loaded by the lastSleepDay observer.
        if (isSleepInto) {
            getDaySleep(currentDay!!)
        } else {
            //获取最新的一条数据
            viewModel?.findLastSleepDay(userId, connDeviceName!!)
        }
    }

    private fun showSleepData(m: RingSleepBean) {
        // Taking the day from the bean keeps the calendar preselection in step with what is
        // actually shown.
        currentDay = m.sleepDay

        val chinese = LanguageUtils.isChinese()

        sleepReportTimeTv?.text = WatchUtils.formatMinute(m.sleepStartTime)+"~"+
                WatchUtils.formatMinute(m.sleepEndTime)
        // Chinese locales show sleepDay unchanged; other locales get it through changeEnDay.
        reportDayTv?.text = if (chinese) m.sleepDay else WatchUtils.changeEnDay(m.sleepDay)

        detailSleepView?.setSleepData(m)
        val totalSleepTime = m.totalSleepTime

        val deepTotalTime = m.deepTotalTime
        val lightTotalTime = m.lightTotalTime
        val remTotalTime = m.remTotalTime
        val awakeTotalTime = m.awakeTotalTime

        // Codes 1 to 4 are the same codes that getSleepState and showSleepTimeColor map to deep,
        // light, REM and awake; each bar gets its stage total against the whole night's total.
        deepProgressView?.setProgressValue(1, deepTotalTime, totalSleepTime)
        lightProgressView?.setProgressValue(2, lightTotalTime, totalSleepTime)
        remProgressView?.setProgressValue(3, remTotalTime, totalSleepTime)
        awakeProgressView?.setProgressValue(4, awakeTotalTime, totalSleepTime)
        //时间
        val totalArrs = WatchUtils.getHourAndMinute(m.totalSleepTime)
        sleepTotalHourTv?.text = totalArrs[0].toString()
        sleepTotalMinuteTv?.text= totalArrs[1].toString()
        // Code 0 matches none of the four stages, so the hour and minute text falls back to the
        // default color and loses any color left from a picked segment.
        setSleepTimeColor(0)
        //显示圆图区
        reportView?.setSleepBean(m)
        //获取一下心率值
        viewModel?.getSleepHeard(m, m.sleepDay, MMkvUtils.getConnDeviceName(),
            MMkvUtils.getUserId().toString()
        )

        val totalArr = WatchUtils.getHourAndMinute(m.totalSleepTime)
        val hour = totalArr[0].toString()
        val minute = totalArr[1].toString()
        //时长
        val lengthStr = resources.getString(R.string.string_sleep_report_length)+" "
        val hrStr = " "+resources.getString(R.string.string_hour)+" "
        val minStr = " "+resources.getString(R.string.string_time_min)
        // The duration text is followed by a comma and the rating from ratingDuration, and both
        // become one string so spans can be set on it.
        val lengthScore = lengthStr + hour+ hrStr+ minute + minStr +","+
                ratingDuration(m.totalSleepTime)

        // The spans enlarge only the hour and minute digits. For example, if lengthStr is 6
        // characters, hour is "7", hrStr is 3 characters and minute is "30", the hour span covers
        // [6,7) and the minute span covers [10,12).
        val builder = SpannableString(lengthScore)
        val smallSize = 20
        builder.setSpan(AbsoluteSizeSpan(MiscUtil.dipToPx(this, smallSize)),
            lengthStr.length, lengthStr.length+hour.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(MiscUtil.dipToPx(this, smallSize)),
            lengthStr.length + hour.length + hrStr.length,
            lengthStr.length + hour.length + hrStr.length+minute.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sleepReportLengthScoreTv?.text = builder
    }

    /**
     * Replaces the hour and minute totals with one segment's length. The night's total comes back
     * only when showSleepData runs again.
     */
    private fun showDataSleep(rb: RingSleepBean.SleepItemBean, isShow: Boolean) {
        if (!isShow) {
            return
        }
        val stateCode = rb.sleepState

        val start = rb.startTime
        val end = rb.endTime
        //设置时分显示
        val lengthArrs = WatchUtils.getHourAndMinute(rb.lenght)

        val length1 = lengthArrs[0]
        val length2 = lengthArrs[1]

        sleepTotalHourTv?.text = length1.toString()
        sleepTotalMinuteTv?.text = length2.toString()

        // The label is the stage name followed by the start and end time; an unknown state adds a
        // single space in place of a name.
        checkSleepTimeTv?.text = getSleepState(stateCode)  +
                WatchUtils.formatAudioTime(start) + "~" + WatchUtils.formatAudioTime(end)
        setSleepTimeColor(stateCode)
    }


    /**
     * 获取睡眠数据
     * @param lastDay
     */
    private fun getDaySleep(lastDay: String) {

        // Reads the user id and device name on each call instead of caching them. The !! throws if
        // no device name is stored.
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        viewModel?.getOneDaySleepData(lastDay, userId,connDeviceName!!,false)


    }


    /**
     * 弹出来日期选择框
     */
    private fun showDateSelector(dateList: List<String>) {
        // A new dialog is built on every open, and the field then points to it, so month results
        // mark dates on the newest dialog.
        dateDialog = CalendarSelectDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        dateDialog!!.show()
        //初始化数据
        dateDialog!!.setMarkCalendarDate(dateList)
        dateDialog!!.setOnSelectedDay(currentDay)

        // rebackDate is passed only once a date has been picked; then currentDay is passed to the
        // same setter right after.
        if (rebackDate != "1000-01-01") {
            dateDialog!!.setRebackDay(rebackDate)
        }
        dateDialog!!.setRebackDay(currentDay)
        // A pick updates currentDay and rebackDate, closes the dialog, stores the date app-wide
        // and loads that day.
        dateDialog!!.setOnCalendarSelectListener { s ->
            currentDay = s
            rebackDate = s
            if (null != dateDialog) {
                dateDialog!!.dismiss()
            }
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            getDaySleep(currentDay!!)

        }
        // Paging months asks for that month's record days; the result is merged through the
        // typeRecordByMonth observer in initData.
        dateDialog!!.setOnCusCalendarMonthChangeListener { month ->
            getMonthRecordSleep(month!!)
        }

        // The dialog is set to screen width and anchored to the bottom; this must run after show()
        // so the window exists.
        val window = dateDialog!!.window
        val lp = window?.attributes
        val outMetrics = resources.displayMetrics
        lp?.width = outMetrics.widthPixels
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
    }

    private fun getMonthRecordSleep(month: String) {
        val userId = MMkvUtils.getUserId()
        val connDeviceName = MMkvUtils.getConnDeviceName()
        // The result arrives through typeRecordByMonth, not as a return value.
        ringDbViewModel?.getMonthDaysByType(userId,connDeviceName!!,
            2, month)
    }



    /**
     * Maps stage codes 1 to 4 to names; any other code gives a single space.
     */
    private fun getSleepState(stateCode: Int): String {

        if (stateCode==1){
            return resources.getString(R.string.string_sleep_deep)
        }
        if (stateCode==2){
            return resources.getString(R.string.string_sleep_light)
        }
        if (stateCode==3){
            return resources.getString(R.string.string_sleep_rem)
        }
        if (stateCode==4){
            return resources.getString(R.string.string_sleep_awake)
        }

        return " "
    }


    /**
     * Colors for max, min and average are worked out from the user's stored maximum heart rate
     * before the list is checked; an empty chart list still shows the whole empty heart state.
     */
    private fun showSleepHrData(bean: SleepReportHrBean) {
        Timber.e("-------bbbbbbb="+Gson().toJson(bean))
        MMkvUtils.getDbUserInfo()
        val maxHeart = MMkvUtils.getUserMaxHr()
        val mMaxHr = bean.areaMaxHr
        val areaMaxHr = HeartRateConvertUtils.hrValueColor(mMaxHr, maxHeart, this)


        val mMinHr = bean.areaMinHr
        val areaMinHr = HeartRateConvertUtils.hrValueColor(mMinHr, maxHeart, this)

        val mavgHr = bean.areaAvgHr
        val areaAvgHr = HeartRateConvertUtils.hrValueColor(mavgHr, maxHeart, this)

        val hrList = bean.chartHrBeanList
        if (hrList.size==0){
            showEmptySleepHr()
            return
        }

        hrMaxHrValue?.text = bean.areaMaxHr.toString()+""
        hrMaxHrValue?.setTextColor(areaMaxHr)
        hrMinHrValueTv?.text = bean.areaMinHr.toString()+""
        hrMinHrValueTv?.setTextColor(areaMinHr)
        hrAvgHrValueTv?.text = bean.areaAvgHr.toString()+""
        hrAvgHrValueTv?.setTextColor(areaAvgHr)

        // The entry's x value is used as an index into hrList, so the chart's x values must be
        // positions in chartHrBeanList. For example, x = 3.0 shows hrList[3]'s time and value,
        // colored from the entry's y.
        sleepReportHeartChart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val pos = e?.x?.toInt()
                val hr = e?.y?.toInt()
                pos?.let {
                    chartHrTimeTv?.text = WatchUtils.formatAudioTime(hrList[it].time)
                    val colorHr = HeartRateConvertUtils.hrValueColor(hr!!, maxHeart, this@SleepReportActivity)
                    detailHrValueTv?.setTextColor(colorHr)
                    detailHrValueTv?.text = hrList[it].hrValue.toString()+""
                }
            }

            override fun onNothingSelected() {

            }
        })

        //画图
        chartViewUtils?.setChartData(this,bean.chartHrBeanList,ArrayList(),true,false)


    }

    /**
     * Puts "--" in every heart field in the hr_color_1 color, redraws the chart with empty lists
     * and resets the sleep time color.
     */
    private fun showEmptySleepHr() {
        val color = getContext().resources.getColor(R.color.hr_color_1)

        chartViewUtils?.setChartData(this ,ArrayList(),ArrayList(),true,false)

        chartHrTimeTv?.text = "--"
        hrMaxHrValue?.text = "--"
        detailHrValueTv?.text = "--"

        detailHrValueTv?.setTextColor(color)
        hrMaxHrValue?.setTextColor(color)
        hrMinHrValueTv?.text ="--"
        hrMinHrValueTv?.setTextColor(color)
        hrAvgHrValueTv?.text ="--"
        hrAvgHrValueTv?.setTextColor(color)
        setSleepTimeColor(0)
    }


    private fun showEmptyHrv() {

    }




    /**
     * 设置分享
     */
    private fun shareOperate() {
        // From API 33 (Tiramisu) READ_MEDIA_IMAGES is checked; below that, WRITE_EXTERNAL_STORAGE.
        // When the permission is already held, the button is hidden and toShare runs after 200 ms
        // on the main thread. The wait lets the hidden button leave the layout before the capture.
        // Without the permission, the same steps run from the XXPermissions request callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) { //有权限
                showShare(true)
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(200)
                        toShare()
                    }
            } else {
                // 申请一个（或多个）权限，并提供回调结果
                XXPermissions.with(this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request { _, _ ->
                        showShare(true)
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(200)
                            toShare()
                        }
                    }
            }

        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) { //有权限
                showShare(true)
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(200)
                        toShare()
                    }

            } else {
                // 申请一个（或多个）权限，并提供回调结果
                XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { _, _ ->
                        showShare(true)
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(200)
                            toShare()
                        }

                    }
            }
        }
    }

    /**
     * Captures, saves and shares. If savePic gives back an empty path, the button is shown again
     * and nothing is sent.
     */
    fun toShare() {
        val bitmap = shotNestedScrollView(sleepReportScrollView)
        val str = SFileUtils.savePic(bitmap, this)
        Timber.e("----str=$str")
        if (WatchUtils.isEmpty(str)){
            showShare(false)
            return
        }

        Timber.e("---str=$str")
        // The authority is the package name plus ".provider"; FileProvider accepts it only if the
        // manifest declares a provider with that authority.
        val uri =
            FileProvider.getUriForFile(getContext(), getContext().packageName + ".provider", File(str))
        shareImage(this, uri, resources.getString(R.string.string_share))
    }

    //截图
    private fun shotNestedScrollView(nestedScrollView: NestedScrollView?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (nestedScrollView == null) return null
            val childCount = nestedScrollView.childCount
            var totalHeight = 0
            for (i in 0 until childCount) {
                // 此处求取的是ScrollView的内容总高度
                val child = nestedScrollView.getChildAt(i)
                totalHeight += child.height
            }
            // 创建对应大小的bitmap
            val shotBitmap = Bitmap.createBitmap(nestedScrollView.width, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(shotBitmap)
            // The canvas is filled before drawing so transparent parts of the content get a solid
            // background in the image.
            canvas.drawColor(Color.parseColor("#01062E"))
            nestedScrollView.getChildAt(0).draw(canvas)
            bitmap = shotBitmap
        } catch (e: OutOfMemoryError) {
            return bitmap
        }
        return bitmap
    }


    /**
     * 调用系统进行图片分享
     */
    private fun shareImage(context: Context, uri: Uri, title: String?) {
        // A send intent with the PNG type and the content URI as its stream; it is started for
        // result so that onActivityResult can show the share button again.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivityForResult(intent,0)
    }

    /**
     * Any result, including a cancel, shows the share button again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("------分享="+resultCode+" "+requestCode)
        showShare(false)
    }


    /**
     * True means a share is in progress and hides the button; false shows it.
     */
    private fun showShare(isShare:Boolean){
        sleepReportShareTv?.visibility = if (isShare)
            View.GONE
        else
            View.VISIBLE
    }



    /**
     * The empty layout and the scroll view are always opposite: exactly one of the two is visible.
     */
    private fun showDataVisibility(empty: Boolean) {
        sleepReportEmptyLayout?.visibility = if (empty)
            View.VISIBLE
        else
            View.GONE
        sleepReportScrollView?.visibility = if (empty)
            View.GONE
        else
            View.VISIBLE
    }


    /**
     * Ranks totalSleepTime against fixed bounds in the same unit. For example, 450 is at least 420
     * and below 540, so it gives string_sleep_duration_3; 600 or more gives
     * string_sleep_duration_1.
     */
    private fun ratingDuration(length: Int): String {
        if (length < 300){
            return resources.getString(R.string.string_sleep_duration_5)
        }
        if (300<=length && length<420){
            return resources.getString(R.string.string_sleep_duration_4)
        }
        if (420<=length && length<540){
            return resources.getString(R.string.string_sleep_duration_3)
        }
        if (540<=length &&length<600){
            return resources.getString(R.string.string_sleep_duration_2)
        }
        return resources.getString(R.string.string_sleep_duration_1)
    }


    /**
     * Both the hour and minute text get the color of the given stage, so the totals match the
     * picked segment.
     */
    private fun setSleepTimeColor(state: Int) {
        val sleepTimeColor = showSleepTimeColor(state)
        sleepTotalHourTv?.setTextColor(sleepTimeColor)
        sleepTotalMinuteTv?.setTextColor(sleepTimeColor)
    }


    /**
     * Codes 1 to 4 get the stage color resources; any other code, including 0 used for the night's
     * total, gets a fixed default color.
     */
    private fun showSleepTimeColor(state: Int) :Int{
        if (state==1){
            return  resources.getColor(R.color.color_sleep_deep)
        }
        if (state==2){
            return  resources.getColor(R.color.color_sleep_light)
        }
        if (state==3){
            return  resources.getColor(R.color.color_sleep_rem)
        }
        if (state==4){
            return  resources.getColor(R.color.color_sleep_awake)
        }
        return Color.parseColor("#9d5bf9")
    }

    override fun getLayoutView(): View? {
        return null
    }

}
