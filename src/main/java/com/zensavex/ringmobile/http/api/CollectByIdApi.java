/*
 * Builds the request path from two ints set by setParams; both fields are HttpIgnore, so they
 * appear only in the path.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class CollectByIdApi  implements IRequestApi {

    @Override
    public String getApi() {
        // Both values stay 0 until setParams runs; for example, setParams(2, 15) gives
        // api/app/play/like/2/15.
        return "api/app/play/like/"+columnType+"/"+playId;
    }

    @HttpIgnore
    private int columnType;
    @HttpIgnore
    private int playId;





    public CollectByIdApi setParams(int columnType, int playId) {
        this.columnType = columnType;
        this.playId = playId;
        return this;
    }
}
