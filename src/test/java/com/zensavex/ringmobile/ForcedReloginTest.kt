/*
 * Starts HomeActivity with a stored token and user id. It then waits until HomeActivity has
 * launched NewLoginActivity, and checks the token-error toast and that both stored values were
 * reset.
 */
package com.zensavex.ringmobile

import android.os.Looper
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home with a token the server no longer knows: its user/info answer sends the user to sign in again. */
@RunWith(RobolectricTestRunner::class)
class ForcedReloginTest {

    @Test
    fun anEndedTokenIsClearedAndLoginOpens() {
        // The value is not used; the property is only read so that whatever it sets up is done
        // before HomeActivity starts.
        TestSupport.server
        MMkvUtils.setAppToken("a-token-that-ended")
        MMkvUtils.setUseId(42)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each check lets 100 ms of main-looper time pass and then drains the started
            // activities until a NewLoginActivity start turns up. Starts of other activities are
            // consumed along the way.
            generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == NewLoginActivity::class.java.name }
        }
        assertEquals(home.getString(R.string.http_token_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", MMkvUtils.getAppToken())
        assertEquals(0, MMkvUtils.getUserId())
    }
}
