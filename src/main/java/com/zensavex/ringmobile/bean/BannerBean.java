/*
 * Plain data holder for one banner item, covering its image, target link and caption, a view
 * counter, a type code and optional host and VIP details; the accessors do no validation.
 */
package com.zensavex.ringmobile.bean;

/**
 * @Description banner图实体类
 */
public class BannerBean {
    private int advertId;
    private String bannerComment;
    private String bannerPic;
    private String bannerUrl;
    /**
     * pvCount is an int that defaults to 0 and has no overflow or sign check.
     */
    private int pvCount;
    /**
     * type is an int code whose values this class does not define, so any branching on it lives
     * with the callers.
     */
    private int type;
    /**
     * Host name, avatar and VIP status stay null or 0 for banners that never set them, so views
     * should handle their absence.
     */
    private String compereName;
    private String compereAvatar;
    private int vipStatus;

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCompereName() {
        return compereName;
    }

    public void setCompereName(String compereName) {
        this.compereName = compereName;
    }

    public String getCompereAvatar() {
        return compereAvatar;
    }

    public void setCompereAvatar(String compereAvatar) {
        this.compereAvatar = compereAvatar;
    }

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public String getBannerComment() {
        return bannerComment;
    }

    public void setBannerComment(String bannerComment) {
        this.bannerComment = bannerComment;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getPvCount() {
        return pvCount;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
