// Replacement for EasyHttp's DownloadRequest, written from this app's calls.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Streams a URL into a file with EasyConfig's client, reporting progress in percent. */
public final class DownloadRequest {

    private final LifecycleOwner lifecycleOwner;
    private String url;
    private File file;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest file(String path) {
        this.file = new File(path);
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only progress, success and failure reach the listener here; EasyHttp's download listener
     * also gets start and end callbacks, which this stub never calls.
     */
    public void start() {
        if (MainThread.isDestroyed(lifecycleOwner)) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            fail(e);
            return;
        }
        // A destroyed owner only drops the callbacks here; the call itself runs on, while EasyHttp
        // cancels requests bound to a lifecycle when it ends.
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    ResponseBody body = reply.body();
                    if (!reply.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + reply.code() + " " + reply.message());
                    }
                    write(body);
                    MainThread.deliver(lifecycleOwner, () -> {
                        if (listener != null) {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    file.delete();
                    fail(e);
                }
            }
        });
    }

    private void write(ResponseBody body) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != shown) {
                        shown = progress;
                        MainThread.deliver(lifecycleOwner, () -> {
                            if (listener != null) {
                                listener.onDownloadProgressChange(file, progress);
                            }
                        });
                    }
                }
            }
        }
    }

    private void fail(Exception e) {
        MainThread.deliver(lifecycleOwner, () -> {
            if (listener != null) {
                listener.onDownloadFail(file, e);
            }
        });
    }
}
