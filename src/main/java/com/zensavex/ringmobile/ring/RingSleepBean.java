/*
 * Carries one day's sleep summary: stage totals in minutes, start and end timestamps in seconds,
 * origin flags, the raw segment list and the address list. getTotalSleepTime falls back to summing
 * the four stage totals when no total was stored. getSleepLengthArray turns the same four totals
 * into typed items in a fixed order. SleepItemBean holds one segment together with a drawing Point
 * and a checked flag, and SleepLengthItem pairs a stage code with a minute count. Every field is
 * plain mutable state that callers fill through setters before reading, with no cross-checks
 * between the fields.
 */
package com.zensavex.ringmobile.ring;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠
 **/
public class RingSleepBean {
    private boolean isEmptyData;//本地数据为空标志位
    private boolean ringClick;//true-为点击戒指按钮产生的数据 false--为后台下发的数据
    private String sleepDay;
    private int totalSleepTime;//总睡眠时间；（分钟）
    private int sleepStartTime;//睡眠开始时间戳；（秒）
    private int sleepEndTime;//睡眠结束时间戳；（秒）
    private int deepTotalTime;//深睡时间；（分钟）
    private int lightTotalTime;//浅睡时间；（分钟）
    private int awakeTotalTime;//清醒时间；（分钟）
    private int remTotalTime;//rem睡眠
    private List<SleepItemBean> sourceList;//睡眠原始数据，正常时序排列
    private List<Integer> completeSourceList;//完整的睡眠原始数据，正常时序排列
    private List<Integer> startAndEndList;//开始和结束地址
    private boolean isServerEmpty;


    public boolean isEmptyData() {
        return isEmptyData;
    }

    public void setEmptyData(boolean emptyData) {
        isEmptyData = emptyData;
    }

    public boolean isRingClick() {
        return ringClick;
    }

    public void setRingClick(boolean ringClick) {
        this.ringClick = ringClick;
    }


    public String getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(String sleepDay) {
        this.sleepDay = sleepDay;
    }

    public int getTotalSleepTime() {
        // A stored total of 0 is treated as unset, and the sum of deep, light, REM and awake is
        // returned instead; for example, 90 + 200 + 60 + 20 gives 370. A total explicitly set to 0
        // therefore also reads as the sum. A nonzero total is returned as stored, even when it
        // differs from the sum of the stages.
        if (totalSleepTime == 0) {
            return deepTotalTime + lightTotalTime + remTotalTime + awakeTotalTime;
        }
        return totalSleepTime;
    }

    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    public int getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(int sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public int getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(int sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public int getDeepTotalTime() {
        return deepTotalTime;
    }

    public void setDeepTotalTime(int deepTotalTime) {
        this.deepTotalTime = deepTotalTime;
    }

    public int getLightTotalTime() {
        return lightTotalTime;
    }

    public void setLightTotalTime(int lightTotalTime) {
        this.lightTotalTime = lightTotalTime;
    }

    public int getAwakeTotalTime() {
        return awakeTotalTime;
    }

    public void setAwakeTotalTime(int awakeTotalTime) {
        this.awakeTotalTime = awakeTotalTime;
    }

    public int getRemTotalTime() {
        return remTotalTime;
    }

    public void setRemTotalTime(int remTotalTime) {
        this.remTotalTime = remTotalTime;
    }

    public List<SleepItemBean> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<SleepItemBean> sourceList) {
        this.sourceList = sourceList;
    }

    public List<Integer> getStartAndEndList() {
        return startAndEndList;
    }

    public void setStartAndEndList(List<Integer> startAndEndList) {
        this.startAndEndList = startAndEndList;
    }

    public List<Integer> getCompleteSourceList() {
        return completeSourceList;
    }

    public void setCompleteSourceList(List<Integer> completeSourceList) {
        this.completeSourceList = completeSourceList;
    }

    public boolean isServerEmpty() {
        return isServerEmpty;
    }

    public void setServerEmpty(boolean serverEmpty) {
        isServerEmpty = serverEmpty;
    }

    /**
     * Builds a new four-item list on every call, in the order deep, light, REM, awake, which
     * matches the type codes 0 to 3 on SleepLengthItem. The int totals are copied into the items
     * when the list is built, so setter calls made afterwards do not change a list already
     * returned. For example, with deep 90 and awake 20, the first item is (0, 90) and the last is
     * (3, 20).
     */
    public List<SleepLengthItem> getSleepLengthArray() {
        List<SleepLengthItem> list = new ArrayList<>();
        list.add(new SleepLengthItem(0, this.deepTotalTime));
        list.add(new SleepLengthItem(1, this.lightTotalTime));
        list.add(new SleepLengthItem(2, this.remTotalTime));
        list.add(new SleepLengthItem(3, this.awakeTotalTime));
        return list;
    }

    /**
     * Constructors only assign the fields they receive. lenght, point and isChecked keep their
     * defaults of 0, null and false unless they are passed in or set later. No check ties endTime
     * to startTime or lenght to their difference.
     */
    public static class SleepItemBean {
        private int startTime;
        private int endTime;
        private int sleepState;
        private int lenght;
        /**
         * Every constructor leaves this null; only setPoint fills it, so readers must handle null.
         */
        private Point point;
        private boolean isChecked;


        public SleepItemBean() {
        }

        /**
         * This form leaves lenght at 0 and isChecked false.
         */
        public SleepItemBean(int startTime, int endTime,  int sleepState) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.sleepState = sleepState;
        }

        /**
         * lenght is stored exactly as given and is not computed from startTime and endTime.
         */
        public SleepItemBean(int startTime, int endTime, int sleepState, int lenght) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.sleepState = sleepState;
            this.lenght = lenght;
        }

        public SleepItemBean(int startTime, int endTime, int sleepState, int lenght, boolean isCheck) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.sleepState = sleepState;
            this.lenght = lenght;
            this.isChecked = isCheck;
        }

        public int getLenght() {
            return lenght;
        }

        public void setLenght(int lenght) {
            this.lenght = lenght;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }


        public int getSleepState() {
            return sleepState;
        }

        public void setSleepState(int sleepState) {
            this.sleepState = sleepState;
        }


        public Point getPoint() {
            return point;
        }

        public void setPoint(Point point) {
            this.point = point;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public String toString() {
            // Includes point, which prints as null when setPoint has not been called.
            return "SleepItemBean{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", sleepState=" + sleepState +
                    ", lenght=" + lenght +
                    ", point=" + point +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

    /**
     * Pairs a sleep stage code with a minute count. getSleepLengthArray creates these in stage
     * order, and the fields stay mutable through setters afterwards.
     */
    public static class SleepLengthItem {
        private int type;//0 深睡，  1 浅睡，2 快速眼动  3 清醒
        private int length;//长度(分钟)

        public SleepLengthItem(int type, int length) {
            this.type = type;
            this.length = length;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }

}
