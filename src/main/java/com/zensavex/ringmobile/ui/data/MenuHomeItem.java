/*
 * Holds one home-menu entry: a label, an icon Drawable and a red-point flag, set through
 * constructors or setters.
 */
package com.zensavex.ringmobile.ui.data;

import android.graphics.drawable.Drawable;

/**
 * des  : 首页菜单实体
 */
public class MenuHomeItem {
    private String text;
    private Drawable drawable;
    /**
     * Defaults to false; the no-argument and two-argument constructors leave it false.
     */
    private boolean isRedPointShow;

    public MenuHomeItem() {
    }

    public MenuHomeItem(String text, Drawable drawable) {
        this.text = text;
        this.drawable = drawable;
    }

    public MenuHomeItem(String text, Drawable drawable, boolean isRedPointShow) {
        this.text = text;
        this.drawable = drawable;
        this.isRedPointShow = isRedPointShow;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isRedPointShow() {
        return isRedPointShow;
    }

    /**
     * The setter drops the is prefix while the getter keeps it, so together they form the bean
     * property redPointShow.
     */
    public void setRedPointShow(boolean redPointShow) {
        isRedPointShow = redPointShow;
    }

    @Override
    public String toString() {
        // The drawable is printed through its own toString, not its image content.
        return "MenuHomeItem{" +
                "text='" + text + '\'' +
                ", drawable=" + drawable +
                ", isRedPointShow=" + isRedPointShow +
                '}';
    }
}
