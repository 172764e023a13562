// Replacement for EasyHttp's PutRequest, written from this app's calls.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** A PUT: the given body, or the parameters as a form or JSON body. */
public final class PutRequest extends HttpRequest<PutRequest> {

    public PutRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "PUT";
    }
}
