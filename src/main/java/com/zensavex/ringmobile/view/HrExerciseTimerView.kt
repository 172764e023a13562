/*
 * A compound view that inflates the exercise countdown layout and shows a mode label, a formatted
 * timer, a group progress strip, a group status text and an end button. Each constructor runs
 * initViews, which caches the child views. Callers then push data through the setters.
 * setHrExerciseModel decides which parts are visible. The end button reports through whatever
 * listener setOnListener stored, so the listener can be set at any time after construction.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.HrBeltGroupBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.view.ShapeTextView

class HrExerciseTimerView: LinearLayout {
    /**
     * Child views are nullable and every setter uses safe calls, so if the layout lacks an id,
     * updates to that view are silently skipped.
     */
    private var hrExerciseProgressLayout: FrameLayout? = null
    private var hrTimerTypeTv: TextView? = null
    private var hrTimerTimeTv: NaviTxt? = null
    private var hrExerciseGroupBgView: HrBeltGroupBgView? = null
    private var hrExerciseGroupProgressView: HrBeltGroupView? = null
    private var hrTimerGroupTv: TextView? = null
    private var click: OnCommonListener? = null
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(
        context: Context,
        attributes: AttributeSet,
        defaultValue: Int
    ) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    fun setOnListener(c:OnCommonListener) {
        click = c
    }

    private fun initViews(context: Context) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_hr_exercise_count_down_layout, this, true)

        hrTimerTypeTv = inflate.findViewById(R.id.hrTimerTypeTv)
        hrTimerTimeTv = inflate.findViewById(R.id.hrTimerTimeTv)
        hrExerciseProgressLayout = inflate.findViewById(R.id.hrExerciseProgressLayout)
        hrTimerGroupTv = inflate.findViewById(R.id.hrTimerGroupTv)
        hrExerciseGroupBgView = inflate.findViewById(R.id.hrExerciseGroupBgView)
        hrExerciseGroupProgressView = inflate.findViewById(R.id.hrExerciseGroupProgressView)

        // The lambda reads click when the button is tapped, not when it is built. With no listener
        // set, a tap does nothing; otherwise onItemClick receives -1.
        inflate.findViewById<ShapeTextView>(R.id.hrExerciseTimerEndTv)?.setOnClickListener {
            click?.onItemClick(-1)
        }
    }


    /**
     * The same list and total time go to both the background view and the progress view, so both
     * are built from identical group data.
     */
    fun setGroupBgData(list: MutableList<HrBeltGroupBean>, totalTime: Int) {
        hrExerciseGroupBgView?.setBackgroundSource(list, totalTime)
        hrExerciseGroupProgressView?.setBackgroundSource(list, totalTime)
    }

    fun setHrExerciseModel(model: Int) {
        hrTimerTypeTv?.text = getExerciseType(model)
        // For example, model 0 hides the progress area and the group text, model 1 shows only the
        // progress area, and model 2 shows both.
        hrExerciseProgressLayout?.visibility = if (model == 0)  GONE else VISIBLE
        hrTimerGroupTv?.visibility = if (model == 2) VISIBLE else GONE
    }

    /**
     * Only 0 and 1 have their own labels; every other value, including negatives, gets the group
     * label.
     */
    private fun getExerciseType(type: Int): String {
        return if (type == 0) {
            context.resources.getString(R.string.string_hr_belt_normal)
        } else if (type == 1) {
            context.resources.getString(R.string.string_hr_belt_countdown)
        } else {
            context.resources.getString(R.string.string_hr_blet_group)
        }
    }

    fun setTimerTimeShow(time: Int) {
        // The integer is passed unchanged to WatchUtils.formatSecondToHour, which produces the
        // displayed string.
        hrTimerTimeTv?.text = WatchUtils.formatSecondToHour(time)
    }

    fun setProgressValue(progress: Int) {
        // Only the foreground progress view is updated; the background set by setGroupBgData stays
        // as it was.
        hrExerciseGroupProgressView?.setCurrentSchedule(progress)
    }

    fun setGroupStatesTxt(group: String) {
        hrTimerGroupTv?.text = group
    }
}
