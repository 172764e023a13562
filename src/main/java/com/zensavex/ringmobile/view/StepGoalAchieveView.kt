/*
 * Shows a step goal card with a description, a spannable achievement text, a progress line and the
 * goal value, and lets the user change the goal by tapping the card. initViews inflates the
 * layout, caches the children and wires the card click to showGoalSelect. showGoalSelect builds a
 * fixed list of goal choices, preselects the stored goal and opens HeightSelectDialog. When the
 * user picks a value, the code shows it, saves it through MMkvUtils and then notifies the listener
 * given to setOnGoalListener.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.hjq.shape.layout.ShapeLinearLayout

class StepGoalAchieveView : LinearLayout {
    private var stepGoalDescTv: TextView? = null
    private var stepGoalAchieveTv: NaviTxt? = null
    private var stepGoalView: CusLineProgressView? = null
    private var stepGoalValueTv: TextView? = null
    /**
     * When this is null, a picked goal is still shown and saved, but no one is notified.
     */
    private var onGoalListener: OnCommonListener? = null

    fun setOnGoalListener(c: OnCommonListener) {
        onGoalListener = c
    }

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
        var content = LayoutInflater.from(context).inflate(R.layout.step_goal_show_layout, this, true)
        stepGoalDescTv = content.findViewById(R.id.stepGoalDescTv)
        stepGoalAchieveTv = content.findViewById(R.id.stepGoalAchieveTv)
        stepGoalView = content.findViewById(R.id.stepGoalView)
        stepGoalValueTv = content.findViewById(R.id.stepGoalValueTv)
        content.findViewById<ShapeLinearLayout>(R.id.stepGoalLayout)?.setOnClickListener {
            showGoalSelect()
        }
    }

    fun setDesc(desc: String) {
        stepGoalDescTv?.setText(desc)
    }

    fun setStepGoalValue(goal: Int){
        // The step unit string is appended with no separator between it and the number.
        stepGoalValueTv?.setText(goal.toString()+context.resources.getString(R.string.string_step))
    }


    fun setGoalShow(goal: String, unit: String) {
        val showSpannable = SpannableUtils.getTargetType(goal,unit)
        stepGoalAchieveTv?.setText(showSpannable)
    }

    fun setProgress(progress: Int, max: Int) {
        stepGoalView?.setMaxValue(max.toFloat())
        stepGoalView?.setProgress(progress.toFloat())
    }


    private fun showGoalSelect() {
        val goal = MMkvUtils.getGoal()
        var stringList: MutableList<String> = mutableListOf<String>()
        // The loop adds 1000 before each of its 16 additions, giving 5000 through 20000. Then 3000
        // is inserted at the front and 30000 appended, for 18 choices.
        var itemVal = 4000
        for (i in 0..15) {
            itemVal += 1000
            stringList.add(itemVal.toString())
        }
        stringList.add(0, "3000")
        stringList.add("30000")

        // The fallback index 7 points to "11000", since index 0 is 3000 and index k≥1 is
        // 4000+1000k. It stays in effect when the stored goal matches no entry, for example 12500.
        var currSelectIndex = 7
        stringList.forEachIndexed { index, s ->
            if (goal == s.toInt()) {
                currSelectIndex = index
            }
        }
        HeightSelectDialog.Builder(context, stringList)
            .setTitleTx(context.resources.getString(R.string.string_select_goal))
            .setDefaultSelect(currSelectIndex)
            .setUnitShow(false, "")
            .setSelectItemColor(true)
            .setSignalSelectListener { s, _ ->
                if (null != s) {
                    // The picked string is parsed once, then shown, saved and passed to the
                    // listener in that order; a null pick changes nothing.
                    val selectGoal = s.toInt()
                    setStepGoalValue(selectGoal)
                    MMkvUtils.saveGoal(selectGoal)
                    onGoalListener?.onItemClick(selectGoal)
                }
            }
            .create().show()
    }
}
