/*
 * Callback that hands a single String result back to its caller.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnCommStrListener {
    public void onBackData(String data);
}
