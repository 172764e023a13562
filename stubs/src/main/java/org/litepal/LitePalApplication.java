// Replacement for LitePal's LitePalApplication (org.litepal), written from this app's calls.
package org.litepal;

import android.app.Application;

/** An Application that hands itself to LitePal when it is created. */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
