/*
 * Holds the fixed server base addresses and app id, and picks the configuration-server address for
 * the running build; a ring.server system property overrides the environment chosen by the
 * application.
 */
package com.zensavex.ringmobile.base;

import com.zensavex.ringmobile.BaseApplication;

/**
 * Description 基础配置类
 */
public class BaseConfig {

    /*测试服地址*/
 public static final String BASE_TEST_URL = "https://api.test.vendor.example/";
    public static final String BASE_DEV_URL = "http://192.168.1.203/dev/minizonecmcc/";
    public static final String BASE_PRODUCT_URL = "https://api.vendor.example/";




    /*Appmanage配置服务器地址*/
    public static final String COMM_CONFIG_DEV_URL = "http://192.168.1.203/dev/appmanage/";
    public static final String COMM_CONFIG_TEST_URL = "http://192.168.1.203/test/appmanage/";
    public static final String COMM_CONFIG_PRODUCT_URL = "https://appmanage.vendor.example/";


    public static final String COMM_CONFIG_APP_ID ="YOUR_APP_ID";

    /**
     * A non-null ring.server property wins. Otherwise environment 0 gives the test address, 1
     * gives the dev address, and any other value, such as 2, gives the product address.
     */
    public static String getCommConfigUrl() {
        if (System.getProperty("ring.server") != null) return System.getProperty("ring.server");
        int environment = BaseApplication.getApplication().getEnvironment();
        if (environment == 0) {
            return COMM_CONFIG_TEST_URL;
        } else if (environment == 1) {
            return COMM_CONFIG_DEV_URL;
        }
        return COMM_CONFIG_PRODUCT_URL;
    }


    /**
     * Returns one constant for every environment.
     */
    public static String getCommConfigAppId() {
        BaseApplication.getApplication().getEnvironment();
        return COMM_CONFIG_APP_ID;
    }

}
