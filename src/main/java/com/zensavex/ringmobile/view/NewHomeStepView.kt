/*
 * Shows one day's step summary and lets the user pick a daily step goal. Each constructor inflates
 * the layout and caches its views. After that, callers use either showEmptyData to show
 * placeholders or setTotalStepAndDay to fill in real values. The goal is read from and saved to
 * MMkvUtils. setStepGoal, which the goal picker calls, recomputes the percentage from the progress
 * bar's current value. That value is the last step count given to setTotalStepAndDay, or 0 after
 * showEmptyData. currentDay records which day is on screen for getLastRecordDate.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils

class NewHomeStepView: LinearLayout {

    private var itemNewRingHomeStepDayTv:                  TextView?  = null
    private var itemNewRingHomeTotalTv:             NaviTxt? = null
    private var itemNewRingHomeDistanceTv:             NaviTxt? = null
    private var itemNewHomeStepConsumeTv:         NaviTxt? = null
    private var itemNewHomeStepGoalPercentTv:         TextView?  = null
    private var itemNewRingHomeGoalView:            CusLineProgressView? = null
    private var itemHomeStepGoalLy: LinearLayout? = null
    private var itemNewHomeStepGoalTv: NaviTxt? = null
    private var newHomeGoalStatusTv:NaviTxt? = null

    /**
     * Null until showEmptyData or setTotalStepAndDay runs, since the constructors never assign it.
     */
    private var currentDay:String ? = null

    constructor(context: Context): super(context){
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet): super(context, attributes){
        initViews(context)
    }

    constructor( context: Context,attributes: AttributeSet ,defaultValue: Int): super(context, attributes,defaultValue){
        initViews(context)
    }

    private fun initViews(context: Context){
       val layout = LayoutInflater.from(context).inflate(R.layout.item_new_ring_home_step_layout,this,true)
        itemNewRingHomeStepDayTv = layout.findViewById(R.id.itemNewRingHomeStepDayTv)
        itemNewRingHomeTotalTv = layout.findViewById(R.id.itemNewRingHomeTotalTv)
        itemNewRingHomeDistanceTv = layout.findViewById(R.id.itemNewRingHomeDistanceTv)
        itemNewHomeStepConsumeTv = layout.findViewById(R.id.itemNewHomeStepConsumeTv)
        itemNewHomeStepGoalPercentTv = layout.findViewById(R.id.itemNewHomeStepGoalPercentTv)
        itemNewRingHomeGoalView = layout.findViewById(R.id.itemNewRingHomeGoalView)

        itemHomeStepGoalLy = layout.findViewById(R.id.itemHomeStepGoalLy)
        itemNewHomeStepGoalTv = layout.findViewById(R.id.itemNewHomeStepGoalTv)
        newHomeGoalStatusTv = layout.findViewById(R.id.newHomeGoalStatusTv)


        // Tapping the goal row opens the picker, and the chosen value comes back through
        // setStepGoal.
        itemHomeStepGoalLy?.setOnClickListener {
            showGoalSelect()
        }

        // The goal label shows the stored goal right away, before any step data arrives.
        val goal = MMkvUtils.getGoal()
        itemNewHomeStepGoalTv?.text = goal.toString()
    }

    //显示 empty data
    fun showEmptyData(){
        val isAppUnit  = MMkvUtils.getAppUnit()
        currentDay =   WatchUtils.getCurrDate()


        // Zeroing the bar matters because setStepGoal later derives its percentage from this
        // progress value, so the percentage then shows 0%.
        itemNewRingHomeGoalView?.setProgress(0f)

        itemNewRingHomeTotalTv?.text = SpannableUtils.getTargetType("--",resources.getString(R.string.string_step))
        itemNewRingHomeDistanceTv?.text =  SpannableUtils.getTargetType("--",if (isAppUnit)  "km" else "mi")
        itemNewHomeStepConsumeTv?.text = SpannableUtils.getTargetType("--","kcal")
        itemNewHomeStepGoalPercentTv?.text = "--"
        itemNewRingHomeStepDayTv?.text = "--"

        // The empty state always shows the not-reached goal text.
        setGoalStatus(false)
    }


    //显示数据
    fun setTotalStepAndDay(step:Int,day: String){
        val isChinese = LanguageUtils.isChinese()

        currentDay = day
        // The day string is shown as given for Chinese, and passed through WatchUtils.changeEnDay
        // otherwise.
        itemNewRingHomeStepDayTv?.text = if (isChinese) day else WatchUtils.changeEnDay(day)
        itemNewRingHomeTotalTv?.text = SpannableUtils.getTargetType(step.toString(),resources.getString(R.string.string_step))


        val isUnit = MMkvUtils.getAppUnit()
        val saveUserInfoBean = MMkvUtils.getDbUserInfo()
        // Values are derived in a chain: step length from the stored user's sex and height,
        // distance from the step count and that length, then kcal from the distance and the user's
        // weight.
        val stepLength = CalculateUtils.calculateStepLong(saveUserInfoBean.isSex, saveUserInfoBean.height)
        val distance1 = CalculateUtils.getDistanceForStep(step, stepLength)

        val kcal = CalculateUtils.getKcalForStep(distance1, saveUserInfoBean.weight)


        // The distance is divided by 1000 at scale 2 for the km figure, and the mile figure is
        // converted from that km value. Only one of the two is shown, chosen by the app unit flag.
        val distance1Km = CalculateUtils.div(distance1,1000.0,2).toFloat()
        val distance1Mi = CalculateUtils.kmToMiValue(distance1Km)
        itemNewRingHomeDistanceTv?.text = SpannableUtils.getTargetType((if (isUnit) distance1Km else distance1Mi).toString(),if (isUnit) "km" else "mi")
        itemNewHomeStepConsumeTv?.text = SpannableUtils.getTargetType(kcal.toString(),"kcal")


        val goal = MMkvUtils.getGoal()
        // The max is set before the progress so the bar measures the steps against the current
        // stored goal.
        itemNewRingHomeGoalView?.setMaxValue(goal.toFloat())
        itemNewRingHomeGoalView?.setProgress(step.toFloat())

        // Truncated to a whole percent and capped at 100, e.g. 7432 steps of a 10000 goal gives
        // 743200 / 10000 = 74.32, so 74%, and 12000 steps shows 100%.
        var  percent = CalculateUtils.div(step * 100,goal,2).toInt()
        if(percent  > 100){
            percent = 100
        }
        itemNewHomeStepGoalPercentTv?.text = "$percent%"
        setGoalStatus(percent >= 100)
    }

    /**
     * Callers must run showEmptyData or setTotalStepAndDay first, because currentDay starts null
     * and the !! would throw.
     */
    fun getLastRecordDate(): String {
        return currentDay!!
    }


    //设置目标
    fun setStepGoal(goal:Int){
        // The goal is saved first so later reads by setTotalStepAndDay and showGoalSelect see the
        // new value.
        MMkvUtils.saveGoal(goal)
        itemNewHomeStepGoalTv?.text = goal.toString()

        itemNewRingHomeGoalView?.setMaxValue(goal.toFloat())
        // This is the step count from the last setTotalStepAndDay, so changing the goal rescales
        // the percentage without new step data.
        val progress = itemNewRingHomeGoalView?.getProgress()

        var  percent =  CalculateUtils.div(progress!! * 100,goal,2).toInt()
        if(percent  > 100){
            percent = 100
        }
        itemNewHomeStepGoalPercentTv?.text = "$percent%"
        setGoalStatus(percent >= 100)
    }


    private fun showGoalSelect(){
        val goal = MMkvUtils.getGoal()
        // The list has 18 entries: 3000, then 5000 to 20000 in steps of 1000 from the loop's 16
        // passes, then 30000.
        val listData = arrayListOf<String>()
        var value2 = 4000
        for(i in 0..15){
            value2 += 1000
            listData.add(value2.toString())
        }
        listData.add(0,"3000")
        listData.add("30000")


        // If the stored goal is not in the list, the picker opens on index 7, which is 11000.
        var defPosition = 7
        var position = 0
        listData.forEach {
            if( goal == it.toInt()){
                defPosition = position
            }
            position += 1
        }

        var heightDialog = HeightSelectDialog.Builder(context,listData)
            .setTitleTx(context?.resources?.getString(R.string.string_select_goal))
            .setDefaultSelect(defPosition)
            .setUnitShow(false,"")
            .setSelectItemColor(true)
            .setSignalSelectListener { data, showPosition ->
                if(null != data) {
                    val stepValue = data.toInt()
                    setStepGoal(stepValue)
                }
            }.create()
        heightDialog.show()
    }

    //达标相关ui
    private fun setGoalStatus(isSuccess:Boolean){
        newHomeGoalStatusTv?.text = if (isSuccess) context.resources.getString(R.string.string_goal_success)
        else  context.resources.getString(R.string.string_goal_failed)
    }
}
