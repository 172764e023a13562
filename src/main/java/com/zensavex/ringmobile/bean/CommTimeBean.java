/*
 * General-purpose item for selectable lists: an int time, a name, a type code, a checked flag and
 * an optional drawable, with many constructors for the combinations callers need. Fields a
 * constructor does not take keep their defaults of 0, false or null.
 */
package com.zensavex.ringmobile.bean;

import android.graphics.drawable.Drawable;

public class CommTimeBean {
    private int time;
    private boolean isChecked;
    private String name;
    private int type;
    /**
     * Holds the Drawable instance itself, so the bean keeps that object reachable for as long as
     * the bean is referenced.
     */
    private Drawable drawable;
    public CommTimeBean() {
    }

    public CommTimeBean(int time, String name, int type) {
        this.time = time;
        this.name = name;
        this.type = type;
    }

    /**
     * The argument order differs from the (int, String, int) constructor: here the name comes
     * first, and type stays 0.
     */
    public CommTimeBean(String name, int time) {
        this.name = name;
        this.time = time;


    }

    public CommTimeBean(String name, Drawable drawable, int time) {
        this.name = name;
        this.drawable = drawable;
        this.time = time;
    }

    /**
     * Builds an item with only the checked flag set, leaving time at 0 and name null.
     */
    public CommTimeBean(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public CommTimeBean(String name) {
        this.name = name;
    }
    public CommTimeBean(String name, boolean isChecked) {
        this.name=name;
        this.isChecked = isChecked;
    }
    public CommTimeBean(int time, boolean isChecked, String name) {
        this.time = time;
        this.isChecked = isChecked;
        this.name = name;
    }
    public CommTimeBean(int time, boolean isChecked, String name,int type) {
        this.time = time;
        this.isChecked = isChecked;
        this.name = name;
        this.type = type;
    }

    public CommTimeBean(int time, boolean isChecked) {
        this.time = time;
        this.isChecked = isChecked;
    }

    public CommTimeBean(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
