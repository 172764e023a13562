/*
 * Describes one permission row: a title, a description or local image resource id, whether it is
 * granted, and the related PermissionEnum value. Two constructors cover the text form and the
 * image form.
 */
package com.zensavex.ringmobile.bean;

import com.zensavex.ringmobile.emu.PermissionEnum;

/**
 * @Description 权限列表
 */
public class PermissionBean {
    private String permissionTitle;
    /**
     * isAuthorization starts false and no constructor sets it, so a new bean reads as not granted
     * until setAuthorization is called.
     */
    private boolean isAuthorization;
    private String permissionDesc;
    /**
     * permissionEnum is set only through its setter and is null after either constructor.
     */
    private PermissionEnum permissionEnum;
    /**
     * localResourceImg is an int resource id that stays 0 when the text-form constructor is used.
     */
    private int localResourceImg;

    public PermissionBean() {
    }

    public PermissionBean(String permissionTitle, String permissionDesc) {
        this.permissionTitle = permissionTitle;
        this.permissionDesc = permissionDesc;
    }

    public PermissionBean(String permissionTitle, int localResourceImg) {
        this.permissionTitle = permissionTitle;
        this.localResourceImg = localResourceImg;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    public boolean isAuthorization() {
        return isAuthorization;
    }

    public void setAuthorization(boolean authorization) {
        isAuthorization = authorization;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public PermissionEnum getPermissionEnum() {
        return permissionEnum;
    }

    public void setPermissionEnum(PermissionEnum permissionEnum) {
        this.permissionEnum = permissionEnum;
    }

    public int getLocalResourceImg() {
        return localResourceImg;
    }

    public void setLocalResourceImg(int localResourceImg) {
        this.localResourceImg = localResourceImg;
    }
}
