/*
 * Maps four feeling levels, numbered 0 to 3, to an image, a name and a description resource each,
 * and looks those three resources up by number for display.
 */
package com.zensavex.ringmobile.emu;

import com.zensavex.ringmobile.R;

public enum FeelTypeEnum {

    VERY_TIRED(0, R.mipmap.ic_emo_very_tired, R.string.string_feel_type_0,R.string.string_feel_type_desc_0),

    TIRED (1, R.mipmap.ic_emo_tired, R.string.string_feel_type_1,R.string.string_feel_type_desc_1),

    NORMAL (2, R.mipmap.ic_emo_normal, R.string.string_feel_type_2,R.string.string_feel_type_desc_2),

    RELAX (3, R.mipmap.ic_emo_relax, R.string.string_feel_type_3,R.string.string_feel_type_desc_3);


    /**
     * Scans every constant without stopping early and fills result as {image, name, description}.
     * feelType 2 yields NORMAL's three ids, while a number outside 0..3 returns {0, 0, 0}.
     */
    public static int[] getFeelTypeArray(int feelType){
        int[] result=new int[3];
        FeelTypeEnum[] values = FeelTypeEnum.values();
        for(FeelTypeEnum value:values){
            if(value.getType()==feelType){
                result[0]=value.getTypeImg();
                result[1]=value.getTypeName();
                result[2]=value.getTypeDesc();
            }
        }
        return result;
    }


    private int type;
    private int typeImg;
    private int typeName;
    private int typeDesc;


    public int getTypeDesc() {
        return typeDesc;
    }

    /**
     * Enum constants are single shared instances, so these setters change the values that every
     * caller and getFeelTypeArray see for the rest of the process.
     */
    public void setTypeDesc(int typeDesc) {
        this.typeDesc = typeDesc;
    }

    FeelTypeEnum(int type, int typeImg, int typeName, int typeDesc) {
        this.type = type;
        this.typeImg = typeImg;
        this.typeName = typeName;
        this.typeDesc = typeDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(int typeImg) {
        this.typeImg = typeImg;
    }

    public int getTypeName() {
        return typeName;
    }

    public void setTypeName(int typeName) {
        this.typeName = typeName;
    }
}
