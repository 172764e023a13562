/*
 * Carries one day's stress summary: a count for each of four stress levels, a total count,
 * minimum, maximum and average values, and origin flags. getArray turns the four level counts into
 * typed StressItemBean entries in a fixed order. Fields are plain mutable values that callers fill
 * through setters. Nothing ties countNumbers to the sum of the four level counts, or avgStress to
 * the range between minStress and maxStress.
 */
package com.zensavex.ringmobile.ring;

import java.util.ArrayList;
import java.util.List;

public class RingStressBean {

    private boolean isEmptyData;//本地数据为空标志位
    private boolean ringClick;//true-为点击戒指按钮产生的数据 false--为后台下发的数据

    private String sleepDay;//时间
    private int countNumbers;//次数
    private int relaxNumbers;//放松次数
    private int normalNumbers;//正常次数
    private int littleNumbers;//轻度紧张次数
    private int badNumbers;//高度紧张次数
    private int maxStress;//最大压力值
    private int minStress;//最小压力值
    private int avgStress;//平均压力值

    private boolean isServerEmpty;

    public String getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(String sleepDay) {
        this.sleepDay = sleepDay;
    }

    public int getCountNumbers() {
        return countNumbers;
    }

    public void setCountNumbers(int countNumbers) {
        this.countNumbers = countNumbers;
    }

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

    public boolean isServerEmpty() {
        return isServerEmpty;
    }

    public void setServerEmpty(boolean serverEmpty) {
        isServerEmpty = serverEmpty;
    }

    public int getRelaxNumbers() {
        return relaxNumbers;
    }

    public void setRelaxNumbers(int relaxNumbers) {
        this.relaxNumbers = relaxNumbers;
    }

    public int getNormalNumbers() {
        return normalNumbers;
    }

    public void setNormalNumbers(int normalNumbers) {
        this.normalNumbers = normalNumbers;
    }

    public int getLittleNumbers() {
        return littleNumbers;
    }

    public void setLittleNumbers(int littleNumbers) {
        this.littleNumbers = littleNumbers;
    }

    public int getBadNumbers() {
        return badNumbers;
    }

    public void setBadNumbers(int badNumbers) {
        this.badNumbers = badNumbers;
    }

    public int getMaxStress() {
        return maxStress;
    }

    public void setMaxStress(int maxStress) {
        this.maxStress = maxStress;
    }

    public int getMinStress() {
        return minStress;
    }

    public void setMinStress(int minStress) {
        this.minStress = minStress;
    }

    public int getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(int avgStress) {
        this.avgStress = avgStress;
    }

    /**
     * Returns a fresh list on every call, read through the getters, so the order relax, normal,
     * light tension, high tension lines up with type codes 0 to 3. The counts are copied when the
     * list is built; for example, relax 3 and normal 5 give (0, 3) and (1, 5) as the first two
     * entries, and later setter calls leave that list unchanged.
     */
    public List<StressItemBean> getArray() {
        List<StressItemBean> list=new ArrayList<>();
        list.add(new StressItemBean(0,getRelaxNumbers()));
        list.add(new StressItemBean(1,getNormalNumbers()));
        list.add(new StressItemBean(2,getLittleNumbers()));
        list.add(new StressItemBean(3,getBadNumbers()));
        return list;
    }

    /**
     * Pairs a stress level code with a count. The no-argument constructor leaves both at 0 until
     * the setters fill them.
     */
    public static class StressItemBean {

        private int type;//0放松  1正常  2轻度紧张 3高度紧张
        private int numbers;//次数

        public StressItemBean() {
        }

        public StressItemBean(int type, int numbers) {
            this.type = type;
            this.numbers = numbers;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNumbers() {
            return numbers;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }
    }
}
