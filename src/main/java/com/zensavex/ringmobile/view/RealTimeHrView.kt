/*
 * Shows live heart rate from the ring as a custom LinearLayout and reports user actions to an
 * OnCommonListener as integer codes. Buttons send 0 to open the live chart, 1 when the switch is
 * turned off by hand, 2 to start a sport session and 8 for help; a main-thread handler turns
 * message 0 into code 999. setShowRealChart switches between the live data panel and the empty
 * panel, and setIsHrExerciseState switches between the normal layout and the exercise layout. Each
 * call to setShowRealHrValue takes one reading. It advances the timer, works out the zone, warns
 * at zone 5, and adds a chart point and calories once every ten readings. clearRealHrData resets
 * the session totals.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.ring.RingSportRecordActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.MediaPlayerType
import com.zensavex.ringmobile.utils.MediaPlayerUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import kotlin.math.roundToInt

import timber.log.Timber

class RealTimeHrView : LinearLayout {
    /**
     * Runs on the main looper, so onItemClick(999) is always delivered on the UI thread.
     */
    private val handlers: Handler
    private var hrExerciseLayout: ConstraintLayout? = null
    private var mediaPlayerUtils: MediaPlayerUtils? = null
    private var realHrSwitchLayout: ConstraintLayout? = null
    private var hrHeightWarringLayout: ShapeLinearLayout? = null
    /**
     * Holds the last state passed to setShowRealChart.
     */
    private var isOpenRealHr: Boolean
    private var homeRealTimeHrDataLayout: ShapeLinearLayout? = null
    private var homeRealTimeHrEmptyLayout: FrameLayout? = null
    private var homeRealTimeStartMeasureTv: ShapeTextView? = null
    private var homeRealHrSwitchCheckBox: CheckBox? = null
    private var homeRealTimeHrValueTv: NaviTxt? = null
    private var homeRealTimeHrPercentTv: NaviTxt? = null
    private var realHrTimeStartSportTv: ShapeTextView? = null
    private var realHrViewEmptyRecordTv: ShapeTextView? = null
    private var exerciseTimePreValueTv: NaviTxt? = null
    private var exerciseTimeHrValueTv: NaviTxt? = null
    private var exerciseTimeKcalValueTv: NaviTxt? = null
    private var realHrLayout: ConstraintLayout? = null
    private var realHrAreaIndicatorLayout: LinearLayout? = null
    private var homeRealTimeTimerTv: NaviTxt? = null
    private var ringHomeRhView: CusRealHrView? = null
    private var homeRealKcalTv: NaviTxt? = null
    private var onClick: OnCommonListener? = null
    private var startSportRecordList: MutableList<Int>? = null
    val isChinese: Boolean = LanguageUtils.isChinese()

    //开始运动的时间
    private var startTimeLong: Long = 0

    //运动时间
    private var totalSportTime: Int

    //总热量
    private var totalKcal: Double

    //10秒的心率集合
    private var rhCount = 0
    /**
     * Buffers the readings between chart points; its contents are the input for each calorie
     * calculation.
     */
    private var tenHrList: MutableList<Int> = ArrayList()

    //是否开始运动
    var isStartSport = false

    //心率高的时候
    private var tempWarringHrCount = 0
    /**
     * Must be set before any click or handler message, otherwise those events are dropped
     * silently.
     */
    fun setRealHrListener(c: OnCommonListener) {
        onClick = c
    }

    /**
     * initViews is not run here, so every view field stays null and the null-checked setters leave
     * the screen unchanged.
     */
    constructor(context: Context) : super(context) {
        handlers = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only message code 0 is forwarded; any other what value is ignored.
                if (msg.what == 0) {
                    onClick?.onItemClick(999)
                }
            }
        }
        isOpenRealHr = true
        totalSportTime = 0
        totalKcal = 0.toDouble()
    }

    /**
     * The layout is inflated here, so views are ready as soon as the view is created from XML.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        handlers = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 0) {
                    onClick?.onItemClick(999)
                }
            }
        }
        isOpenRealHr = true
        totalSportTime = 0
        totalKcal = 0.toDouble()
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context,
        attributes,
        defaultValue
    ) {
        handlers = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 0) {
                    onClick?.onItemClick(999)
                }
            }
        }
        isOpenRealHr = true
        totalSportTime = 0
        totalKcal = 0.toDouble()
        initViews(context)
    }

    /**
     * Inflates the layout into this view, caches the child views and wires each click to a
     * listener code.
     */
    private fun initViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_ring_real_time_hr_layout, this, true)
        hrHeightWarringLayout = view.findViewById(R.id.hrHeightWarringLayout)
        homeRealTimeHrDataLayout = view.findViewById(R.id.homeRealTimeHrDataLayout)
        homeRealTimeHrEmptyLayout = view.findViewById(R.id.homeRealTimeHrEmptyLayout)
        homeRealTimeStartMeasureTv = view.findViewById(R.id.homeRealTimeStartMeasureTv)
        homeRealHrSwitchCheckBox = view.findViewById(R.id.homeRealHrSwitchCheckBox)
        homeRealTimeHrValueTv = view.findViewById(R.id.homeRealTimeHrValueTv)
        homeRealTimeHrPercentTv = view.findViewById(R.id.homeRealTimeHrPercentTv)
        realHrTimeStartSportTv = view.findViewById(R.id.realHrTimeStartSportTv)
        realHrViewEmptyRecordTv = view.findViewById(R.id.realHrViewEmptyRecordTv)
        exerciseTimePreValueTv = view.findViewById(R.id.exerciseTimePreValueTv)
        exerciseTimeHrValueTv = view.findViewById(R.id.exerciseTimeHrValueTv)
        exerciseTimeKcalValueTv = view.findViewById(R.id.exerciseTimeKcalValueTv)
        realHrLayout = view.findViewById(R.id.realHrLayout)
        realHrSwitchLayout = view.findViewById(R.id.realHrSwitchLayout)
        hrExerciseLayout = view.findViewById(R.id.hrExerciseLayout)
        realHrAreaIndicatorLayout = view.findViewById(R.id.realHrAreaIndicatorLayout)
        homeRealTimeTimerTv = view.findViewById(R.id.homeRealTimeTimerTv)
        ringHomeRhView = view.findViewById(R.id.ringHomeRhView)
        homeRealKcalTv = view.findViewById(R.id.homeRealKcalTv)
        // Shows an underlined placeholder until the first reading replaces it.
        homeRealTimeHrPercentTv?.text = Html.fromHtml("<u>--<u>")
        startSportRecordList = ArrayList()
        // Refuses to open the live chart unless the ring is connected; otherwise it reports code 0
        // and shows the data panel straight away.
        homeRealTimeStartMeasureTv?.setOnClickListener(OnClickListener {
            //未连接设备
            if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
                ToastUtils.show(context.resources.getString(R.string.string_device_not_conn))
                return@OnClickListener
            }

            //打开
            onClick?.onItemClick(0)
            setShowRealChart(true)
        })

        findViewById<ImageView>(R.id.questionImgView)?.setOnClickListener {
            onClick?.onItemClick(8)
        }
        homeRealTimeHrPercentTv?.setOnClickListener {
            onClick?.onItemClick(8)
        }

        // isPressed separates a real tap from the isChecked change made in setShowRealChart, which
        // would otherwise fire code 1 again. Any tap closes the chart, whichever way the box
        // flipped.
        homeRealHrSwitchCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            //只处理用户手动切换
            if (buttonView.isPressed) {
                onClick?.onItemClick(1)
                setShowRealChart(false)
            }
        }

        //去记录界面
        val viewRecordTv = view.findViewById<ShapeTextView>(R.id.realHrViewRecordTv)
        viewRecordTv.setOnClickListener {
            context.startActivity(Intent(context, RingSportRecordActivity::class.java))
        }

        //去记录界面
        realHrViewEmptyRecordTv?.setOnClickListener {
            context.startActivity(Intent(context, RingSportRecordActivity::class.java))
        }

        //开始运动
        realHrTimeStartSportTv?.setOnClickListener {
            // Only reports the request; the host decides when to call setIsHrExerciseState.
            onClick?.onItemClick(2)
        }

        ringHomeRhView?.setIsRealHr(true)
    }

    /**
     * Returns null when the chart view was not inflated.
     */
    fun getRealHrList(): List<ChartHrBean>? {
        return ringHomeRhView?.getSourceList()
    }

    /**
     * During sport, the switch, live chart and zone indicator are hidden and only the exercise
     * layout is shown.
     */
    fun setIsHrExerciseState(sporting: Boolean) {
        realHrSwitchLayout?.visibility = if (sporting) View.GONE else View.VISIBLE
        realHrLayout?.visibility = if (sporting) View.GONE else View.VISIBLE
        hrExerciseLayout?.visibility = if (sporting) View.VISIBLE else View.GONE
        realHrAreaIndicatorLayout?.visibility = if (sporting) View.GONE else View.VISIBLE
    }

    /**
     * Time is given in seconds and formatted by WatchUtils.
     */
    fun showRealTotalTime(time: Int) {
        homeRealTimeTimerTv?.text = WatchUtils.formatSecondToHour(time)
    }

    fun setVisibilityHrHeight(show: Boolean) {
        hrHeightWarringLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the checkbox, data panel and empty panel in step. The empty panel is always the
     * opposite of the data panel.
     */
    fun setShowRealChart(isShow: Boolean) {
        isOpenRealHr = isShow
        Timber.e("----check=$isShow")
        if (homeRealHrSwitchCheckBox != null) {
            homeRealHrSwitchCheckBox!!.isChecked = isShow
        }
        if (homeRealTimeHrDataLayout != null) {
            homeRealTimeHrDataLayout!!.visibility = if (isShow) VISIBLE else GONE
        }
        if (homeRealTimeHrEmptyLayout != null) {
            homeRealTimeHrEmptyLayout!!.visibility = if (isShow) GONE else VISIBLE
        }
    }

    /**
     * 更新心率
     */
    fun setShowRealHrValue(hr: Int) {
        // Placeholders are written first, so they still show if the method returns early because
        // there is no user info.
        if (hr < 30) {
            if (homeRealTimeHrValueTv != null) {
                homeRealTimeHrValueTv!!.text = "--"
            }
            if (homeRealTimeHrPercentTv != null) {
                homeRealTimeHrPercentTv!!.text = SpannableUtils.getTargetType("--", "")
            }
        }
        // Each call counts as one second of session time, so readings are expected once per
        // second.
        totalSportTime++
        val info = BaseApplication.getApplication().userInfo ?: return
        val age = info.age
        val maxHr = MMkvUtils.getUserMaxHr()
        val percent = HeartRateConvertUtils.hearRate2Percent(hr, maxHr)
        val point = HeartRateConvertUtils.hearRate2Point(hr, percent)
        val color = HeartRateConvertUtils.getColorByPoint(context, point)
        // Zone 5 is the top zone. The warning sound and banner fire on the first zone-5 reading,
        // then again on every tenth consecutive one. The counter goes 0 (play) then 1 through 9
        // (silent), and at 10 it resets to 0 and plays again.
        if (point == 5) {
            //心率5级预警
            if (tempWarringHrCount == 0 || tempWarringHrCount % 10 == 0) {
                tempWarringHrCount = 0
                if (mediaPlayerUtils == null) {
                    mediaPlayerUtils = MediaPlayerUtils()
                }
                if (mediaPlayerUtils != null) {
                    mediaPlayerUtils!!.playToAudio(
                        context,
                        MediaPlayerType.AUDIO_WARING_HEART
                    )
                }
                setVisibilityHrHeight(true)
            }
            tempWarringHrCount++
        } else {
            // Any reading below zone 5 removes the banner and resets the count, so the next zone-5
            // reading warns at once.
            tempWarringHrCount = 0
            setVisibilityHrHeight(false)
        }

        //更新心率数据
        if (homeRealTimeHrValueTv != null) {
            homeRealTimeHrValueTv!!.text = if (hr < 30) "--" else hr.toString() + ""
        }
        if (exerciseTimeHrValueTv != null) {
            exerciseTimeHrValueTv!!.text = if (hr < 30) "--" else hr.toString() + ""
        }
        if (exerciseTimePreValueTv != null) {
            // The percent is cut to an integer, so 87.9 is shown as 87.
            exerciseTimePreValueTv!!.text = SpannableUtils.getTargetType(
                if (hr < 30) "--" else percent.toInt().toString() + "", "%"
            )
        }
        if (homeRealTimeHrPercentTv != null) {
            homeRealTimeHrPercentTv!!.text = SpannableUtils.getTargetType(
                if (hr < 30) "--" else percent.toInt().toString() + "", "%"
            )
        }
        if (homeRealTimeHrDataLayout != null) {
            // The panel background follows the zone through getBgColor.
            homeRealTimeHrDataLayout!!.shapeDrawableBuilder?.setSolidColor(getBgColor(point))
                ?.intoBackground()
        }
        // The first call and every tenth call after it plot a point, so with rhCount at 0, 10, 10
        // points go in on readings 1, 11, 21. On reading 1 the buffer is still empty. On reading
        // 11 it holds readings 1 to 10. The current reading is plotted, but it is buffered only
        // after the clear, so it counts toward the next window.
        if (rhCount == 10 || rhCount == 0) {
            rhCount = 0
            ringHomeRhView?.addHrPoint(hr, color, maxHr)
            // Gender 0 uses the men's formula and any other value uses the women's.
            val kcal: Double =
                if (info.gender == 0) { // 10秒钟 根据心率去计算热量
                    HeartRateConvertUtils.hearRateListCaloriesForMan(
                        tenHrList,
                        age,
                        info.weight,
                        1,
                        ""
                    )
                } else {
                    HeartRateConvertUtils.hearRateCaloriesForWoman(
                        tenHrList,
                        age,
                        info.weight,
                        1,
                        ""
                    )
                }
            // Calories add up across windows until clearRealHrData resets the total.
            totalKcal += kcal
            showTotalKcal(totalKcal)
            tenHrList.clear()
        }
        // Counting and buffering happen after the window check, so the buffer holds exactly ten
        // readings when the next point is plotted.
        rhCount++
        tenHrList.add(hr)
        showRealTime()
    }

    private fun showRealTime() {
        //更新时间
        homeRealTimeTimerTv?.text = WatchUtils.formatSecondToHour(totalSportTime)
    }

    /**
     * Rounds to the nearest whole number, so 12.6 is shown as 13.
     */
    private fun showTotalKcal(kcal: Double) {
        //热量
        homeRealKcalTv?.text = kcal.roundToInt().toString()
        exerciseTimeKcalValueTv?.text =
            SpannableUtils.getTargetType(
                kcal.roundToInt().toString(),
                context.resources.getString(R.string.string_kcal_txt)
            )
    }

    /**
     * Resets the chart, calories, buffer and timer. rhCount and the warning counter are left as
     * they are, so the ten-reading cycle carries on from where it was.
     */
    fun clearRealHrData() {
        ringHomeRhView?.clear()
        totalKcal = 0.0
        tenHrList.clear()
        totalSportTime = 0
        homeRealTimeTimerTv?.text = "00:00:00"
        homeRealTimeHrPercentTv?.text = "--"
        homeRealKcalTv?.text = "--"
    }

    /**
     * Zones 0 to 4 map to the first five background colours. Any other value, including zone 5,
     * uses the sixth.
     */
    private fun getBgColor(point: Int): Int {
        return when (point) {
            0 -> resources.getColor(R.color.hr_color_bg_1)
            1 -> resources.getColor(R.color.hr_color_bg_2)
            2 -> resources.getColor(R.color.hr_color_bg_3)
            3 -> resources.getColor(R.color.hr_color_bg_4)
            4 -> resources.getColor(R.color.hr_color_bg_5)
            else -> resources.getColor(R.color.hr_color_bg_6)
        }
    }
}
