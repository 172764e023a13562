/*
 * Shows live exercise figures in a card with one large top slot, three small item slots (left,
 * bottom, right) and a live heart-rate chart. typeMap links each slot key (-1 top, 1 left, 2
 * bottom, 3 right) to the data type shown there (-1 heart rate, 1 duration, 2 calories, 3
 * heart-rate strength). Tapping a small slot swaps its type with the top slot's type and redraws
 * from the last stored TotalSportRecordBean. The setTotal... methods instead write straight into
 * fixed slots with fixed titles.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.utils.WatchUtils

/**
 * Description: 运动实时数据view
 */
class FreeExerciseRealDataView : LinearLayout {
    private var freeExerciseRealHrView: CusRealHrView? = null
    private var freeExerciseLeftItemView: FreeExerciseItemView? = null
    private var freeExerciseRightItemView: FreeExerciseItemView? = null
    private var freeExerciseBottomItemView: FreeExerciseItemView? = null
    private var freeExerciseRealTopTypeTv: TextView? = null
    private var freeExerciseRealTopDataTv: NaviTxt? = null
    private var freeExerciseRealTopHrBgImg: ImageView? = null
    private var tempTotalSportRecordBean: TotalSportRecordBean? = null
    /**
     * Slot key to data type. The values are always a permutation of -1, 1, 2 and 3, because taps
     * only swap them.
     */
    private val typeMap = HashMap<Int, Int>()
    /**
     * Data type in the top slot, kept equal to typeMap[-1] after every tap.
     */
    private var topType = -1

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context,
        attributes,
        defaultValue
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Attaching to this view (true) makes the inflated children findable here.
        LayoutInflater.from(context).inflate(R.layout.free_exercise_switch_view, this, true).run {
            freeExerciseRealTopDataTv = findViewById(R.id.freeExerciseRealTopDataTv)
            freeExerciseRealTopTypeTv = findViewById(R.id.freeExerciseRealTopTypeTv)
            freeExerciseRealTopHrBgImg = findViewById(R.id.freeExerciseRealTopHrBgImg)
            freeExerciseLeftItemView = findViewById(R.id.freeExerciseLeftItemView)
            freeExerciseRightItemView = findViewById(R.id.freeExerciseRightItemView)
            freeExerciseBottomItemView = findViewById(R.id.freeExerciseBottomItemView)
            freeExerciseRealHrView = findViewById(R.id.freeExerciseRealHrView)
            freeExerciseRealHrView?.setIsShowEmpty(false)
            freeExerciseLeftItemView?.setOnClickListener {
                // Swap example from the start: typeMap[1] is 1 and topType is -1. After the tap,
                // left holds -1 (heart rate) and the top slot holds 1 (duration). A second tap
                // restores both.
                val type = typeMap.get(1)
                typeMap.put(1, topType)
                topType = type!!
                typeMap.put(-1, topType)
                // A bean is always stored by the end of initViews, so taps always redraw.
                tempTotalSportRecordBean?.let {
                    setRealTotalHrData(it)
                }
            }
            freeExerciseBottomItemView?.setOnClickListener {
                val type = typeMap.get(2)
                typeMap.put(2, topType)
                topType = type!!
                typeMap.put(-1, topType)
                tempTotalSportRecordBean?.let {
                    setRealTotalHrData(it)
                }
            }
            freeExerciseRightItemView?.setOnClickListener {
                val type = typeMap.get(3)
                typeMap.put(3, topType)
                topType = type!!
                typeMap.put(-1, topType)
                tempTotalSportRecordBean?.let {
                    setRealTotalHrData(it)
                }
            }

        }
        // Identity mapping: every slot shows its own type until tapped. The listeners read this
        // map only when clicked, so filling it after they are set is enough.
        typeMap.put(-1, -1)
        typeMap.put(1, 1)
        typeMap.put(2, 2)
        typeMap.put(3, 3)

        // An all-zero record fills every slot at once, showing "--" for heart rate and strength,
        // since both are treated as missing at zero.
        setRealTotalHrData(TotalSportRecordBean(0, 0, 0, 0, 0))
    }

    /**
     * 实时心率初始视图
     */
    fun setTotalRealHr(hr: Int, color: Int) {
        freeExerciseRealHrView?.addHrPoint(hr, color, 180)
    }


    /**
     * 设置实时心率集合
     */
    fun setRealHrList(lt: List<ChartHrBean>) {
        freeExerciseRealHrView?.setHrListData(lt)
    }

    /**
     * 清除折线图
     */
    fun clearRealHrChartView() {
        freeExerciseRealHrView?.clear()
    }

    /*实时运动数据同步到view*/
    fun setRealTotalHrData(bean: TotalSportRecordBean) {
        this.tempTotalSportRecordBean = bean
        // Keyed by data type, not by slot. Each slot's value is looked up through its typeMap
        // entry.
        val typValue = getTypValue(bean)
        freeExerciseRealTopHrBgImg?.setImageResource(getCheckTypeImg(bean.hrPoint))
        for (entry in typeMap.entries) {
            val key = entry.key
            val topKey = entry.value
            // All four types are in typValue and typeMap holds only those types, so the value is
            // never null here.
            val value = typValue.get(topKey)
            val name = getTypeName(topKey)
            if (key == -1 && value != null) {
                setTopRealHrValue(value)
                freeExerciseRealTopTypeTv?.setText(name)
            }
            if (key == 1) {
                freeExerciseLeftItemView?.setValueAndTitle(value!!, name)
            }
            if (key == 2) {
                freeExerciseBottomItemView?.setValueAndTitle(value!!, name)
            }
            if (key == 3) {
                freeExerciseRightItemView?.setValueAndTitle(value!!, name)
            }
        }


    }

    private fun getTypeName(type: Int): String {
        // Any type outside -1..3 falls back to the real-time heart-rate title.
        if (type == -1) return resources.getString(R.string.string_real_time_heart)
        else if (type == 1) return resources.getString(R.string.string_duration)
        else if (type == 2) return resources.getString(R.string.string_consume)
        else if (type == 3) return resources.getString(R.string.string_hr_strength)
        return resources.getString(R.string.string_real_time_heart)
    }

    /*各个类型对应的数据*/
    private fun getTypValue(bean: TotalSportRecordBean): HashMap<Int, String> {
        var value = HashMap<Int, String>()
        // Readings below 30 are shown as "--" rather than a number.
        value.put(-1, if (bean.realHr < 30) "--" else bean.realHr.toString())//实时心率
        value.put(1, WatchUtils.formatSecondToHour(bean.totalTime))//持续时间
        value.put(2, bean.totalCalorie.toString())//消耗卡路里
        // A strength of 0 means no reading. For example, 65 becomes "65%".
        value.put(3, if (bean.hrStrength != 0) "${bean.hrStrength}%" else "--")//心率强度
        return value

    }

    /**
     * 设置总时间
     */
    fun setTotalTime(time: Int) {
        // Always writes to the left item with the duration title, whatever type a tap has moved
        // there.
        var converSecondTimeToHour = WatchUtils.formatSecondToHour(time)
        freeExerciseLeftItemView?.setValueAndTitle(
            converSecondTimeToHour,
            getContext().resources.getString(R.string.string_duration)
        )
    }

    /**
     * 设置总卡路里
     */
    fun setTotalKcal(kcal: Float) {
        // Above 100 the value is truncated, so 150.7 gives "150". At 100 or below it keeps two
        // decimals, so 12.345 gives "12.35".
        var k = if (kcal > 100F) {
            kcal.toInt().toString()
        } else {
            String.format("%.2f", kcal)
        }
        freeExerciseBottomItemView?.setValueAndTitle(
            k,
            getContext().resources.getString(R.string.string_consume)
        )
    }

    /**
     * 设置心率强度
     */
    fun setRealHrStrange(v: Int) {
        // Shows the plain number, without the "%" suffix that setRealTotalHrData adds.
        freeExerciseRightItemView?.setValueAndTitle(
            v.toString(),
            getContext().resources.getString(R.string.string_hr_strength)
        )
    }

    private fun setTopRealHrValue(hr: String) {
        freeExerciseRealTopDataTv?.setText(hr)
    }

    private fun getCheckTypeImg(point: Int): Int {
        // A hrPoint of 0 to 5 picks one of six backgrounds. Any other value reuses the first.
        return when (point) {
            0 -> R.mipmap.ic_free_exericse_hr1_bg
            1 -> R.mipmap.ic_free_exericse_hr2_bg
            2 -> R.mipmap.ic_free_exericse_hr3_bg
            3 -> R.mipmap.ic_free_exericse_hr4_bg
            4 -> R.mipmap.ic_free_exericse_hr5_bg
            5 -> R.mipmap.ic_free_exericse_hr6_bg
            else -> R.mipmap.ic_free_exericse_hr1_bg
        }
    }
}
