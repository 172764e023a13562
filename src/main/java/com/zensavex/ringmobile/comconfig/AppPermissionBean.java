package com.zensavex.ringmobile.comconfig;

/**
 * One row of the connection permission guide: its text, status (1 allowed, 0 not, -1 no button) and
 * which switch it stands for (code, reported when its button is tapped; -1 when it stands for none,
 * null when not given).
 */
public class AppPermissionBean {

    private String permissionDesc;
    private int permissionStatus;
    private Integer code;

    public AppPermissionBean(String permissionDesc, int permissionStatus) {
        this.permissionDesc = permissionDesc;
        this.permissionStatus = permissionStatus;
    }

    public AppPermissionBean(String permissionDesc, int permissionStatus, int code) {
        this.permissionDesc = permissionDesc;
        this.permissionStatus = permissionStatus;
        this.code = code;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public int getPermissionStatus() {
        return permissionStatus;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
