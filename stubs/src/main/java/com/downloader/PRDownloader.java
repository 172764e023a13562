// Replacement for PRDownloader, written from this app's calls (the app only initializes it).
package com.downloader;

import android.content.Context;

/** The app calls initialize at start-up and downloads through EasyHttp, so only that is here. */
public final class PRDownloader {

    private static Context appContext;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
