/*
 * Groups the sport records of one day under that day. The constructor stores the given list
 * itself, so later changes to that list show here.
 */
package com.zensavex.ringmobile.bean;

import java.util.List;
import com.zensavex.ringmobile.ring.db.SportRecordBean;

/**
 * The sport records of one day; isChecked unfolds them in the list.
 */
public class SportRecordDetailBean {

    private String day;
    private List<SportRecordBean> list;
    /**
     * The constructor does not set this flag, so each day starts folded.
     */
    private boolean isChecked;

    public SportRecordDetailBean(String day, List<SportRecordBean> list) {
        this.day = day;
        this.list = list;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<SportRecordBean> getList() {
        return list;
    }

    public void setList(List<SportRecordBean> list) {
        this.list = list;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
