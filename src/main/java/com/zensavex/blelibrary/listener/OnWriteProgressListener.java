/*
 * Callback reporting write progress as a single integer value.
 */
package com.zensavex.blelibrary.listener;

public interface OnWriteProgressListener {

    void onProgress(int pragress);
}
