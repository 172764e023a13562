package com.zensavex.ringmobile.bean;

/**
 * One post of the list: its title and last modification time in milliseconds.
 */
public class PostItemBean {

    private String title;
    private long modifyTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
