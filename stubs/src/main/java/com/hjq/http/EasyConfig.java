// Replacement for EasyHttp's EasyConfig, written from this app's calls.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The shared set-up of every request: client, server, handler, interceptor, headers, params and
 * retries. with(client) starts one, into() makes it the one getInstance() returns; changes made on
 * getInstance() apply to the requests that follow.
 */
public final class EasyConfig {

    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();
    private int retryCount;
    private boolean logEnabled;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EasyConfig is not set up: call EasyConfig.with(client)...into() first");
        }
        return instance;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public EasyConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    /** How often a request is sent again after a connection failure. */
    public EasyConfig setRetryCount(int retryCount) {
        // A negative count becomes 0 in this stub, unlike EasyHttp, which throws
        // IllegalArgumentException for a retry count below 0.
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public EasyConfig setHeaders(Map<String, String> headers) {
        synchronized (this.headers) {
            this.headers.clear();
            if (headers != null) {
                this.headers.putAll(headers);
            }
        }
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) {
            synchronized (headers) {
                headers.put(key, value);
            }
        }
        return this;
    }

    public EasyConfig removeHeader(String key) {
        synchronized (headers) {
            headers.remove(key);
        }
        return this;
    }

    public EasyConfig removeParam(String key) {
        synchronized (params) {
            params.remove(key);
        }
        return this;
    }

    public void into() {
        if (client == null) {
            throw new IllegalArgumentException("EasyConfig needs an OkHttpClient");
        }
        if (server == null) {
            throw new IllegalArgumentException("EasyConfig needs a server");
        }
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new HashMap<>(headers);
        }
    }

    public Map<String, Object> getParams() {
        synchronized (params) {
            return new HashMap<>(params);
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
