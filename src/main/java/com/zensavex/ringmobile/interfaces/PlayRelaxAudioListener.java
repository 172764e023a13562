/*
 * Callback set for progress, maximum value and play-state changes of audio.
 */
package com.zensavex.ringmobile.interfaces;

public interface PlayRelaxAudioListener {

    public void onProgressChanged(int progress);

    public void onMaxValue(int maxValue);
    public void onPlayState(boolean firstPlay);
}
