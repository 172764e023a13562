/*
 * Runs Nordic DFU firmware updates; tapping its progress notification opens DfuNotiActvity.
 */
package com.zensavex.ringmobile.ble;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DfuNotiActvity.class;
    }
}
