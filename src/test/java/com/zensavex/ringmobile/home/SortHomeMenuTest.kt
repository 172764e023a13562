/*
 * Exercises the home data tab's edit flow under Robolectric. Clicking the edit button starts the
 * sort screen. Once the profile has loaded, the women switch is toggled there, and the change is
 * confirmed by reading the profile back from the test server. The list is then reordered by
 * driving the ItemTouchHelper's callback directly, as a drag would. After leaving with back, the
 * test compares the order saved in MMKV and the home cards' list. Static state is cleared before
 * and after the test, so data left by other tests does not leak in.
 */
package com.zensavex.ringmobile.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.widget.view.SwitchButton
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.ui.activity.SortHomeMenuActivity
import com.zensavex.ringmobile.ui.data.HomeMenuAdapter
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data tab's edit button: the dragged card order is saved and shown, the women switch is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class SortHomeMenuTest {
    private val server = TestSupport.server
    /**
     * A lifecycle owner already resumed, passed to getUserInfoData when the profile is read back
     * at the end.
     */
    private val owner = TestSupport.resumedOwner()

    @Before
    fun setUp() {
        // Cleared in both setUp and tearDown, so neither this test nor the next one starts with a
        // saved menu order or other leftovers.
        clearStaticState()
    }

    @After
    fun tearDown() {
        clearStaticState()
    }

    @Test
    fun theDraggedOrderIsSavedAndShownAndTheWomenSwitchIsSavedOnTheServer() {
        // Signed in before HomeActivity is built, so the home screen starts with a logged-in user.
        TestSupport.signIn("13800000016")
        val login = LoginViewModel()

        // setup() runs create, start and resume; the controller is kept so home can later be
        // paused and resumed to pick up the new order.
        val homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get()
        home.findViewById<View>(R.id.ringHomeEditTv).performClick()
        // In Robolectric the click only records the intent; the sort screen is then built from
        // that same intent, so it gets whatever extras home put in.
        val edit = shadowOf(home).nextStartedActivity
        assertEquals(SortHomeMenuActivity::class.java.name, edit.component?.className)
        val sort = Robolectric.buildActivity(SortHomeMenuActivity::class.java, edit).setup().get()
        val recycler = sort.findViewById<RecyclerView>(R.id.sortMenuRecyclerView)

        // The women switch, once the profile is in, is saved on the server.
        val viewModel = ViewModelProvider(sort)[HomeMineViewModel::class.java]
        // The switch is touched only once the view model holds the profile.
        TestSupport.awaitMain { viewModel.userInfoData.value != null }
        // The women row is looked up at the adapter position equal to the enum's type value, so
        // the list must still be in its default order here.
        recycler.findViewHolderForAdapterPosition(HomeMenuEnum.MENU_TYPE_WOMEN.type)!!.itemView
            .findViewById<SwitchButton>(R.id.itemSortSwitchBtn).performClick()
        TestSupport.awaitMain { viewModel.updateHeartData.value != null }
        // updateHeartData holds a list whose second element is the outcome text.
        assertEquals("success", viewModel.updateHeartData.value!![1])
        // A separate LoginViewModel reads the profile from the server, so the check is on what was
        // stored remotely; femaleHealthStatus 1 means the switch took effect.
        login.getUserInfoData(owner)
        assertEquals(1, await(login.userInfoData).femaleHealthStatus)

        // Sleep dragged from the top down past stress and heart rate, as the touch helper reports it.
        val helper = recycler.getItemDecorationAt(0) as ItemTouchHelper
        // mCallback is private in ItemTouchHelper, so reflection is used to get the callback the
        // sort screen installed.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Each step moves the dragged row one place down: sleep goes from 0 to 1, then from 1 to
        // 2.
        for (to in 1..2) {
            val dragged = recycler.findViewHolderForAdapterPosition(to - 1)!!
            val target = recycler.findViewHolderForAdapterPosition(to)!!
            // onMoved is called only when onMove accepts the move, the same order ItemTouchHelper
            // itself uses.
            if (callback.onMove(recycler, dragged, target)) callback.onMoved(recycler, dragged, to - 1, target, to, 0, 0)
            // Measuring and laying out again rebinds the view holders to their new positions, so
            // the next step finds sleep at position to.
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        }
        // Leaving with back is what saves the order; it is read from MMKV right after.
        sort.onBackPressed()
        // Starting from 0..6, moving sleep (0) past 1 and 2 gives 1, 2, 0, 3, 4, 5, 6.
        val order = listOf(1, 2, 0, 3, 4, 5, 6)
        assertEquals(order, MMkvUtils.getMenuSortData())
        // Pausing and resuming home makes it reload the cards in the saved order.
        homeController.pause().resume()
        val cards = home.findViewById<RecyclerView>(R.id.homeDataRecyclerView).adapter as HomeMenuAdapter
        TestSupport.awaitMain { cards.currentList.map { it.dataType } == order } // the list differ posts back
    }
}
