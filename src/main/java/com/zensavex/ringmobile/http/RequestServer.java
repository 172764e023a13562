/*
 * Supplies the base host and body encoding for requests. getHost returns the ring.server system
 * property when it is set; otherwise it picks a host by the application's environment code, where
 * 0 and 1 each get their own host and any other code gets the last one.
 */
package com.zensavex.ringmobile.http;

import com.zensavex.ringmobile.BaseApplication;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer implements IRequestServer {
/**
 * Starts as FORM and stays that way until setBodyType changes it on this instance.
 */
private  BodyType bodyType=BodyType.FORM;
    @Override
    public String getHost() {
        if (System.getProperty("ring.server") != null) return System.getProperty("ring.server");
        int environment = BaseApplication.getApplication().getEnvironment();
        if (environment == 0) {
            return "https://api.test.service.example/";
        } else if(environment==1){
            return "http://203.0.113.5/dev/app/";
        }
        return "https://api.service.example/";

    }

    @Override
    public BodyType getBodyType() {
        return bodyType;
    }

    public void setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
    }
}
