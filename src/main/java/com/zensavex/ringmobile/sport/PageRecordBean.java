/*
 * A plain holder for one page of sport records, with getters and setters and no logic. Nothing
 * derives one field from another. For example, page 1 of 3 should carry hasPre false and hasNext
 * true, but those flags are whatever the caller sets. The getter names getHasPre and isHasNext
 * differ in form.
 */
package com.zensavex.ringmobile.sport;

import java.util.List;

/**
 * One page of sport records: the page number (from 1), the page count, the record count and
 * whether pages come before or after it.
 */
public class PageRecordBean {

    private int current;
    private int pages;
    private int total;
    /**
     * Holds only this page's items, while total counts the records across all pages.
     */
    private List<NewSportRecordItemBean> records;
    /**
     * Set by the caller and not computed from current and pages, so they are kept consistent by
     * hand.
     */
    private boolean hasPre;
    private boolean hasNext;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NewSportRecordItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<NewSportRecordItemBean> records) {
        this.records = records;
    }

    public boolean getHasPre() {
        return hasPre;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
