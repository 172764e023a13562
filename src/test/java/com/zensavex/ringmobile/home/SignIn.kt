package com.zensavex.ringmobile.home

import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.await
import com.zensavex.ringmobile.bean.LoginBean
import com.zensavex.ringmobile.ui.login.LoginViewModel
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
