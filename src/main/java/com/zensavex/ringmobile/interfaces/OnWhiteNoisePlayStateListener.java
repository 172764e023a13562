/*
 * Callback that reports a white noise play state as one boolean.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnWhiteNoisePlayStateListener {

    public void backWhiteNoiseState(boolean playState);
}
