/*
 * Holds one evaluation result: its name, cover image URL, the evaluation time as a long, the total
 * score as a double, and a result id. The accessors do no validation. This class does not fix the
 * unit of evalTime or the range of totalScore.
 */
package com.zensavex.ringmobile.bean;

public class ValuateResultItemBean {

    private String evalName;
    private String coverImgUrl;
    private long evalTime;
    private double totalScore;
    private int resultId;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getEvalName() {
        return evalName;
    }

    public void setEvalName(String evalName) {
        this.evalName = evalName;
    }

    public long getEvalTime() {
        return evalTime;
    }

    public void setEvalTime(long evalTime) {
        this.evalTime = evalTime;
    }

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
