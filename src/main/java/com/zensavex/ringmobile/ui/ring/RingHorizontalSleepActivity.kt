/*
 * Shows one day of ring sleep data as a full-screen horizontal chart, with a date switcher, a nap
 * filter and a touch indicator. initData asks RingDbDataViewModel for the day. Its sleepOneDayData
 * observer either fills the chart through showSleepData, which also hands the bean to
 * SleepNapsViewModel, or clears it through showEmptySleepData. The nap list comes back separately
 * through napsArrayData and is shared with the filter dialog through selectNapsData and
 * select_index. Dragging on the chart goes through setProgressData, which maps the x position to a
 * sleep segment, and then to showDataSleep, which prints that segment's length and time range.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.dialog.NapSleepFilterDialogView
import com.zensavex.ringmobile.ring.RingSleepBean
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.ui.ring.viewmodel.SleepNapsViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommDateCheckView
import com.zensavex.ringmobile.view.CustomNewSleepIndicatorView
import com.zensavex.ringmobile.view.CustomNewSleepView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SleepViewStartAndEndTimeView
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.google.gson.Gson
import com.hjq.http.EasyConfig
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.toast.ToastUtils
import timber.log.Timber

class RingHorizontalSleepActivity : AppCompatActivity() {
   //睡眠小睡布局
    private var horizontalSleepNapLayout: ShapeLinearLayout? = null

    //睡眠type文案
    private var horizontalSleepTypeTv: TextView?=null
    /**
     * Shows the length of the selected nap, formatted by showNapSelectType.
     */
    private var horizontalSleepTypeTimeTv: TextView?=null

    //睡眠切换的小睡和完整睡眠显示layout
    private var sleepHorizonTimeLayout: LinearLayout?=null
    //自定义睡眠指示器view
    private var sleepHorizontalIndicatorView: CustomNewSleepIndicatorView? = null
    //公共的日期选择view
    private var commSleepHorizontalDateCheckView: CommDateCheckView? = null
    //睡眠图表view
    private var detailNewHorizontalSleepView: CustomNewSleepView? = null
    //睡眠图表的开始时间和结束时间view
    private var sleepHorizontalTimeView: SleepViewStartAndEndTimeView? = null
    //睡眠总时长
    private  var sleepHorizontalTotalHourTv:NaviTxt?=null
    //睡眠时间范围
    private  var checkHorizontalSleepTimeTv:TextView?=null

    //睡眠ViewModel
    private var ringDbViewModel: RingDbDataViewModel?=null
    //小睡ViewModel
    private var sleepNapsViewModel:SleepNapsViewModel?=null
    //切换日期选择
    private var currentDay:String?=null
    //小睡数据
    private var  selectNapsData = ArrayList<SleepNapTypeBean>()
    //选中的位置
    private  var select_index = -1

    /**
     * Back arrow; tapping it only finishes this activity.
     */
    private  var sleepHorizontalLeftImageView:ImageView?=null
    /**
     * The window feature and the fullscreen flag are set before setContentView, because title
     * features must be requested before content is added. initView runs before initData because
     * the observers and the first load write into the views found there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 设置导航栏颜色（Android 10+ 支持）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.navigationBarColor = Color.parseColor("#0E1215")
        }
        setContentView(R.layout.activity_horizontal_sleep_layout)
        initView()
        initData()
    }
    private  fun initView(){
        // Only the root view id's padding changes; see setupWindowInsets.
        setupWindowInsets(R.id.horizontalSleepRootView,R.id.horizontalContentLayout)
        horizontalSleepNapLayout = findViewById(R.id.horizontalSleepNapLayout)
        horizontalSleepTypeTimeTv = findViewById(R.id.horizontalSleepTypeTimeTv)
        horizontalSleepTypeTv = findViewById(R.id.horizontalSleepTypeTv)

        sleepHorizonTimeLayout = findViewById(R.id.sleepHorizonTimeLayout)

        sleepHorizontalIndicatorView = findViewById(R.id.sleepHorizontalIndicatorView)
        commSleepHorizontalDateCheckView = findViewById(R.id.commSleepHorizontalDateCheckView)
        detailNewHorizontalSleepView = findViewById(R.id.detailNewHorizontalSleepView)
        sleepHorizontalTimeView = findViewById(R.id.sleepHorizontalTimeView)
        sleepHorizontalTotalHourTv = findViewById(R.id.sleepHorizontalTotalHourTv)
        checkHorizontalSleepTimeTv = findViewById(R.id.checkHorizontalSleepTimeTv)
        sleepHorizontalLeftImageView = findViewById(R.id.sleepHorizontalLeftImageView)
        sleepHorizontalLeftImageView?.setOnClickListener {
            Timber.e("-----------------------------dfdsafdsfasdfsafd")
            goBack()
        }
        (findViewById<LinearLayout>(R.id.horizontalContentLayout))?.setOnClickListener {
           val sleepDataSource =  detailNewHorizontalSleepView?.getSleepDataSource()

            if (sleepDataSource!=null){
                detailNewHorizontalSleepView?.setSleepData(sleepDataSource)
                // A total of 0 minutes shows "--" rather than a formatted zero duration.
                sleepHorizontalTotalHourTv?.text  = if(sleepDataSource.totalSleepTime==0) "--" else  SpannableUtils.getTargetTime(sleepDataSource.totalSleepTime,this@RingHorizontalSleepActivity,"")
                sleepHorizontalTotalHourTv?.setTextColor(Color.WHITE)
                checkHorizontalSleepTimeTv?.text = ""



            }
        }
        // Position 0 calls checkSleepDate with left = true; any other position passes false.
        commSleepHorizontalDateCheckView?.setOnItemClick { positon ->
            run {
                checkSleepDate(positon == 0)
            };
        }

        (horizontalSleepNapLayout)?.setOnClickListener(View.OnClickListener {

            //此处跳转到小睡弹窗
            showNapsFilterDialog(selectNapsData)
        })


        // The chart reports the touch x in its own pixel space, which setProgressData hit-tests
        // against the segment widths.
        detailNewHorizontalSleepView?.setIndicatorListener(object :
            CustomNewSleepView.OnSleepChartIndicatorListener {
            override fun sleepIndicatorValue(value: Float) {
                val sleepBean = detailNewHorizontalSleepView?.getSleepDataSource()


                // With no bean or no sleep minutes, there is nothing to map the touch onto, so it
                // is ignored.
                if (sleepBean == null || sleepBean.totalSleepTime == 0) return
                val chartWidth = detailNewHorizontalSleepView?.getChartWidth()

                // Touches left of 1 or past the chart width are dropped, so the indicator stays
                // inside the plot.
                if (value < 1 || value > chartWidth!!) return
                sleepHorizontalIndicatorView?.setIndicatorPoint(value)
                setProgressData(sleepBean, value)
            }
        })
    }

    /**
     * select_index comes from the "select_index" extra and is -1 when absent, meaning no nap was
     * preselected.
     */
    private  fun  initData(){
        selectNapsData.clear()
        sleepNapsViewModel = ViewModelProvider(this)[SleepNapsViewModel::class.java]
        ringDbViewModel = ViewModelProvider(this)[RingDbDataViewModel::class.java]
        select_index = intent.getIntExtra("select_index",-1)
        Timber.e("--------选中的下标="+select_index)
        // -100 lies left of the 1..chartWidth range accepted by the touch listener. The same value
        // is used everywhere to reset the indicator.
        sleepHorizontalIndicatorView?.setIndicatorPoint(-100f)

        // Without a "day" extra, the screen opens on today's date from WatchUtils.getCurrDate.
        currentDay = intent.getStringExtra("day")
        if (currentDay==null){
            currentDay = WatchUtils.getCurrDate()
        }
        //小睡数据
        sleepNapsViewModel?.napsArrayData?.observe(this) { data ->
            selectNapsData.clear()
            // A null nap list hides the nap button but keeps its space in the layout (INVISIBLE,
            // not GONE).
            if (data == null) {
                horizontalSleepNapLayout?.visibility = View.INVISIBLE
                return@observe
            }
            selectNapsData.addAll(data)
            horizontalSleepNapLayout?.visibility = View.VISIBLE



            // An explicit index from the intent or the dialog wins. It is marked checked and its
            // bean is drawn in place of the full-day chart.
            if (select_index!=-1){
                selectNapsData[select_index].isChecked = true
                var napType = data[select_index].napType
                var sleepDuration = data[select_index].sleepDuration
                var ringSleepBean = data[select_index].ringSleepBean
                showNapSelectType(napType,sleepDuration,ringSleepBean)
            }else{
                // Otherwise the last entry already flagged isChecked is shown. If none is flagged,
                // the chart keeps whatever showSleepData drew.
                var sleepNapTypeBean: SleepNapTypeBean? = null
                for (temp in selectNapsData) {
                    if (temp.isChecked) {
                        sleepNapTypeBean = temp
                    }
                }
                if (sleepNapTypeBean != null) {
                    val napType = sleepNapTypeBean.napType
                    val sleepDuration = sleepNapTypeBean.sleepDuration
                    val ringSleepBean = sleepNapTypeBean.ringSleepBean
                    showNapSelectType(napType, sleepDuration, ringSleepBean)
                }

            }




            for (temp in data) {
                if (temp.napType == 1) {
                    temp.sleepDuration
                }


            }

        }
        //0点至24点
        ringDbViewModel?.sleepOneDayData?.observe(this) { data ->
            if (data == null) {
                showEmptySleepData()
                return@observe
            }
            // Data is drawn only when it is not flagged empty and has at least one segment; every
            // other case clears the screen.
            if (!data.isEmptyData && data.sourceList != null && data.sourceList.size != 0) {

                showSleepData(data)
            } else {
                showEmptySleepData()
            }
        }
        //日期获取
        getDayDbSleep(currentDay!!, true)
    }
    /**
     * napType -1 maps to the "all" label, 1 to continuous sleep, and every other value to a nap.
     * The nap's own RingSleepBean replaces the chart data, and the indicator is reset.
     */
    private  fun showNapSelectType(napType: Int, sleepDuration: Int, ringSleepBean: RingSleepBean){
        var napTypeStr = 0
        napTypeStr =  when (napType) {
            -1 -> R.string.string_sport_all
            1 -> R.string.string_continued_sleep
            else -> R.string.string_little_sleep
        }
        horizontalSleepTypeTv?.text = resources.getString(napTypeStr)

        horizontalSleepTypeTimeTv?.text = WatchUtils.formatMinuteNoHour(sleepDuration,this)


        detailNewHorizontalSleepView?.setSleepData(ringSleepBean )
        sleepHorizontalTimeView?.setSleepTime(ringSleepBean)
        sleepHorizonTimeLayout?.visibility = View.VISIBLE

        WatchUtils.getHourAndMinute(ringSleepBean.totalSleepTime)
        //睡眠总时长
        sleepHorizontalTotalHourTv?.text  = if(ringSleepBean.totalSleepTime==0) "--" else  SpannableUtils.getTargetTime(ringSleepBean.totalSleepTime,this,"")
        checkHorizontalSleepTimeTv?.text =  resources.getString(R.string.string_sleep_count_time) +": "+WatchUtils.formatMinuteNoHour(ringSleepBean.totalSleepTime,this)
        sleepHorizontalTotalHourTv?.setTextColor(Color.WHITE)
        checkHorizontalSleepTimeTv?.text = ""

        sleepHorizontalIndicatorView?.setIndicatorPoint(-100f)


    }

    /**
     * Besides drawing the chart and the start/end times, this passes the day's bean to
     * SleepNapsViewModel.dealWidthNapsSleep, which feeds the nap handling.
     */
    private  fun showSleepData(data: RingSleepBean){
        detailNewHorizontalSleepView?.setSleepData(data )
        sleepHorizontalTimeView?.setSleepTime(data )
        sleepHorizonTimeLayout?.visibility = View.VISIBLE
        sleepNapsViewModel?.dealWidthNapsSleep(data)

        WatchUtils.getHourAndMinute(data.totalSleepTime)
        //睡眠总时长


        sleepHorizontalTotalHourTv?.text  = if(data.totalSleepTime==0) "--" else  SpannableUtils.getTargetTime(data.totalSleepTime,this,"")
        checkHorizontalSleepTimeTv?.text =  resources.getString(R.string.string_sleep_count_time) +": "+WatchUtils.formatMinuteNoHour(data.totalSleepTime,this)
        sleepHorizontalTotalHourTv?.setTextColor(Color.WHITE)
        checkHorizontalSleepTimeTv?.text = ""

        sleepHorizontalIndicatorView?.setIndicatorPoint(-100f)
    }
    /**
     * Clears the saved token, the request header, the stored user and device name/mac, then
     * disconnects the ring and stops relax audio. Only after the session is wiped does it finish
     * every activity and open NewLoginActivity.
     */
    private fun inValidToken() {
        MMkvUtils.setAppToken("")
        EasyConfig.getInstance().removeHeader("appToken")
        MMkvUtils.saveDbUserInfo(null)
        MMkvUtils.saveConnDeviceName("")
        MMkvUtils.saveConnDeviceMac("")
        BaseApplication.getBleOperate().disConnYakDevice()
        ToastUtils.show(resources.getString(R.string.string_invalid_token))
        BaseApplication.getApplication().playRelaxAudioService.removeAllAudioSource()
        BaseApplication.getApplication().playRelaxAudioService.cancelNotify()
        (ActivityManager.getInstance().finishAllActivities())
        val intent = Intent(this, NewLoginActivity::class.java)
        startActivity(intent)
        finish()
    }
    /**
     * 这个日期没有数据
     */
    private fun showEmptySleepData() {
        // Passing a fresh RingSleepBean clears the chart instead of leaving the previous day's
        // bars. The nap button is hidden because there is nothing to filter.
        horizontalSleepNapLayout?.visibility = View.INVISIBLE
        sleepHorizontalIndicatorView?.setIndicatorPoint(-100f)
        detailNewHorizontalSleepView?.setSleepData(RingSleepBean() )
        sleepHorizontalTotalHourTv?.text = "--"
        checkHorizontalSleepTimeTv?.text = ""
        sleepHorizontalTimeView?.setEmptyTime(true)
    }



    /**
     * select_index is reset first, so an index chosen for the previous day is never applied to the
     * new day's nap list.
     */
    private fun checkSleepDate(left: Boolean) {
        select_index = -1
        val dayForDay = WatchUtils.getDayForDay(left, currentDay)
        // The right arrow is hidden whenever the computed day equals today.
        commSleepHorizontalDateCheckView?.setRightVisibility(!WatchUtils.compareDay(
            dayForDay,
            WatchUtils.getCurrDate()
        ))
        //右滑过头了 直接返回现在日期
        if (WatchUtils.compareDayMoreThan(dayForDay, WatchUtils.getCurrDate())) {
            // If the computed day is later than today, currentDay snaps to today and the method
            // returns without reloading, so the displayed data stays as it was.
            currentDay = WatchUtils.getCurrDate()
            // 记录最后即将展示的日期
            BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
            return
        }
        currentDay = dayForDay
        // 记录最后即将展示的日期
        BaseApplication.getApplication().setCurrentSelectedDate(currentDay)
        getDayDbSleep(currentDay!!, true)
    }

    /**
     * Only updates the date header and starts the query. The result arrives through the
     * sleepOneDayData observer in initData, not as a return value.
     */
    private fun getDayDbSleep(day: String, isNeedDb: Boolean) {
        commSleepHorizontalDateCheckView?.setRightVisibility(!WatchUtils.compareDay(day,
            WatchUtils.getCurrDate()
        ))
        commSleepHorizontalDateCheckView?.setCommCheckDate(day)
        val userId = MMkvUtils.getUserId()
        ringDbViewModel?.getOneDaySleepData(day, userId, MMkvUtils.getConnDeviceName(), false)
    }

    /**
     * Times are minutes of the day. startTime 1440 is shown as 0, and a positive endTime is shown
     * one minute earlier: endTime 90 prints as 89, so the range ends on the last covered minute.
     */
    private fun showDataSleep(rb: RingSleepBean.SleepItemBean, isShow: Boolean) {
        if (!isShow) return
        Timber.e("----------睡眠点击叽叽叽叽=" + Gson().toJson(rb))
        sleepHorizontalTotalHourTv?.setTextColor(Color.WHITE)
        sleepHorizonTimeLayout?.visibility = View.VISIBLE
        var starTime = 0
        //1点 等于 60
        if (rb.startTime == 1440) {
            starTime = 0
        } else {
            starTime = rb.startTime
        }
        var endTime = 0
        if (rb.endTime > 0) {
            endTime = rb.endTime - 1
        } else {
            endTime = rb.endTime
        }
        WatchUtils.getHourAndMinute(rb.lenght)
        //这个是睡眠的总时长
        sleepHorizontalTotalHourTv?.text = if (rb.lenght == 0) "--" else SpannableUtils.getTargetTime(
            rb.lenght,
            this,""
        )
        //这个是睡眠开始时间和结束时间范围
        checkHorizontalSleepTimeTv?.text =  getSleepState(rb.sleepState) + WatchUtils.getHourAndMinuteStr(starTime)+"~"+WatchUtils.getHourAndMinuteStr(endTime)

    }
    /**
     * Maps a segment state to its label prefix: 0 activity, 1 deep, 2 light, 3 REM, 4 awake.
     * Unknown states give a single space.
     */
    private fun getSleepState(stage: Int): String {
        var startStr: String = ""
        startStr = when (stage) {
            0 -> resources.getString(R.string.string_activity)
            1 -> resources.getString(R.string.string_sleep_deep)
            2 -> resources.getString(R.string.string_sleep_light)
            3 ->  resources.getString(R.string.string_sleep_rem)
            4 -> resources.getString(R.string.string_sleep_awake)
            else -> " "
        }
        return startStr
    }
    /**
     * Back press and the back arrow share goBack, so both just finish.
     */
    override fun onBackPressed() {
       goBack()
    }

    private fun goBack(){
        finish()
    }

    /**
     * Finds the segment under touchX. Awake blocks (state 0) of 10 minutes or more are drawn only
     * 10 minutes wide, so the total minute count shrinks to match. Example: startAndEndList.size
     * 480 with one 40-minute awake block gives allDuration 480 - 40 + 10 = 450. A chart width of
     * 900 then gives 2 px per minute, and that block spans 20 px.
     */
    private fun setProgressData(sleepBean: RingSleepBean, touchX: Float) {
        try {
            val chartWidth = detailNewHorizontalSleepView?.getChartWidth()
            if (sleepBean.startAndEndList == null || sleepBean.sourceList == null) return
            var allSleepTime = 0
            //先把清醒时长不少于10分钟的块累加
            var sleep10Duration = 0
            for (sleepBean1 in sleepBean.sourceList) {
                sleepBean1.isChecked = false
                if (sleepBean1.sleepState == 0 && sleepBean1.lenght >= 10) {
                    allSleepTime += sleepBean1.lenght
                    sleep10Duration += 10
                }
            }
            //这些块在图表上只按10分钟计算
            val allDuration =
                if (allSleepTime != 0) sleepBean.startAndEndList.size - allSleepTime + sleep10Duration else sleepBean.startAndEndList.size
            // startAndEndList.size is used as the day's total minute count. The awake correction
            // only applies when at least one long awake block exists.
            val progressWidth = chartWidth!! / allDuration
            for (sleepBean1 in sleepBean.sourceList) {
                sleepBean1.isChecked = false
            }
            var allWidth = 0f
            for (sleepItemBean in sleepBean.sourceList) {
                val lastWidth = allWidth
                // A negative span crosses midnight. For example, start 1380 and end 60 gives -1320
                // + 1440 = 120 minutes.
                var duration = sleepItemBean.endTime - sleepItemBean.startTime
                if (duration < 0) {
                    duration = 1440 + duration
                }
                //如果等于0 说明sleepState有东西但是没时间
                if (duration == 0) {
                    // A segment with a state but zero length still gets one minute of width, so it
                    // stays hittable.
                    duration += 1
                }
                //清醒时长不少于10分钟的睡眠图表块 按10分钟宽度计算
                if (allSleepTime != 0 && sleepItemBean.sleepState == 0 && sleepItemBean.lenght >= 10) {
                    duration = 10

                }
                val durationWidth = duration * progressWidth
                allWidth += durationWidth
                // Widths are added left to right. The first segment whose [lastWidth, allWidth]
                // range contains the touch is shown, and the search stops there.
                if (lastWidth <= touchX && touchX <= allWidth) {
                    showDataSleep(sleepItemBean, true)
                    break
                }
            }
        } catch (e: Exception) {
            // Any exception during the mapping is printed and the touch is simply ignored.
            e.printStackTrace()
        }
    }


    /**
     * The dialog preselects select_index when one is set, otherwise the last entry flagged
     * isChecked, otherwise 0.
     */
    private fun showNapsFilterDialog( data: List<SleepNapTypeBean>){

        var napSleepFilterDialogView = NapSleepFilterDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        napSleepFilterDialogView.show()
        var selectDefaultIndex: Int = 0
        data.forEachIndexed { index, sleepNapTypeBean ->
            if (sleepNapTypeBean.isChecked){
                selectDefaultIndex = index
            }

        }
        napSleepFilterDialogView.setSleepDataSource(
            data,if (select_index!=-1) select_index else selectDefaultIndex
        )
        // A pick stores its index, leaves exactly that entry flagged checked, closes the dialog
        // and draws the picked nap.
        napSleepFilterDialogView.setSourceNapsListener { sleepNapTypeBean, position ->
            select_index = position
            selectNapsData.forEachIndexed { index, napBean ->
                napBean.isChecked = index == position
            }
            napSleepFilterDialogView.dismiss()
            val napType = sleepNapTypeBean!!.napType
            val sleepDuration = sleepNapTypeBean.sleepDuration
            val ringSleepBean = sleepNapTypeBean.ringSleepBean
            showNapSelectType(napType,sleepDuration,ringSleepBean)

        }
        val window = napSleepFilterDialogView.window
        val layoutParams = window?.attributes
        // The gravity is applied after show() by rewriting the window attributes, so the dialog
        // sits in the top-right corner.
        layoutParams?.gravity = Gravity.TOP or Gravity.RIGHT
        window?.attributes = layoutParams


    }

    /**
     * Colors for stages 1 to 4 come from resources; every other stage, including 0, gets one fixed
     * fallback color.
     */
    private  fun  showSleepTimeColor(stage: Int):Int{
        return when (stage) {
            1 -> resources.getColor(R.color.color_sleep_deep)
            2 -> resources.getColor(R.color.color_sleep_light)
            3 -> resources.getColor(R.color.color_sleep_rem)
            4 -> resources.getColor(R.color.color_sleep_awake)
            else -> Color.parseColor("#9d5bf9")
        }
    }
    private fun setupWindowInsets(rootViewId: Int, contentLayoutId: Int) {
        val rootView = findViewById<View>(rootViewId)
        val contentView = findViewById<View>(contentLayoutId)
        // Only the bottom system-bar inset is applied, as root bottom padding; the other sides
        // keep their existing padding. Returning CONSUMED stops the insets from reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInset = systemBars.bottom
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                bottomInset
            )
            WindowInsetsCompat.CONSUMED
        }
    }
}
