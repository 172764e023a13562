/*
 * Callback that is passed the remaining playback countdown milliseconds as an int.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnPlayCountDownListener {
    public void onPlayCountDown(int millisUntilFinished);
}
