/*
 * Inflates the home-screen exercise entry with two tappable areas, one for records and one for
 * starting an exercise. Each tap first reports a code to the optional listener, 0 for records and
 * 1 for start, and then opens the matching activity. The activity opens whether or not a listener
 * is set. The context given to the constructor is the one used to start the activity.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.ring.ChooseExerciseTypeActivity
import com.zensavex.ringmobile.ui.ring.NewRecordSportActivity

/**
 * 文件描述:首页运动view
 */
class HomeExerciseView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        val itemRoot = inflater.inflate(R.layout.home_exercise_record_view, this, true)
        val homeRecordLayout: LinearLayout? = itemRoot.findViewById(R.id.homeRecordLayout)
        val homeStartExerciseLayout: LinearLayout? = itemRoot.findViewById(R.id.homeStartExerciseLayout)
        homeRecordLayout?.setOnClickListener {
            listener?.onItemClick(0)
            context.startActivity(Intent(context, NewRecordSportActivity::class.java))
        }
        homeStartExerciseLayout?.setOnClickListener {
            listener?.onItemClick(1)
            context.startActivity(Intent(context, ChooseExerciseTypeActivity::class.java))
        }
    }

    /**
     * Optional: when it is null, taps still open the activities but nothing is notified.
     */
    private var listener: OnCommonListener? = null

    fun setListener(l: OnCommonListener) {
        listener = l
    }

}
