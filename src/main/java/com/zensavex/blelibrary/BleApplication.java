package com.zensavex.blelibrary;

import android.app.Application;

/**
 * Application base of the BLE library: keeps the running application and hands out the
 * BleManager bound to it.
 */
public class BleApplication extends Application {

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
