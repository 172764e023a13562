package com.zensavex.ringmobile.bean;

/**
 * Common server reply: code "200" is success. A failed request is reported as a bean built
 * with success false and the error message.
 */
public class CommParseBean {

    private String code;
    private String msg;
    private boolean success;
    private String connBleName;//绑定或解绑的设备名

    public CommParseBean() {
    }

    public CommParseBean(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getConnBleName() {
        return connBleName;
    }

    public void setConnBleName(String connBleName) {
        this.connBleName = connBleName;
    }
}
