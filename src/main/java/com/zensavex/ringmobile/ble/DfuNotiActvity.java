package com.zensavex.ringmobile.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zensavex.ringmobile.ui.ring.RingDfuActivity;

/**
 * Opened by a tap on the DFU progress notification. When the app's screens are still open it just
 * closes, which brings them back; otherwise it starts the app and the firmware update screen.
 */
public class DfuNotiActvity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            Intent dfu = new Intent(this, RingDfuActivity.class);
            if (getIntent().getExtras() != null) {
                dfu.putExtras(getIntent().getExtras());
            }
            if (launch != null) {
                startActivities(new Intent[]{launch, dfu});
            } else {
                startActivity(dfu);
            }
        }
        finish();
    }
}
