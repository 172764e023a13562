/*
 * Logs out from settings with an account signed in, the audio service bound and a ring connected.
 * It then checks that the login screen opens, that the token and the saved ring name and mac are
 * empty, that the BLE operator has no connected device, and that the server refuses the old token.
 * The ring object is put in range during the test and taken out after it, so later tests do not
 * see it.
 */
package com.zensavex.ringmobile.ui.activity

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.services.PlayRelaxAudioService
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ring.StandInRing
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {

    private val ring = StandInRing("ZX-R33-0401", "D4:12:66:0A:04:01")

    /**
     * Runs after the test even when it fails, so the ring never stays in range for the next test.
     */
    @After
    fun leave() = ring.leaveRange()

    @Test
    fun logOutEndsTheSessionClearsTheAppUnlinksTheRingAndOpensLogin() {
        // The system binds the app's audio service, as on a phone.
        val app = BaseApplication.getApplication()
        val audio = Intent(app, PlayRelaxAudioService::class.java)
        val binder = Robolectric.buildService(PlayRelaxAudioService::class.java, audio).create().get().onBind(audio)
        // Creates the service and takes its binder above; this shadow registration answers a
        // bindService for audio with that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(audio, ComponentName(app, PlayRelaxAudioService::class.java), binder)
        app.bindPlayAudioService()

        AccountSteps.signIn("13900000401")
        val token = MMkvUtils.getAppToken()
        ring.putInRange()
        // The listener ignores every callback; the test instead idles three seconds and checks
        // that connDevice is set.
        BaseApplication.getBleOperate().connYakDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ring.mac), object : ConnStatusListener {
            override fun connStatus(i: Int) {}
            override fun setNoticeStatus(state: Int) {}
            override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {}
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotNull(BaseApplication.getBleOperate().connDevice)
        // Stored so that the assertion after logout can show they were cleared.
        MMkvUtils.saveConnDeviceName(ring.name)
        MMkvUtils.saveConnDeviceMac(ring.mac)

        val screen = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the double-tap guard
        screen.findViewById<View>(R.id.setLogoutTv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTv)!!.performClick()
        var next: Intent? = null
        TestSupport.awaitMain { shadowOf(screen).nextStartedActivity?.also { next = it } != null }

        assertEquals(NewLoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(listOf("", "", ""), listOf(MMkvUtils.getAppToken(), MMkvUtils.getConnDeviceName(), MMkvUtils.getConnDeviceMac()))
        assertNull(BaseApplication.getBleOperate().connDevice)
        assertEquals("BIZ10007", AccountSteps.serverProfile(token).get("code").asString)
    }
}
