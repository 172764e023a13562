// Replacement for EasyHttp's PostRequest, written from this app's calls.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** A POST: the given body, or the parameters as a form or JSON body. */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
