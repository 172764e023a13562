// Replacement for EasyHttp's IRequestApi, written from this app's calls.
package com.hjq.http.config;

/** A request: its path (relative to the server host) and, as fields, its parameters. */
public interface IRequestApi {
    String getApi();
}
