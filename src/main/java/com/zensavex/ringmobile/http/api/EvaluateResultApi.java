/*
 * getApi returns only the path of the results page, and ValuateBean mirrors one page of the reply:
 * its records plus the total, current and pages counters.
 */
package com.zensavex.ringmobile.http.api;

import com.zensavex.ringmobile.bean.ValuateResultItemBean;

import java.util.List;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the user's evaluation results.
 */
public class EvaluateResultApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/evaluate/resultPage";
    }

    /**
     * A page of evaluation results.
     */
    public static class ValuateBean {

        /**
         * Stays null, not empty, when the reply carries no records.
         */
        private List<ValuateResultItemBean> records;
        /**
         * The counters are plain ints, so any the reply leaves out read as 0.
         */
        private int total;
        private int current;
        private int pages;

        public List<ValuateResultItemBean> getRecords() {
            return records;
        }

        public void setRecords(List<ValuateResultItemBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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
    }
}
