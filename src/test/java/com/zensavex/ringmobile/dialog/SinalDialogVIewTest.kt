/*
 * Shows SinalDialogVIew on a plain AppCompatActivity, fills its wheel with the strings 2 to 7 and
 * preselects one, then taps the wheel and presses sure. The listener must receive only the newly
 * picked entry, once, and the dialog must close.
 */
package com.zensavex.ringmobile.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hjq.widget.view.StringScrollPicker
import com.zensavex.ringmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SinalDialogVIewTest {

    @Test
    fun theEntryPickedOnTheWheelReachesTheListenerOnSure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the period screen opens it: days 2..7, the stored 3 preselected
        val days = (2..7).map { it.toString() }
        val dialog = SinalDialogVIew(activity, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setTitleTxt("Period length")
        dialog.setUnitShow(true, "days")
        dialog.setContentScrollData(days)
        // Index 1 of ["2", …, "7"] is "3".
        dialog.setDefaultSelect(1)
        val picked = mutableListOf<String?>()
        dialog.setOnSelectListener { picked.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        // a tap two rows below the middle turns the wheel there: from "3" to "5"
        val picker = dialog.findViewById<StringScrollPicker>(R.id.sinalPicker)!!
        // With five rows in view, each row is height / 5, so half the height plus two fifths is
        // the middle of the row two below the centre; for a 500 px picker, y = 250 + 200 = 450,
        // moving the selection from "3" at index 1 to "5" at index 3.
        val y = picker.height / 2f + 2 * picker.height / 5f
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width / 2f, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, picker.width / 2f, y, 0))
        // A second of looper time lets the wheel settle on its new entry before sure reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        dialog.findViewById<View>(R.id.dialogSureTv)!!.performClick()

        // A single "5" shows the listener ran once, on sure, and not while the wheel moved.
        assertEquals(listOf("5"), picked)
        assertFalse(dialog.isShowing)
    }
}
