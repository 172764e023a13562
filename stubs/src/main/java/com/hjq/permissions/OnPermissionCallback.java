// Replacement for XXPermissions' result callback (com.hjq.permissions), written from this app's calls.
package com.hjq.permissions;

import java.util.List;

/** The outcome of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /** The granted permissions; {@code all} is true when every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; {@code never} is true when one of them may not be asked again. */
    default void onDenied(List<String> permissions, boolean never) {}
}
