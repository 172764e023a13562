/*
 * Opens HomeActivity for a signed-in user with a saved ring name and one stored day of steps and
 * SpO2. It then clicks each button and menu card of the single RingHomeDataUIFragment. Every click
 * goes through the local opened helper, which waits out the double-click guard, clicks, drains the
 * main looper and returns the intent that was started, so each check reads exactly one intent.
 * Fixed buttons are matched to their target activity. The cards in the HomeMenuAdapter are matched
 * through a map from menu type to screen, and each must pass a day extra; the step card must pass
 * the stored step day.
 */
package com.zensavex.ringmobile.ui.data

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.OneDaySpo2Db
import com.zensavex.ringmobile.ring.db.OneDayStepDb
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.ui.activity.SortHomeMenuActivity
import com.zensavex.ringmobile.ui.ring.ChooseExerciseTypeActivity
import com.zensavex.ringmobile.ui.ring.NewRecordSportActivity
import com.zensavex.ringmobile.ui.ring.RingHeartDetailActivity2
import com.zensavex.ringmobile.ui.ring.RingHrvDetailActivity
import com.zensavex.ringmobile.ui.ring.RingSettingActivity
import com.zensavex.ringmobile.ui.ring.RingSleepDetailActivity
import com.zensavex.ringmobile.ui.ring.RingSpo2DetailActivity
import com.zensavex.ringmobile.ui.ring.RingSportHomeActivity
import com.zensavex.ringmobile.ui.ring.RingStepDetailActivity
import com.zensavex.ringmobile.ui.ring.RingStressDetailActivity
import com.zensavex.ringmobile.ui.webview.WebViewActivityCMCC3
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** HomeActivity's data tab: each card's click code opens its screen, a menu card with its day. */
@RunWith(RobolectricTestRunner::class)
class RingHomeDataUIFragmentTest {

    @Before
    fun setUp() {
        // The property is read only for the effect of initialising it, and this happens before
        // every test so it comes before the activity is built.
        TestSupport.server // the app's hosts point at the backend stand-in
    }

    @Test
    fun eachCardOpensTheScreenOfItsClickCode() {
        // A signed-in user (Home sends one without a valid token to sign in) with a bound ring and one stored day of steps and SpO2.
        AccountSteps.signIn("13900000901")
        // Both day rows below are saved under this same device name and the signed-in user's id,
        // so the name must match what is passed to DBManager.
        MMkvUtils.saveConnDeviceName("ZX-R33-0001")
        val steps = OneDayStepDb()
        steps.dayStr = "2026-01-05"
        steps.totalStep = 4321
        steps.stepArray = listOf(4321)
        DBManager.getInstance().saveOrUpdateOneDayStep(MMkvUtils.getUserId().toString(), "ZX-R33-0001", steps)
        // The SpO2 list ends in 0, and the card is later expected to show 93, so the trailing zero
        // must not be taken as the day's last reading.
        DBManager.getInstance().saveOrUpdateOneDaySpo2(MMkvUtils.getUserId().toString(), "ZX-R33-0001",
            OneDaySpo2Db().apply { dayStr = "2026-01-05"; spo2List = listOf(96, 93, 0) })
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        // Drains queued main-thread work so that the fragment's view exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if Home holds no such fragment or more than one.
        val root = activity.supportFragmentManager.fragments.filterIsInstance<RingHomeDataUIFragment>().single().requireView()
        val shadowActivity = shadowOf(activity)

        fun opened(click: () -> Unit): Intent {
            // Under Robolectric this advances the test clock instead of blocking, so each click
            // lands a full second after the one before.
            SystemClock.sleep(1000) // past the double-click guard
            click()
            shadowOf(Looper.getMainLooper()).idle()
            // A click that starts nothing fails here with a clear message, instead of passing a
            // null into the class check.
            return shadowActivity.nextStartedActivity ?: throw AssertionError("nothing started")
        }
        fun tap(id: Int) = root.findViewById<View>(id).performClick()

        // The image buttons show their icon: an ImageView with nothing in it can't be seen.
        listOf(R.id.connDeviceSetImageView, R.id.mobileAiImgView, R.id.dataHomeDeviceConnImgView, R.id.dataHomeDeviceTryImgView, R.id.questionImgView)
            .forEach { assertNotNull(root.resources.getResourceEntryName(it), root.findViewById<ImageView>(it).drawable) }

        // Both connDeviceAddDeviceTv and newHomeAddTv must open the same scan screen.
        assertEquals(ScanDeviceActivity::class.java.name, opened { tap(R.id.connDeviceAddDeviceTv) }.component?.className)
        assertEquals(RingSettingActivity::class.java.name, opened { tap(R.id.connDeviceSetImageView) }.component?.className)
        assertEquals(WebViewActivityCMCC3::class.java.name, opened { tap(R.id.mobileAiImgView) }.component?.className)
        assertEquals(ScanDeviceActivity::class.java.name, opened { tap(R.id.newHomeAddTv) }.component?.className)
        assertEquals(SortHomeMenuActivity::class.java.name, opened { tap(R.id.ringHomeEditTv) }.component?.className)
        assertEquals(RingSportHomeActivity::class.java.name, opened { tap(R.id.realHrTimeStartSportTv) }.component?.className)
        assertEquals(NewRecordSportActivity::class.java.name, opened { tap(R.id.homeRecordLayout) }.component?.className)
        assertEquals(ChooseExerciseTypeActivity::class.java.name, opened { tap(R.id.homeStartExerciseLayout) }.component?.className)

        val recycler = root.findViewById<RecyclerView>(R.id.homeDataRecyclerView)
        val adapter = recycler.adapter as HomeMenuAdapter
        // The card object is kept because its fields are filled in later; the waits below re-read
        // this same instance.
        val stepCard = adapter.currentList.first { it.dataType == HomeMenuEnum.MENU_TYPE_STEP.type }
        TestSupport.awaitMain { stepCard.day != null } // read on the IO dispatcher
        // The SpO2 card shows the day's last reading.
        val spo2Card = adapter.currentList.first { it.dataType == HomeMenuEnum.MENU_TYPE_SPO2.type }
        // 93 is the last non-zero value of 96, 93, 0.
        TestSupport.awaitMain { spo2Card.typeValue == 93f }
        val details = mapOf(
            HomeMenuEnum.MENU_TYPE_SLEEP.type to RingSleepDetailActivity::class.java,
            HomeMenuEnum.MENU_TYPE_STRESS.type to RingStressDetailActivity::class.java,
            HomeMenuEnum.MENU_TYPE_HR.type to RingHeartDetailActivity2::class.java,
            HomeMenuEnum.MENU_TYPE_HRV.type to RingHrvDetailActivity::class.java,
            HomeMenuEnum.MENU_TYPE_STEP.type to RingStepDetailActivity::class.java,
            HomeMenuEnum.MENU_TYPE_SPO2.type to RingSpo2DetailActivity::class.java,
        )
        // Each card's position is looked up by type, so the checks do not depend on the menu
        // order. A missing type gives -1, and the lookup below then returns null and the !! fails.
        details.forEach { (type, screen) ->
            val position = adapter.currentList.indexOfFirst { it.dataType == type }
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so all
            // six cards must be bound for the !! to pass.
            val intent = opened { recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick() }
            assertEquals(screen.name, intent.component?.className)
            // For these cards only the presence of a day is required; the step card's exact day is
            // checked below.
            assertNotNull(intent.getStringExtra("day"))
        }
        // The step card opens on the day its value comes from.
        val position = adapter.currentList.indexOf(stepCard)
        // The day must be the one stored for steps, not some other day.
        assertEquals("2026-01-05", opened { recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick() }.getStringExtra("day"))
        controller.pause().stop().destroy()
    }
}
