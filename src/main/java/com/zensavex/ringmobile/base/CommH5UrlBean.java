/*
 * Plain holder for six web-page addresses used by the app's H5 screens; each field starts null and
 * changes only through its setter, with no checks on the value.
 */
package com.zensavex.ringmobile.base;

/**
 * @Description appmanager h5专用的公共参数
 */
public class CommH5UrlBean {
    /**
     * The agreement page address is null until setAgreementUrl is called, so readers must handle a
     * missing value.
     */
    private String agreementUrl;
    private String versionUrl;
    private String h5FeedbackUrl;
    private String h5QuestionUrl;
    /**
     * The exercise-detail and share-data addresses sit beside the feedback and question ones;
     * nothing here ties them together or requires all six to be set.
     */
    private String h5ExerciseDetailUrl;
    private String h5ShareDataUrl;


    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getH5FeedbackUrl() {
        return h5FeedbackUrl;
    }

    public void setH5FeedbackUrl(String h5FeedbackUrl) {
        this.h5FeedbackUrl = h5FeedbackUrl;
    }

    public String getH5QuestionUrl() {
        return h5QuestionUrl;
    }

    public void setH5QuestionUrl(String h5QuestionUrl) {
        this.h5QuestionUrl = h5QuestionUrl;
    }

    public String getH5ExerciseDetailUrl() {
        return h5ExerciseDetailUrl;
    }

    public void setH5ExerciseDetailUrl(String h5ExerciseDetailUrl) {
        this.h5ExerciseDetailUrl = h5ExerciseDetailUrl;
    }

    public String getH5ShareDataUrl() {
        return h5ShareDataUrl;
    }

    public void setH5ShareDataUrl(String h5ShareDataUrl) {
        this.h5ShareDataUrl = h5ShareDataUrl;
    }
}
