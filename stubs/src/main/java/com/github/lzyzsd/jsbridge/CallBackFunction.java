// Replacement for JsBridge's CallBackFunction, written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Carries an answer across the bridge. */
public interface CallBackFunction {
    void onCallBack(String data);
}
