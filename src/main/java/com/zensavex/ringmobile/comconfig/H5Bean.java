package com.zensavex.ringmobile.comconfig;

/**
 * A title bar button a web page asks for: its text and whether it shows a red point (1).
 */
public class H5Bean {

    private String text;
    private int redPoint;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }
}
