/*
 * Explains one stress state in a dialog with a title, a description and an experience note.
 * onCreate binds the three text views and the confirm button, which dismisses the dialog.
 * setStressType then maps a state code to three string resources and writes them into those views.
 * Because the views are found in onCreate, setStressType has to be called after the dialog is
 * shown. Before that the fields are null and the safe calls drop the text.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.hjq.shape.view.ShapeTextView

/** 压力状态的描述 */
class StressStateDescDialog : AppCompatDialog {
    /**
     * These three fields stay null until onCreate binds them.
     */
    private var stressStateDescTitleTv: TextView? = null
    private var stressStateDescContentTv: TextView? = null
    private var stressStateExperienceContentTv: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stress_state_desc_layout)
        stressStateDescTitleTv = findViewById(R.id.stressStateDescTitleTv)
        stressStateDescContentTv = findViewById(R.id.stressStateDescContentTv)
        stressStateExperienceContentTv = findViewById(R.id.stressStateExperienceContentTv)
        val stressStateDescConfirmTv: ShapeTextView? = findViewById(R.id.stressStateDescConfirmTv)
        stressStateDescConfirmTv?.setOnClickListener { dismiss() }
    }

    fun setStressType(pressureType: Int) {
        // The texts start empty, so an unmatched code such as 5 falls to the else branch and
        // blanks all three views.
        var title = ""
        var desc = ""
        var experience = ""
        when (pressureType) {
            //放松状态
            0 -> {
                // Strings are read from the dialog's context on each call, so they follow that
                // context's current resources.
                title = context.resources.getString(R.string.string_stress_relax)
                desc = context.resources.getString(R.string.string_stress_relax_desc)
                experience = context.resources.getString(R.string.string_stress_relax_experience_desc)
            }
            //正常状态
            1 -> {
                title = context.resources.getString(R.string.string_stress_normal_stress)
                desc = context.resources.getString(R.string.string_stress_normal_stress_desc)
                experience = context.resources.getString(R.string.string_stress_normal_experience_desc)
            }
            //一般压力较低
            2 -> {
                title = context.resources.getString(R.string.string_stress_low_stress)
                desc = context.resources.getString(R.string.string_stress_low_stress_desc)
                experience = context.resources.getString(R.string.string_stress_low_experience_desc)
            }
            //较高压力
            3 -> {
                title = context.resources.getString(R.string.string_stress_bad_stress)
                desc = context.resources.getString(R.string.string_stress_bad_stress_desc)
                experience = context.resources.getString(R.string.string_stress_bad_experience_desc)
            }
            else -> {}
        }

        // The views are written even when the code was unknown, which replaces any earlier state's
        // text with empty strings.
        stressStateDescTitleTv?.text = title
        stressStateDescContentTv?.text = desc
        stressStateExperienceContentTv?.text = experience
    }
}
