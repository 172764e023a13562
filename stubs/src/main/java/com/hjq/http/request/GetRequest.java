// Replacement for EasyHttp's GetRequest, written from this app's calls.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

/** A GET: the parameters go into the query. */
public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }
}
