// Replacement for EasyHttp's IRequestServer, written from this app's calls.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** The host that relative api paths resolve against, and how request parameters are encoded. */
public interface IRequestServer {
    String getHost();

    BodyType getBodyType();
}
