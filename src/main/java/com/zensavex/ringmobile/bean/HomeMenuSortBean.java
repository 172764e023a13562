/*
 * Describes one home menu entry by display name, int code, device type and a showWomen value, for
 * menu ordering; it has no logic beyond its accessors.
 */
package com.zensavex.ringmobile.bean;

/**
 * @Description 自定义菜单对象
 */
public class HomeMenuSortBean {
    private String menuName;
    private int code;
    private int deviceType;
    /**
     * No constructor sets showWomen, only its setter, so it is 0 unless assigned.
     */
    private int showWomen;

    public HomeMenuSortBean() {
    }

    /**
     * The name-only constructor leaves code, deviceType and showWomen at 0.
     */
    public HomeMenuSortBean(String menuName) {
        this.menuName = menuName;
    }

    public HomeMenuSortBean(String menuName, int code, int deviceType) {
        this.menuName = menuName;
        this.code = code;
        this.deviceType = deviceType;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getShowWomen() {
        return showWomen;
    }

    public void setShowWomen(int showWomen) {
        this.showWomen = showWomen;
    }
}
