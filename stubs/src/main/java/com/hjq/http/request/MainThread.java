// Replacement for part of EasyHttp (main-thread delivery), written from this app's calls.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Runs a callback on the main thread unless the owner of the request is destroyed by then. */
final class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    static boolean isDestroyed(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    static void deliver(LifecycleOwner owner, Runnable callback) {
        HANDLER.post(() -> {
            if (!isDestroyed(owner)) {
                callback.run();
            }
        });
    }
}
