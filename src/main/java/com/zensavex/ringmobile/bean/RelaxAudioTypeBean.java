/*
 * Holds one audio type: typeId and typeName start as 0 and null until the setters fill them.
 */
package com.zensavex.ringmobile.bean;

/**
 * One type (tab) of relax audio.
 */
public class RelaxAudioTypeBean {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
