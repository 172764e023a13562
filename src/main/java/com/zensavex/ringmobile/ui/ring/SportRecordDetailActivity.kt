/*
 * Shows the details of one recorded sport session: its date, start and end times, type icon and
 * name, duration, calories, max/min/average heart rate, time spent in each heart-rate zone, and a
 * heart-rate chart the user can tap to inspect. The record comes from the shared
 * SportHrSportConstant.sportContentItemDb if that is set, otherwise from the ViewModel's LiveData
 * after a query by the intent "id", or from a database lookup by the "dayStr" extra.
 * showOneDayDetailData stores the record in sourceBean, fills the text views, then parses
 * heartArray and hands it to setHrListData. That builds the chart and zone data and selects the
 * last sample through showClickData, which needs sourceBean to be set first.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.bean.HrAreaBean
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.ChartTimeBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.emu.SportHrSportConstant
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.sport.NewRecordSportViewModel
import com.zensavex.ringmobile.sport.db.SportContentItemDb
import com.zensavex.ringmobile.sport.db.SportRecordDbManager
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusHeartCoverView
import com.zensavex.ringmobile.view.CusTouchRealHrView
import com.zensavex.ringmobile.view.HrAnalysisView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SportRecordDetailActivity : AppActivity() {

    private var hrSportDetailAnalysisView: HrAnalysisView? = null
    private var detailSportFellImg: ImageView? = null
    private var hrSportDetailTypeImgView: ImageView? = null
    private var hrSportDetailTypeNameTv: TextView? = null

    private var sportDetailHrView: CusTouchRealHrView? = null
    private var realSportChartCoverView: CusHeartCoverView? = null

    private var detailRecordEndTimeTv: TextView? = null
    private var detailRecordStartTimeTv: TextView? = null
    private var detailSportDayTv: TextView? = null
    private var detailSportStartEndTv: TextView? = null
    private var detailSportDurationTv: NaviTxt? = null
    private var detailSportConsumeTv: NaviTxt? = null
    private var detailSportValueTv: NaviTxt? = null
    private var detailSportValueTimeTv: TextView? = null
    private var detailSportMaxView: SportAllRecordMaxMinView? = null

    /**
     * Record currently on screen; showClickData and setHrListData read its start and end times, so
     * it must be assigned before either runs.
     */
    private var sourceBean: SportContentItemDb? = null
    private var viewModel: NewRecordSportViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_sport_detail_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.sportDetailRootView,R.id.sportDetailScrollView)
        hrSportDetailAnalysisView = findViewById(R.id.hrSportDetailAnalysisView)
        detailSportFellImg = findViewById(R.id.detailSportFellImg)
        hrSportDetailTypeImgView = findViewById(R.id.hrSportDetailTypeImgView)
        hrSportDetailTypeNameTv = findViewById(R.id.hrSportDetailTypeNameTv)
        realSportChartCoverView = findViewById(R.id.realSportChartCoverView)
        detailRecordEndTimeTv = findViewById(R.id.detailRecordEndTimeTv)
        detailRecordStartTimeTv = findViewById(R.id.detailRecordStartTimeTv)
        detailSportDayTv = findViewById(R.id.detailSportDayTv)
        detailSportStartEndTv = findViewById(R.id.detailSportStartEndTv)
        detailSportDurationTv = findViewById(R.id.detailSportDurationTv)
        detailSportConsumeTv = findViewById(R.id.detailSportConsumeTv)
        detailSportValueTv = findViewById(R.id.detailSportValueTv)
        detailSportValueTimeTv = findViewById(R.id.detailSportValueTimeTv)
        detailSportMaxView = findViewById(R.id.detailSportMaxView)
        sportDetailHrView = findViewById(R.id.sportDetailHrView)
        sportDetailHrView?.setIsRealHr(false)
        sportDetailHrView?.setIsShowAlias(false)
        // Taps on the heart-rate line chart report a sample index and value, which update the
        // selected-value readout.
        sportDetailHrView?.setOnItemChartListener { time: Int, value: Int ->
            showClickData(time, value)
        }

        // The cover view reports only an index, so the value is read back from its own source
        // data; the size check drops positions past the end of that list.
        realSportChartCoverView?.setOnPositionListener { index: Int ->
            val list = realSportChartCoverView?.getHeartSourceData()
            if (list.isNullOrEmpty() || index >= list.size) {
                return@setOnPositionListener
            }
            val bean = list[index]
            // The index is passed as the time argument, which showClickData turns into index
            // minutes after the start.
            showClickData(index, bean.value)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(NewRecordSportViewModel::class.java)
        // The observer is registered before the id query below is started, so the query result is
        // delivered here; null results are ignored.
        viewModel?.contentDetailData?.observe(this) { sportContentItemDb: SportContentItemDb? ->
            if (sportContentItemDb == null) return@observe
            showOneDayDetailData(sportContentItemDb)
        }
        // A record already held in the shared constant takes priority over any intent extras.
        if (SportHrSportConstant.sportContentItemDb != null) {
            showOneDayDetailData(SportHrSportConstant.sportContentItemDb)
        } else {
            val id = intent.getIntExtra("id", -1)
            // Without an "id" the record is the one ending at the "dayStr" extra's time (the ring
            // record list and the end of a workout send that).
            if (id == -1) {
                val timeStr = intent.getStringExtra("dayStr") ?: return
                // The first 10 characters of the extra are the date key for the query, and only
                // the record whose timeStr equals the full string is shown; if nothing matches,
                // the screen stays unfilled.
                SportRecordDbManager.getSportDBManager().queryAllDataByDate(timeStr.take(10))
                    ?.firstOrNull { it.timeStr == timeStr }?.let { showOneDayDetailData(it) }
                return
            }
            // The result arrives asynchronously through the contentDetailData observer above.
            viewModel?.queryItemDataById(id)
        }
    }

    private fun showOneDayDetailData(bean: SportContentItemDb) {
        sourceBean = bean
        val isChinese = LanguageUtils.isChinese()
        detailSportDayTv?.text =
            if (isChinese) bean.dayStr else WatchUtils.changeEnDay(bean.dayStr)

        // startTime and endTime are in seconds and are widened to Long before multiplying to
        // milliseconds; 1,700,000,000 × 1000 would overflow an Int.
        detailSportStartEndTv?.text = WatchUtils.formatTime(
            ((bean.startTime.toLong() * 1000)), "HH:mm"
        ) + "~" + WatchUtils.formatTime(
            ((bean.endTime.toLong() * 1000)), "HH:mm"
        )

        // Element 0 is an image resource and element 1 a string resource id, which is why setText
        // gets an Int here.
        val typeInfo = SportHrType.getImgIdAndName(bean.hrType)
        hrSportDetailTypeImgView?.setImageResource(typeInfo[0])
        hrSportDetailTypeNameTv?.setText(typeInfo[1])

        detailRecordStartTimeTv?.text =
            WatchUtils.formatTime(((bean.startTime.toLong() * 1000)), "HH:mm")
        detailRecordEndTimeTv?.text =
            WatchUtils.formatTime(((bean.endTime.toLong() * 1000)), "HH:mm")
        detailSportDurationTv?.text = WatchUtils.formatSecondToHour(bean.totalDuration)
        var consumeValue = bean.totalConsume
        // A stored calorie value of 0 is replaced by an estimate from the heart-rate samples and
        // the user's age and weight. Gender 0 uses the man formula and any other value uses the
        // woman formula, and the result is truncated to Int.
        if (consumeValue == 0) {
            val user = BaseApplication.getApplication().userInfo
            // A malformed heartArray is logged and becomes null rather than stopping the screen.
            val hrList: List<Int>? = try {
                Gson().fromJson<List<Int>>(
                    bean.heartArray, object : TypeToken<List<Int>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            consumeValue = if (user.gender == 0) {
                HeartRateConvertUtils.hearRateListCaloriesMinuteForMan(
                    hrList, user.age, user.weight
                ).toInt()
            } else {
                HeartRateConvertUtils.hearRateCaloriesMinuteForWoman(
                    hrList, user.age, user.weight
                ).toInt()
            }

            detailSportConsumeTv?.text = SpannableUtils.getTargetType(
                consumeValue.toString(),
                context.resources.getString(R.string.string_kcal_txt)
            )
        } else {
            detailSportConsumeTv?.text = SpannableUtils.getTargetType(
                bean.totalConsume.toString(),
                context.resources.getString(R.string.string_kcal_txt)
            )
        }

        detailSportMaxView?.setMaxMinAvgData(
            bean.avgHr, bean.maxHr, bean.minHr
        )
        // Parsed again for the chart; if parsing fails, the chart, zones and readout are left
        // unfilled.
        val hrList: List<Int>? = try {
            Gson().fromJson<List<Int>>(
                bean.heartArray, object : TypeToken<List<Int>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        hrList?.let {
            setHrListData(it, bean)
        }
    }

    /**
     * Computes the clock time of the selected sample as the record start plus time × 60 seconds,
     * so sample 5 of a session that starts at 10:00:00 reads as 10:05. It then shows the value
     * colored against the user's stored max heart rate. It does nothing until both the chart data
     * and sourceBean exist.
     */
    private fun showClickData(time: Int, value: Int) {
        val list = realSportChartCoverView?.getHeartSourceData()
        if (list.isNullOrEmpty()) return
        val data = sourceBean ?: return
        val formatTime = WatchUtils.formatSecondToHourAndMine(
            WatchUtils.changeTimeToSecond(
                WatchUtils.formatTime(
                    (data.startTime.toLong() * 1000),
                    "yyyy-MM-dd HH:mm:ss"
                )
            ) + time * 60
        )
        val color = HeartRateConvertUtils.hrValueColor(
            value, MMkvUtils.getUserMaxHr(), context
        )
        detailSportValueTimeTv?.text = formatTime
        // A value of 0 shows as "--"; setHrListData stores samples under 30 as 0, so those appear
        // as "--" too.
        detailSportValueTv?.text = SpannableUtils.getTargetType(
            if (value == 0) "--" else value.toString(),
            resources.getString(R.string.string_bmp_unit)
        )
        detailSportValueTv?.setTextColor(color)
    }

    private fun showEmptyData() {
        detailSportValueTimeTv?.text = "--"
        detailSportValueTv?.text = "--"
        detailSportMaxView?.setEmptyData()
        sportDetailHrView?.setHrListData(ArrayList())
    }

    /**
     * Every sample becomes one line-chart point, with values under 30 plotted as 0. Only samples
     * from 30 to 255 are counted in totalSize and sorted into zones 0 to 5 by hearRate2Point. For
     * example [25, 80, 300] gives 3 chart points but a totalSize of 1.
     */
    private fun setHrListData(list: List<Int>, bean: SportContentItemDb?) {
        val areaList = ArrayList<HrAreaBean>()
        val chartHrList = ArrayList<ChartHrBean>()
        val lineDataList = ArrayList<ChartTimeBean>()
        var totalSize = 0
        var one = 0
        var two = 0
        var three = 0
        var four = 0
        var five = 0
        var six = 0
        list.forEachIndexed forEach@{ index: Int, value: Int ->
            lineDataList.add(ChartTimeBean(index, if (value < 30) 0 else value))
            if (value >= 30 && value < 256) {
                totalSize++
                val hrPoint = HeartRateConvertUtils.hearRate2Point(if (value < 30) 0 else value)
                // The last flag is true only for the final sample of the raw list, so it is set
                // only when that sample falls in the 30–255 range.
                chartHrList.add(
                    ChartHrBean(
                        HeartRateConvertUtils.getTouchColorByPoint(this, hrPoint),
                        if (value < 30) 0 else value,
                        HeartRateConvertUtils.getColorByPoint(this, hrPoint),
                        index == list.size - 1
                    )
                )
                // A zone index outside 0 to 5 is still counted in totalSize but in no zone.
                if (hrPoint == 0) {
                    one++
                }
                if (hrPoint == 1) {
                    two++
                }
                if (hrPoint == 2) {
                    three++
                }
                if (hrPoint == 3) {
                    four++
                }
                if (hrPoint == 4) {
                    five++
                }
                if (hrPoint == 5) {
                    six++
                }
            }
        }

        // Each zone gets its sample count together with the same totalSize, so the analysis view
        // can relate each count to the total.
        areaList.add(HrAreaBean(0, one, totalSize))
        areaList.add(HrAreaBean(1, two, totalSize))
        areaList.add(HrAreaBean(2, three, totalSize))
        areaList.add(HrAreaBean(3, four, totalSize))
        areaList.add(HrAreaBean(4, five, totalSize))
        areaList.add(HrAreaBean(5, six, totalSize))

        // Sorting by type in descending order lists zone 5 first.
        areaList.sortByDescending { it.type }

        hrSportDetailAnalysisView?.setAreaData(areaList)
        // The count of valid samples is passed as the total time.
        hrSportDetailAnalysisView?.setTotalTime(totalSize)

        // The !! relies on showOneDayDetailData having set sourceBean before calling this method.
        val startTime =
            WatchUtils.formatTime((((sourceBean?.startTime)!!.toLong() * 1000)), "HH:mm")
        val endTime =
            WatchUtils.formatTime((((sourceBean?.endTime)!!.toLong() * 1000)), "HH:mm")
        realSportChartCoverView?.setDetailStartAndEndTime(startTime, endTime)
        // An empty sample list clears the chart and the readout, then returns before any default
        // position is set.
        if (lineDataList.size == 0) {
            realSportChartCoverView?.setHrCoverEmpty()
            realSportChartCoverView?.setEmptyData()

            detailSportValueTimeTv?.text = "--"
            detailSportValueTv?.text = "--"
            return
        }
        realSportChartCoverView?.setHeartSourceData(lineDataList, true)
        // The chart marker starts on the last sample, matching the value shown next.
        realSportChartCoverView?.setDefaultPosition(lineDataList.size - 1)
        //显示最后的数据
        val bean: ChartTimeBean = lineDataList[lineDataList.size - 1]
        showClickData(lineDataList.size - 1, bean.value)
    }

    override fun getLayoutView(): View? {
        return null
    }
}
