// Replacement for EasyHttp's OnHttpListener, written from this app's calls.
package com.hjq.http.listener;

/** The outcome of a request, on the main thread; T is the type the reply is parsed into. */
public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Exception e);
}
