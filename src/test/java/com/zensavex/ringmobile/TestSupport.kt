package com.zensavex.ringmobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.hjq.bar.TitleBar
import com.zensavex.ringmobile.ble.ConnectStatusService
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import com.zensavex.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests share: the backend stand-in the app is pointed at, and waits on the main looper. */
object TestSupport {

    private val stubServer by lazy { StubServer.start(0) }

    /** The backend stand-in, started once; the ring.server setting points the app at it. */
    val server: StubServer
        get() = stubServer.also { System.setProperty(StubServer.SETTING, it.baseUrl()) }

    /** The platform's binding of the app's connection service, which BaseApplication binds on coming to the foreground. */
    fun bindConnectionService() {
        val app = BaseApplication.getApplication()
        val intent = Intent(app, ConnectStatusService::class.java)
        val service = Robolectric.buildService(ConnectStatusService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /** A lifecycle owner that stays resumed, for view-model calls that take one. */
    fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /** Runs the main looper until [done] holds: replies come in on other threads and post back to it. */
    fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The next value [data] takes. */
    fun <T> await(data: LiveData<T>, owner: LifecycleOwner = resumedOwner()): T {
        var value: T? = null
        data.observe(owner) { value = it }
        awaitMain { value != null }
        return value!!
    }

    /** The screen's title bar (its children: left, title, right), found as AppActivity finds it. */
    fun titleBar(activity: Activity): TitleBar = find(activity.findViewById(android.R.id.content))!!

    private fun find(view: View): TitleBar? = view as? TitleBar
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * Clears ClickUtils' double-tap guard: a static that outlives each test (and its clock, which
     * starts over), as it does not outlive the app's process.
     */
    fun clearTapGuard() {
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Taps [view] as a user does, a moment after the last tap. */
    fun tap(view: View) {
        clearTapGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Signs in at the backend stand-in through LoginViewModel and keeps token and user id, as the login screen does. */
    fun signIn(phone: String): LoginBean {
        val server = server
        val viewModel = LoginViewModel()
        val owner = resumedOwner()
        viewModel.getVerificationCodeByType(owner, hashMapOf("mobile" to phone, "loginType" to "0"))
        await(viewModel.verificationCode)
        viewModel.loginByType(owner, hashMapOf("mobile" to phone, "loginType" to "0", "viaCode" to server.lastCode(phone)))
        return await(viewModel.loginBeanData).also {
            MMkvUtils.setAppToken(it.appAuthToken)
            MMkvUtils.setUseId(it.userId)
        }
    }

    /** The name of the device the server holds bound to the signed-in account, or null. */
    fun boundDeviceName(): String? {
        val viewModel = DeviceBindViewModel()
        var answered = false
        var name: String? = null
        viewModel.userBindDeviceName.observe(resumedOwner()) { answered = true; name = it?.deviceName }
        viewModel.findUserBindDevice(resumedOwner())
        awaitMain { answered }
        return name
    }
}
