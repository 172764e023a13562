/*
 * Full-screen dialog that sums up a finished exercise: total calories, total duration, and
 * maximum, minimum and average heart rate. onCreate drops the title, inflates the layout,
 * stretches the window to full size with a transparent background, then looks up the views and
 * wires the two clickable views. Because the views are only found in onCreate, setTotalShowData
 * must be called after the dialog is shown; before that the null-safe setters skip silently.
 * Clicks go to the listener from setClick as 0 for the finish button and 1 for the left image.
 * Insets from the system bars become bottom padding on the root view.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.TotalSportRecordBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.NaviTxt
import com.hjq.shape.view.ShapeTextView

class RingSportOverDialogView : AppCompatDialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(
        context, theme
    )

    /**
     * If setClick has not been called, both clickable views do nothing.
     */
    private var onClick: OnCommonListener? = null
    fun setClick(c: OnCommonListener) {
        this.onClick = c
    }

    private var freeExerciseOverTotalConsumeTv: NaviTxt? = null
    private var freeExerciseOverTotalDurationTv: NaviTxt? = null
    private var freeHrMaxHrValue: NaviTxt? = null
    private var freeHMinHrValueTv: NaviTxt? = null
    private var freeHAvgHrValueTv: NaviTxt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_free_exercise_over_layout)
        val window = window
        window?.let {
            // 设置窗口大小为全屏
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // 设置窗口背景色为透明
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        initView()

    }

    private fun initView() {
        // Both ids must exist in the inflated layout, otherwise the !! lookups in
        // setupWindowInsets throw.
        setupWindowInsets(R.id.overRootView, R.id.freeExerciseOverDTv)

        freeExerciseOverTotalConsumeTv = findViewById<NaviTxt>(R.id.freeExerciseOverTotalConsumeTv)
        freeExerciseOverTotalDurationTv =
            findViewById<NaviTxt>(R.id.freeExerciseOverTotalDurationTv)
        freeHrMaxHrValue = findViewById<NaviTxt>(R.id.freeHrMaxHrValue)
        freeHMinHrValueTv = findViewById<NaviTxt>(R.id.freeHMinHrValueTv)
        freeHAvgHrValueTv = findViewById<NaviTxt>(R.id.freeHAvgHrValueTv)

        findViewById<ShapeTextView>(R.id.freeExerciseOverDTv)?.also {
            it.setOnClickListener { onClick?.onItemClick(0) }
        }
        findViewById<ImageView>(R.id.completeLeftImgView)?.also {
            it.setOnClickListener { onClick?.onItemClick(1) }
        }

    }

    /**
     *  展示数据
     */
    fun setTotalShowData(bean: TotalSportRecordBean) {
        // The calorie number is passed as text together with the localized kcal label.
        freeExerciseOverTotalConsumeTv?.text =
            SpannableUtils.getTargetType(
                "${bean.totalCalorie}",
                context.resources.getString(R.string.string_kcal_txt)
            )
        freeExerciseOverTotalDurationTv?.text = WatchUtils.formatSecondToHour(bean.totalTime)

        // All three heart-rate values are coloured against the same stored user maximum, so the
        // colours reflect each value relative to that maximum.
        val userMaxHr = MMkvUtils.getUserMaxHr()
        val colorMax = HeartRateConvertUtils.hrValueColor(bean.maxHr, userMaxHr, context)
        val colorMin = HeartRateConvertUtils.hrValueColor(bean.minHr, userMaxHr, context)
        val colorAvg = HeartRateConvertUtils.hrValueColor(bean.avgHr, userMaxHr, context)
        freeHrMaxHrValue?.text = "${bean.maxHr}"
        freeHMinHrValueTv?.text = "${bean.minHr}"
        freeHAvgHrValueTv?.text = "${bean.avgHr}"
        freeHrMaxHrValue?.setTextColor(colorMax)
        freeHMinHrValueTv?.setTextColor(colorMin)
        freeHAvgHrValueTv?.setTextColor(colorAvg)
    }

    private fun setupWindowInsets(rootViewId: Int, contentViewId: Int) {

        val rootView: View = findViewById<View>(rootViewId)!!
        val contentView: View = findViewById<View>(contentViewId)!!

        // Only the bottom padding is replaced, so a 48 px navigation bar gives 48 px of bottom
        // padding while left, top and right keep their layout values.
        ViewCompat.setOnApplyWindowInsetsListener(rootView
        ) { v: View, insets: WindowInsetsCompat ->

            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Bottom padding follows the system bar inset
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                systemBars.bottom
            )

            // Returning CONSUMED stops the insets from reaching child views, so none of them add
            // their own padding on top.
            WindowInsetsCompat.CONSUMED
        }
    }


}
