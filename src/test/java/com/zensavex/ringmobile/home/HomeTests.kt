package com.zensavex.ringmobile.home

import androidx.core.content.FileProvider
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils

/** Signs in at the backend stand-in through LoginViewModel and keeps token and user id, as the login screen does. */
internal fun signIn(phone: String): LoginBean {
    val owner = TestSupport.resumedOwner()
    val login = LoginViewModel()
    login.getVerificationCodeByType(owner, hashMapOf("mobile" to phone, "loginType" to "0"))
    await(login.verificationCode)
    login.loginByType(owner, hashMapOf("mobile" to phone, "loginType" to "0", "viaCode" to TestSupport.server.lastCode(phone)))
    return await(login.loginBeanData).also {
        MMkvUtils.setAppToken(it.appAuthToken)
        MMkvUtils.setUseId(it.userId)
    }
}

/**
 * Robolectric gives each test a new clock and new data folders while static state lives on: the
 * double-tap guard's last tap and FileProvider's folder roots are cleared, as in a new app process.
 */
internal fun clearStaticState() {
    ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
