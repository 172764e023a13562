/*
 * Holds a login result as mutable fields: success flag, error message, token, registration time
 * and user id.
 */
package com.zensavex.ringmobile.bean

class LoginBean(
    var isSuccess: Boolean,
    var errorMsg: String,
    var appAuthToken: String,
    var registerTime: Long,
    var userId: Int,
    var isRegister :Int) {

}
