/*
 * Pairs a feeling type code with a selected flag, for lists where a feeling can be picked; the
 * no-arg and one-arg constructors leave isSelect false.
 */
package com.zensavex.ringmobile.bean;

/**
 * @Description 设置感觉的实体类
 */
public class FeelBean {
    private int feelType;
    private boolean isSelect;

    public FeelBean() {
    }

    public FeelBean(int feelType) {
        this.feelType = feelType;
    }

    public FeelBean(int feelType, boolean isSelect) {
        this.feelType = feelType;
        this.isSelect = isSelect;
    }

    public int getFeelType() {
        return feelType;
    }

    public void setFeelType(int feelType) {
        this.feelType = feelType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
