/*
 * Inflates a layout with rows for an average, a maximum and a minimum value, and fills or recolors
 * those rows. Each constructor runs initViews. It inflates into this LinearLayout, caches the
 * child views in nullable fields and sets every value to "--". After that, a caller fills the
 * values in one of two ways. setNormalMaxMinAvg shows only values inside a fixed range and leaves
 * the text color alone. setMaxMinAvgData blanks only zeros and colors each value with
 * HeartRateConvertUtils against the user maximum read from MMkvUtils. setSolderColor changes the
 * row backgrounds without touching the values.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.hjq.shape.layout.ShapeLinearLayout

//所有运动记录的心率最大、平均、最小值
class SportAllRecordMaxMinView : LinearLayout {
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

    /**
     * Each child view stays null until initViews finds it, and every access uses ?. so a missing
     * id skips that update. These `= null` initializers run before the secondary constructor
     * bodies, so the lookups done in initViews are not overwritten.
     */
    private var itemAllRecordAvgTv: NaviTxt? = null
    private var itemAllRecordMaxTv: NaviTxt? = null
    private var itemAllRecordMinTv: NaviTxt? = null
    private var itemSportRecordMaxImgView: ImageView? = null
    private var itemSportRecordAvgImgView: ImageView? = null
    private var itemSportRecordMinImgView: ImageView? = null
    private var itemAllRecordAvgDescTv: TextView? = null
    private var itemAllRecordMaxDescTv: TextView? = null
    private var itemAllRecordMinDescTv: TextView? = null
    private var recordLayout1: ShapeLinearLayout? = null
    private var recordLayout2: ShapeLinearLayout? = null
    private var itemSportRecordThirdLayout: ShapeLinearLayout? = null

    private fun initViews(context: Context) {
        // attachToRoot is true, so the inflated views are added under this view and the call
        // returns this view itself, which the findViewById calls below then search.
        var content = LayoutInflater.from(context).inflate(
            R.layout.view_all_sport_record_max_avg_min_layout,
            this, true
        )
        itemAllRecordAvgTv = content.findViewById(R.id.itemAllRecordAvgTv)
        itemAllRecordMaxTv = content.findViewById(R.id.itemAllRecordMaxTv)
        itemAllRecordMinTv = content.findViewById(R.id.itemAllRecordMinTv)

        itemSportRecordMaxImgView = content.findViewById(R.id.itemSportRecordMaxImgView)
        itemSportRecordAvgImgView = content.findViewById(R.id.itemSportRecordAvgImgView)
        itemSportRecordMinImgView = content.findViewById(R.id.itemSportRecordMinImgView)

        itemAllRecordAvgDescTv = content.findViewById(R.id.itemAllRecordAvgDescTv)
        itemAllRecordMaxDescTv = content.findViewById(R.id.itemAllRecordMaxDescTv)
        itemAllRecordMinDescTv = content.findViewById(R.id.itemAllRecordMinDescTv)


        recordLayout1 = content.findViewById(R.id.recordLayout1)
        recordLayout2 = content.findViewById(R.id.recordLayout2)
        itemSportRecordThirdLayout = content.findViewById(R.id.itemSportRecordThirdLayout)

        // Runs after the lookups so the placeholders reach the found views; called earlier, every
        // field would still be null and nothing would change.
        setEmptyData()
    }

    fun setEmptyData() {
        itemAllRecordAvgTv?.setText("--")
        itemAllRecordMaxTv?.setText("--")
        itemAllRecordMinTv?.setText("--")
    }

    //设置三个记录布局的背景填充色
    fun setSolderColor(color: Int) {
        // Each layout rebuilds its shape drawable with the new fill color and applies it as its
        // background; a layout whose view or builder is null is skipped without affecting the
        // other two.
        recordLayout1?.shapeDrawableBuilder?.setSolidColor(color)?.intoBackground()
        recordLayout2?.shapeDrawableBuilder?.setSolidColor(color)?.intoBackground()
        itemSportRecordThirdLayout?.shapeDrawableBuilder?.setSolidColor(color)?.intoBackground()
    }

    fun setNormalMaxMinAvg(avg: Int, max: Int, min: Int) {
        // The three labels are set again from string resources on every call.
        itemAllRecordAvgDescTv?.setText(context.resources.getString(R.string.string_avg_value))
        itemAllRecordMaxDescTv?.setText(context.resources.getString(R.string.string_max_value))
        itemAllRecordMinDescTv?.setText(context.resources.getString(R.string.string_min_value))

        // Only values from 30 through 250 are shown, and anything else becomes "--", including 0
        // and negatives: avg 250 shows "250", but avg 251 shows "--". No text color is set here,
        // so the values keep the last color applied, for example by setMaxMinAvgData.
        itemAllRecordAvgTv?.setText(
            if (avg >= 30 && avg < 251) {
                avg.toString()
            } else {
                "--"
            }
        )
        itemAllRecordMaxTv?.setText(
            if (max >= 30 && max < 251) {
                max.toString()
            } else {
                "--"
            }
        )
        itemAllRecordMinTv?.setText(
            if (min >= 30 && min < 251) {
                min.toString()
            } else {
                "--"
            }
        )
    }

    //平均、最高、最低心率，并按心率区间着色
    fun setMaxMinAvgData(avg: Int, max: Int, min: Int) {
        itemAllRecordAvgDescTv?.setText(context.resources.getString(R.string.string_avg_value))
        itemAllRecordMaxDescTv?.setText(context.resources.getString(R.string.string_max_value))
        itemAllRecordMinDescTv?.setText(context.resources.getString(R.string.string_min_value))


        // Here only exactly 0 is blanked, and any other value prints as is, so max -5 shows "-5"
        // and max 300 shows "300".
        itemAllRecordAvgTv?.setText(if (avg == 0) "--" else avg.toString())
        itemAllRecordMaxTv?.setText(if (max == 0) "--" else max.toString())
        itemAllRecordMinTv?.setText(if (min == 0) "--" else min.toString())

        // The user maximum is read once and shared by all three color lookups, and a color is
        // applied even to a zero value shown as "--".
        val userMaxHr = MMkvUtils.getUserMaxHr()
        val maxColor = HeartRateConvertUtils.hrValueColor(max, userMaxHr, context)
        val minColor = HeartRateConvertUtils.hrValueColor(min, userMaxHr, context)
        val avgColor = HeartRateConvertUtils.hrValueColor(avg, userMaxHr, context)

        itemAllRecordAvgTv?.setTextColor(avgColor)
        itemAllRecordMaxTv?.setTextColor(maxColor)
        itemAllRecordMinTv?.setTextColor(minColor)
    }
}
