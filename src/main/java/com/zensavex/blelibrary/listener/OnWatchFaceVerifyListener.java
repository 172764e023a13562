/*
 * Callback reporting a watch face verification result as a flag plus an error code.
 */
package com.zensavex.blelibrary.listener;

public interface OnWatchFaceVerifyListener {

    void isVerify(boolean isVerify, int err);
}
