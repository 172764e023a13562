package com.zensavex.blelibrary.listener;

/**
 * One day of history from the ring: first its state, then (state 0) the day's eight arrays.
 */
public interface OnSourceDataListener {
    /**
     * The ring's state for the day asked: 0 the day follows, 2 not paired, 6 no such day.
     */
    void isNoResponseData(int stateCode);

    /**
     * Per minute: heart, sleepArray (steps, or 251..255 sleep), activity, sleepMove; per half hour:
     * spo2, temp, hrv, stress.
     */
    void backSourceData(byte[] heartArray, byte[] sleepArray, byte[] spo2, byte[] temp, byte[] hrvArray,
                        byte[] stressArray, byte[] activityArray, byte[] sleepMove);
}
