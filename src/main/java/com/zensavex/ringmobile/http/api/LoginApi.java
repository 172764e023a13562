/*
 * Supplies a fixed request path and declares no request fields.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.config.IRequestApi;

public class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/login/sendViaCode";
    }

}
