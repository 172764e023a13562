/*
 * Supplies a fixed paging path. The request fields are current, size and typeId, which setParams
 * sets together, while lastId is left out by HttpIgnore.
 */
package com.zensavex.ringmobile.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class RelaxAudioItemTypeApi implements IRequestApi {
    private int current;
    @HttpIgnore
    private int lastId;
    private int size;
    private int typeId;


    @Override
    public String getApi() {
        return "api/app/play/audioPage";
    }


    public RelaxAudioItemTypeApi setParams(int current, int lastId, int size, int typeId) {
        this.current = current;
        this.size = size;
        this.typeId = typeId;
        return this;
    }

}
