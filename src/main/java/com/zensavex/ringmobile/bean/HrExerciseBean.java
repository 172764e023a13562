/*
 * Wraps up to three differently shaped exercise records in one object: a database item, a
 * new-style record item and a total record. Any of them may be null, and nothing here keeps them
 * consistent.
 */
package com.zensavex.ringmobile.bean;

import com.zensavex.ringmobile.sport.db.SportContentItemDb;

public class HrExerciseBean {
    /**
     * Getters return the same object that was set, not a copy, so changes made through it are seen
     * by every holder.
     */
    private SportContentItemDb sportRecordBean;
    private NewSportRecordItemBean newSportRecordItemBean;
    private TotalSportRecordBean totalSportRecordBean;

    public TotalSportRecordBean getTotalSportRecordBean() {
        return totalSportRecordBean;
    }

    public void setTotalSportRecordBean(TotalSportRecordBean totalSportRecordBean) {
        this.totalSportRecordBean = totalSportRecordBean;
    }

    public NewSportRecordItemBean getNewSportRecordItemBean() {
        return newSportRecordItemBean;
    }

    public void setNewSportRecordItemBean(NewSportRecordItemBean newSportRecordItemBean) {
        this.newSportRecordItemBean = newSportRecordItemBean;
    }

    public SportContentItemDb getSportRecordBean() {
        return sportRecordBean;
    }

    public void setSportRecordBean(SportContentItemDb sportRecordBean) {
        this.sportRecordBean = sportRecordBean;
    }
}
