/*
 * Appends the string passed to setType to a fixed path; if setType was never called, concatenation
 * yields a path ending in null.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class ConnErrorApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/app/deviceGuide/connectFailGuide/"+deviceType;
    }
    @HttpIgnore
    private String deviceType;

    public ConnErrorApi setType(String type) {
        deviceType = type;
        return this;
    }
}
