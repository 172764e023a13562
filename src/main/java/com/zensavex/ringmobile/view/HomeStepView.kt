/*
 * Fills the home step card from one day's step count and the stored daily goal, deriving distance
 * and calories from the gender, height and weight held in the application's userInfo.
 * setTotalStepAndDay and setNoData switch the card between a data state and a placeholder state,
 * and both end by recolouring the numeric text through setDataTxtColor. The goal lives in
 * MMkvUtils: initViews reads it once for the label, and tapping the goal row opens a picker whose
 * choice goes to setStepGoal, which saves it and rescales the bar against the progress already
 * drawn.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils

/**
 *  Home step card view
 */
public class HomeStepView : LinearLayout{
    /**
     * Every constructor calls initViews, so the child views are bound whether the view is built
     * from code or inflated from a layout.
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
    private var homeStepGoalView: CusLineProgressView? = null
    private var homeStepDistanceTv : NaviTxt? = null
    private var homeStepConsumeTv : NaviTxt? = null
    private var homeStepDateTv : TextView? = null
    private var homeStepTotalStepTv : NaviTxt? = null
    private var homeStepNoDataTv : TextView? = null
    private var homeStepDTv: NaviTxt?=null
    private var homeStepKTv: NaviTxt?=null
    private var homeStepGoalTv: NaviTxt?=null
    private var homeStepGoalImg: ImageView? = null
    private var homeStepGoalPercentTv: NaviTxt? =null
    /**
     * Starts as today's date and is replaced only in setTotalStepAndDay; setNoData leaves it
     * alone, so getLastRecordDate still returns the last day that had data.
     */
    private var currentDay: String= WatchUtils.getCurrDate()

    /**
     * initData
     */
    private fun initViews(context: Context) {
        var mView  = LayoutInflater.from(context).inflate(R.layout.item_ring_step_layout,this,true)
        homeStepGoalView=mView.findViewById(R.id.homeStepGoalView)

        this.homeStepDistanceTv=mView.findViewById(R.id.homeStepDistanceTv)
        this.homeStepConsumeTv=mView.findViewById(R.id.homeStepConsumeTv)
        this.homeStepDateTv=mView.findViewById(R.id.homeStepDateTv)
        this.homeStepTotalStepTv=mView.findViewById(R.id.homeStepTotalStepTv)
        this.homeStepNoDataTv=mView.findViewById(R.id.homeStepNoDataTv)
        this.homeStepDTv=mView.findViewById(R.id.homeStepDTv)
        this.homeStepKTv=mView.findViewById(R.id.homeStepKTv)
        this.homeStepGoalPercentTv=mView.findViewById(R.id.homeStepGoalPercentTv)


        this.homeStepGoalView=mView.findViewById(R.id.homeStepGoalView)
        this.homeStepGoalTv=mView.findViewById(R.id.homeStepGoalTv)
        this.homeStepGoalImg=mView.findViewById(R.id.homeStepGoalImg)
        // Tapping this row is the only call into showGoalSelect in this class.
        var stepGoalLy = findViewById<LinearLayout>(R.id.stepGoalLy)
        stepGoalLy?.setOnClickListener {
            showGoalSelect()
        }
        var mGoal = MMkvUtils.getGoal()
        homeStepGoalTv?.text =  mGoal.toString()
    }


    public  fun setTotalStepAndDay(step:Int,day:String){
        var  isChinese = LanguageUtils.isChinese()
        homeStepNoDataTv?.visibility=View.GONE
        currentDay=day
        // In a Chinese locale the day string is shown as given; other locales pass it through
        // WatchUtils.changeEnDay.
        homeStepDateTv?.text=if(isChinese) day else WatchUtils.changeEnDay(day)

        homeStepTotalStepTv?.text= SpannableUtils.getTargetType(step.toString()
            ,context.resources.getString(R.string.string_step))


        var isMetric = MMkvUtils.getAppUnit()
        var userInfo = BaseApplication.getApplication().userInfo
        // userInfo.gender==0 is passed as the flag along with the stored height to get a step
        // length; distance comes from the steps and that length, and calories from that distance
        // and the weight.
        var mStepLong = CalculateUtils.calculateStepLong(userInfo.gender==0,userInfo.height)
        var calculateKM = CalculateUtils.getDistanceForStep(step, mStepLong);
        var consume = CalculateUtils.getKcalForStep(calculateKM,userInfo.weight)

        // The raw distance is divided by 1000 and kept to two decimals before it is labelled km;
        // only in imperial mode is it converted further to miles.
        var div = CalculateUtils.div(calculateKM.toDouble(), 1000.0, 2)
        var uD = div.toFloat();
        if (!isMetric) { //miles

            uD= CalculateUtils.kmToMiValue(uD)
        }

        homeStepDistanceTv?.text= SpannableUtils.getTargetType(uD.toString()
            ,if(isMetric) "km" else "mi")

        homeStepConsumeTv?.text= SpannableUtils.getTargetType(consume.toString()
            ,context.resources.getString(R.string.string_kcal_txt))


        // Restores white text, which an earlier setNoData may have replaced with the no-data
        // colour.
        setDataTxtColor(false)

        var goal = MMkvUtils.getGoal();
        // The bar is rescaled to the stored goal on each update, and its progress holds the raw
        // step count; setStepGoal later reads that progress back to recompute the percent.
        homeStepGoalView?.setMaxValue(goal.toFloat())
        homeStepGoalView?.setProgress(step.toFloat())

        // The percentage is kept to two decimals, then truncated to a whole percent and capped at
        // 100, e.g. 6543 of 8000 gives 81%.
        var div1 = CalculateUtils.div(step * 100, goal, 2)
        var percentDiv = div1.toInt()
        if (percentDiv > 100) {
            percentDiv = 100
        }

        homeStepGoalPercentTv?.text="${percentDiv}%"

    }

    /**
     * Shows placeholders and resets the bar's progress to zero but keeps its max and the goal
     * label, so a later setStepGoal shows 0%.
     */
    public fun setNoData(){
        homeStepNoDataTv?.visibility=View.VISIBLE
        homeStepTotalStepTv?.text="--"
        homeStepDistanceTv?.text="--"
        homeStepConsumeTv?.text="--"

        homeStepDateTv?.text=""

        homeStepGoalPercentTv?.text=""
        homeStepGoalView?.setProgress(0f)

        setDataTxtColor(true);

    }

    /**
     * Only the step, distance and calorie values and the homeStepDTv and homeStepKTv labels are
     * recoloured; the goal and percent text keep their colour.
     */
    private fun setDataTxtColor(isNoData:Boolean){
        homeStepTotalStepTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        homeStepDistanceTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        homeStepConsumeTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        homeStepDTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
        homeStepKTv?.setTextColor(context.resources.getColor(if (isNoData) R.color.color_no_data_txt_color else R.color.white))
    }
    /**
     *  Date of the data currently shown
     */
    public fun getLastRecordDate():String{
        return currentDay
    }

    /**
     * The percent is recomputed from the bar's current progress, not from a stored step count.
     */
    public fun setStepGoal(goal:Int){
        // Saved first so that initViews and showGoalSelect read the new goal the next time they
        // run.
        MMkvUtils.saveGoal(goal)
        homeStepGoalTv?.text=goal.toString()
        homeStepGoalView?.setMaxValue(goal.toFloat())
        // Example: progress 6543 with a new goal of 5000 gives 130.86, which is truncated to 130
        // and then capped at 100%.
        var def = CalculateUtils.div(homeStepGoalView?.getProgress()!! * 100, goal, 2)
        var progress = def.toInt()
        if (progress > 100) {
            progress = 100
        }
        homeStepGoalPercentTv?.text="${progress}%"

    }


    private fun showGoalSelect() {
        var mGoal = MMkvUtils.getGoal()

        // The list ends up as 3000, then 5000 through 20000 in steps of 1000, then 30000: 18
        // entries, with no 4000.
        var data = mutableListOf<String>()
        var  mNum = 4000
        for (i in 0 until 16){
            mNum += 1000
            data.add(mNum.toString())
        }
        data.add(0, "3000")
        data.add("30000")

        // default selection index
        var mGoalIndex = 7
        data.forEachIndexed { index, s ->
            if (mGoal == s.toInt()) {
                mGoalIndex = index;
            }
        }

        HeightSelectDialog.Builder(context,data)
            .setTitleTx(context.resources.getString(R.string.string_select_goal))
            .setDefaultSelect(mGoalIndex)
            .setUnitShow(false,"")
            .setSelectItemColor(true)
            .setSignalSelectListener(
                object : HeightSelectDialog.SignalSelectListener {
                    override fun onSignalSelect(txt: String?, position: Int) {
                        // Every picker entry is a numeric string, so toInt on a non-null choice
                        // always yields one of the listed goals.
                        if (txt != null) {
                            setStepGoal(txt.toInt())
                        }
                    }

                }

            ).create().show()

    }
}
