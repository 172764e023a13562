// Stand-in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.search;

/** A BLE scan of duration ms, run times times in a row. */
public class SearchRequest {

    private final int duration;
    private final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /** The whole scan time in ms. */
    public long getTotalDuration() {
        return (long) duration * Math.max(times, 1);
    }

    public static class Builder {
        private int duration;
        private int times;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration = duration;
            this.times = times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}
