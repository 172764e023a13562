package com.zensavex.blelibrary;

import org.litepal.LitePalApplication;

/**
 * Application base of the BLE library: keeps the running application and hands out the
 * BleManager bound to it. As a LitePalApplication it gives LitePal the app's context.
 */
public class BleApplication extends LitePalApplication {

    private static BleApplication bleApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        bleApplication = this;
    }

    public static BleApplication getBleApplication() {
        return bleApplication;
    }

    /**
     * 获取蓝牙管理类
     */
    public BleManager getBleManager() {
        return BleManager.getInstance(this);
    }
}
