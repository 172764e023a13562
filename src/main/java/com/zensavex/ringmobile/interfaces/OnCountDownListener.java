/*
 * Callback that is passed the remaining countdown milliseconds as an int.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnCountDownListener {
    public void onCountDown(int millisUntilFinished);
}
