/*
 * Signs a new phone account in, then fills the profile form: sex, distance unit and nickname,
 * chosen through its dialogs. After submitting it, the test checks the result in two places: the
 * profile the server returns for the stored token, and the user row in the local database. Local
 * helpers tap a view after waiting past the double-tap guard, and move a dialog's wheel one row
 * down before confirming.
 */
package com.zensavex.ringmobile.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.hjq.widget.view.ScrollPickerView
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CompleteUserInfoActivityTest {

    @Test
    fun aNewUsersProfileIsSavedAtTheServerAndInTheUserRowThenHomeOpens() {
        DBManager.getInstance().initUserDb() // the user row, made when the user agreed at the splash
        val phone = "13900000201"
        // The sign-in must land on this form, which happens for an account the server has not seen
        // before.
        assertEquals(CompleteUserInfoActivity::class.java.name, AccountSteps.signIn(phone).component!!.className)
        val activity = Robolectric.buildActivity(CompleteUserInfoActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.completeUserNameEdit)
        TestSupport.awaitMain { name.text.toString() == phone } // a profile with no nickname shows the number
        fun tap(id: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the double-tap guard
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun pickNext(picker: Int, sure: Int) {
            val dialog = ShadowDialog.getLatestDialog()
            AccountSteps.turn(dialog.findViewById<ScrollPickerView<*>>(picker)!!, 1)
            dialog.findViewById<View>(sure)!!.performClick()
        }

        tap(R.id.completeUserSexView)
        pickNext(R.id.sexPick, R.id.tv_ui_confirm) // man -> woman
        tap(R.id.completeInfoUnitView)
        pickNext(R.id.sinalPicker, R.id.dialogSureTv) // km -> mi
        name.setText("Ann")
        tap(R.id.completeUserInfoSubmitTv)
        var next: Intent? = null
        TestSupport.awaitMain { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)

        val profile = AccountSteps.serverProfile(MMkvUtils.getAppToken()).getAsJsonObject("data")
        // This is 226 minus the age the server reports; for an age of 24 it is 202.
        val max = 226 - profile.get("age").asInt // a woman's max heart rate
        // All four values are compared as strings: nickname, gender and unit as chosen, then the
        // zone maximum.
        assertEquals(listOf("Ann", "1", "1", "$max"), listOf("nickname", "gender", "mileageUnit").map { profile.get(it).asString } +
            profile.getAsJsonObject("heartRateRegion").get("max").asString)
        val row = DBManager.getInstance().userInfoDb
        // The local user row must carry the same name, gender and maximum, with gender and maximum
        // held as numbers.
        assertEquals(listOf("Ann", 1, max), listOf(row.nickname, row.gender, row.maxHeart))
    }
}
