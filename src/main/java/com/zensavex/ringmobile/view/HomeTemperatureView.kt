/*
 * Shows one body-temperature reading on a home card, or an empty state when there is none.
 * setTempValue and the public setNoData both route through the private setNoData(Boolean), which
 * swaps the data layout for the empty image and no-data text and sets a base text colour.
 * setTempValue then writes the value and recolours it by temperature level using CommConstant.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.CommConstant

/**
 *  体温 view
 */
public class HomeTemperatureView : LinearLayout{
    /**
     * All three constructors run initViews, so the views are bound for any creation path.
     */
    constructor(context: Context) : super(context){
        initViews(context)
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        initViews(context)
    }
    constructor(context: Context,attrs: AttributeSet,defStyleRes :Int):super(context,attrs,defStyleRes){
        initViews(context)
    }
    private var homeTempValueTv: NaviTxt? = null
    private var homeTempStateTv: TextView? = null
    private var homeTempDateTv: TextView? = null
    private var homeTempScheduleBgView: CustomTemperatureView? = null
    private var homeTempIndicatorImgView: ImageView? = null
    private var homeTemperatureEmptyImgView: ImageView? = null
    private var homeTemperatureDataLayout: FrameLayout? = null
    private var homeTempNoDataTv: TextView? = null
    /**
     * initData
     */
    private fun initViews(context: Context) {
        var mView  = LayoutInflater.from(context).inflate(R.layout.item_ring_temperature_layout,this,true)


        this.homeTempValueTv=mView.findViewById(R.id.homeTempValueTv)
        this.homeTempStateTv=mView.findViewById(R.id.homeTempStateTv)
        this.homeTempDateTv=mView.findViewById(R.id.homeTempDateTv)
        this.homeTempScheduleBgView=mView.findViewById(R.id.homeTempScheduleBgView)
        this.homeTempIndicatorImgView=mView.findViewById(R.id.homeTempIndicatorImgView)

        this.homeTemperatureEmptyImgView=mView.findViewById(R.id.homeTemperatureEmptyImgView)

        this.homeTemperatureDataLayout=mView.findViewById(R.id.homeTemperatureDataLayout)
        this.homeTempNoDataTv=mView.findViewById(R.id.homeTempNoDataTv)


    }

    public fun setTempValue(temp:Float, time:String){


        // Must come first: it makes the data layout visible and sets both texts to white, which
        // the level colours below then override; in the reverse order the text would stay white.
        setNoData(false)
        homeTempDateTv?.text=time
        // The value is shown as the float's own string with a degree sign, e.g. 36.5 becomes
        // 36.5°.
        homeTempValueTv?.text="${temp}°"

        var scheduleBgViewW = homeTempScheduleBgView?.width

        homeTempScheduleBgView?.setShowScaleState(false)
        homeTempScheduleBgView?.setCornersState(false)

        homeTempIndicatorImgView?.width

        var chorl = 70


        var changeW = scheduleBgViewW!! /chorl

        homeTempStateTv?.setTextColor(CommConstant.getTemperatureLevelForColor(temp.toFloat()))
        homeTempValueTv?.setTextColor(CommConstant.getTemperatureLevelForColor(temp.toFloat()))
        // The state text is the level name CommConstant derives from the same reading that picked
        // the colour, so wording and colour agree.
        homeTempStateTv?.text=CommConstant.getTemperatureLevel(context, temp.toFloat())

    }

    /**
     * Writes placeholders and then hides the data layout, showing the empty image and no-data text
     * in its place.
     */
    public fun setNoData(){

        homeTempValueTv?.text="--"


        homeTempStateTv?.text="--"


        homeTempDateTv?.text=""

        setNoData(true);

    }

    /**
     * true greys both texts, hides the data layout and shows the empty image and no-data text;
     * false whitens the texts and reverses all three visibilities.
     */
    private fun setNoData(isNoData:Boolean){
        homeTempStateTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        homeTempValueTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        //没有数据
        homeTemperatureDataLayout?.visibility=if(isNoData) View.GONE else View.VISIBLE
        homeTemperatureEmptyImgView?.visibility=if(isNoData) View.VISIBLE else View.GONE
        homeTempNoDataTv?.visibility=if(isNoData) View.VISIBLE else View.GONE

    }
}
