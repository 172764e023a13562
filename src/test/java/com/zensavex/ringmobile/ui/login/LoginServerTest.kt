/*
 * Signs in through LoginViewModel by requesting a code and then logging in with the last code the
 * server issued for the phone number. await blocks until each LiveData delivers its value, and one
 * resumed owner observes them all. One test reads the user info with the returned token. The other
 * deletes the account and expects the same token to be reported invalid.
 */
package com.zensavex.ringmobile.ui.login

import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in through LoginViewModel, in the app (BaseApplication sets up MMKV and EasyHttp), against the backend stand-in that the ring.server setting points it at. */
@RunWith(RobolectricTestRunner::class)
class LoginServerTest {

    private val phone = "13800000000"
    private val server = TestSupport.server
    /**
     * A resumed owner is needed so that the view model's LiveData delivers to the observers that
     * await uses.
     */
    private val owner = TestSupport.resumedOwner()

    private fun signIn(viewModel: LoginViewModel): LoginBean {
        viewModel.getVerificationCodeByType(owner, hashMapOf("mobile" to phone, "loginType" to "0"))
        // Element 1 of the result must read "1" before the code is fetched from the server.
        assertEquals("1", await(viewModel.verificationCode)[1])
        // server.lastCode reads the code the server issued for this phone number, so no code has
        // to be typed or guessed.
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
        // After deletion, the user-info call reports through tokenInvalidStatus instead of
        // userInfoData.
        assertEquals(0, await(viewModel.tokenInvalidStatus))
    }
}
