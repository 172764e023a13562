/*
 * Declares two private fields with no accessors or constructors; nothing in this class reads or
 * writes them.
 */
package com.zensavex.ringmobile.bean;

public class UpdateUserBean {

    private int updateStatus;
    private String msg;
}
