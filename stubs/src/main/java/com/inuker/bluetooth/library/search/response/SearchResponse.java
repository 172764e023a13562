// Stand-in for BluetoothKit's SearchResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/** A scan's course: started, each advertisement heard, then stopped (time up) or canceled. */
public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
