/*
 * Opens two dialogs on a Robolectric activity and checks the window each theme gives.
 * BaseDialogTheme must give a floating, untitled window, dimmed behind at 0.5, with a colour-0
 * background. full_AlertDialog_style must give a window that does not float but still dims.
 */
package com.zensavex.ringmobile

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogThemeTest {

    @Test
    fun dialogsTakeTheirWindowFromTheAppDialogThemes() {
        // an activity on the app theme (the manifest's MiniZoneTheme), as the app's dialogs are opened
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The theme lives in the com.hjq.base module's resources, so that module's R is named in
        // full.
        val dialog = AppCompatDialog(activity, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        val window = dialog.window!!
        assertTrue(window.isFloating)
        assertTrue(dialog.delegate.hasWindowFeature(Window.FEATURE_NO_TITLE))
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertEquals(0.5f, window.attributes.dimAmount, 0.001f)
        // The cast itself fails the test if the theme's window background is anything other than a
        // plain ColorDrawable.
        assertEquals(0, (window.decorView.background as ColorDrawable).color)

        // the privacy dialog at launch covers the whole screen
        val full = AppCompatDialog(activity, R.style.full_AlertDialog_style)
        full.show()
        assertFalse(full.window!!.isFloating)
        assertTrue(full.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
    }
}
