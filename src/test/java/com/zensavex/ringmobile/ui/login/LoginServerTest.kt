package com.zensavex.ringmobile.ui.login

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in through LoginViewModel, in the app (BaseApplication sets up MMKV and EasyHttp), against the backend stand-in that the ring.server setting points it at. */
@RunWith(RobolectricTestRunner::class)
class LoginServerTest {

    private val phone = "13800000000"
    private lateinit var server: StubServer
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(StubServer.SETTING, server.baseUrl())
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() {
        System.clearProperty(StubServer.SETTING)
        server.stop()
    }

    private fun <T> await(data: LiveData<T>): T {
        var value: T? = null
        data.observe(owner) { value = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value ?: throw AssertionError("nothing posted")
    }

    private fun signIn(viewModel: LoginViewModel): LoginBean {
        viewModel.getVerificationCodeByType(owner, hashMapOf("mobile" to phone, "loginType" to "0"))
        assertEquals("1", await(viewModel.verificationCode)[1])
        viewModel.loginByType(owner, hashMapOf("mobile" to phone, "loginType" to "0", "viaCode" to server.lastCode(phone)))
        return await(viewModel.loginBeanData)
    }

    @Test
    fun theTokenTheServerIssuedOpensTheAccount() {
        val viewModel = LoginViewModel()
        val login = signIn(viewModel)
        assertTrue(login.isSuccess)
        MMkvUtils.setAppToken(login.appAuthToken) // what the login screen does with the bean
        viewModel.getUserInfoData(owner)
        assertEquals(phone, await(viewModel.userInfoData).mobile)
    }

    @Test
    fun afterAccountDeletionTheTokenIsInvalid() {
        val viewModel = LoginViewModel()
        MMkvUtils.setAppToken(signIn(viewModel).appAuthToken)
        viewModel.logoutAccount(owner)
        assertEquals("success", await(viewModel.logoutAccountData)[1])
        viewModel.getUserInfoData(owner)
        assertEquals(0, await(viewModel.tokenInvalidStatus))
    }
}
