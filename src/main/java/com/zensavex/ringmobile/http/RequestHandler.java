package com.zensavex.ringmobile.http;

import android.app.Application;

import com.zensavex.ringmobile.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * EasyHttp's handler for the app's server: a reply is read as text and handed over as is when the
 * listener takes a String (the view models parse the envelope themselves), otherwise parsed with
 * Gson into the listener's type. A reply outside 2xx or a body that does not parse is a failure;
 * network failures are reported with the app's network error text.
 */
public class RequestHandler implements IRequestHandler {

    private final Application application;
    private final Gson gson = new Gson();

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (String.class.equals(type) || Object.class.equals(type)) {
            return text;
        }
        try {
            return gson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("unparsable reply: " + e.getMessage(), e);
        }
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException) {
            return new IOException(application.getString(R.string.common_network_error), e);
        }
        return e;
    }
}
