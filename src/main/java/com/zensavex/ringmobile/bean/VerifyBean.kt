/*
 * Holds an email, a mobile number and an integer login type, all mutable.
 */
package com.zensavex.ringmobile.bean

class VerifyBean(var email: String, var loginType: Int, var mobile: String) {

}
