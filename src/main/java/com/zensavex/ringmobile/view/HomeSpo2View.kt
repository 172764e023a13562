/*
 * Shows the latest blood-oxygen reading with its measurement time, or an empty state. initViews
 * inflates the layout and saves the image's starting drawable. setSpo2Value restores that drawable
 * and fills in the value and timestamp, while setNoData switches to an empty image and dashes.
 * Both finish with setNoDataColor, so the colours and the no-data hint follow the mode.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils

class HomeSpo2View : LinearLayout{
    private var homeSpo2NoDataTv: TextView?=null
    private var homeSpo2ValueTv: NaviTxt?=null
    private var homeSpo2GifImgView: ImageView?=null
    private var homeSpo2DefaultDrawable: Drawable?=null
    private var homeSpo2DateTv: TextView?=null
    /**
     * Set to today's date when the view is built; nothing here reassigns it, so getCurrentDay
     * returns that date.
     */
    private var currentDay : String = WatchUtils.getCurrDate()   //默认是今天



    constructor(context: Context) : super(context){
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes){
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue){
        initViews(context)
    }


    private fun initViews(context:Context){
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val homeRingSpo2View = inflater.inflate(R.layout.item_ring_spo2_layout, this, true)

        //血氧
        homeSpo2ValueTv = homeRingSpo2View.findViewById(R.id.homeSpo2ValueTv)
        homeSpo2GifImgView = homeRingSpo2View.findViewById(R.id.homeSpo2GifImgView)
        // Saved so setSpo2Value can put the original image back after setNoData has replaced it.
        homeSpo2DefaultDrawable = homeSpo2GifImgView?.drawable
        homeSpo2DateTv = homeRingSpo2View.findViewById(R.id.homeSpo2DateTv)
        //没有血氧数据
        homeSpo2NoDataTv = homeRingSpo2View.findViewById(R.id.homeSpo2NoDataTv)
    }



    fun setSpo2Value(spo2Value: Int, measureTime: Long) {
        val currentLanguageChinese = LanguageUtils.isChinese()
        // Sends the number and a "%" suffix to SpannableUtils.getTargetType to build the displayed
        // text.
        homeSpo2ValueTv?.text = SpannableUtils.getTargetType(spo2Value.toString(),"%")
        homeSpo2GifImgView?.setImageDrawable(homeSpo2DefaultDrawable)

        // measureTime is a Long timestamp. A Chinese UI gets the numeric "yyyy-MM-dd HH:mm:ss"
        // pattern, and other languages get "MMM dd,yyyy HH:mm:ss".
        homeSpo2DateTv?.text = if (currentLanguageChinese) WatchUtils.formatTime(measureTime, "yyyy-MM-dd HH:mm:ss") else WatchUtils.getFormatDate(measureTime, "MMM dd,yyyy HH:mm:ss", false)

        setNoDataColor(false)
    }

    fun setNoData(){
        homeSpo2GifImgView?.setImageResource(R.mipmap.ic_spo2_empty_img)
        homeSpo2ValueTv?.text = "--"
        homeSpo2DateTv?.text = ""

        setNoDataColor(true)

    }

    /**
     * Greys out the value and date when there is no data, and otherwise shows them in white.
     */
    private fun setNoDataColor(noData: Boolean) {
        homeSpo2ValueTv?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
        homeSpo2DateTv?.setTextColor(context.resources.getColor(if (noData) R.color.color_no_data_txt_color else R.color.white))
        homeSpo2NoDataTv?.visibility = if (noData) View.VISIBLE else View.GONE
    }

    fun getCurrentDay(): String {
        return currentDay
    }
}
