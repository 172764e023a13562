// Replacement for EasyHttp's BodyType, written from this app's calls.
package com.hjq.http.model;

/** How a POST or PUT sends its parameters: as a form or as one JSON object. */
public enum BodyType {
    FORM,
    JSON
}
