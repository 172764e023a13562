package com.zensavex.ringmobile.comconfig;

/**
 * One row of the connection permission guide: its text, status (1 allowed, 0 not, -1 no button) and
 * which switch it stands for (type; -1 when it stands for none).
 */
public class AppPermissionBean {

    private String permissionDesc;
    private int permissionStatus;
    private int type = -1;

    public AppPermissionBean(String permissionDesc, int permissionStatus) {
        this.permissionDesc = permissionDesc;
        this.permissionStatus = permissionStatus;
    }

    public AppPermissionBean(String permissionDesc, int permissionStatus, int type) {
        this.permissionDesc = permissionDesc;
        this.permissionStatus = permissionStatus;
        this.type = type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
