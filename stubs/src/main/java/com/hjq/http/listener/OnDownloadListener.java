// Replacement for EasyHttp's OnDownloadListener, written from this app's calls.
package com.hjq.http.listener;

import java.io.File;

/** The course of a download, on the main thread; progress is in percent. */
public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Exception e);

    void onDownloadProgressChange(File file, int progress);
}
