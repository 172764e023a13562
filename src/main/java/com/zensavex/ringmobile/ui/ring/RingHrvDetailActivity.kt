/*
 * Shows one day's HRV readings for the connected ring as a line chart and a summary array, and
 * lets the user move between days with arrows or a calendar dialog. initData picks the start day
 * from the "day" intent extra, registers LiveData observers and then requests that day's data. The
 * oneDayHrData result goes to showHrvData or showEmptyHrv. Month record dates fill monthMarkList
 * for the calendar, and a picked calendar day replaces selectDay. selectDay is shared by every
 * data request, and binding must be inflated by getLayoutView before initView or initData touch
 * it.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.StepChartViewUtils
import com.zensavex.ringmobile.databinding.ActivityDetailHrvLayoutBinding
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.RingDbDataViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hjq.bar.OnTitleBarListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RingHrvDetailActivity :  AppActivity() {
    private lateinit var binding: ActivityDetailHrvLayoutBinding
    /**
     * Created in initView; until then every chart call through ?. is skipped.
     */
    private var hrvChartUtils: StepChartViewUtils? = null

    var ringDbDataViewModel : RingDbDataViewModel? = null
    var selectDay = WatchUtils.getCurrDate()
    private var hrvList: MutableList<ChartHrBean> = mutableListOf()
    /**
     * Collects record dates across every month queried, without duplicates, and is never cleared
     * while the activity lives.
     */
    public val monthMarkList = ArrayList<String>()
    /**
     * Read once at construction; showCheckDateTvData asks LanguageUtils again instead of using
     * this value.
     */
    private val isChinese = LanguageUtils.isChinese()

    fun isChinese(): Boolean {
        return isChinese
    }

    /**
     * The layout comes from the view binding in getLayoutView, not from a resource id.
     */
    override fun getLayoutId(): Int =0

    override fun initView() {
        val lineChart = binding.hrDetailLineChart

        hrvChartUtils = StepChartViewUtils(lineChart, true)

        // Taps that ClickUtils reports as fast double clicks are dropped; position 0 passes
        // lastDay = true and any other position passes false.
        binding.hrvCheckDateView.setOnItemClick { position ->
            //日期选择回调
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnItemClick
            } else {
                checkDate(position == 0)
            }
        }
        binding.hrvDetailTitleBar
            .setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: View?) {
                    finish()
                }
                override fun onTitleClick(titleBar: View?) {
                }

                override fun onRightClick(titleBar: View?) {
                    //获取有数据的记录日期
                    ringDbDataViewModel?.showDateSelector(monthMarkList,this@RingHrvDetailActivity,selectDay)
                }
            })
    }

    override fun getLayoutView(): View {
        binding = ActivityDetailHrvLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        ringDbDataViewModel = ViewModelProvider(this)[RingDbDataViewModel::class.java]

        // Falls back to today when the intent carries no "day" extra.
        selectDay = intent.getStringExtra("day") ?: WatchUtils.getCurrDate()
        BaseApplication.getApplication().setCurrentSelectedDate(selectDay)
        binding.hrvCheckDateView.setCommCheckDate(if (isChinese) selectDay else WatchUtils.changeEnDay(selectDay))

        // A null bean, a bean reporting no data, and a null or empty hrvList all end in the empty
        // view.
        ringDbDataViewModel?.oneDayHrData?.observe(this){
                hrvDbBean ->
            hrvList.clear()

            if(hrvDbBean ==null ||hrvDbBean.isNoData()){
                showEmptyHrv()
            }else{
                if (hrvDbBean.hrvList.isNullOrEmpty()){
                    showEmptyHrv()
                }else{
                    showHrvData(hrvDbBean.hrvList)
                }
            }
        }
        ringDbDataViewModel?.typeRecordByMonth?.observe(this){
            monthStrList ->
            if (monthStrList != null && monthStrList.isNotEmpty()) {
                //获取有数据的记录日期
                for(date in monthStrList){
                    // Months can be queried again, so dates already present are skipped.
                    if(!monthMarkList.contains(date)){
                        monthMarkList.add(date)
                    }
                }

                ringDbDataViewModel?.setCalendarDialogMarkDate(monthMarkList)
                // Launched in lifecycleScope, so the delayed dialog call is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    ringDbDataViewModel?.setDataDialogShow(monthMarkList,selectDay)
                }
            }
        }
        ringDbDataViewModel?.calendarMonthData?.observe(this){
            currentMonth ->  currentMonth?.let { getMonthHrvData(it) }
        }
        ringDbDataViewModel?.calendarData?.observe(this){  date ->
            if (selectDay == date) return@observe
            selectDay = date
            showCheckDateTvData(selectDay)
            BaseApplication.getApplication().dataStartDay = selectDay
            //通过日期选择，重新获取数据
            getHrvData()
        }
        getHrvData()
    }



    /**
     * Moves selectDay one step from its current value; a result that compareDayMoreThan places
     * after today is clamped to today.
     */
    private fun checkDate( lastDay: Boolean) {
        val dayForDay = WatchUtils.getDayForDay(lastDay, selectDay)
        // The right arrow is hidden while the new day is today or later.
        binding.hrvCheckDateView.setRightVisibility(!WatchUtils.compareDay(dayForDay, WatchUtils.getCurrDate()))
        if (WatchUtils.compareDayMoreThan(dayForDay, WatchUtils.getCurrDate())) {
            selectDay = WatchUtils.getCurrDate()
            val dateText = WatchUtils.getCurrDate()
            showCheckDateTvData(dateText)
            //获取当前选中日期
            BaseApplication.getApplication().setCurrentSelectedDate(selectDay)

            getHrvData()
            return
        }

        selectDay = dayForDay
        binding.hrvCheckDateView.setCommCheckDate( if (isChinese) selectDay else WatchUtils.changeEnDay(selectDay))
        BaseApplication.getApplication().setCurrentSelectedDate(selectDay)
        showCheckDateTvData(selectDay)
        getHrvData()
    }

    private fun showCheckDateTvData(day:String) {
        val isChinese = LanguageUtils.isChinese()
        binding.hrvCheckDateView.setCommCheckDate( if (isChinese) {day} else WatchUtils.changeEnDay(day))
    }

    /**
     * Keeps at most 48 values, one per 30-minute slot. A zero marks a missing reading and is
     * skipped, so positions in hrvList no longer match slot indices: [0, 40, 55] gives (30, 40)
     * and (60, 55). total ends as the largest reading.
     */
    private fun showHrvData(hrvArray : List<Int>) {
        var total = 0
        hrvList.clear()
        val list = if (hrvArray.size>48)  {
            hrvArray.subList(0,48)
        }else{
            hrvArray
        }
        list.forEachIndexed { index, s ->
            if (s != 0) {
                hrvList.add(ChartHrBean(index * 30, s))
                if (s > total) {
                    total = s
                }
            }
        }
        binding.hrDetailLineChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

                val x = e?.x?.toInt()
                val y = e?.y?.toInt()
                if (x != null && y != null) {
                    // The entry's x is used as a position in hrvList, so a value outside its range
                    // is ignored.
                    if (hrvList.isEmpty()) return
                    //任意点击选中值
                    if (hrvList.size <= x) return
                    val time = WatchUtils.formatMinute(hrvList[x].time)

                    val hrvStatus = judgeHrv(y)
                    binding.hrvDetailTimeTv.setText(time)
                    binding.detailHrValueTv.setText(y.toString())
                    binding.hrvDetailStatusTv.setText(hrvStatus)
                }
            }

            override fun onNothingSelected() {}
        })

        // Uses the truncated raw list, zeros included, not the filtered chart points.
        val calculateValueArray = CalculateUtils.calculateValueArray(list, 0)
        binding.hrvDetailArrayView.setHrvValueArray(calculateValueArray, false)
        //显示HRV图表数据
        hrvChartUtils?.setHrvChartData(hrvList, true, false)
        // When every reading is zero, the empty view replaces the data just drawn.
        if (total == 0) {//以空数据
            showEmptyHrv()
        }
    }

     /**
      * Two zero points at minute 0 and minute 1410 (47 × 30) keep the chart axis spanning the
      * whole day. The array view gets three zeros and the text fields are reset.
      */
     public fun showEmptyHrv(){
        binding.hrvDetailArrayView.setHrvValueArray(IntArray(3),false)
        val chartHrBean = ChartHrBean(0, 0)
        val chartHrBean2 = ChartHrBean(47 * 30, 0)
        val list: MutableList<ChartHrBean> = ArrayList()
        list.add(chartHrBean)
        list.add(chartHrBean2)
        hrvChartUtils?.setHrvChartData(list, true, true)
        binding.hrvDetailTimeTv.setText("")
        binding.detailHrValueTv.setText("--")
        binding.hrvDetailStatusTv.setText("")
    }


    /**
     * 19 and 85 both give string_hrv_2, 18 gives string_hrv_1 and 86 gives string_hrv_3.
     */
    private fun judgeHrv(hrv:Int):String{
        return  if (hrv <19){
            resources.getString(R.string.string_hrv_1)
        }else if (hrv in 19..85){
            resources.getString(R.string.string_hrv_2)
        }else
            resources.getString(R.string.string_hrv_3)
    }

    private fun  getHrvData(){
        val userId = MMkvUtils.getUserId()
        val mac= MMkvUtils.getConnDeviceName()
        // The request is keyed by user id, connected device name and selectDay, and its result
        // arrives through the oneDayHrData observer.
        ringDbDataViewModel?.getOneDayHrvData(userId,mac, selectDay)
    }
    private fun  getMonthHrvData(month:String){
        val userId = MMkvUtils.getUserId()
        val mac= MMkvUtils.getConnDeviceName()
        // Called from the calendarMonthData observer with the fixed type argument 5.
        ringDbDataViewModel?.getMonthDaysByType(userId,mac,5,month)
    }
}
