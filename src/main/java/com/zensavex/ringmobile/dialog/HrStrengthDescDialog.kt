/*
 * Shows a dialog that explains heart-rate strength bands. Tapping the ShapeTextView dismisses it.
 * Four range labels are filled with percentage text, and where the percent sign goes depends on
 * the default locale's language.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zensavex.ringmobile.R
import com.hjq.shape.view.ShapeTextView
import java.util.Locale

class HrStrengthDescDialog : AppCompatDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hr_strength_layout)



        var dialogHrStrengthTv: ShapeTextView? = findViewById(R.id.dialogHrStrengthTv)


        dialogHrStrengthTv?.setOnClickListener {
            dismiss()
        }

        var language = Locale.getDefault().language
        // This is a substring check, so any language code that contains "ar" takes the Arabic
        // format.
        var isAr = language.contains("ar")

        val st2: TextView? = findViewById(R.id.st2)
        // In the Arabic format the percent sign comes before each number, for example "%50~%59"
        // instead of "50%~59%".
        st2?.text = if (isAr) "%50~%59" else "50%~59%"

        val st3: TextView? = findViewById(R.id.st3)
        st3?.text = if (isAr) "%60~%69" else "60%~69%"

        val st4: TextView? = findViewById(R.id.st4)
        st4?.text = if (isAr) "%70~%79" else "70%~79%"

        val st5: TextView? = findViewById(R.id.st5)
        st5?.text = if (isAr) "%80~%89" else "80%~89%"
    }
}
