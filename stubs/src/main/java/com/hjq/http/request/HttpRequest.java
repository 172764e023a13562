// Replacement for EasyHttp's HttpRequest, written from this app's calls.
package com.hjq.http.request;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request: the api (an IRequestApi whose fields are the parameters, or a path), an optional
 * body, sent with EasyConfig's client; the reply goes through the handler into the listener's type.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final IRequestHandler PLAIN_HANDLER = new IRequestHandler() {
    };

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;
    private String path;
    private RequestBody body;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public abstract String getRequestMethod();

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        this.requestApi = api;
        this.path = api.getApi();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T api(String api) {
        this.requestApi = null;
        this.path = api;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T body(RequestBody body) {
        this.body = body;
        return (T) this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> target = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler() != null ? config.getHandler() : PLAIN_HANDLER;
        if (MainThread.isDestroyed(lifecycleOwner)) {
            return;
        }
        Request request;
        try {
            request = createRequest(config);
        } catch (Exception e) {
            fail(target, handler, e);
            return;
        }
        if (config.isLogEnabled()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Type type = listenerType(listener);
        int retryCount = config.getRetryCount();
        // Only onHttpSuccess and onHttpFail are called in this stub; the start and end callbacks
        // of EasyHttp's listener are never made, and a destroyed owner drops delivery without
        // cancelling the call as EasyHttp does.
        config.getClient().newCall(request).enqueue(new Callback() {
            private int attempts;

            @Override
            public void onFailure(Call call, IOException e) {
                // Retries are re-enqueued at once here, while EasyHttp waits the configured retry
                // time between attempts.
                if (attempts < retryCount && !call.isCanceled() && !MainThread.isDestroyed(lifecycleOwner)) {
                    attempts++;
                    call.clone().enqueue(this);
                    return;
                }
                fail(target, handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (config.isLogEnabled()) {
                        Log.d(TAG, reply.code() + " " + reply.request().url());
                    }
                    Object result = handler.requestSuccess(HttpRequest.this, reply, type);
                    MainThread.deliver(lifecycleOwner, () -> target.onHttpSuccess(result));
                } catch (Exception e) {
                    fail(target, handler, e);
                }
            }
        });
    }

    private void fail(OnHttpListener<Object> listener, IRequestHandler handler, Exception e) {
        Exception reported = handler.requestFail(this, e);
        MainThread.deliver(lifecycleOwner, () -> listener.onHttpFail(reported));
    }

    private Request createRequest(EasyConfig config) throws IllegalAccessException {
        // The host and body type always come from EasyConfig's server in this stub; EasyHttp lets
        // an api object that implements IRequestServer override them.
        IRequestServer server = config.getServer();
        HttpParams params = new HttpParams();
        for (Map.Entry<String, Object> entry : config.getParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        if (requestApi != null) {
            addFields(requestApi, params);
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            // Only interceptArguments runs here; EasyHttp's interceptor is also given the built
            // request and the response.
            interceptor.interceptArguments(this, params, headers);
        }

        HttpUrl.Builder url = HttpUrl.get(resolve(server.getHost(), path)).newBuilder();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        String method = getRequestMethod();
        if ("GET".equals(method)) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.url(url.build()).get().build();
        }
        RequestBody requestBody = body;
        if (requestBody == null) {
            if (server.getBodyType() == BodyType.JSON) {
                requestBody = RequestBody.create(new Gson().toJson(params.getParams()), JSON);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                requestBody = form.build();
            }
        }
        return builder.url(url.build()).method(method, requestBody).build();
    }

    /** The api object's fields less static, transient and @HttpIgnore ones; null values are left out. */
    private static void addFields(Object api, HttpParams params) throws IllegalAccessException {
        for (Class<?> type = api.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                // The parameter always takes the field's own name here; EasyHttp's @HttpRename
                // annotation is not read.
                params.put(field.getName(), field.get(api));
            }
        }
    }

    private static String resolve(String host, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }

    /** The type argument the listener's class gives OnHttpListener (String when none is found). */
    private static Type listenerType(Object listener) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    Type argument = ((ParameterizedType) face).getActualTypeArguments()[0];
                    if (argument instanceof WildcardType) {
                        argument = ((WildcardType) argument).getUpperBounds()[0];
                    }
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : String.class;
                }
            }
        }
        return String.class;
    }
}
