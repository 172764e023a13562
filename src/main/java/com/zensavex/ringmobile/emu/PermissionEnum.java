/*
 * Lists six permission categories as plain constants with no attached data.
 */
package com.zensavex.ringmobile.emu;

public enum PermissionEnum {

    PERMISSION_EXTERNAL,
    PERMISSION_LOCAL,
    PERMISSION_BODY_RECORD,
    PERMISSION_CAMERA,
    PERMISSION_BLUETOOTH,
    PERMISSION_NOTIFY,

}
