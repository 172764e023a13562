/*
 * Callback contract that hands an implementer a resulting File and integer state values.
 */
package com.zensavex.ringmobile.comconfig;

import java.io.File;

public interface UpgradeListener {

    void backInstallFile(File result);

    void backState(int state);
}
