// Replacement for XXPermissions' permission names (com.hjq.permissions), written from this app's calls.
package com.hjq.permissions;

/** The permission names the app asks for through {@link Permission}. */
public final class Permission {

    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {}
}
