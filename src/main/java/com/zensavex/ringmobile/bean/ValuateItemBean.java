/*
 * Describes one evaluation list item: its id, name, use count, VIP status, cover image URL and
 * remark. It has only getters and setters and does no validation. Unset strings read as null and
 * unset ints as 0, so a fresh item shows a use count of zero.
 */
package com.zensavex.ringmobile.bean;

public class ValuateItemBean {

    private int evalId;
    private String evalName;
    private int useCount;
    /**
     * vipStatus is an int code; this class gives no meaning to any particular value.
     */
    private int vipStatus;
    private String coverImgUrl;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public int getEvalId() {
        return evalId;
    }

    public void setEvalId(int evalId) {
        this.evalId = evalId;
    }

    public String getEvalName() {
        return evalName;
    }

    public void setEvalName(String evalName) {
        this.evalName = evalName;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
