/*
 * Shows a small connection bar for free exercise: a battery icon, a percentage and a status text
 * that doubles as a button. initViews, called from every constructor, looks up the three views and
 * forwards taps on the status text as code 0. setFreeConnStatus resets the battery display for any
 * state other than CONNECTED.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.interfaces.OnCommonListener

class FreeExerciseConnStatusView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * Nullable view references filled in by initViews; each setter uses safe calls on them.
     */
    private var freeExerciseBty: CusBatteryValue? = null
    private var freeExerciseBtValueTv: TextView? = null
    private var freeExerciseBConnStatusTv: TextView? = null

    private var onClick: OnCommonListener?=null

    fun setOnListener(c: OnCommonListener){
        this.onClick = c
    }

    private fun initViews(context: Context) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_free_exercise_conn_view, this, true)

        freeExerciseBty = inflate.findViewById(R.id.freeExerciseBty)
        freeExerciseBtValueTv = inflate.findViewById(R.id.freeExerciseBtValueTv)

        freeExerciseBConnStatusTv = inflate.findViewById(R.id.freeExerciseBConnStatusTv)
        // Sends code 0 whatever the current state is; the listener decides what the tap means.
        freeExerciseBConnStatusTv?.setOnClickListener {
            onClick?.onItemClick(0)
        }
    }

    fun setFreeBattery(battery:Int){
        freeExerciseBty?.setBattery(battery)
        // Zero is shown as "--" instead of "0%"; for example 85 becomes "85%".
        freeExerciseBtValueTv?.text = if (0 == battery) "--" else battery.toString() + "%"
    }

    //设置连接状态
    fun setFreeConnStatus(connStatus: ConnStatus) {
        // When connected, the battery display is left unchanged, so the caller must supply the
        // level through setFreeBattery.
        if (connStatus == ConnStatus.CONNECTED) {
            freeExerciseBConnStatusTv?.text = context.resources.getString(R.string.string_connected)
        } else {
            // Any state other than connected clears the battery, so the value text reads "--".
            setFreeBattery(0)
            if (connStatus == ConnStatus.CONNECTING) {
                freeExerciseBConnStatusTv?.text = context.resources.getString(R.string.string_connecting)
            } else {
                // A disconnected device gets the connect prompt with " >" appended, which marks
                // the text as tappable.
                freeExerciseBConnStatusTv?.text = context.resources.getString(R.string.string_conn_device) + " >"
            }
        }
    }

}
