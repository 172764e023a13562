/*
 * getApi returns only the path of the available evaluations page, and ValuateBean mirrors one page
 * of it; it shares its simple name with the results bean in EvaluateResultApi, so an import must
 * name the right outer class.
 */
package com.zensavex.ringmobile.http.api;

import com.zensavex.ringmobile.bean.ValuateItemBean;

import java.util.List;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the evaluations the user can take.
 */
public class ValuateApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/evaluate/page";
    }

    /**
     * A page of evaluations.
     */
    public static class ValuateBean {

        /**
         * Stays null, not empty, when the reply carries no records.
         */
        private List<ValuateItemBean> records;
        private int total;
        private int current;
        private int pages;

        public List<ValuateItemBean> getRecords() {
            return records;
        }

        public void setRecords(List<ValuateItemBean> records) {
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
