package com.zensavex.ringmobile.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.widget.view.ScrollPickerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    @Test
    fun birthdayAndHeightEditedThroughTheirDialogsAreSaved() {
        DBManager.getInstance().initUserDb()
        val phone = "13900000601"
        AccountSteps.signIn(phone) // a new account: a man born 2000-01-01, 170 cm
        val token = MMkvUtils.getAppToken()
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        TestSupport.awaitMain { screen.findViewById<TextView>(R.id.userInfoAccountTv).text.toString() == phone }
        val main = shadowOf(Looper.getMainLooper())
        fun tap(id: Int) {
            main.idleFor(Duration.ofSeconds(2)) // past the double-tap guard
            screen.findViewById<View>(id).performClick()
            main.idle()
        }
        fun profile() = AccountSteps.serverProfile(token).getAsJsonObject("data")

        // Birthday ten years earlier: the max heart rate follows (220 - age for a man).
        tap(R.id.userInfoBirthdayView)
        var dialog = ShadowDialog.getLatestDialog()
        val years = dialog.findViewById<RecyclerView>(R.id.rv_date_year)!!
        years.smoothScrollBy(0, -10 * years.getChildAt(0).height)
        main.idleFor(Duration.ofSeconds(2))
        dialog.findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        TestSupport.awaitMain { profile().get("birthday").asLong == WatchUtils.transToDate("1990-01-01") }
        assertEquals(220 - profile().get("age").asInt, profile().getAsJsonObject("heartRateRegion").get("max").asInt)

        // Height two rows on along the wheel: 170 -> 172.
        tap(R.id.userInfoHeightView)
        dialog = ShadowDialog.getLatestDialog()
        AccountSteps.turn(dialog.findViewById<ScrollPickerView<*>>(R.id.dialogHeightPick)!!, 2)
        dialog.findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        TestSupport.awaitMain { profile().get("height").asInt == 172 }
    }
}
