// Replacement for JsBridge's BridgeWebView, written from this app's calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages get window.WebViewJavascriptBridge (callHandler, registerHandler, send,
 * init, and a WebViewJavascriptBridgeReady event). Page and app call each other's handlers by
 * name over a JavaScript interface; answers go back through callbacks.
 */
public class BridgeWebView extends WebView {

    private static final String INTERFACE = "AppJsBridge";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var app=window." + INTERFACE + ",handlers={},callbacks={},seq=0;"
            + "function text(d){return d==null||typeof d==='string'?d:JSON.stringify(d);}"
            + "function call(name,data,cb){var id=null;if(cb){id='page_'+(++seq);callbacks[id]=cb;}"
            + "app.callApp(name,text(data),id);}"
            + "var bridge={"
            + "init:function(h){bridge._defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:call,"
            + "send:function(data,cb){call(null,data,cb);},"
            + "_fromApp:function(name,data,id){var h=handlers[name]||bridge._defaultHandler;"
            + "if(h)h(data,function(r){if(id)app.respond(id,text(r));});},"
            + "_answer:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long nextCallbackId;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Answers the page's calls to name. */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler name with data; callback gets the page's answer. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        String id = null;
        if (callback != null) {
            id = "app_" + (++nextCallbackId);
            callbacks.put(id, callback);
        }
        // A call made before the bridge script has run is dropped here, because evaluate only runs
        // once window.WebViewJavascriptBridge exists; the library queues such messages and sends
        // them when the page finishes loading.
        evaluate("WebViewJavascriptBridge._fromApp(" + quote(name) + "," + quote(data) + "," + quote(id) + ")");
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void evaluate(String script) {
        evaluateJavascript("window.WebViewJavascriptBridge&&" + script, null);
    }

    private static String quote(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    /** What the page reaches as window.AppJsBridge; called off the main thread. */
    private final class PageSide {

        @JavascriptInterface
        public void callApp(String name, String data, String callbackId) {
            mainHandler.post(() -> {
                // A page call with no name, as send makes, or with a name no handler was
                // registered for, is dropped here; the library passes such calls to its default
                // handler.
                BridgeHandler handler = name == null ? null : handlers.get(name);
                if (handler == null) {
                    return;
                }
                handler.handler(data, answer -> {
                    if (callbackId != null) {
                        mainHandler.post(() -> evaluate("WebViewJavascriptBridge._answer("
                                + quote(callbackId) + "," + quote(answer) + ")"));
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callback = callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
