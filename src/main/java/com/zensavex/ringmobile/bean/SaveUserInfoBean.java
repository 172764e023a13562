/*
 * Holds the five profile values in one object. They are filled either by the full constructor or,
 * after the empty one, through the setters.
 */
package com.zensavex.ringmobile.bean;

/**
 * Cached copy of the profile values the calculations need: height cm, weight kg, sex (true for
 * gender 0), age and user id.
 */
public class SaveUserInfoBean {

    private int height;
    /**
     * Weight is a float so kilograms keep decimals, such as 65.5, while height stays whole
     * centimetres.
     */
    private float weight;
    /**
     * True means gender 0, as the class comment states; isSex and setSex read and write it.
     */
    private boolean isSex;
    private int age;
    private int userId;

    public SaveUserInfoBean() {
    }

    public SaveUserInfoBean(int height, float weight, boolean isSex, int age, int userId) {
        this.height = height;
        this.weight = weight;
        this.isSex = isSex;
        this.age = age;
        this.userId = userId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public boolean isSex() {
        return isSex;
    }

    public void setSex(boolean sex) {
        this.isSex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
