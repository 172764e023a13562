// Replacement for JsBridge's BridgeHandler, written from this app's calls.
package com.github.lzyzsd.jsbridge;

/** Handles a call the page makes by name; function answers the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
