package com.zensavex.ringmobile.http;

import com.google.gson.JsonElement;

/**
 * The envelope of the server's replies: code "200" is success, msg the message, data the payload.
 */
public class HttpDataBean {

    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
