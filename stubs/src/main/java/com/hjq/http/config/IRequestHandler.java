// Replacement for EasyHttp's IRequestHandler, written from this app's calls.
package com.hjq.http.config;

import com.google.gson.Gson;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a reply into the value the listener gets (type is the listener's type argument), and a
 * failure into the exception it gets. Both run off the main thread. The defaults read the body as
 * text (for String) or parse it with Gson; a reply outside 2xx is a failure.
 */
public interface IRequestHandler {

    default Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class || type == Object.class) {
            return text;
        }
        return new Gson().fromJson(text, type);
    }

    default Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return e;
    }
}
