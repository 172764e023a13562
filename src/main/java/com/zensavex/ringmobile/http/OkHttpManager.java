/*
 * getInstance hands out one lazily made manager whose single client, with 15-second connect, read
 * and write timeouts, serves every call. get and postJson first build a Request, turning a URL
 * that cannot be parsed into onFailure before any network use, then both go through execute, which
 * blocks for the reply and calls one of the two callbacks.
 */
package com.zensavex.ringmobile.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain OkHttp calls on full URLs (the configuration server and third-party services), outside
 * EasyHttp's host. Requests run on the calling thread, which the callers keep off the main thread;
 * the callback gets the body text, or a failure for an I/O error or a reply outside 2xx.
 */
public class OkHttpManager {

    private static volatile OkHttpManager okHttpManager;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;

    public interface HttpCallback {
        void onSuccess(String result);

        void onFailure(String error);
    }

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Double-checked locking on the volatile field: the outer test skips the lock once the
     * instance exists, and the inner one stops two racing first callers from each building a
     * client.
     */
    public static OkHttpManager getInstance() {
        if (okHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkHttpManager();
                }
            }
        }
        return okHttpManager;
    }

    public void get(String url, HttpCallback callback) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, e.g.
            // one without http or https; the caller gets it as onFailure, not as a thrown
            // exception.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        execute(request, callback);
    }

    //参数以JSON提交
    public void postJson(String url, Map<String, Object> params, HttpCallback callback) {
        Request request;
        try {
            // A new Gson turns the whole map into one JSON object; a null map becomes the text
            // null.
            RequestBody body = RequestBody.create(new Gson().toJson(params), JSON);
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        execute(request, callback);
    }

    private void execute(Request request, HttpCallback callback) {
        // try-with-resources closes the response and its body on every path; body.string() reads
        // the whole body into memory, and an IOException while reading it also ends in onFailure.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? null : body.string();
            if (response.isSuccessful()) {
                callback.onSuccess(text);
            } else {
                // The failure text carries only status and message, e.g. HTTP 404 Not Found; the
                // body read above is dropped.
                callback.onFailure("HTTP " + response.code() + " " + response.message());
            }
        } catch (IOException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
