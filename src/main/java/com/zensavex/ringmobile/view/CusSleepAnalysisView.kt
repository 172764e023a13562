/*
 * Shows a sleep breakdown: the total duration, an optional nap time, and a list of four rows for
 * deep, light, REM and awake sleep, each with a percent, a duration and a bar scaled to the
 * longest stage. setAllSleepTime fills the shared analysisList, sorts it by duration and notifies
 * the inner adapter, which binds each row. setEmptyData fills the same four rows with zero values
 * and no bars. Taps on a row, the duration block or the nap block become a label plus reference
 * text, which is passed to the listener given to setOnClick. Every constructor calls intViews, so
 * the setters work any time after construction.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.DisplayUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CusSleepAnalysisView : LinearLayout {
    private var sleepAnalysisRecyclerView: RecyclerView? = null
    private var sleepAnalysisLengthValueTv: TextView? = null
    private var sleepAnalysisNapsValueTv: TextView? = null
    private var napsSleepAnalysisLayout: ConstraintLayout? = null
    /**
     * Holds the color for the total duration: 0 until setAllSleepLength runs, then the low, normal
     * or high color for that total. The duration click handler passes it on.
     */
    private var allTimeColor = 0;                                                                           //全天颜色
    private var deepColor = 0;                                                                              //深睡颜色
    private var lightColor = 0;                                                                             //浅睡颜色
    private var remColor = 0;                                                                              //眼动颜色

    /**
     * Shared by reference with the adapter. Methods here only clear and refill this one list, so
     * the adapter always sees the current rows. Assigning a new list would leave the adapter bound
     * to the old one.
     */
    private var analysisList = ArrayList<SleepAnalysisBean>()
    private var adapter: SleepAnalysisAdapter? = null
    /**
     * Always uses one decimal and the symbols of a fixed locale, so a percent such as 25 shows as
     * "25.0" whatever the device language.
     */
    val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.CHINA))

    constructor(context: Context) : super(context) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context,
        attributeSet,
        defaultValue
    ) {
        intViews(context)
    }

    /**
     * Reads the default locale, not the view's layout direction, so it follows the system language
     * even if the view is forced LTR.
     */
    private fun isRtl(): Boolean {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Inflates the layout into this view, caches the value views and binds the adapter to
     * analysisList. It also installs the three click handlers, which all report through the
     * nullable onClick listener.
     */
    private fun intViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.sleep_analysis_score_view, this, true)
        sleepAnalysisLengthValueTv = view.findViewById(R.id.sleepAnalysisLengthValueTv)
        sleepAnalysisNapsValueTv = view.findViewById(R.id.sleepAnalysisNapsValueTv)
        napsSleepAnalysisLayout = view.findViewById(R.id.napsSleepAnalysisLayout)
        lightColor = context.getResources().getColor(R.color.color_sleep_light)
        analysisList.clear()
        sleepAnalysisRecyclerView = view.findViewById(R.id.sleepAnalysisRecyclerView)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        sleepAnalysisRecyclerView?.setLayoutManager(linearLayoutManager)
        adapter = SleepAnalysisAdapter(context, analysisList)
        sleepAnalysisRecyclerView?.setAdapter(adapter)
        adapter?.setOnListener(object : OnCommonListener {
            // The position comes from the adapter's layoutPosition and indexes analysisList
            // directly, which works because the adapter shows this same list in the same order.
            override fun onItemClick(position: Int) {
                val bean = analysisList.get(position)
                // RTL locales put the sign first, so a percent of "25.0" becomes "%25.0" there and
                // "25.0%" elsewhere.
                val percent = if (isRtl()) {
                    "%${bean.percent}"                                                                    //阿拉伯语
                } else {
                    "${bean.percent}%"                                                                    //其他语种
                }
                val typeData = "${bean.typeName} ${percent}"
                val labelData = bean.referenceDesc
                // If no listener has been set, the call is skipped and the tap does nothing.
                onClick.let {
                    it?.onSleepNounData(typeData, labelData, "", bean.color, bean.type)
                }
            }
        })
        view.findViewById<LinearLayout>(R.id.sleepDurationAnalysisLayout).setOnClickListener {
            // Reuses whatever text setAllSleepLength last wrote, so the reported label always
            // matches the shown duration.
            val typeData = sleepAnalysisLengthValueTv?.text.toString()
            val labelData =
                context.getResources().getString(R.string.string_sleep_length_reference)
            onClick.let {
                // The type -1 marks the total duration, as opposed to the stage types 0 to 3 and 4
                // for naps.
                it?.onSleepNounData(typeData, labelData, "", allTimeColor, -1)
            }
        }

        napsSleepAnalysisLayout?.setOnClickListener {
            val labelData =
                context.getResources().getString(R.string.string_naps_sleep_reference)
            val typeData = sleepAnalysisNapsValueTv?.text.toString()
            onClick.let {
                // Naps are reported with the light sleep color and type 4.
                it?.onSleepNounData(typeData, labelData, "", lightColor, 4)
            }
        }
    }

    fun getNapVisibility(): Int {
        return napsSleepAnalysisLayout?.visibility!!
    }

    /**
     * Takes a View visibility constant and applies it as is, so it can override what
     * setNapsSleepTime chose.
     */
    fun setNapVisibility(visibility: Int) {
        napsSleepAnalysisLayout?.setVisibility(visibility)
    }

    /**
     * A time of 0 hides the nap block and writes "--". Any other value shows the block with the
     * formatted time after the naps label.
     */
    fun setNapsSleepTime(time: Int) {
        napsSleepAnalysisLayout?.setVisibility(if (time == 0) View.GONE else View.VISIBLE)
        sleepAnalysisNapsValueTv?.setText(
            context.getResources().getString(R.string.string_sleep_naps) + ": " + (if (time == 0) "--" else WatchUtils.formatMinuteNoHour(
                time,
                context
            ))
        )                     //打盹
    }

    /**
     * Each stage percent is its time divided by allTime, times 100. For example, deepTime 120 and
     * allTime 480 give 0.25, so a progress of 25.0, formatted as "25.0". A stage time of 0 skips
     * formatting and uses "0.0". Every bean carries the largest of the four stage times as max,
     * which the adapter uses to scale bar widths.
     */
    fun setAllSleepTime(allTime: Int, deepTime: Int, lightTime: Int, remTime: Int, awakeTime: Int) {
        analysisList.clear()
        val deepProgress: Float = (CalculateUtils.div(deepTime.toDouble(), allTime.toDouble(), 3) * 100).toFloat()
        val lightProgress: Float = (CalculateUtils.div(lightTime.toDouble(), allTime.toDouble(), 3) * 100).toFloat()
        val remProgress: Float = (CalculateUtils.div(remTime.toDouble(), allTime.toDouble(), 3) * 100).toFloat()
        val awakeProgress: Float = (CalculateUtils.div(awakeTime.toDouble(), allTime.toDouble(), 3) * 100).toFloat()
        // Updates the total duration text and its range color before the rows are rebuilt.
        setAllSleepLength(allTime)
        var max = 0
        // The largest stage time is what the adapter scales against, so the longest stage gets the
        // full bar width. For example, with light 240, deep 120, REM 60 and awake 30, max is 240.
        max = if (lightTime > deepTime) lightTime else deepTime
        max = if (remTime > max) remTime else max
        max = if (awakeTime > max) awakeTime else max
        val maxWidth = MiscUtil.dipToPxFloat(context, 100.0f)

        val deepBean =
            SleepAnalysisBean(
                0,
                context.getResources().getColor(R.color.color_sleep_deep),
                context.getResources().getString(R.string.string_sleep_deep2),
                WatchUtils.formatMinuteNoHourSleep(deepTime, context),
                if (deepTime == 0) "0.0" else getPerLanguage(decimalFormat.format(deepProgress).toString()),
                deepTime,
                max,
                context.getResources().getString(R.string.string_deep_sleep_reference)
            )
        analysisList.add(deepBean)

        val lightBean =
            SleepAnalysisBean(
                1,
                context.getResources().getColor(R.color.color_sleep_light),
                context.getResources().getString(R.string.string_sleep_light2),
                WatchUtils.formatMinuteNoHourSleep(lightTime, context),
                if (lightTime == 0) "0.0" else getPerLanguage(decimalFormat.format(lightProgress).toString()),
                lightTime,
                max,
                context.getResources().getString(R.string.string_light_sleep_reference)
            )
        analysisList.add(lightBean)

        val remBean =
            SleepAnalysisBean(
                2,
                context.getResources().getColor(R.color.color_sleep_rem),
                context.getResources().getString(R.string.string_sleep_rem2),
                WatchUtils.formatMinuteNoHourSleep(remTime, context),
                if (remTime == 0) "0.0" else getPerLanguage(decimalFormat.format(remProgress).toString()),
                remTime,
                max,
                context.getResources().getString(R.string.string_rem_sleep_reference)
            )
        analysisList.add(remBean)
        val awakeBean =
            SleepAnalysisBean(
                3,
                context.getResources().getColor(R.color.color_sleep_awake),
                context.getResources().getString(R.string.string_sleep_awake2),
                WatchUtils.formatMinuteNoHourSleep(awakeTime, context),
                if (awakeTime == 0) "0.0" else getPerLanguage(decimalFormat.format(awakeProgress).toString()),
                awakeTime,
                max,
                context.getResources().getString(R.string.string_awake_sleep_reference)
            )
        analysisList.add(awakeBean)

        //常规所有语言按时长排序
        if (analysisList.size > 1) {
            analysisList.sortBy {
                it.itemValue
            }
        }
        // The whole list changed size and order, so a full refresh is used rather than item-level
        // updates.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Totals below 6 * 60 = 360 count as low and totals above 10 * 60 = 600 count as high. 360 and
     * 600 themselves count as normal, as does anything in between.
     */
    private fun setAllSleepLength(allTime: Int) {
        //根据睡眠时长范围该显示颜色
        var sleepLengthType = 1
        if (allTime < 6 * 60) {
            sleepLengthType = 0
        } else if (allTime > 10 * 60) {
            sleepLengthType = 2
        }
        allTimeColor = showSleepAnalysisColor(sleepLengthType)
        // A total of 0 uses the separate zero format instead of formatMinuteNoHour.
        sleepAnalysisLengthValueTv?.setText(if (allTime == 0) WatchUtils.formatZeroMinute(context) else WatchUtils.formatMinuteNoHour(
            allTime,
            context
        ));
    }

    //空数据时填充空白占位，没有进度条
    fun setEmptyData() {
        // Fills the four rows in fixed order with no duration text, a percent of "0.0" and
        // itemValue and max both 0. The adapter therefore hides every bar. No sort is done, and
        // the total and nap texts keep their earlier values.
        analysisList.clear()
        val zeroTime = "0.0"
        val deepBean = SleepAnalysisBean(
            0,
            context.getResources().getColor(R.color.color_sleep_deep),
            context.getResources().getString(R.string.string_sleep_deep2),
            "",
            zeroTime,
            0,
            0,
            context.getResources().getString(R.string.string_deep_sleep_reference)
        );
        analysisList.add(deepBean);


        val lightBean =
            SleepAnalysisBean(
                1,
                context.getResources().getColor(R.color.color_sleep_light),
                context.getResources().getString(R.string.string_sleep_light2),
                "",
                zeroTime,
                0,
                0,
                context.getResources().getString(R.string.string_light_sleep_reference)
            );
        analysisList.add(lightBean);

        val remBean =
            SleepAnalysisBean(
                2,
                context.getResources().getColor(R.color.color_sleep_rem),
                context.getResources().getString(R.string.string_sleep_rem2),
                "",
                zeroTime,
                0,
                0,
                context.getResources().getString(R.string.string_rem_sleep_reference)
            );
        analysisList.add(remBean);
        val awakeBean =
            SleepAnalysisBean(
                3,
                context.getResources().getColor(R.color.color_sleep_awake),
                context.getResources().getString(R.string.string_sleep_awake2),
                "",
                zeroTime,
                0,
                0,
                context.getResources().getString(R.string.string_awake_sleep_reference)
            );
        analysisList.add(awakeBean);
        adapter?.notifyDataSetChanged()
    }

    /**
     * Any colorType other than 0 or 1 falls through to the high color.
     */
    private fun showSleepAnalysisColor(colorType: Int): Int {
        //偏低，正常，偏高
        return if (colorType == 0) {//偏低
            context.getResources().getColor(R.color.color_sleep_blow_color)
        } else if (colorType == 1) {//正常
            context.getResources().getColor(R.color.color_sleep_normal_color)
        } else {
            //偏高
            context.getResources().getColor(R.color.color_sleep_above_color)
        }
    }


    /**
     * Returns its input unchanged, so percents keep the decimal formatter's output.
     */
    private fun getPerLanguage(sourceStr: String): String {
        var resultStr = sourceStr
        return resultStr
    }

    /**
     * Renders one row per bean from the list it is given. It keeps no copy, so the owner must call
     * a notify method after changing that list.
     */
    private class SleepAnalysisAdapter(
        val context: Context,
        val data: List<SleepAnalysisBean>
    ) :
        RecyclerView.Adapter<SleepAnalysisAdapter.SleepAnalysisViewHolder>() {

        private var click: OnCommonListener? = null

        fun setOnListener(c: OnCommonListener) {
            click = c;
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SleepAnalysisViewHolder {
            val itemView: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_sleep_analysis_duration_layout, parent, false)
            return SleepAnalysisViewHolder(itemView)

        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: SleepAnalysisViewHolder, position: Int) {
            val itemBean = data[position]

            //填充计算好长宽比的View
            val sleepProgressView = holder.sleepPercentProgressView
            // A bean's itemValue is never more than its max. So when itemValue is above 0, max is
            // also above 0, and the division below cannot divide by zero. Zero rows simply hide
            // the bar.
            if (itemBean.itemValue == 0) {
                sleepProgressView?.setVisibility(View.GONE);
            } else {
                sleepProgressView?.setVisibility(View.VISIBLE);
                val maxWidth = MiscUtil.dipToPxFloat(context, 100f)
                // The bar width is itemValue divided by max, times 100dp. For example, at 3 px per
                // dp, max 240 and itemValue 120 give 300 / 240 = 1.25 px per unit, so a 150 px
                // bar, half the full width.
                val itemWidth: Float = maxWidth / itemBean.max.toFloat()
                sleepProgressView?.setProgressValue(0, itemBean.itemValue, itemBean.itemValue,itemBean.color); //直接把数据复制给进度条，显示连续的固定宽度
                val params = sleepProgressView?.getLayoutParams()
                if (params != null) {
                    params.width = (itemWidth * itemBean.itemValue).toInt()                                         //修改进度条宽度
                }
                sleepProgressView?.setLayoutParams(params)                                            //把参数复制给进度条View
            }

            //填充时长view
            holder.sleepAnalysisDurationTv?.text = itemBean.durationStr


            //改变时长View的宽度
            var maxWidth = 0f
            val durationParams = holder.sleepAnalysisDurationTv?.getLayoutParams()
            // Deferred with post so the bar has been laid out and getWidth returns its real width,
            // not 0.
            sleepProgressView?.post(object : Runnable {     //获取进度条的宽度
                override fun run() {
                    maxWidth = sleepProgressView.getWidth().toFloat()
                    // The bar width is in pixels but is compared with the plain number 50. Only
                    // when the bar is wider than that and the language is not Chinese is the
                    // duration text fixed at 50dp; otherwise it wraps its content.
                    if (maxWidth > 50f && !holder.isChinese) {
                        durationParams?.width = DisplayUtils.dip2px(context, 50f);
                    } else {
                        durationParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    holder.sleepAnalysisDurationTv?.setLayoutParams(durationParams)
                }
            })

            //填充占比数据View
            val percentStr = if (isRtl()) {
                "%${itemBean.percent}"                                                                        //阿拉伯语
            } else {
                "${itemBean.percent}%"                                                                         //其他语种
            }
            holder.itemSleepTypeNameTv?.text = itemBean.typeName
            holder.sleepAnalysisPercentTv?.text = percentStr
            // The listener reads layoutPosition at tap time rather than the bound position, so the
            // index stays right if rows move without a rebind.
            holder.itemView.setOnClickListener {
                click?.onItemClick(holder.layoutPosition)
            }
        }

        private fun isRtl(): Boolean {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        }

        class SleepAnalysisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val sleepPercentProgressView: CusHorizontalProgressView? = itemView.findViewById(R.id.sleepPercentProgressView)
            val itemSleepTypeNameTv: TextView? = itemView.findViewById(R.id.itemSleepTypeNameTv)
            val sleepAnalysisDurationTv: TextView? = itemView.findViewById(R.id.sleepAnalysisDurationTv)
            val sleepAnalysisPercentTv: TextView? = itemView.findViewById(R.id.sleepAnalysisPercentTv)
            /**
             * Read once per holder when it is created, so a language change only affects holders
             * created after it.
             */
            val isChinese: Boolean = LanguageUtils.isChinese()
        }
    }

    /**
     * type is 0 to 3 for deep, light, REM and awake. percent is already formatted without the
     * sign. itemValue is the stage time, and max is the largest of the four stage times in the
     * same set.
     */
    class SleepAnalysisBean(
        val type: Int,
        val color: Int,
        val typeName: String,
        val durationStr:String,
        val percent: String,
        val itemValue: Int,
        val max:Int,
        val referenceDesc: String,
    )

    /**
     * Set only through setOnClick. While it is null, every click handler does nothing.
     */
    private var onClick: OnSleepAnalysisClickListener? = null

    fun setOnClick(c: OnSleepAnalysisClickListener) {
        onClick = c;
    }

    interface OnSleepAnalysisClickListener {
        /**
         * typeData is the shown label with its value, referenceData is the explanatory text and
         * stateData is always empty in the calls shown. type is 0 to 3 for stages, -1 for the
         * total and 4 for naps.
         */
        fun onSleepNounData(
            typeData: String,
            referenceData: String,
            stateData: String,
            color: Int,
            type: Int
        )
    }
}
