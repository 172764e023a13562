/*
 * Home entry card for the period feature: it shows today's date, set once at inflation, and a
 * status line that callers either fill with styled text through setWomenState or reset to the
 * click-to-set prompt through setInit.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils

/**
 *  month enter
 */
public class HomeWomenPeriodEnterView : LinearLayout{
    constructor(context: Context) : super(context){
        initViews(context)
    }
    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        initViews(context)
    }
    constructor(context: Context,attrs: AttributeSet,defStyleRes :Int):super(context,attrs,defStyleRes){
        initViews(context)
    }
    private var womenEnterTodayTv: TextView? = null
    private var womenPeriodStateTv: TextView? = null

    /**
     * initData
     */
    private fun initViews(context: Context) {
        var mView  = LayoutInflater.from(context).inflate(R.layout.item_home_women_period_layout,this,true)

        this.womenEnterTodayTv=mView.findViewById(R.id.womenEnterTodayTv)
        this.womenPeriodStateTv=mView.findViewById(R.id.womenPeriodStateTv)

        // The date is read once when the view is built; nothing here refreshes it, so a card kept
        // alive past the day change still shows the earlier day.
        var currDate = WatchUtils.getCurrDate()
        setToday(currDate)
    }

    private fun setToday(day:String){
        var  isChinese = LanguageUtils.isChinese()
        // A Chinese locale shows the raw date string; other locales go through
        // WatchUtils.changeEnDay, as the step card does.
        womenEnterTodayTv?.text=if(isChinese) day else WatchUtils.changeEnDay(day)
    }

    public fun setWomenState(str:SpannableString){
        womenPeriodStateTv?.text=str
    }

    public fun setInit(){
        womenPeriodStateTv?.text=context.resources.getString(R.string.string_click_set)
    }


}
